package app.core.data.util.tracking.analytics;

import android.view.View;

import com.sydevan.me.ui.home.profile.savedcards.SavedCardsFragment;

/** A screen's toolbar click; kind 3 is the back arrow of the saved cards screen. */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object fragment;
    public final int kind;

    public FragmentClickListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 3) {
            ((SavedCardsFragment) fragment).host.onBackClicked();
        }
    }
}
