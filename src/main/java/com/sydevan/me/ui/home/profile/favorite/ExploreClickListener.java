/*
 * Forwards a debounced click to the favourites fragment's onViewClicked. The binding attaches it
 * to the explore button, and the handler tells views apart by id.
 */
package com.sydevan.me.ui.home.profile.favorite;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ExploreClickListener extends DebouncingOnClickListener {

    public final MyFavoriteProductFragment fragment;

    public ExploreClickListener(MyFavoriteProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }

}
