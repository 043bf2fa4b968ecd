/*
 * When the class first loads, its static block registers two key managers and a primitive wrapper
 * with CryptoRegistry. A GeneralSecurityException is rethrown as ExceptionInInitializerError, so a
 * failed registration makes the class fail to load.
 */
package app.core.data.util.tracking.analytics;

import java.security.GeneralSecurityException;

public final class CryptoRegistryInit {
    public static final int REGISTRY_VERSION = 0;

    static {
        new PrimaryKeyManager();
        int configNameField = RegistryConfigProto.CONFIG_NAME_FIELD_NUMBER;
        try {
            CryptoRegistry.registerKeyManager(new PrimaryKeyManager(), true);
            CryptoRegistry.registerKeyManager(new SecondaryKeyManager(), true);
            CryptoRegistry.registerPrimitiveWrapper(new CryptoPrimitiveWrapper());
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
