/*
 * Stand-in for the repackaged Apache HTTP TextUtils that a few screens import (no registry serves
 * it): the one member they call.
 */
package android.org.apache.http.util;

public final class TextUtils {

    private TextUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
