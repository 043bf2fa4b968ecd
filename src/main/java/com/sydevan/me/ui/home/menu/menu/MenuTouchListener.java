package com.sydevan.me.ui.home.menu.menu;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touching a menu row, or tapping the fade over the other rows, ends the highlight of a single
 * product. The touch is not consumed.
 */
public final class MenuTouchListener implements View.OnTouchListener, View.OnClickListener {
    public final MenuViewHolder.MenuItemListener itemListener;

    public MenuTouchListener(MenuViewHolder.MenuItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ((MenuAdapter) itemListener).clearExpandedPosition();
        return false;
    }

    @Override
    public void onClick(View view) {
        ((MenuAdapter) itemListener).clearExpandedPosition();
    }
}
