package app.core.data.util.tracking.analytics;

import com.google.firestore.v1.Value;
import com.google.protobuf.GeneratedMessageLite;

import java.util.HashMap;
import java.util.Map;

public final class MapValueWrapper {

    /**
     * A shared wrapper around a value holding an empty map.
     */
    public static final MapValueWrapper EMPTY;

    public final Value value;

    static {
        GeneratedMessageLite.a emptyBuilder = Value.Z();
        com.google.firestore.v1.j emptyMap = com.google.firestore.v1.j.H();
        emptyBuilder.r();
        Value.J((Value) emptyBuilder.b_3, emptyMap);
        EMPTY = new MapValueWrapper((Value) emptyBuilder.p());
    }

    public MapValueWrapper(Value baseObject) {
        // The value must hold a map and must not be a server timestamp; otherwise checkState
        // fails.
        DateFormatter.checkState(baseObject
                .Y() == Value.ValueTypeCase.MAP_VALUE, "ObjectValues should be backed by a MapValue");
        DateFormatter.checkState(!ServerTimestampValues.isServerTimestamp(baseObject), "ServerTimestamps should not be used as an ObjectValue");
        this.value = baseObject;
    }

    /**
     * Creates an object value whose map holds the given fields.
     */

    public static MapValueWrapper fromMap(
            Map<String, Value> value) {
        // The result holds every entry of the given map, and the constructor checks still apply.
        GeneratedMessageLite.a valueBuilder = Value.Z();
        GeneratedMessageLite.a mapBuilder = com.google.firestore.v1.j.M();
        mapBuilder.r();
        com.google.firestore.v1.j.G((com.google.firestore.v1.j) mapBuilder.b_3).putAll(value);
        valueBuilder.r();
        Value.J((Value) valueBuilder.b_3, (com.google.firestore.v1.j) mapBuilder.p());
        return new MapValueWrapper((Value) valueBuilder.p());
    }

    /**
     * Returns the value at the given path, or null if one of its parents is not a map.
     */
    public Value getValueAt(DocumentFieldPath mFieldPath) {

        // An empty path returns the whole value.
        boolean canReturnEarly = mFieldPath.length() == 0;
        Value currentValue = value;


            if (canReturnEarly) {
                return currentValue;
            }

            // Walk down the nested maps to the parent of the last segment.

            for (int i = 0; i < mFieldPath.length() - 1; ++i) {
                // Every segment but the last must resolve to a map value, or the result is null.
                currentValue = currentValue.U().K(mFieldPath.segmentAt(i));
                if (!(currentValue != null && currentValue.Y() == Value.ValueTypeCase.MAP_VALUE)) {
                    return null;
                }
            }
            return currentValue.U().K(mFieldPath.lastSegment());

        }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o instanceof MapValueWrapper) {
            MapValueWrapper objVal = (MapValueWrapper) o;
            // Equality uses ValueUtils.valuesEqual rather than Value.equals.
            return ValueUtils.valuesEqual(this.value,
                    objVal.value);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    /**
     * Collects updates for a base object. Nested updates are kept as embedded maps
     * ({@code Map<String, Object>}), other entries are Values or null.
     */
    public static final class Builder {
        /**
         * The object the updates are applied to.
         */
        public final MapValueWrapper base;

        /**
         * Pending updates keyed by field name.
         */
        public final HashMap<
                String, Object> updates;

        public Builder(MapValueWrapper base) {
            this.base = base;
            updates = new HashMap<>();
        }

        /**
         * Merges the fields from `updates` with a copy of the existing fields at the given path,
         * removing existing fields whose update is null. Returns null if nothing changed.
         */
        public com.google.firestore.v1.j mergeUpdates(
                DocumentFieldPath mFieldPath, Map<String, Object> updates) {
            // A missing or non-map value at this path starts from an empty map, so updates below
            // it replace it.
            Value existingValueAtCurrentPath = base.getValueAt(mFieldPath);

            // Start from a copy of the existing map, or from an empty map.

            com.google.firestore.v1.j.b mapMergeBuilder = existingValueAtCurrentPath != null
                    && existingValueAtCurrentPath.Y() == Value.ValueTypeCase.MAP_VALUE
                    ? existingValueAtCurrentPath.U()
                    .E() : com.google.firestore.v1.j.M();
            boolean modified = false;

            for (Map.Entry<String, Object> entry : updates.entrySet()) {
                String currentKey = entry.getKey();
                Object fieldUpdate = entry.getValue();

                Value newMapValue;

                if (fieldUpdate instanceof Map) {
                    // Extract the nested map
                    Map<String, Object> nestedUpdate = (Map<String, Object>) fieldUpdate;
                    DocumentFieldPath path = (DocumentFieldPath) mFieldPath.append(currentKey);
                    // Recursive call to merge the map updates
                    com.google.firestore.v1.j mergedResult = mergeUpdates(path, nestedUpdate);
                    // If the mergeUpdates() call didn't result in any additions or deletions
                    // we skip this value
                    if (mergedResult == null) {
                        continue;
                    }

                    // Build a new MapValue for the nested map
                    GeneratedMessageLite.a nestedValueBuilder = Value.Z();
                    nestedValueBuilder.r();
                    Value.J((Value) nestedValueBuilder.b_3, mergedResult);
                    newMapValue = (Value) nestedValueBuilder.p();

                    mapMergeBuilder.t(newMapValue, currentKey);

                } else if (fieldUpdate instanceof Value) {
                    newMapValue = (Value) fieldUpdate;

                    mapMergeBuilder.t(newMapValue, currentKey);
                } else {
                    // Anything else has to be null and removes the field if it exists.
                    if (!((com.google.firestore.v1.j) mapMergeBuilder.b_3).J().containsKey(currentKey)) {
                        continue;
                    }
                    // Any type other than Map, Value or null fails here.
                    DateFormatter.checkState(fieldUpdate == null, "Expected entry to be a Map, a Value or null");
                    mapMergeBuilder.r();
                    com.google.firestore.v1.j.G(mapMergeBuilder.b_3).remove(currentKey);
                }
                // Reached only after a set, a nested change or an actual removal.
                modified = true;
            }
            // Null means unchanged, so the caller leaves this key of the parent map as it was.
            return modified ? mapMergeBuilder.p() : null;
        }

        /**
         * Applies the pending updates and returns the result, or the base object if nothing changed.
         */
        public MapValueWrapper build() {
            // Starts at the root path with all pending updates.
            com.google.firestore.v1.j merged = mergeUpdates(DocumentFieldPath.EMPTY_PATH, updates);
            if (merged != null) {
                GeneratedMessageLite.a valueBuilder = Value.Z();
                valueBuilder.r();
                Value.J((Value) valueBuilder.b_3, merged);
                return new MapValueWrapper((Value) valueBuilder.p());
            }
            // With no change, the same base instance is returned.
            return base;
        }

        /**
         * Records a value to be set at the given path.
         */
        public void set(DocumentFieldPath mFieldPath, Value newValue) {

            // Nested maps are walked or created for every segment but the last. set(a.b, v) then
            // set(a.c, w) gives {a: {b: v, c: w}}.
            Map<String, Object> currentLevel = updates;
            for (int i = 0; i < mFieldPath.length() - 1; ++i) {
                String currentSegment = mFieldPath.segmentAt(i);
                // Check to see if we are mapping into an existing map or if we need to create a new
                // one.
                Object intermediateValue = currentLevel.get(currentSegment);
                Map<String, Object> nextLevel;

                // An existing nested map is reused. A map Value set earlier becomes a mutable copy
                // of its fields, so those fields are kept.
                if (intermediateValue instanceof Map) {
                    nextLevel = (Map<String, Object>) intermediateValue;

                } else if (intermediateValue instanceof Value
                        && ((Value) intermediateValue)
                        .Y() == Value.ValueTypeCase.MAP_VALUE) {

                    // Copy the fields of the map value into a mutable map
                    Map<String, Object> nestedMap =
                            new HashMap<>(((Value) intermediateValue).U().J());

                    // Store the modified map back in currentLevel
                    currentLevel.put(currentSegment, nestedMap);

                    // Continue with the nested map
                    nextLevel = nestedMap;
                } else {
                    // Create an entry in the map.
                    nextLevel = new HashMap<>();
                    // Any other entry at this segment, including a non-map Value, is replaced by
                    // an empty map.
                    currentLevel.put(currentSegment, nextLevel);
                }
                currentLevel = nextLevel;

            }
            // Overwrites whatever is at the last segment, including a nested map built by earlier
            // calls.
            currentLevel.put(mFieldPath.lastSegment(), newValue);

        }
    }
}
