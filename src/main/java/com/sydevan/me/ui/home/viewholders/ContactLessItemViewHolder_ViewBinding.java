/*
 * Binds ContactLessItemViewHolder's image and text views from the item view by id, and clears them
 * again on unbind. findRequiredViewAsType throws when a view is missing or has the wrong type, so
 * a layout lacking either id fails at construction.
 */
package com.sydevan.me.ui.home.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class ContactLessItemViewHolder_ViewBinding implements Unbinder {
    public ContactLessItemViewHolder target;

    public ContactLessItemViewHolder_ViewBinding(ContactLessItemViewHolder target, View source) {
        this.target = target;

        target.ivContactlessItemImage = Utils.findRequiredViewAsType(source, R.id.iv_contactless_item_image, "field 'ivContactlessItemImage'", AppCompatImageView.class);
        target.tvContactLessText = Utils.findRequiredViewAsType(source, R.id.tv_contact_less_text, "field 'tvContactLessText'", AppCompatTextView.class);
    }

    @Override
    public final void unbind() {
        ContactLessItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind finds null and throws
        // instead of running twice.
        this.target = null;

        target.ivContactlessItemImage = null;
        target.tvContactLessText = null;
    }
}
