/*
 * Forwards a debounced click to the favourites fragment's onViewClicked. The binding attaches it
 * to the back icon, and the handler tells views apart by id.
 */
package com.sydevan.me.ui.home.profile.favorite;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {

    public final MyFavoriteProductFragment fragment;

    public BackClickListener(MyFavoriteProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }

}
