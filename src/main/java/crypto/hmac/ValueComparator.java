/*
 * Generic two-argument boolean check for comparing values of one type.
 */
package crypto.hmac;

public interface ValueComparator<T> {

    boolean compare(T x, T y);
}
