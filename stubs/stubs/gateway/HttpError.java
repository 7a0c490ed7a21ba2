// Stand-in for the REST gateway's error replies, written from the app's calls.
package stubs.gateway;

/**
 * A refused call: the HTTP status and a short message, sent as {"message": ...}.
 */
final class HttpError extends RuntimeException {
    final int status;

    HttpError(int status, String message) {
        super(message);
        this.status = status;
    }

    static HttpError badRequest(String message) {
        return new HttpError(400, message);
    }

    static HttpError forbidden(String message) {
        return new HttpError(403, message);
    }

    static HttpError notFound(String message) {
        return new HttpError(404, message);
    }
}
