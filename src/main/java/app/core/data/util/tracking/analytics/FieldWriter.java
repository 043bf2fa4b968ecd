/*
 * Writer contract in which every method returns a FieldWriter so calls can be chained, and every
 * method may throw IOException. The deprecated methods name the field with a String, while the
 * current ones take a FieldKey; writeMessage writes an arbitrary object, and the fixed variants
 * take int and long values.
 */
package app.core.data.util.tracking.analytics;

import java.io.IOException;

public interface FieldWriter {
    @Deprecated
    FieldWriter writeObject(Object value, String type) throws IOException;


    @Deprecated
    FieldWriter writeInt32(int value, String type) throws IOException;

    @Deprecated
    FieldWriter writeInt64(long value, String type) throws IOException;

    @Deprecated
    FieldWriter writeBool(String type, boolean typee) throws IOException;

    FieldWriter writeMessage(FieldKey value, Object type) throws IOException;

    FieldWriter writeFixed32(FieldKey input, int data) throws IOException;

    FieldWriter writeFixed64(FieldKey input, long data) throws IOException;

}
