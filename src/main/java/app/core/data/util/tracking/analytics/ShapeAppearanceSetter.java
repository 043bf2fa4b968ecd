/*
 * Single-method contract for anything that accepts a Material ShapeAppearanceModel.
 */
package app.core.data.util.tracking.analytics;

import com.google.android.material.shape.ShapeAppearanceModel;

public interface ShapeAppearanceSetter {

	void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
