/*
 * Runtime field annotation marked @Constraint with no members, so it carries no data.
 */
package validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Constraint
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Marker2 {
}
