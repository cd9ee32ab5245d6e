/*
 * Runtime field annotation giving a long range; max has no default and must be set, while min
 * falls back to 0.
 */
package validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Constraint
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface LongRange {

    long min() default 0;

    long max();

}
