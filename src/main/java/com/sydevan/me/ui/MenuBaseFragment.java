/*
 * Base screen for a product detail view, which subclasses extend with their own layout. onAttach
 * requires the activity to implement Host, and onCreate caches the activity. onCreateView inflates
 * the shared detail layout, nests the subclass layout in its container and binds the views, and
 * onViewCreated wires the back button to the host. fetchProduct looks up a stored etag for an
 * image name off the main thread and loads the image through Glide into the header and product
 * views. The subscription is kept in observer, so a newer request or onDestroyView can cancel it.
 */
package com.sydevan.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydevan.me.App;
import com.sydevan.me.data.db.entity.ImageEtag;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kfc.oman.R;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.BaseFragment;
import app.core.data.util.tracking.analytics.BaseListener;
import app.core.data.util.tracking.analytics.CartRepository;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CountryConfigWriter;
import app.core.data.util.tracking.analytics.CurrencyHelper;
import app.core.data.util.tracking.analytics.EditTextUtils;
import app.core.data.util.tracking.analytics.EtagSignature;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.MenuViewModel;
import app.core.data.util.tracking.analytics.ProductViewModelFactory;
import app.core.data.util.tracking.analytics.SchedulerProvider;
import androidx.lifecycle.ViewModelProvider;

public abstract class MenuBaseFragment extends BaseFragment {

    public static final int defaultCode = 0;

    public Unbinder unbinder;
    public AppCompatActivity activity;
    @BindView(R.id.tv_add_to_cart)
    public AppCompatTextView tvAddToCart;
    @BindView(R.id.tv_back)
    AppCompatImageView tvBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_reset)
    AppCompatTextView tvReset;
    @BindView(R.id.expandedImage)
    AppCompatImageView expandedImage;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.iv_product_image)
    AppCompatImageView ivProductImage;
    @BindView(R.id.tv_items)
    protected AppCompatTextView tvItems;
    @BindView(R.id.tv_price)
    AppCompatTextView tvPrice;
    @BindView(R.id.tv_extra_price)
    AppCompatTextView tvExtraPrice;
    @BindView(R.id.cart)
    ConstraintLayout clCart;
    @BindView(R.id.tv_items_label)
    protected AppCompatTextView tvItemLabel;
    @BindView(R.id.fl_timer)
    protected FrameLayout flTimer;
    @BindView(R.id.tv_timer)
    protected Chronometer tvTimer;
    @BindView(R.id.tv_timer_txt)
    protected AppCompatTextView tvTimerText;

    @BindView(R.id.ll_location_container)
    LinearLayout scvCustomizeContainer;
    /**
     * Set in onAttach from the context; the back button forwards its clicks here.
     */
    public Host host;
    /**
     * Subscription of the latest etag lookup, or null before the first fetchProduct call.
     */
    public MaybeCallbackObserver observer;

    /**
     * Loads the same path and etag into both the expanded and the product image views.
     */
    public static void refreshImages(final MenuBaseFragment menuBaseFragment, final String str, final ImageEtag imageEtag) {
        menuBaseFragment.loadImage(menuBaseFragment.expandedImage, str, imageEtag);
        menuBaseFragment.loadImage(menuBaseFragment.ivProductImage, str, imageEtag);
    }


    /**
     * Returns the subclass layout to place inside the container, or -1 to leave the container as
     * the base layout inflates it.
     */
    public abstract int getCustomLayoutId();


    /**
     * The placeholder drawable shows while loading and also on failure. The etag becomes the Glide
     * signature, which is part of the cache key, so a changed etag makes Glide fetch the image
     * again instead of reusing the cached copy. A null etag falls back to "0". requireContext
     * throws if the fragment is not attached.
     */
    public final void loadImage(final AppCompatImageView imageView, final String path, final ImageEtag image) {
        com.bumptech.glide.Glide.with(requireContext()).load(path).placeholder(Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg)).error(Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg)).signature(new EtagSignature((image.getEtag() != null) ? image.getEtag() : "0")).into(imageView);
    }

    // On error or an empty result the images are loaded with the default etag "0".
    public final void fetchProduct(final String s) {
        // The DAO query is subscribed on the io scheduler and its result is delivered on the main
        // thread, because the callbacks touch views.
        Maybe<ImageEtag> maybe = AppComponent.getInstance().dbHelper.getImageEtagDao().findEtagByImageName(s).subscribeOn(SchedulerProvider.io).observeOn(AndroidSchedulers.mainThread());
        // The handlers take success, error and completion in that order. The completion handler
        // uses kind 0 to reach its image branch, while the error handler's accept ignores its
        // kind.
        MaybeCallbackObserver callbackObserver = new MaybeCallbackObserver<>(new CountryConfigWriter(this, s), new ActionCallback(0, this, s), new ActionRunnable(this, s, 0));
        if (this.observer != null && !this.observer.isDisposed()) {
            this.observer.dispose();
        }
        maybe.subscribe(callbackObserver);
        // Replaces the earlier observer, which is disposed above, so the latest request is the
        // one cancelled in onDestroyView.
        this.observer = callbackObserver;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
        // unbind has just set the view fields to null, so a lookup that is still pending is
        // disposed to keep its callbacks from loading into those views.
        final MaybeCallbackObserver observer = this.observer;
        if (observer != null && !observer.isDisposed()) {
            this.observer.dispose();
        }
    }

    public final void updatePrice(final float n) {
        // The price string resource is a format template, filled with the price from
        // CartTextFormatter.formatDecimal and then the current currency.
        this.tvPrice.setText(String.format(Localizer.getInstance(App.appContext).getString(R.string.txt_product_price), CartTextFormatter.formatDecimal(n), AppComponent.getInstance().currencyHelper.getCurrency()));
    }

    public final void setTitle(final String text) {
        this.tvTitle.setText(text);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // host must be set before onViewCreated, where the back button uses it; any other context
        // throws IllegalStateException.
        if (context instanceof Host) {
            this.host = (Host) context;
            return;
        }
        throw new IllegalStateException("Host must imp");
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because getSystemService in onCreateView relies on it; the cast fails if the
        // activity is not an AppCompatActivity.
        this.activity = (AppCompatActivity) this.getActivity();
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.base_item_detail, viewGroup, false);
        // The container is looked up directly because the ButterKnife binding runs only later in
        // this method.
        this.scvCustomizeContainer = inflate.findViewById(R.id.ll_location_container);
        if (this.getCustomLayoutId() != -1) {
            // Existing children are cleared so that only the subclass layout remains.
            if (this.scvCustomizeContainer.getChildCount() >= 1) {
                this.scvCustomizeContainer.removeAllViews();
            }
            // A value of -1 for both width and height is MATCH_PARENT, so the custom layout fills
            // the container.
            final FrameLayout.LayoutParams frameLayout$LayoutParams = new FrameLayout.LayoutParams(-1, -1);
            // The inflater comes from the activity cached in onCreate; if it is null, the custom
            // layout is not added.
            final LayoutInflater layoutInflater2 = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (layoutInflater2 != null) {
                this.scvCustomizeContainer.addView(layoutInflater2.inflate(this.getCustomLayoutId(), (ViewGroup) null), frameLayout$LayoutParams);
            }
        }
        // Binding runs after the custom layout is in place, so views inside it can be found from
        // the inflated root. The view fields stay null until this point, so the calls below must
        // follow it.
        this.unbinder = ButterKnife.bind(this, inflate);
        // The item count and its label start hidden.
        this.tvItems.setVisibility(View.GONE);
        this.tvItemLabel.setVisibility(View.GONE);
        EditTextUtils.setLocalizedText(Localizer.Companion, App.appContext, R.string.add_to_cart, this.tvAddToCart);
        this.tvAddToCart.setAllCaps(true);
        // Creates the menu view model scoped to the host activity.
        new ViewModelProvider(this.getActivity(), new ProductViewModelFactory(new CartRepository(AppComponent.getInstance()))).get(MenuViewModel.class);
        return inflate;
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The lambda reads host at click time, after onAttach has set it.
        this.tvBack.setOnClickListener(v -> host.onBackClicked());
    }

    public interface Host extends BaseListener {
    }
}
