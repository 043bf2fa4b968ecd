/*
 * Runs one of several small callbacks chosen by a kind code, on a receiver and an argument that
 * are held as plain objects and cast only when used. As an error handler, it ignores the error and
 * reloads the fragment's two product images with the etag "0". As an RxJava Action, kind 1 saves
 * an address, and any other kind stores a cart row and then syncs it. Each branch casts the
 * receiver and argument to the types it expects, so a mismatch with the kind throws
 * ClassCastException.
 */
package com.sydevan.me.ui;

import com.sydevan.me.data.db.entity.ImageEtag;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.cart.CartTable;

import app.core.data.util.tracking.analytics.AppConfigWrapper;
import app.core.data.util.tracking.analytics.CartSyncManager;
import app.core.data.util.tracking.analytics.ImageCallback;
import io.reactivex.functions.Action;

public final class ActionCallback implements ImageCallback, Action {

    public final Object receiver;
    public final Object argument;
    public final int kind;

    public ActionCallback(final int kind, final Object receiver, final Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void accept(final Object error) {
        MenuBaseFragment fragment = (MenuBaseFragment) this.receiver;
        String path = (String) this.argument;
        int code = MenuBaseFragment.defaultCode;
        ImageEtag imageEtag = new ImageEtag();
        imageEtag.setEtag("0");
        fragment.loadImage(fragment.expandedImage, path, imageEtag);
        fragment.loadImage(fragment.ivProductImage, path, imageEtag);
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 1:
                AppConfigWrapper wrapper = (AppConfigWrapper) this.receiver;
                Address address = (Address) this.argument;
                // Before the insert, the address gets saved type 1 and a timestamp of the current
                // time in milliseconds. It also gets the stored country ISO code in upper case, so
                // "gb" becomes "GB".
                address.setSavedAddressType(1);
                address.setUpdatedAt(System.currentTimeMillis());
                address.setCountry(PrefManager.getInstance().getCountryIsoCode().toUpperCase());
                wrapper.appComponent.adpDataManager.getDBManager().getAddressDao().insert(address);
                break;
            default:
                CartSyncManager cartSyncHost = (CartSyncManager) this.receiver;
                CartTable cartTable = (CartTable) this.argument;
                // The row is written to the cart table before syncProductTable is called with the
                // same object.
                cartSyncHost.appComponent.adpDataManager.getDBManager().getCartTableDao().insert(cartTable);
                cartSyncHost.syncProductTable(cartTable);
                break;
        }
    }
}
