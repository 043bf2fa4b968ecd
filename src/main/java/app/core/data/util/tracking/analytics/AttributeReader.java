/*
 * Reads int, float and string values from a TypedArray only when the XML element being parsed
 * declares the attribute in the Android namespace. Otherwise the given default is returned, or
 * null for strings, and the TypedArray is not consulted.
 */
package app.core.data.util.tracking.analytics;

import android.content.res.TypedArray;

import org.xmlpull.v1.XmlPullParser;

public final class AttributeReader {
    public static int getIntAttribute(TypedArray typedArray, XmlPullParser parser, String attr, int stylableRes, int defValue) {
        return hasAttribute(parser, attr) ? typedArray.getInt(stylableRes, defValue) : defValue;
    }

    public static float getFloatAttribute(
        TypedArray typedArray, XmlPullParser parser, String attr, int stylableRes, float defValue) {
        return hasAttribute(parser, attr) ? typedArray.getFloat(stylableRes, defValue) : defValue;
    }

    public static String getStringAttribute(TypedArray typedArray, XmlPullParser parser, String attr, int stylableRes) {
        return hasAttribute(parser, attr) ? typedArray.getString(stylableRes) : null;
    }

    /**
     * A null value from the parser counts as the attribute being absent.
     */
    public static boolean hasAttribute(XmlPullParser parser, String attr) {
        return parser
                .getAttributeValue("http://schemas.android.com/apk/res/android", attr)
                != null;
    }
}
