/*
 * Holds a one-element attribute array for reading the orientation attribute.
 */
package app.core.data.util.tracking.analytics;

public final class AttrIds {
    public static final int[] ORIENTATION_ATTRS = {android.R.attr.orientation};
}
