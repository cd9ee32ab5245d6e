/*
 * Unchecked exception with one fixed message and no cause or other details.
 */
package crash.report;

public class NativeCrashException extends RuntimeException {
    public NativeCrashException() {
        super("Native exception read from a minidump file");
    }
}
