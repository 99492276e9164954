package http;

/**
 * Time limit of a call as returned by Call.timeout.
 */
public class Timeout {
}
