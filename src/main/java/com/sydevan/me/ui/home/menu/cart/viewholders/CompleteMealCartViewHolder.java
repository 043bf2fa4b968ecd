/*
 * Shows a horizontal list of add-ons for a cart item and hides the whole row when the item has
 * none. The constructor binds the views, builds an adapter that is given this holder, and attaches
 * it to the sideways list. bindAddOns then sets the row's visibility and passes the item's add-ons
 * to that adapter.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.data.model.suggestion.AddOnsCartItem;
import com.kfc.oman.R;

import java.util.ArrayList;

import app.core.data.util.tracking.analytics.AddOnsDiffCallback;
import app.core.data.util.tracking.analytics.CompleteMealAddOnsAdapter;

public class CompleteMealCartViewHolder extends RecyclerView.ViewHolder
         {

    @BindView(R.id.rv_more)
    RecyclerView rvMore;
    @BindView(R.id.addon_parent)
    LinearLayout addonParent;


    /**
     * Kept for callers; AddOnsListener declares no methods.
     */
    public final CompleteMealCartViewHolder.AddOnsListener listener;


    public final CompleteMealAddOnsAdapter addOnsAdapter;


    public CompleteMealCartViewHolder(View itemView, CompleteMealCartViewHolder.AddOnsListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;

        // The adapter is given a diff callback and this holder, and is created once per holder.
        addOnsAdapter = new CompleteMealAddOnsAdapter(new AddOnsDiffCallback(), this);

        // Items run left to right and are not reversed.
        rvMore.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        rvMore.setAdapter(addOnsAdapter);
    }


     public final void bindAddOns(AddOnsCartItem addOns) {
        // An empty add-on list makes the row GONE so it takes no space. getAddOns must not return
        // null, or size() throws.
        if(addOns.getAddOns().size()>0)
        itemView.setVisibility(View.VISIBLE);
        else
        itemView.setVisibility(View.GONE);
        // A new ArrayList is passed on each bind, so later changes to the item's own list do not
        // alter the list held by the adapter.
        addOnsAdapter.submitList(new ArrayList<>(addOns.getAddOns()));
    }




    public interface AddOnsListener {
    }
}
