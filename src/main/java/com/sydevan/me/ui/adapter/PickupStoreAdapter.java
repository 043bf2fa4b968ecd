/*
 * Lists pickup stores with a selection checkbox, name, address, open status and a navigation link
 * for each. The stores list is public and is filled by the caller, and getItemCount reflects its
 * current size. Each holder's constructor sets up its listeners once. onBindViewHolder re-attaches
 * the checkbox listener around restoring the checked state and sets the remaining texts and
 * visibility. Navigation taps are passed to the StoreActionListener with the tapped store's
 * location.
 */
package com.sydevan.me.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.kfc.oman.R;
import com.torlevex.api.model.address.Location;
import com.torlevex.api.model.address.Store;

import java.util.ArrayList;

import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.ViewFinder;
import app.core.data.util.tracking.analytics.ViewInflater;

public final class PickupStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final StoreActionListener listener;
   public final ArrayList<Store> stores = new ArrayList<>();

   public PickupStoreAdapter(StoreActionListener listener) {
      this.listener = listener;
   }

   @Override
   public final int getItemCount() {
      return this.stores.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ViewHolder holder = (ViewHolder) viewHolder;
      ArrayList<Store> stores = this.stores;
      // The listener is removed before setChecked so that restoring a recycled row's checked state
      // does not fire the checked-change listener. A fresh listener for this holder is attached
      // afterwards.
      holder.ivCheckbox.setOnCheckedChangeListener(null);
      holder.ivCheckbox.setChecked(stores.get(position).isSelected());
      holder.ivCheckbox.setOnCheckedChangeListener(new PickupCheckChangeListener(holder));
      holder.tvStoreTitle.setText(stores.get(position).getLocalizedName());
      holder.tvStoreSubtitle.setText(stores.get(position).getLocalizedAddress());
      int active = stores.get(position).getActive();
      Localizer.Companion factory = Localizer.Companion;
      // The start and end times are converted from the "yyyy-MM-dd'T'HH:mm:ss'Z'" form to "hh:mm
      // a", then AM and PM are lowercased in the combined string. For example, a start of 09:30
      // comes out as "09:30 am".
      String time = String.format(factory.getInstance(App.appContext).getString(R.string.pickup_store_time),
            ViewFinder.formatDate(stores.get(position).getStartTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "hh:mm a").replace("AM", "am")
                  .replace("PM", "pm"),
            ViewFinder.formatDate(stores.get(position).getEndTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "hh:mm a"))
            .replace("AM", "am").replace("PM", "pm");
      // Any non-zero active value counts as open. It shows the upper-cased opening-hours label
      // with the time range in a dark colour. Zero shows "Closed" in red.
      if (active != 0) {
         String status = String.format(factory.getInstance(App.appContext).getString(R.string.store_opning_time),
               factory.getInstance(App.appContext).getString(R.string.opening_hours).toUpperCase(), time);
         holder.tvStoreStatus.setText(status);
         holder.tvStoreStatus.setTextColor(Color.rgb(12, 33, 54));
      } else {
         holder.tvStoreStatus.setText("Closed");
         holder.tvStoreStatus.setTextColor(Color.rgb(224, 56, 61));
      }

      // In right-to-left layouts the navigation icon goes in the relative end slot; otherwise it
      // goes in the start slot.
      if (ViewInflater.isRtl()) {
         holder.tvStoreNav.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_nav, 0);
      } else {
         holder.tvStoreNav.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_nav, 0, 0, 0);
      }

      // Navigation is offered only when the store has a location with both coordinates non-zero.
      // For example, a latitude of 0.0 hides the link.
      if (stores.get(position).getLocation() != null && stores.get(position).getLocation().getLatitude() != 0.0F
            && stores.get(position).getLocation().getLongitude() != 0.0F) {
         holder.tvStoreNav.setVisibility(View.VISIBLE);
      } else {
         holder.tvStoreNav.setVisibility(View.GONE);
      }

      // This check runs last, so when ViewFinder.isDisabled is true it hides the link even for a
      // store with valid coordinates.
      if (ViewFinder.isDisabled()) {
         holder.tvStoreNav.setVisibility(View.GONE);
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
      return new ViewHolder(ViewInflater.inflate(group, R.layout.item_store, group, false));
   }

   /**
    * onStoreNavigate receives the tapped store's Location, which can be null. Both methods are
    * called on the adapter's single listener.
    */
   public interface StoreActionListener {
      void onStoreNavigate(Location location);

      void onStoreChecked(int position, Store store);
   }

   public class ViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.cl_store_container)
      ConstraintLayout clStoreContainer;
      @BindView(R.id.iv_checkbox)
      CheckBox ivCheckbox;
      @BindView(R.id.iv_location)
      AppCompatImageView ivLocation;
      @BindView(R.id.tv_store_nav)
      AppCompatTextView tvStoreNav;
      @BindView(R.id.tv_store_status)
      AppCompatTextView tvStoreStatus;
      @BindView(R.id.tv_store_subtitle)
      AppCompatTextView tvStoreSubtitle;
      @BindView(R.id.tv_store_title)
      AppCompatTextView tvStoreTitle;

      public ViewHolder(View view) {
         super(view);
         ButterKnife.bind(this, view);
         // This listener is replaced on each bind, but setting it here gives the checkbox a
         // listener before the first bind.
         this.ivCheckbox.setOnCheckedChangeListener(new PickupCheckChangeListener(this));
         this.tvStoreNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
               ViewHolder holder = ViewHolder.this;
               PickupStoreAdapter adapter = PickupStoreAdapter.this;
               // getAdapterPosition returns NO_POSITION (-1) while a layout is pending, and
               // the tap is then ignored.
               int position = holder.getAdapterPosition();
               if (position == RecyclerView.NO_POSITION) {
                  return;
               }
               // The position is read at tap time rather than captured at bind time, so the
               // location always belongs to the row the holder currently shows.
               adapter.listener.onStoreNavigate(adapter.stores.get(position).getLocation());
            }
         });
      }
   }
}
