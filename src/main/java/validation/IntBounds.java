/*
 * Runtime field annotation holding an int range and a message; unless set, min is 0, max is
 * Integer.MAX_VALUE and the message is empty.
 */
package validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Constraint
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface IntBounds {
    int min() default 0;
    int max() default Integer.MAX_VALUE;
    String message() default "";
}
