package app.core.data.util.tracking.analytics;

/**
 * Holds the full protobuf schema when its class can be loaded (otherwise null), and the lite schema.
 */
public final class ProtobufSchemas {
    public static final InstanceSchema fullSchema;
    public static final com.google.protobuf.e0 liteSchema;

    static {
        InstanceSchema mfullschema;
        try {
            // Loaded by name, so this class works without that class present. Any exception, not
            // only a missing class, leaves fullSchema null.
            mfullschema = (InstanceSchema) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            mfullschema = null;
        }
        fullSchema = mfullschema;
        liteSchema = new com.google.protobuf.e0();
    }
}
