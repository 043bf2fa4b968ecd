/*
 * Exposes a KeyTypeHandler through the manager container interface, wrapping it in a
 * KeyManagerAdapter for either a requested primitive class or its first primitive class.
 */
package app.core.data.util.tracking.analytics;

import java.security.GeneralSecurityException;
import java.util.Set;

public final class PrimitiveRegistryWrapper implements KeyManagerRegistry.ManagerContainer {
    public final KeyTypeHandler registry;

    public PrimitiveRegistryWrapper(KeyTypeHandler keyTypeHandler) {
        this.registry = keyTypeHandler;
    }

    @Override
    public final KeyManagerAdapter getPrimitive(Class cls) throws GeneralSecurityException {
        try {
            return new KeyManagerAdapter(this.registry, cls);
        } catch (IllegalArgumentException e) {
            // Turns the unchecked rejection into the checked GeneralSecurityException that this
            // method declares.
            throw new GeneralSecurityException("Primitive type not supported", e);
        }
    }

    @Override
    public final KeyManagerAdapter getPrimaryPrimitive() {
        KeyTypeHandler handler = this.registry;
        // There is no translation here: an IllegalArgumentException from the adapter reaches the
        // caller unchecked.
        return new KeyManagerAdapter(handler, handler.firstPrimitiveClass);
    }

    @Override
    public final Class<?> getRegistryClass() {
        return this.registry.getClass();
    }

    @Override
    public final Set<Class<?>> getSupportedClasses() {
        // The supported classes are exactly the keys of the handler's factory map.
        return this.registry.primitiveFactories.keySet();
    }
}
