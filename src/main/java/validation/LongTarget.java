/*
 * Runtime field annotation marked @Constraint carrying one required long value and a message that
 * defaults to empty.
 */
package validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Constraint
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface LongTarget {
    long value();

    String message() default "";
}
