/*
 * Abstract base for a layout key that carries custom constraint attributes, a frame position, a
 * key type and a target. Subclasses load themselves from XML attributes, report their attribute
 * names and contribute values to shared maps.
 */
package app.core.data.util.tracking.analytics;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.HashMap;
import java.util.HashSet;

public abstract class ConstraintKey {
    public HashMap<String, ConstraintAttribute> customAttributes;
    /**
     * Both ints start at -1 and target starts at null until a subclass or caller assigns them.
     */
    public int framePosition = -1;
    public int keyType = -1;
    public String target = null;

    public abstract void addValues(HashMap<String, CustomValueSpec> hashMap);

    /**
     * A no-op by default; only subclasses with integer values to contribute need to override it.
     */
    public void addIntValues(HashMap<String, Integer> hashMap) {
    }

    public abstract void getAttributeNames(HashSet<String> hashSet);

    public abstract void load(Context context, AttributeSet attributeSet);
}
