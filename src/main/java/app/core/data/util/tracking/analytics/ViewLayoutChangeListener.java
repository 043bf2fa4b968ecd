/*
 * Decides on each layout change whether the owner's action buttons fit in their container or need
 * the collapsed layout. It compares the container's inner size with the sizes of the first,
 * second, third and expand buttons and stores the result on the owner. Follow-up actions are
 * posted only when the collapsed state flips, or when the width changes while the layout is
 * expanded.
 */
package app.core.data.util.tracking.analytics;

import android.view.View;
import android.view.ViewGroup;

public final class ViewLayoutChangeListener implements View.OnLayoutChangeListener {
    public final TimerHolder owner;

    public ViewLayoutChangeListener(TimerHolder owner) {
        this.owner = owner;
    }

    @Override

    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        TimerHolder owner = this.owner;
        final View actionsContainer = owner.actionsContainer;
        final int actionsContainerAvailableWidth =
                actionsContainer.getWidth()
                        - actionsContainer.getPaddingLeft()
                        - actionsContainer.getPaddingRight();
        final int actionsContainerAvailableHeight =
                actionsContainer.getHeight()
                        - actionsContainer.getPaddingBottom()
                        - actionsContainer.getPaddingTop();
        final View buttonFirst = owner.buttonFirst;
        // A null button subtracts no padding; otherwise the first button counts without its
        // horizontal padding.
        final int buttonFirstCollapsedWidth =
                TimerHolder.getViewWidth(buttonFirst)
                        - (buttonFirst == null
                        ? 0
                        : buttonFirst.getPaddingLeft() + buttonFirst.getPaddingRight());
        // The height includes the vertical margins when the layout params carry them, and is 0
        // when the button is missing.
        int buttonFirstHeight;
        if (buttonFirst == null) {
            buttonFirstHeight = 0;
        } else {
            buttonFirstHeight = buttonFirst.getHeight();
            ViewGroup.LayoutParams layoutParams = buttonFirst.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                buttonFirstHeight += params.topMargin + params.bottomMargin;
            }
        }
        final int buttonFirstCollapsedHeight =
                buttonFirstHeight
                        - (buttonFirst == null
                        ? 0
                        : buttonFirst.getPaddingTop() + buttonFirst.getPaddingBottom());
        final View buttonSecond = owner.buttonSecond;
        final int buttonSecondWidth = TimerHolder.getViewWidth(buttonSecond);
        final View buttonThird = owner.buttonThird;
        final int buttonThirdWidth = TimerHolder.getViewWidth(buttonThird);
        // The row needs the larger of two widths: the first button alone, or the second and third
        // side by side. A first button of 200 against 150 + 180 gives 330.
        final int collapsedWidth = Math.max(buttonFirstCollapsedWidth, buttonSecondWidth + buttonThirdWidth);
        final View buttonExpand = owner.buttonExpand;
        int buttonExpandHeight;
        if (buttonExpand == null) {
            buttonExpandHeight = 0;
        } else {
            buttonExpandHeight = buttonExpand.getHeight();
            ViewGroup.LayoutParams layoutParams = buttonExpand.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                buttonExpandHeight += params.topMargin + params.bottomMargin;
            }
        }


        // Equality already counts as not fitting. With 368 of inner width and collapsedWidth 330
        // the width fits. A 104-high container against a 44-high first button and a 40-high expand
        // button needs 44 + 80 = 124, so the layout collapses.
        final boolean hasCollapsedLayout =
                actionsContainerAvailableWidth <= collapsedWidth
                        || actionsContainerAvailableHeight <= buttonFirstCollapsedHeight + buttonExpandHeight * 2;

        // The action is posted only when the state flips, not on every layout pass, and it runs
        // after the current pass finishes.
        if (owner.hasCollapsedLayout != hasCollapsedLayout) {
            owner.hasCollapsedLayout = hasCollapsedLayout;
            view.post(new PostedAction(owner, 5));
        }

        // Checked against the state just stored, so a pass that switches to expanded and also
        // changes the width posts the deferred action too.
        final boolean availableWidthChanged = (right - left) != (oldRight - oldLeft);
        if (!owner.hasCollapsedLayout && availableWidthChanged) {
            // Width changed while the layout is not collapsed.
            view.post(new DeferredAction(owner, 3));
        }
    }
}
