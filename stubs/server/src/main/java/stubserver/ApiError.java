/*
 * Thrown by a server stand-in handler to answer with an envelope whose status is not 0.
 */
package stubserver;

public class ApiError extends RuntimeException {

    public final int status;

    public ApiError(int status, String message) {
        super(message);
        this.status = status;
    }
}
