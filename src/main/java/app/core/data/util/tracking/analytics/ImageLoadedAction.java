package app.core.data.util.tracking.analytics;

import android.view.View;

import com.sydevan.me.data.db.entity.ImageEtag;
import com.sydevan.me.ui.home.menu.menu.MenuFragment;
import com.sydevan.me.ui.home.menu.menu.MenuListFragment;
import com.torlevex.api.db.entity.menu.ProductDbDto;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Stored etag of a product's thumbnail, or none (completion without a value): the menu flies the
 * thumbnail from the tapped row to the cart.
 */
public final class ImageLoadedAction implements Consumer<ImageEtag>, Action {
    public final MenuListFragment fragment;
    public final View anchor;
    public final ProductDbDto product;

    public ImageLoadedAction(MenuListFragment fragment, View anchor, ProductDbDto product) {
        this.fragment = fragment;
        this.anchor = anchor;
        this.product = product;
    }

    @Override
    public void accept(ImageEtag etag) {
        if (fragment.getView() != null && fragment.getParentFragment() instanceof MenuFragment) {
            ((MenuFragment) fragment.getParentFragment()).animateCartImage(anchor, product.getImageThumbnail(), etag);
        }
    }

    @Override
    public void run() {
        accept(new ImageEtag());
    }
}
