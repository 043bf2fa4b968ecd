/*
 * Binds ContactLessViewHolder's title, trailing text and RecyclerView from the item view by id,
 * and clears them again on unbind. findRequiredViewAsType throws when a view is missing or has the
 * wrong type, so a layout lacking any of these ids fails at construction.
 */
package com.sydevan.me.ui.home.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class ContactLessViewHolder_ViewBinding implements Unbinder {
    public ContactLessViewHolder target;

    public ContactLessViewHolder_ViewBinding(ContactLessViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", AppCompatTextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        ContactLessViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind finds null and throws
        // instead of running twice.
        this.target = null;

        target.tvTitle = null;
        target.tvEnd = null;
        target.rv = null;
    }
}
