/*
 * Exposes a call's request and timeout and lets a Callback be enqueued.
 */
package http;

public interface Call extends Cloneable {
    Request request();

    Timeout timeout();

    void enqueue(Callback responseCallback);

}
