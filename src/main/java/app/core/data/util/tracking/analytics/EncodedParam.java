/*
 * Runtime parameter annotation with one encoded flag, false unless set, that reflective code can
 * read for each parameter.
 */
package app.core.data.util.tracking.analytics;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value={ElementType.PARAMETER})
@Retention(value=RetentionPolicy.RUNTIME)
@Documented
public @interface EncodedParam {
    public boolean encoded() default false;
}
