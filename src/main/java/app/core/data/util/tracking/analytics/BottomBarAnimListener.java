/*
 * Animator listener for a BottomAppBar that acts only when an animation ends without being
 * canceled. It first applies any pending value held in the bar's l0, then calls the bar's G with
 * the stored menu view, id and visibility.
 */
package app.core.data.util.tracking.analytics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomBarAnimListener extends AnimatorListenerAdapter {
    /**
     * Set by onAnimationCancel and checked in onAnimationEnd, because Android also calls
     * onAnimationEnd after a cancel.
     */
    public boolean canceled;
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int menuId;
    public final boolean visible;

    public BottomBarAnimListener(BottomAppBar bar, ActionMenuView menuView, int menuId, boolean visible) {
        this.bar = bar;
        this.menuView = menuView;
        this.menuId = menuId;
        this.visible = visible;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.canceled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        BottomAppBar barInstance;

        if (this.canceled) {
            return;
        }
        barInstance = this.bar;
        int pendingMenu = barInstance.l0;
        // A nonzero l0 is reset to 0 so it is used only once; the menu is cleared and k receives
        // the value. G's last argument records whether this happened.
        boolean oldModeApplied = pendingMenu != 0;
        if (pendingMenu != 0) {
            barInstance.l0 = 0;
            barInstance.getMenu().clear();
            barInstance.k(pendingMenu);
        }
        barInstance.G(this.menuView, this.menuId, this.visible, oldModeApplied);
    }
}
