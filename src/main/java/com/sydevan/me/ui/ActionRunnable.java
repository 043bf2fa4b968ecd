/*
 * Holds a receiver, a Comparable argument and a kind code, and runs the matching branch as an
 * RxJava Action. Kind 0 reloads a fragment's two product images from a path with the etag "0". In
 * fetchProduct it is the completion handler, which runs when the etag lookup finds nothing. Any
 * other kind looks up the stored row for a product, turns its customization flag off and saves it
 * again.
 */
package com.sydevan.me.ui;

import com.sydevan.me.data.db.entity.ImageEtag;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductTable;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.CartSyncHelper;
import app.core.data.util.tracking.analytics.CartSyncManager;
import io.reactivex.functions.Action;

public final class ActionRunnable implements Action {
    public final Comparable argument;
    public final Object receiver;
    public final int kind;

    public ActionRunnable(final Object receiver, final Comparable argument, final int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                MenuBaseFragment fragment = (MenuBaseFragment) this.receiver;
                String path = (String) this.argument;
                int code = MenuBaseFragment.defaultCode;
                ImageEtag imageEtag = new ImageEtag();
                imageEtag.setEtag("0");
                fragment.loadImage(fragment.expandedImage, path, imageEtag);
                fragment.loadImage(fragment.ivProductImage, path, imageEtag);

                break;
            default:
                CartSyncManager manager = (CartSyncManager) this.receiver;
                ProductDbDto product = (ProductDbDto) this.argument;
                AppComponent component = manager.context;
                // A null product leaves tab null, and so does a key with no matching row; in
                // either case nothing is written.
                ProductTable tab = null;
                if (product != null)
                    tab = component.adpDataManager.getDBManager().getProductTableDao().getProductByPrimaryId(
                            CartSyncHelper.buildCountryKey(product.getId()));

                if (tab != null) {
                    tab.setCustomization(false);
                    // The changed row is written back through insert.
                    component.adpDataManager.getDBManager().getProductTableDao().insert(tab);
                }
                break;
        }
    }
}
