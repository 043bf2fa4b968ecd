/*
 * Reads one JSON value of any shape from the parser into plain Java objects: maps for objects,
 * lists or Object arrays for arrays, and strings, numbers, booleans or null for scalars. readValue
 * and readMap call each other for nested containers. Each container is collected in a builder
 * taken from the context, with short paths for empty and one-element containers.
 */
package app.core.data.util.tracking.analytics;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.jr.ob.JSON;
import com.fasterxml.jackson.jr.ob.JSONObjectException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public final class UntypedValueDeserializer extends BaseValueReader {
    public static Object readValue(JsonReadContext context, JsonParser jsonParser) throws IOException {
        CollectionAssembler jacksonTypeFactory;
        Collection collection;
        JsonToken token = jsonParser.h();
        // A null token maps to id 0, which matches no case and ends in the exception.
        int id = token == null ? 0 : token.id();
        // Token id 1 opens an object, 3 opens an array
        if (id == 1) {
            return readMap(context, jsonParser, context.mapBuilder);
        }
        if (id != 3) {
            if (id == 6) {
                return jsonParser.A();
            }
            // Id 7 yields an Integer or Long by the parser's number type, and otherwise whatever
            // e() returns.
            if (id == 7) {
                JsonParser.NumberType numberType = jsonParser.x();
                return numberType == JsonParser.NumberType.INT ? Integer.valueOf(jsonParser.r()) : numberType == JsonParser.NumberType.LONG ? Long.valueOf(jsonParser.u()) : jsonParser.e();
            }
            // Id 8 gives a Float or Double by number type unless USE_BIG_DECIMAL_FOR_FLOATS is
            // enabled; with that feature on, it always returns i().
            if (id == 8) {
                if (!JSON.Feature.USE_BIG_DECIMAL_FOR_FLOATS.isEnabled(context.features)) {
                    JsonParser.NumberType numberType2 = jsonParser.x();
                    return numberType2 == JsonParser.NumberType.FLOAT ? Float.valueOf(jsonParser.n()) : numberType2 == JsonParser.NumberType.DOUBLE ? Double.valueOf(jsonParser.j()) : jsonParser.i();
                }
                return jsonParser.i();
            }
            if (id == 9) {
                return Boolean.TRUE;
            }
            if (id == 10) {
                return Boolean.FALSE;
            }
            if (id != 11) {
                // Id 12 calls k() on the parser, then yields null like id 11.
                if (id == 12) {
                    jsonParser.k();
                    return null;
                }
                // Any id not handled above fails, with the token described in the message.
                throw JSONObjectException.from(jsonParser, "Unexpected value token: " + BaseValueReader.tokenDescription(jsonParser));
            }
            return null;
        }
        // With arraysAsLists, arrays come back as collections; otherwise as Object arrays.
        if (context.arraysAsLists) {
            jacksonTypeFactory = context.listBuilder;
            // G() is called before each element, and an element is read only when that call did
            // not return END_ARRAY.
            if (jsonParser.G() == JsonToken.END_ARRAY) {
                CollectionAssembler.Default builder = (CollectionAssembler.Default) jacksonTypeFactory;
                // An empty array is a new mutable ArrayList unless the builder has no collection
                // type and READ_ONLY is on, which gives Collections.emptyList().
                if (builder.collectionType != null || !JSON.Feature.READ_ONLY.isEnabled(builder.features)) {
                    return new ArrayList(0);
                }
                return Collections.emptyList();
            }
            Object readValue = readValue(context, jsonParser);
            if (jsonParser.G() == JsonToken.END_ARRAY) {
                CollectionAssembler.Default builder2 = (CollectionAssembler.Default) jacksonTypeFactory.start();
                builder2.items.add(readValue);
                collection = builder2.items;
                // Clearing the builder's items field leaves the builder holding no reference to
                // the returned list.
                builder2.items = null;
            } else {
                CollectionAssembler.Default builder3 = (CollectionAssembler.Default) jacksonTypeFactory.start();
                builder3.items.add(readValue);
                // Each further element is read until G() reports END_ARRAY; [1, 2, 3] gives a list
                // of three values.
                do {
                    Object readValue2 = readValue(context, jsonParser);
                    builder3.items.add(readValue2);
                } while (jsonParser.G() != JsonToken.END_ARRAY);
                collection = builder3.items;
                builder3.items = null;
            }
            return collection;
        }
        jacksonTypeFactory = context.listBuilder;
        // An empty array returns the shared CollectionAssembler.EMPTY_ARRAY.
        if (jsonParser.G() == JsonToken.END_ARRAY) {
            jacksonTypeFactory.getClass();
            return CollectionAssembler.EMPTY_ARRAY;
        }
        Object readValue3 = readValue(context, jsonParser);
        // A single element becomes a new one-element array without starting a builder.
        if (jsonParser.G() == JsonToken.END_ARRAY) {
            jacksonTypeFactory.getClass();
            return new Object[]{readValue3};
        }
        CollectionAssembler.Default builder4 = (CollectionAssembler.Default) jacksonTypeFactory.start();
        builder4.items.add(readValue3);
        do {
            Object readValue4 = readValue(context, jsonParser);
            builder4.items.add(readValue4);
        } while (jsonParser.G() != JsonToken.END_ARRAY);
        ArrayList arrayList = builder4.items;
        builder4.items = null;
        // The builder's list is copied into an array sized to it, so [1, 2, 3] becomes a
        // three-element Object[].
        Object[] objArr = new Object[arrayList.size()];
        arrayList.toArray(objArr);
        return objArr;
    }

    public static Map readMap(JsonReadContext context, JsonParser jsonParser, MapAssembler mapBuilder) throws IOException {
        // I() is called before each entry, and an entry is read only when that call did not return
        // END_OBJECT.
        if (jsonParser.I() == JsonToken.END_OBJECT) {
            MapAssembler.Default builder = (MapAssembler.Default) mapBuilder;
            // An empty object is Collections.emptyMap() only when the builder has no map type and
            // READ_ONLY is on; otherwise a new map from newMap(4).
            if (builder.mapType == null && JSON.Feature.READ_ONLY.isEnabled(builder.features)) {
                return Collections.emptyMap();
            }
            return builder.newMap(4);
        }
        String name = jsonParser.g();
        Object readValue = readValue(context, jsonParser);
        // One entry, such as {"a": 1}, returns the builder's map holding just that pair.
        if (jsonParser.I() == JsonToken.END_OBJECT) {
            MapAssembler.Default builder2 = (MapAssembler.Default) mapBuilder.start();
            builder2.map.put(name, readValue);
            Map map = builder2.map;
            // Clearing the builder's map field leaves the builder holding no reference to the
            // returned map.
            builder2.map = null;
            return map;
        }
        MapAssembler.Default builder3 = (MapAssembler.Default) mapBuilder.start();
        builder3.map.put(name, readValue);
        // Later entries with a repeated name replace earlier ones through Map.put.
        do {
            String name2 = jsonParser.g();
            Object readValue2 = readValue(context, jsonParser);
            builder3.map.put(name2, readValue2);
        } while (jsonParser.I() != JsonToken.END_OBJECT);
        Map map2 = builder3.map;
        builder3.map = null;
        return map2;
    }
}
