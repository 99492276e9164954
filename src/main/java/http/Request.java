package http;

/**
 * A request as returned by Call.request; nothing in the app builds or sends one.
 */
public final class Request {
}
