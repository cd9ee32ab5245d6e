/*
 * Runtime field annotation marked @Constraint that carries optional int and string arrays and a
 * message, each empty by default.
 */
package validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Constraint
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ArrayConstraint {

    int[] intArr() default {};

    String[] strArr() default {};

    String message() default "";
}
