/*
 * Hosts a payment page in a web view fragment and returns the payment outcome to the activity that
 * started it. onCreate reads the payment URL, order id and loyalty earning from the intent extras.
 * It builds request parameters through the view model and adds the fragment only when the shared
 * configuration model is present; otherwise it shows an error. The overridden callbacks toggle the
 * loader on payment steps and finish with result code 101. Pressing back asks for confirmation
 * and, if the user confirms, finishes with result code 10625 carrying only the order id.
 */
package com.sydevan.me.ui.webview;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.util.DialogHelper;
import com.kfc.oman.R;
import com.torlevex.api.model.config.ConfigModel;
import com.torlevex.webview.model.WebViewLoader;

import java.util.HashMap;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.AddressHolder;
import app.core.data.util.tracking.analytics.BaseActivity;
import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.ConfigRepositoryWrapper;
import app.core.data.util.tracking.analytics.EditTextUtils;
import app.core.data.util.tracking.analytics.HomeViewModel;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.NavigationCallbacks;
import app.core.data.util.tracking.analytics.WindowUtils;
import app.core.data.util.tracking.analytics.ScrollListener;
import androidx.lifecycle.ViewModelProvider;
import app.core.data.util.tracking.analytics.WebViewFragment;

public class WebviewActivity extends BaseActivity implements ScrollListener, NavigationCallbacks {
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tvToolbarTitle;
    public static final int REQUEST_CODE = 0;

    /**
     * Set from the intent extras in onCreate; it stays null when the intent has no extras, and is
     * then handed to the WebViewLoader as null.
     */
    public String paymentUrl;
    /**
     * Sent back in every result intent, whether the payment finished or the user cancelled from
     * the back dialog.
     */
    public String orderId;
    /**
     * Echoed unchanged into both payment result intents; it is 0 when the extra is absent, because
     * Bundle.getFloat defaults to 0.
     */
    public float loyaltyPotentialEarning;

    public HomeViewModel viewModel;
    /**
     * Last color given to setStatusBarColor, so onCreate applies the color only when it differs;
     * it starts at 0.
     */
    public int statusBarColor;

    @Override
    public final void onPaymentCancelled() {
    }

    @Override
    public final void finishWithPaymentResult(boolean paymentSuccess) {
        if (paymentSuccess) {
            Intent intent = new Intent();
            intent.putExtra("orderId", this.orderId);
            intent.putExtra("isPaymentSucess", 1);
            intent.putExtra("LOYALTY_POTENTIAL_EARNING", this.loyaltyPotentialEarning);
            setResult(101, intent);
            finishAfterTransition();
        } else {
            Intent intent = new Intent();
            intent.putExtra("orderId", this.orderId);
            intent.putExtra("isPaymentSucess", 0);
            intent.putExtra("LOYALTY_POTENTIAL_EARNING", this.loyaltyPotentialEarning);
            setResult(101, intent);
            finishAfterTransition();
        }
    }

    @Override
    public final void onPaymentStep(int paymentStep) {
        if (paymentStep == 2) {
            showLoader();
        } else if (paymentStep == 3) {
            hideLoader();
        }
    }

    @Override
    public final void onBackPressed() {
        DialogHelper.DialogActionListener listener = new DialogHelper.DialogActionListener() {
            @Override
            public void onPositive() {
                Intent intent = new Intent();
                intent.putExtra("orderId", orderId);
                // This result carries the order id alone, with no payment flag or loyalty value,
                // so callers can tell a user cancel from result code 101.
                setResult(10625, intent);
                finishAfterTransition();
            }

            @Override
            public void onNegative() {
            }
        };

        Dialog dialog = new Dialog(WebviewActivity.this);
        dialog.setContentView(R.layout.dialog_minimum_amount_cart);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowAttributes = WindowUtils.prepareAttributes(0, window);
        windowAttributes.gravity = Gravity.CENTER;
        // The dialog takes 90% of the screen width, e.g. 1080 px gives (int) 972.0 = 972 px; the
        // height follows its content.
        windowAttributes.width = (int) ((CommonUtils.getScreenWidth() * 0.9));
        windowAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowAttributes);
        AppCompatTextView tvMsg = dialog.findViewById(R.id.tv_msg);
        AppCompatButton btnExplorMenu = dialog.findViewById(R.id.btn_explore_menu);
        AppCompatTextView tvDismiss = dialog.findViewById(R.id.tv_dismiss);
        AppCompatTextView tvHeader = dialog.findViewById(R.id.tv_header);
        // The dismiss text gets the "ok" label and confirms the cancellation, while the
        // explore-menu button gets the "cancel" label and only closes the dialog.
        EditTextUtils.setLocalizedText(Localizer.Companion, App.appContext, R.string.cancel_transation, tvHeader);
        EditTextUtils.setLocalizedText(Localizer.Companion, App.appContext, R.string.ok, tvDismiss);
        btnExplorMenu.setText(Localizer.getInstance(App.appContext).getString(R.string.cancel));
        tvMsg.setText(Localizer.getInstance(App.appContext).getString(R.string.cancel_transaction_msg));

        // The dialog is dismissed before onPositive runs, so it is already closed when the
        // activity finishes.
        tvDismiss.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onPositive();
        });

        // Keeps the user on the payment page; no result is set.
        btnExplorMenu.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind below, because binding looks the
        // annotated views up in the inflated layout.
        this.setContentView(R.layout.activity_webview);
        // The view model comes from a factory built on the shared AppComponent, so HomeViewModel
        // is created through the wrapper rather than the default no-argument factory.
        ConfigRepositoryWrapper wrapper = new ConfigRepositoryWrapper(new AddressHolder(AppComponent.getInstance()));
        ViewModelProvider viewModelLoader = new ViewModelProvider(this, wrapper);
        viewModel = viewModelLoader.get(HomeViewModel.class);

        ButterKnife.bind(this);
        int title;
        // Despite its name, title holds the resolved white color used for the status bar.
        title = Localizer.getInstance(App.appContext).getColor(R.color.white);
        if (title != statusBarColor) {
            this.setStatusBarColor(title, true);

            statusBarColor = title;
        }
        if (this.getIntent() != null && this.getIntent().getExtras() != null) {
            // Each extra is read separately; a missing key leaves null for the strings and 0 for
            // the float.
            this.paymentUrl = this.getIntent().getExtras().getString("noonpayUrl");
            this.orderId = this.getIntent().getExtras().getString("orderId");
            loyaltyPotentialEarning = this.getIntent().getExtras().getFloat("LOYALTY_POTENTIAL_EARNING");
        }

        String appLanguage = PrefManager.getInstance().getAppLanguage();
        this.applyLanguage(appLanguage);

        // ivBack is only non-null after ButterKnife.bind above, so this line must stay after it.
        ivBack.setOnClickListener(new BackClickListener(this, 3));
        // Each level of the config chain is checked, because getConfigModel below is needed for
        // the success and failure URLs.
        if (AppComponent.getInstance().currencyHelper == null
                || AppComponent.getInstance().currencyHelper.getConfig() == null
                || AppComponent.getInstance().currencyHelper.getConfig().getConfigModel() == null) {
            // No fragment is added in this branch, so the screen shows only the error and the back
            // button.
            showErrorMessage(Localizer.getInstance(App.appContext).getString(R.string.txt_something_went_wrong));

        } else {
            HashMap<String, String> params;
            params = (HashMap) this.viewModel.buildRequestParams();
            ConfigModel configModel = AppComponent.getInstance().currencyHelper.getConfig().getConfigModel();
            // The loader bundles the payment URL, the view model's request parameters, and the
            // success and failure URLs from the config model.
            final WebViewLoader params1 = new WebViewLoader(paymentUrl, params, true, configModel.getPaymentSuccessUrl(), configModel.getPaymentFailureUrl());

            // Adds the payment web view fragment and puts it on the back stack.
            Bundle arguments = new Bundle();
            arguments.putParcelable("WebViewLoader", params1);
            Fragment fragment = new WebViewFragment();
            fragment.setArguments(arguments);
            String simpleName = WebViewFragment.class.getSimpleName();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // The fragment's tag and back-stack name are both the simple class name; the enter
            // animation runs on add and the exit animation on pop.
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.enter_animation, 0, R.anim.exit_animation, 0)
                    .add(R.id.webviewContainer, fragment, simpleName)
                    .addToBackStack(simpleName)
                    .commit();
        }
    }

}
