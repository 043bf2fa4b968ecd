/*
 * Builds an expandable cart section that lists optional packaging choices as checkboxes in a
 * FlexboxLayout, counts how many are chosen and writes a summary sentence. bindConfig rebuilds the
 * checkbox views from the config on every bind. Each checkbox's listener updates the shared
 * selectedCount and writes the choice back into its option object as 1 for on or 2 for off. It
 * then saves that option through the cart view model's preference manager and rebuilds the summary
 * with updateDescription. The arrow icon only collapses or expands the checkbox area and leaves
 * the options alone.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.menu.cart.CartAdapter;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.google.android.flexbox.FlexboxLayout;
import com.kfc.oman.R;
import com.torlevex.api.model.OptionalGoGreenConfig;
import com.torlevex.api.model.config.GoGreenOptions;

import java.util.ArrayList;
import java.util.List;

import app.core.data.util.tracking.analytics.Localizer;

public class OptionalGoGreenViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fl_go_green)
    FlexboxLayout flGoGreen;

    @BindView(R.id.tv_optional_title)
    AppCompatTextView tvTitle;

    @BindView(R.id.tv_optional_description)
    AppCompatTextView tvDescription;

    @BindView(R.id.iv_optional_lottie)
    LottieAnimationView ivLottie;

    @BindView(R.id.cl_go_green_container)
    ConstraintLayout clGoGreenContainer;

    @BindView(R.id.tv_count)
    AppCompatTextView tvCount;

    @BindView(R.id.iv_down_arrow)
    AppCompatImageView ivDownArrow;

    /**
     * Number of visible options currently checked; reset at the start of each bindConfig and then
     * changed only by the checkbox listeners.
     */
    public int selectedCount = 0;

    public final OptionalGoGreenCallback callback;

    /**
     * Container width in pixels used to size items when there are more than three options; while
     * it is 0, sizing is handed to a task posted on the container.
     */
    public int containerWidth = 0;

    public OptionalGoGreenViewHolder(@NonNull View itemView, OptionalGoGreenCallback callback) {
        super(itemView);
        this.callback = callback;
        ButterKnife.bind(this, itemView);
        // The rotation is read at tap time, so a tap during the 500 ms turn picks its branch from
        // the partly rotated angle; visibility switches at once while the arrow turns.
        ivDownArrow.setOnClickListener(v -> {
            if (ivDownArrow.getRotation() > 0) {
                ivDownArrow.animate().setDuration(500).rotation(0);
                flGoGreen.setVisibility(View.GONE);

            } else {
                ivDownArrow.animate().setDuration(500).rotation(180);
                flGoGreen.setVisibility(View.VISIBLE);
            }
        });
    }

    public interface OptionalGoGreenCallback {
    }

    /**
     * removeAllViews and the count reset keep a recycled holder from carrying over the previous
     * bind's checkboxes and total. Options whose visible flag is not 1 get no view and are not
     * counted, though they still count toward the more-than-three size test.
     */
    public final void bindConfig(OptionalGoGreenConfig optionalGoGreenConfig) {
        List<GoGreenOptions> goGreenOptions = optionalGoGreenConfig.getGoGreenOptions();
        flGoGreen.removeAllViews();
        selectedCount = 0;
        for (int i = 0; i < goGreenOptions.size(); i++) {

            if (goGreenOptions.get(i).isVISIBLE() == 1) {

                RelativeLayout itemView = (RelativeLayout) LayoutInflater.from(ivLottie.getContext()).inflate(R.layout.go_green_items, flGoGreen, false);
                AppCompatCheckBox checkBox = itemView.findViewById(R.id.cb_items);

                FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) itemView.getLayoutParams();
                // With more than three options the flex line wraps and each item takes 44 percent
                // of the container, so 1000 px gives 440 px items, two per line. With three or
                // fewer, items share one line equally through flex grow 1 and zero base width.
                if (goGreenOptions.size() > 3) {
                    if (containerWidth == 0) {
                        // Width is still unknown, so the layout params go to a CartMultiTask
                        // posted to the container's message queue, which runs after this bind
                        // returns.
                        clGoGreenContainer.post(new CartMultiTask(0, this, lp));
                    } else {
                        flGoGreen.setFlexWrap(1);
                        lp.width = (int) (containerWidth * 0.44);
                    }
                } else {
                    lp.setFlexGrow(1.0F);
                    flGoGreen.setFlexWrap(0);
                    lp.width = 0;
                }

                itemView.setLayoutParams(lp);

                if (PrefManager.getInstance().getAppLanguage().equalsIgnoreCase("en")) {
                    checkBox.setText(goGreenOptions.get(i).getName_en());
                } else {
                    checkBox.setText(goGreenOptions.get(i).getName_ar());
                }

                // The checked state is set before the change listener is attached, so restoring it
                // neither fires the listener nor counts the option twice.
                checkBox.setChecked(goGreenOptions.get(i).isENABLE() == 1);
                if (goGreenOptions.get(i).isENABLE() == 1) {
                    selectedCount++;
                }
                updateCheckBoxDrawable(checkBox, checkBox.isChecked());
                itemView.setSelected(checkBox.isChecked());
                // Hidden options get no view, so the list index is kept instead of the child index.
                final int currentIndex = i;

                // setENABLE must run before updateDescription, because the summary is rebuilt from
                // the same list just changed. The cast chain requires the callback to be a
                // CartAdapter whose host is a CartFragment.
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    itemView.setSelected(isChecked);
                    if (isChecked) {
                        selectedCount++;
                    } else {
                        selectedCount--;
                    }
                    tvCount.setText(String.format("%s %s", selectedCount, Localizer.getInstance(App.appContext).getString(R.string.item_selected)));
                    GoGreenOptions goGreenOptions1 = goGreenOptions.get(currentIndex);
                    goGreenOptions1.setENABLE(isChecked ? 1 : 2);
                    ((CartFragment) ((CartAdapter) this.callback).host).cartViewModel.getDependencies().appComponent.prefManager.saveOptionalGoGreenHistory(goGreenOptions1);
                    updateDescription(goGreenOptions);
                    updateCheckBoxDrawable(checkBox, isChecked);
                });

                flGoGreen.addView(itemView);
            }
        }

        updateDescription(goGreenOptions);
        tvCount.setText(String.format("%s %s", selectedCount, Localizer.getInstance(App.appContext).getString(R.string.item_selected)));
        if (PrefManager.getInstance().getAppLanguage().equalsIgnoreCase("en")) {
            tvTitle.setText(optionalGoGreenConfig.getGoGreenHeading().getEn());
        } else {
            tvTitle.setText(optionalGoGreenConfig.getGoGreenHeading().getAr());
        }

        if (optionalGoGreenConfig.getGoGreenLottieEnable() == 1) {
            ivLottie.setVisibility(View.VISIBLE);
        } else {
            ivLottie.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the names of options that are both enabled and visible: the item before last is
     * followed by the localized "and", every other item by a comma. For A, B and C the loop builds
     * "A , B and C , ", and trimming plus the comma check leaves the text ending in C. With no
     * such options the localized fallback string is used.
     */
    public final void updateDescription(List<GoGreenOptions> options) {
        String sendMe = Localizer.getInstance(App.appContext).getString(R.string.send_me);
        String description = "";
        List<GoGreenOptions> enabledOptions = new ArrayList<>();
        for (GoGreenOptions option : options) {
            if (option.isENABLE() == 1 && option.isVISIBLE() == 1) {
                enabledOptions.add(option);
            }
        }
        for (int i = 0; i < enabledOptions.size(); i++) {
            GoGreenOptions option = enabledOptions.get(i);
            if (PrefManager.getInstance().getAppLanguage().equalsIgnoreCase("en")) {
                description = description.concat(option.getName_en());
                description += i == enabledOptions.size() - 2 ? " " + Localizer.getInstance(App.appContext).getString(R.string.and_) + " " : " , ";
            } else {
                description = description.concat(option.getName_ar());
                description += i == enabledOptions.size() - 2 ? " " + Localizer.getInstance(App.appContext).getString(R.string.and_) + " " : " , ";
            }

        }
        if (description.equals("")) {
            description = Localizer.getInstance(App.appContext).getString(R.string.none_i_am_good);
        } else {
            description = description.trim();
            char lastChar = description.charAt(description.length() - 1);
            if (lastChar == ',') {
                description = description.substring(0, description.length() - 1);
            }
        }

        // The separator is two UTF-16 chars. The black span covers only the prefix and the gray
        // span starts after both separator chars, so the separator keeps the view's default color.
        String fullText = sendMe + "\uD83E\uDC62" + description;
        Spannable spanText = new SpannableString(sendMe + "\uD83E\uDC62" + description);
        spanText.setSpan(new ForegroundColorSpan(Color.BLACK), 0, sendMe.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(Color.GRAY), sendMe.length() + 2, fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDescription.setText(spanText);

    }

    /**
     * Same placement rule as in GoGreenViewHolder but with radio-style drawables: right end for
     * English, left for any other language; null is ignored.
     */
    public final void updateCheckBoxDrawable(CheckBox checkBox, boolean isChecked) {
        if (checkBox == null) return;
        int drawableId = isChecked ? R.drawable.ic_go_green_radio_selected :
                R.drawable.ic_go_green_radio_unselected;
        if (PrefManager.getInstance().getAppLanguage().equalsIgnoreCase("en")) {
            checkBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
        } else checkBox.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
    }
}
