/*
 * Runtime-visible annotation for method parameters, readable by reflection. It carries a value
 * string that defaults to empty and an encoding name that defaults to "binary".
 */
package app.core.data.util.tracking.analytics;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface ParamMeta {

    String encoding() default "binary";

    String value() default "";
}
