/*
 * Generic single-argument boolean test on a value of type E.
 */
package crypto.hmac;

public interface ValuePredicate<E> {

    boolean test(E value);
}
