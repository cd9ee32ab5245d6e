// Stand-in for the photo-capture library (not served by the registry): the library's entry
// object, as the app's error log reaches the library's error logger through it. The stand-in is
// never set up, so r() is false. Only the members the app calls.
package net.melviren.android.capture;

import app.errorlog.ErrorLogger;

public class a_2 {

    /** Whether the library has been set up. */
    public static boolean r() {
        return false;
    }

    /** The set-up instance. */
    public static a_2 o() {
        throw new IllegalStateException("not set up");
    }

    /** The internal part that holds the loggers. */
    public Internal s() {
        throw new IllegalStateException("not set up");
    }

    public static class Internal {
        /** The library's error logger. */
        public ErrorLogger b() {
            throw new IllegalStateException("not set up");
        }
    }
}
