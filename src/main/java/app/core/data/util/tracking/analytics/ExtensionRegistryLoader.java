/*
 * Looks up the full protobuf ExtensionRegistry class once when the class loads.
 */
package app.core.data.util.tracking.analytics;

public final class ExtensionRegistryLoader {
    public static final Class<?> EXTENSION_REGISTRY_CLASS = getRegistryClass();

    private static Class<?> getRegistryClass() {
        try {
            return Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException unused) {
            // Null means only the lite runtime is present; callers must check before use.
            return null;
        }
    }
}
