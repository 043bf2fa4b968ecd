/*
 * Binds a cart widget with two rows, a cutlery checkbox and a ketchup checkbox, filled from a
 * config's option list, plus a heading, a description and a Lottie view, using English or Arabic
 * text by app language. bindConfig only sets view state. User clicks go through onCutleryChanged
 * and onKetchupChanged. Each one mirrors the new checkbox state onto its row layout, reports it to
 * two analytics trackers, stores it under its own preference key and refreshes the checkbox
 * drawable. The click handlers reach the cart view model by casting the callback to CartAdapter
 * and that adapter's host to CartFragment, so the holder must be built with such an adapter.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.menu.cart.CartAdapter;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.kfc.oman.R;
import com.torlevex.api.model.config.GoGreenConfig;
import com.torlevex.api.model.config.GoGreenOptions;

import java.util.List;

import app.core.data.util.tracking.analytics.AnalyticsTracker;
import app.core.data.util.tracking.analytics.FirebaseEventTracker;
import app.core.data.util.tracking.analytics.CartViewModel;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.PreferenceUtils;

public class GoGreenViewHolder extends RecyclerView.ViewHolder {



    /**
     * Marker type with no methods; the click handlers cast the instance passed in to CartAdapter,
     * so any other implementation fails at the first checkbox click.
     */
    public interface GoGreenCallback {
    }

    @BindView(R.id.cb_cutlery)
    CheckBox cbCutlery;

    @BindView(R.id.cb_ketchup)
    CheckBox cbKetchup;

    @BindView(R.id.rl_cutlery)
    RelativeLayout rlCutlery;

    @BindView(R.id.rl_ketchup)
    RelativeLayout rlKetchup;

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;

    @BindView(R.id.tv_description)
    AppCompatTextView tvDescription;

    @BindView(R.id.iv_lottie)
    LottieAnimationView ivLottie;

    private final GoGreenCallback callback;

    /**
     * Applies each option to one row: the option whose type equals "No Cutlery" exactly drives the
     * cutlery row, and every other type drives the ketchup row, so with several non-cutlery
     * options the last one in the list wins. An enable value of 1 means checked and selected;
     * anything else means unchecked. Calling setChecked here does not fire the click listeners, so
     * binding sends no analytics and writes no preference.
     */
    public final void bindConfig(GoGreenConfig goGreenConfig) {

        List<GoGreenOptions> goGreenOptions = goGreenConfig.getGoGreenOptions();
        for (int i = 0; i < goGreenOptions.size(); i++) {
            if (goGreenOptions.get(i).getType().equals("No Cutlery")) {
                // Any language other than "en" (case ignored) takes the Arabic name.
                if (PrefManager.getInstance().getAppLanguage().equalsIgnoreCase("en")) {
                    cbCutlery.setText(goGreenOptions.get(i).getName_en());
                } else {
                    cbCutlery.setText(goGreenOptions.get(i).getName_ar());
                }
                cbCutlery.setChecked(goGreenOptions.get(i).isENABLE() == 1);
                rlCutlery.setSelected(goGreenOptions.get(i).isENABLE() == 1);
                updateCheckBoxDrawable(cbCutlery, cbCutlery.isChecked());
                if (goGreenOptions.get(i).isVISIBLE() == 1) {
                    cbCutlery.setVisibility(View.VISIBLE);
                } else {
                    cbCutlery.setVisibility(View.GONE);
                }
                // The row animation runs only for visible options; for a hidden one only the
                // checkbox is set to GONE and the row is left as it was.
                if (goGreenOptions.get(i).isVISIBLE() == 1) {
                    if (goGreenOptions.get(i).isENABLE() == 1) {
                        CheckoutHelper.animateHide(rlCutlery);
                    } else {
                        CheckoutHelper.animateShow(rlCutlery);
                    }
                }
            } else {
                if (PrefManager.getInstance().getAppLanguage().equalsIgnoreCase("en")) {
                    cbKetchup.setText(goGreenOptions.get(i).getName_en());
                } else {
                    cbKetchup.setText(goGreenOptions.get(i).getName_ar());
                }
                cbKetchup.setChecked(goGreenOptions.get(i).isENABLE() == 1);
                rlKetchup.setSelected(goGreenOptions.get(i).isENABLE() == 1);
                updateCheckBoxDrawable(cbKetchup, cbKetchup.isChecked());
                if (goGreenOptions.get(i).isVISIBLE() == 1) {
                    cbKetchup.setVisibility(View.VISIBLE);
                } else {
                    cbKetchup.setVisibility(View.GONE);
                }
                if (goGreenOptions.get(i).isVISIBLE() == 1) {
                    if (goGreenOptions.get(i).isENABLE() == 1) {
                        CheckoutHelper.animateHide(rlKetchup);
                    } else {
                        CheckoutHelper.animateShow(rlKetchup);
                    }
                }
            }
        }

        // Heading and description are each optional; a null one leaves the text view's previous
        // text in place.
        if (PrefManager.getInstance().getAppLanguage().equalsIgnoreCase("en")) {
            if (goGreenConfig.getGoGreenHeading() != null) {
                tvTitle.setText(goGreenConfig.getGoGreenHeading().getEn());
            }
            if (goGreenConfig.getGoGreenDescription() != null) {
                tvDescription.setText(goGreenConfig.getGoGreenDescription().getEn());
            }
        } else {
            if (goGreenConfig.getGoGreenHeading() != null) {
                tvTitle.setText(goGreenConfig.getGoGreenHeading().getAr());
            }
            if (goGreenConfig.getGoGreenDescription() != null) {
                tvDescription.setText(goGreenConfig.getGoGreenDescription().getAr());
            }
        }
        // Only the exact value 1 shows the animation view; any other value hides it.
        if (goGreenConfig.getGoGreenLottieEnable() == 1) {
            ivLottie.setVisibility(View.VISIBLE);
        } else {
            ivLottie.setVisibility(View.GONE);
        }

    }


    /**
     * ButterKnife.bind must run before the listeners are set, because the checkbox fields are null
     * until then. Click listeners fire only on user taps, not on the setChecked calls in
     * bindConfig.
     */
    public GoGreenViewHolder(@NonNull View itemView, GoGreenCallback callback) {
        super(itemView);
        this.callback = callback;
        ButterKnife.bind(this, itemView);
        cbCutlery.setOnClickListener(view -> onCutleryChanged());
        cbKetchup.setOnClickListener(view -> onKetchupChanged());

    }

    /**
     * A CheckBox toggles before its click listener runs, so isChecked already gives the new state.
     * The trackers get true as their last argument here and false in onKetchupChanged, and the
     * boolean is stored under the cutlery key.
     */
    private void onCutleryChanged() {
        boolean checked = cbCutlery.isChecked();
        if (checked) {
            CheckoutHelper.animateHide(rlCutlery);
        } else {
            CheckoutHelper.animateShow(rlCutlery);
        }
        rlCutlery.setSelected(checked);
        CartAdapter adapter = (CartAdapter) callback;
        Log.e("a", "onCutleryChanged: ");
        // Throws ClassCastException if the adapter's host is not a CartFragment.
        CartViewModel viewModel = ((CartFragment) adapter.host).cartViewModel;
        AnalyticsTracker.trackGoGreenOption(checked, true, true);
        FirebaseEventTracker.logGoGreenOption(checked, true, true,
                viewModel.getCartItemsLiveData().getValue(), viewModel.getScreenName());
        PreferenceUtils.putBoolean(PrefManager.getInstance().preferences, "CURRENT_COUNTRY_CUTLERY_ENABLE", checked);
        updateCheckBoxDrawable(cbCutlery, checked);
    }

    /**
     * Same flow as onCutleryChanged, with false as the trackers' last argument and the ketchup
     * preference key.
     */
    private void onKetchupChanged() {
        boolean checked = cbKetchup.isChecked();
        if (checked) {
            CheckoutHelper.animateHide(rlKetchup);
        } else {
            CheckoutHelper.animateShow(rlKetchup);
        }
        rlKetchup.setSelected(checked);
        CartAdapter adapter = (CartAdapter) callback;
        Log.e("a", "onKetchupChanged: ");
        CartViewModel viewModel = ((CartFragment) adapter.host).cartViewModel;
        AnalyticsTracker.trackGoGreenOption(checked, true, false);
        FirebaseEventTracker.logGoGreenOption(checked, true, false,
                viewModel.getCartItemsLiveData().getValue(), viewModel.getScreenName());
        PreferenceUtils.putBoolean(PrefManager.getInstance().preferences, "CURRENT_COUNTRY_KETCHUP_ENABLE", checked);
        updateCheckBoxDrawable(cbKetchup, checked);
    }

    /**
     * Puts the checked or unchecked drawable at the right end of the text for English and at the
     * left for any other language; a null checkbox is ignored.
     */
    public final void updateCheckBoxDrawable(CheckBox checkBox, boolean isChecked) {
        if (checkBox == null) return;
        int drawableId = isChecked ? R.drawable.ic_go_green_rect_checkbox_select :
                R.drawable.ic_go_green_cb_rect_deselect;
        if (PrefManager.getInstance().getAppLanguage().equalsIgnoreCase("en")) {
            checkBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
        } else checkBox.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
    }
}
