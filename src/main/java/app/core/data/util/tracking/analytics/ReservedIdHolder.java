package app.core.data.util.tracking.analytics;

import com.google.common.base.Preconditions;

/**
 * Holds a target id checked against a one-bit generator id.
 */
public final class ReservedIdHolder {
    public int targetId;

    /**
     * Creates new instance.
     *
     * @param typeId       generator ID
     * @param targetTypeId target ID that the new instance represents
     */
    public ReservedIdHolder(int typeId, int targetTypeId) {
        // typeId may use only bit 0, so it must be 0 or 1.
        Preconditions.checkArgument((typeId & 1) == typeId,
                "Generator ID %d contains more than %d reserved bits",  typeId,
                1);
        // The low bit of targetTypeId must equal typeId.
        Preconditions.checkArgument((targetTypeId & 1) == typeId,
                "Cannot supply target ID from different generator ID");
        this.targetId = targetTypeId;
    }
}
