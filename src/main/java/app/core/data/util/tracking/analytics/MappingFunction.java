/*
 * A generic single-method conversion from an F to a T; equals is redeclared in the interface.
 */
package app.core.data.util.tracking.analytics;

public interface MappingFunction<F, T> {

    T apply(F f);

    @Override
    boolean equals(Object obj);

}
