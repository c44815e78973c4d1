/*
 * The envelope statuses the server stand-in answers with: 0 for success, the rest for the failures
 * its endpoints tell apart. The app reads the token ones as AtworkConstants.TOKEN_MISSING,
 * TOKEN_NOT_FOUND and TOKEN_EXPIRED.
 */
package stubserver;

public final class Status {
    public static final int OK = 0;
    public static final int BAD_REQUEST = 200400;
    public static final int FORBIDDEN = 200403;
    public static final int NOT_FOUND = 200404;
    public static final int SERVER_ERROR = 200500;
    public static final int TOKEN_MISSING = 201001;
    public static final int TOKEN_NOT_FOUND = 201002;
    public static final int TOKEN_EXPIRED = 201003;
    public static final int LOGIN_FAILED = 201010;
    public static final int USER_NOT_FOUND = 201020;

    private Status() {
    }
}
