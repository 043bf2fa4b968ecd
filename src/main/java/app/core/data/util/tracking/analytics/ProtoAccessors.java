/*
 * Exposes a field's encoding, flag bits and version for protobuf handling.
 */
package app.core.data.util.tracking.analytics;

public interface ProtoAccessors {
    ProtoFields.FieldType getEncoding();

    int getFlags();

    int getVersion();
}
