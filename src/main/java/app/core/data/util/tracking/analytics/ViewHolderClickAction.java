package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.feedback.SaveCardsAdapter;

import android.view.View;

import com.sydevan.me.ui.home.HomeFragment;

/**
 * Click on a view the owner hands in; type picks the owner: 1 a saved card of the payment sheet, 2 the home screen's promo banner (runs
 * the banner's call to action and closes it), 3 a customization quantity warning (closes it).
 */
public final class ViewHolderClickAction implements View.OnClickListener {
    public final Object owner;
    public final int type;

    public ViewHolderClickAction(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 1:
                // A saved card of the payment sheet: it becomes the chosen card.
                ((SaveCardsAdapter.ViewHolder) owner).selectThisCard();
                return;
            case 2:
                HomeFragment fragment = (HomeFragment) owner;
                fragment.hidePromo();
                if (fragment.medium != null) {
                    fragment.mainViewModel.handleCtaAction(fragment.medium.getAction());
                }
                return;
            case 3:
                ((View) owner).setVisibility(View.GONE);
                return;
            default:
        }
    }
}
