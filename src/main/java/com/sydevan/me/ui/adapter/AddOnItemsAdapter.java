/*
 * Shows add-on products (ProductLinks) as rows with a name, a price with currency, a quantity
 * stepper and a thumbnail. onCreateViewHolder inflates item_addons into an AddOnItemViewHolder,
 * and onBindViewHolder fills it from the item at that position. Each holder also subscribes to its
 * stepper's quantity stream once, when it is created. Changes are debounced, moved from the io
 * scheduler to the main thread, and handed to QuantityChangeConsumer. The list given to the
 * constructor is shared, not copied.
 */
package com.sydevan.me.ui.adapter;

import io.reactivex.Observable;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.custonviews.AddOnsStepperView;
import com.sydevan.me.util.ActionButtonListener;
import com.sydevan.me.util.DialogHelper;
import com.sydevan.me.util.GlideWrapper;
import com.kfc.oman.R;
import com.torlevex.api.model.menu.ProductLinks;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.ErrorConsumer;
import app.core.data.util.tracking.analytics.QuantityChangeConsumer;
import app.core.data.util.tracking.analytics.SchedulerProvider;
import app.core.data.util.tracking.analytics.ViewInflater;
import app.core.data.util.tracking.analytics.Localizer;

public final class AddOnItemsAdapter extends RecyclerView.Adapter
{
  public List<ProductLinks> addOnItems = new ArrayList<>();
  public final DialogHelper.ActionMarker listener;

  /**
   * The caller's list object itself is stored. Later changes the caller makes to it change what
   * getItemCount and onBindViewHolder see.
   */
  public AddOnItemsAdapter(ArrayList addOnItems, ActionButtonListener listener)
  {
    this.addOnItems = addOnItems;
    this.listener = listener;
  }


  @Override
  public int getItemCount()
  {
    return addOnItems.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    AddOnItemViewHolder addOnItemViewHolder = (AddOnItemViewHolder) holder;
    addOnItemViewHolder.tvAddonName.setText(addOnItems.get(position).getName());
    // Joins the formatted price and the stored currency with one space. For example, "2.50" and
    // "C" become "2.50 C".
    String priceAndCurrency = String.format("%s %s", CartTextFormatter.formatDecimal(addOnItems.get(position).getPrice()), PrefManager.getInstance().getCurrency());
    addOnItemViewHolder.tvFinalPrice.setText(priceAndCurrency);
    // The stepper starts from the item's stored selection quantity, so a recycled row shows this
    // item's count and not the previous item's.
    addOnItemViewHolder.stepperView.setInitialQuantity(addOnItems.get(position).getSelectionQty());

    String imageUrl = addOnItems.get(position).getImageThumbnail();
    AppCompatImageView ivAddonItem = addOnItemViewHolder.ivAddonItem;
    // A new request is built on every bind, so a recycled row's image is replaced. The thumbnail
    // URL is used both as the image name and as the URL.
    GlideWrapper.ImageRequest imageRequest = new GlideWrapper.ImageRequest();
    imageRequest.imageName = imageUrl;
    imageRequest.imageUrl = imageUrl;
    Localizer.Companion provider = Localizer.Companion;
    // Both the error drawable and the placeholder use placeholder_bg, so a failed or pending load
    // looks the same.
    imageRequest.errorDrawable = provider.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
    imageRequest.placeholder = provider.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
    imageRequest.useEtagCache = true;
    imageRequest.apiType = 1;
    imageRequest.into(ivAddonItem);

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    return new AddOnItemViewHolder(ViewInflater.inflate(parent, R.layout.item_addons, parent, false));
  }


  public class AddOnItemViewHolder extends RecyclerView.ViewHolder
  {

    @BindView(R.id.tv_addon_name)
    AppCompatTextView tvAddonName;
    @BindView(R.id.tv_final_price)
    AppCompatTextView tvFinalPrice;
    @BindView(R.id.stepper_view)
    AddOnsStepperView stepperView;
    @BindView(R.id.iv_addon_item)
    AppCompatImageView ivAddonItem;


    public AddOnItemViewHolder(View itemView)
    {
      super(itemView);
      // ButterKnife.bind must run before stepperView is used on the next line; until then the
      // field is null.
      ButterKnife.bind(this, itemView);
      stepperView.setIsAddOn(1);
      // debounce(300 ms) emits a quantity only after 300 ms with no newer change. If three taps
      // come 100 ms apart, only the last quantity is passed on, 300 ms after the third tap.
      Observable quantityObservable = stepperView.getQuantityObservable()
          .debounce(300, TimeUnit.MILLISECONDS)
          .subscribeOn(SchedulerProvider.io)
          .observeOn(AndroidSchedulers.mainThread());
      // Quantity changes go to QuantityChangeConsumer, built with this holder and 0. Errors go to
      // ErrorConsumer(4), and completion and the subscription callback do nothing.
      quantityObservable.subscribe(new LambdaObserver<>(new QuantityChangeConsumer(AddOnItemViewHolder.this, 0),
          new ErrorConsumer(4), Functions.EMPTY_ACTION, Functions.emptyConsumer()));

    }
  }
}
