/*
 * Unchecked, so callers of decrypt are not forced to catch it.
 */
package app.crypto;

public class DecryptionException extends RuntimeException {

    public DecryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
