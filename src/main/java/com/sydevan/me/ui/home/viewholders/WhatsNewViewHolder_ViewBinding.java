/*
 * ButterKnife binding that finds the title, end label and RecyclerView in the root and assigns
 * them to the holder. The lookups fail at once if a view is missing. unbind clears the three
 * fields and can run only once.
 */
package com.sydevan.me.ui.home.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class WhatsNewViewHolder_ViewBinding implements Unbinder {
    public WhatsNewViewHolder target;

    public WhatsNewViewHolder_ViewBinding(WhatsNewViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", AppCompatTextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        WhatsNewViewHolder target = this.target;
        // A second unbind throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvEnd = null;
        target.rv = null;
    }
}
