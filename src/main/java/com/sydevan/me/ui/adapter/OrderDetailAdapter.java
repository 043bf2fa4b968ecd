/*
 * Shows the items of one order as rows, each built from an item JsonObject whose name, quantity,
 * image, price, product type and customisation list are read through JSONObjectDecryptHelper.
 * setData replaces the whole list and refreshes every row. onCreateViewHolder inflates the row,
 * and onBindViewHolder fills it. The discount value is held in the adapter apart from the item
 * list.
 */
package com.sydevan.me.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.util.GlideWrapper;
import com.sydevan.me.util.SeeMoreTextView;
import com.google.gson.JsonObject;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.menu.CustomizationDetailData;
import com.torlevex.api.model.helper.JSONObjectDecryptHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CurrencyHelper;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.ViewInflater;

public final class OrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Holds the adapter's own copy of the rows, so a caller changing its list after setData does
    * not change what is shown.
    */
   public final ArrayList<JsonObject> items = new ArrayList<>();
   /** The order's discount amount, as the order details screen passes it on. */
   public float discount;

   /**
    * Clears before adding, so a null argument leaves an empty list rather than the old rows.
    * notifyDataSetChanged then rebinds every visible row.
    */
   public final void setData(List<JsonObject> data) {
      items.clear();
      if (data != null) items.addAll(data);
      notifyDataSetChanged();
   }

   /**
    * Only replaces the stored value; it does not notify the adapter, so no row is rebound by this
    * call.
    */
   public final void updateDiscount(float discount) {
      this.discount = discount;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      OrderedItemViewHolder holder = (OrderedItemViewHolder) viewHolder;
      holder.tvTitle.setText(JSONObjectDecryptHelper.getInstance().getName(this.items.get(position)));
      // Builds the text as the localised qty label plus ": ", then appends the quantity. For
      // example, a label of "Qty" and a quantity of 2 give "Qty: 2". Locale.ENGLISH keeps the
      // format step independent of the device locale.
      holder.tvQty.setText(String.format(Locale.ENGLISH, "%s: ", holder.tvQty.getContext().getString(R.string.qty)));
      holder.tvQty.append(String.valueOf(JSONObjectDecryptHelper.getInstance().getQuantity(this.items.get(position))));
      // The image request uses the item's image URL as both its name and its URL. placeholder_bg
      // is shown while loading and again on failure.
      GlideWrapper.ImageRequest request = new GlideWrapper.ImageRequest();
      request.imageName = JSONObjectDecryptHelper.getInstance().getImageUrl(this.items.get(position));
      request.imageUrl = JSONObjectDecryptHelper.getInstance().getImageUrl(this.items.get(position));
      Localizer.Companion factory = Localizer.Companion;
      request.errorDrawable = factory.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
      request.placeholder = factory.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
      request.useEtagCache = true;
      request.apiType = 1;
      request.into(holder.ivItemImage);

      // The price is narrowed to float and formatted through CartTextFormatter. It then fills the
      // txt_product_price format string, with the currency as the second argument.
      float price = (float) JSONObjectDecryptHelper.getInstance().getPrice(this.items.get(position));
      String priceFormat = factory.getInstance(App.appContext).getString(R.string.txt_product_price);
      Object[] args = new Object[2];
      args[0] = CartTextFormatter.formatDecimal(price);
      args[1] = CurrencyHelper.getCurrency();
      holder.tvLatestPrice.setText(String.format(priceFormat, args));
      // These four views are hidden on every bind because holders are recycled. Each branch below
      // re-shows only the views that fit this item's product type, so a row never keeps views left
      // over from an earlier item.
      holder.tvOrignalPrice.setVisibility(View.GONE);
      holder.tvCustomization.setVisibility(View.GONE);
      holder.tvDescription.setVisibility(View.GONE);
      holder.tvSelectedBev.setVisibility(View.GONE);
      List<CustomizationDetailData> customizationDetailData = JSONObjectDecryptHelper.getInstance()
            .getCustomizationDetailData(this.items.get(position));
      String productTypeId = JSONObjectDecryptHelper.getInstance().getProductTypeId(this.items.get(position));
      // Any product type other than "simple" or "configurable" (compared case-insensitively) takes
      // the customisation path. For example, "Simple" shows the description, while any other value
      // shows the customisation text.
      if (!productTypeId.equalsIgnoreCase("simple") && !productTypeId.equalsIgnoreCase("configurable")) {
         holder.tvCustomization.setVisibility(View.VISIBLE);
         if (JSONObjectDecryptHelper.getInstance().isDefaultProduct(this.items.get(position))) {
            // This branch reads element 0; a default product with no customisation entry hides
            // the customisation text.
            if (customizationDetailData != null && customizationDetailData.size() > 0
                  && !CartTextFormatter.isEmpty(customizationDetailData.get(0).getDesc())) {
               holder.tvCustomization.setTruncatedText(customizationDetailData.get(0).getDesc());
            } else {
               holder.tvCustomization.setVisibility(View.GONE);
            }
         } else if (!CartTextFormatter.isEmpty(CartTextFormatter.buildCustomizationText(customizationDetailData, false)[0])) {
            holder.tvCustomization.setTruncatedText(CartTextFormatter.buildCustomizationText(customizationDetailData, false)[0]);
         }
      } else {
         // Simple and configurable products show the first customisation entry's description, or
         // an empty string when there is no entry.
         holder.tvDescription.setVisibility(View.VISIBLE);
         holder.tvDescription.setTruncatedText(customizationDetailData != null && customizationDetailData.size() > 0
               ? customizationDetailData.get(0).getDesc() : "");
         // Only configurable products also show the selected-item line, using the first entry's
         // subtitle. That line is set not clickable.
         if (productTypeId.equalsIgnoreCase("configurable")) {
            String subTitle = customizationDetailData != null && customizationDetailData.size() > 0
                  ? customizationDetailData.get(0).getSubTitle() : "";
            if (!CartTextFormatter.isEmpty(subTitle)) {
               holder.tvSelectedBev.setText(customizationDetailData != null && customizationDetailData.size() > 0
                     ? customizationDetailData.get(0).getSubTitle() : "");
               holder.tvSelectedBev.setVisibility(View.VISIBLE);
               holder.tvSelectedBev.setClickable(false);
            } else {
               // With an empty subtitle the view is still made visible, with its text cleared.
               holder.tvSelectedBev.setText("");
               holder.tvSelectedBev.setVisibility(View.VISIBLE);
            }
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
      // Every row uses the item_ordered_items layout, whatever the viewType.
      return new OrderedItemViewHolder(ViewInflater.inflate(group, R.layout.item_ordered_items, group, false));
   }

   /**
    * The view fields are filled by ButterKnife from the matching ViewBinding class and read
    * directly by onBindViewHolder.
    */
   public class OrderedItemViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.fl_fav)
      FrameLayout flFav;
      @BindView(R.id.iv_fav)
      AppCompatCheckBox ivFav;
      @BindView(R.id.iv_item_image)
      AppCompatImageView ivItemImage;
      @BindView(R.id.tv_customization)
      SeeMoreTextView tvCustomization;
      @BindView(R.id.tv_description)
      SeeMoreTextView tvDescription;
      @BindView(R.id.tv_latest_price)
      AppCompatTextView tvLatestPrice;
      @BindView(R.id.tv_orignal_price)
      AppCompatTextView tvOrignalPrice;
      @BindView(R.id.tv_qty)
      AppCompatTextView tvQty;
      @BindView(R.id.tv_selected_bev)
      AppCompatTextView tvSelectedBev;
      @BindView(R.id.tv_title)
      AppCompatTextView tvTitle;

      public OrderedItemViewHolder(View view) {
         super(view);
         // The bind must run before the listener line below, because flFav is still null until
         // ButterKnife assigns it.
         ButterKnife.bind(this, view);
         // the surrounding frame forwards taps to the favourite checkbox
         flFav.setOnClickListener(clicked -> ivFav.performClick());
      }
   }
}
