/*
 * Stands in for another view during a transition by drawing it through ghostMatrix while the real
 * view stays invisible in its own parent. Attaching tags the ghosted view with this ghost, hides
 * it and registers a pre-draw listener that redraws the ghost every frame. Once setParentAndTarget
 * has supplied a pair, that listener also ends the pair's view transition once. Detaching undoes
 * each attach step.
 */
package app.core.data.util.tracking.analytics;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.kfc.oman.R;

import java.util.WeakHashMap;

/**
 * Draws a hidden view in its place while the view itself stays invisible.
 */
public final class GhostView extends ViewGroup implements GhostViewHost {

    public final View ghostedView;
    public Matrix ghostMatrix;
    public int pendingState = STATE_IDLE;
    public static final int STATE_IDLE = 0;
    public ViewGroup originalParent;
    public View referenceView;

    /**
     * Returning true lets the frame proceed. The parent and reference fields are cleared after
     * use, so endViewTransition runs once for each setParentAndTarget call.
     */
    public final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public final boolean onPreDraw() {
            WeakHashMap<View, ViewAnimatorHandle> animators = ViewCompatHelper.ANIMATORS;
            ViewCompatHelper.AnimationCalls.postInvalidateOnAnimation(GhostView.this);
            if (originalParent != null && referenceView != null) {
                // End the pending transition of the reference view.
                originalParent.endViewTransition(referenceView);
                ViewCompatHelper.AnimationCalls.postInvalidateOnAnimation(originalParent);
                originalParent = null;
                referenceView = null;
            }
            return true;
        }
    };

    public GhostView(View view) {
        super(view.getContext());
        ghostedView = view;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Resizes the group in place by keeping its left and top and setting right and bottom from the
     * view's size; for example, left 10 with width 50 gives right 60.
     */
    public static void invalidateArea(View view, ViewGroup viewGroup) {
        int left = viewGroup.getLeft();
        int top = viewGroup.getTop();
        int left1 = viewGroup.getLeft();
        int top1 = viewGroup.getTop();
        TransitionViewUtils.setLeftTopRightBottom(viewGroup, left, top, left1 + view.getWidth(), top1 + view.getHeight());
    }


    /**
     * Left empty because the ghost lays out no children; placement comes from ghostMatrix in
     * onDraw.
     */
    @Override
    public final void onLayout(boolean b, int i, int i1, int i2, int i3) {
    }



    @Override
    public final void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only the ghost stored in the view's tag toggles it, which keeps the ghosted view's
        // visibility the opposite of the ghost's.
        if ((GhostView) ghostedView.getTag(R.id.ghost_view) == this) {
            TransitionViewUtils.setTransitionVisibility(ghostedView, visibility == View.VISIBLE ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ghostedView.setTag(R.id.ghost_view, this);
        ViewTreeObserver viewTreeObserver = ghostedView.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(preDrawListener);
        TransitionViewUtils.setTransitionVisibility(ghostedView, INVISIBLE);
        if (ghostedView.getParent() != null) {
            ((View) ghostedView.getParent()).invalidate();
        }
    }


    @Override
    public final void setParentAndTarget(ViewGroup parent, View referenceView) {
        originalParent = parent;
        this.referenceView = referenceView;
    }

    @Override
    public final void onDetachedFromWindow() {
        ghostedView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        TransitionViewUtils.setTransitionVisibility(ghostedView, VISIBLE);
        ghostedView.setTag(R.id.ghost_view, null);
        if (ghostedView.getParent() != null) {
            ((View) ghostedView.getParent()).invalidate();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        CanvasCompat.enableZ(canvas, true);
        canvas.setMatrix(ghostMatrix);
        // The view is marked visible only while invalidate is requested, then hidden again, so it
        // stays invisible in its own parent while drawChild paints it here.
        TransitionViewUtils.setTransitionVisibility(ghostedView, VISIBLE);
        ghostedView.invalidate();
        TransitionViewUtils.setTransitionVisibility(ghostedView, INVISIBLE);
        drawChild(canvas, ghostedView, getDrawingTime());
        CanvasCompat.enableZ(canvas, false);
    }
}
