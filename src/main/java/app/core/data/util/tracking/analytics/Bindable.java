/*
 * Marker annotation with no members for fields and methods, kept at runtime so reflection can
 * detect it.
 */
package app.core.data.util.tracking.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value={ElementType.FIELD, ElementType.METHOD})
@Retention(value=RetentionPolicy.RUNTIME)
public @interface Bindable {
}
