package http;

/**
 * Receives the result of a call passed to Call.enqueue.
 */
public interface Callback {
}
