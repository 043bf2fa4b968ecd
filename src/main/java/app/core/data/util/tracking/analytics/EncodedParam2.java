/*
 * Parameter annotation kept at runtime, carrying a required string value and an encoded flag that
 * defaults to false.
 */
package app.core.data.util.tracking.analytics;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedParam2 {
    boolean encoded() default false;

    String value();
}
