/*
 * Reacts to one go-green option checkbox being toggled. It updates the row's selected state and
 * the fragment's count label, then marks the matching option enabled or disabled. The option is
 * saved to preference history, the list is passed back to the fragment and checkout is told to
 * refresh.
 */
package com.sydevan.me.ui.home.menu.checkout;

import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.kfc.oman.R;
import com.torlevex.api.model.config.GoGreenOptions;

import java.util.List;

import app.core.data.util.tracking.analytics.Localizer;

public final class GoGreenCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckOutFragment f;
    public final RelativeLayout layout;
    public final List goGreenOptions;
    public final AppCompatCheckBox checkBox;

    public GoGreenCheckListener(CheckOutFragment fragment, RelativeLayout layout, List list, AppCompatCheckBox box) {
        this.f = fragment;
        this.layout = layout;
        this.goGreenOptions = list;
        this.checkBox = box;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
        RelativeLayout rl = layout;
        rl.setSelected(isChecked);
        if (isChecked) {
            // goGreenMinWidth holds the running count of checked options shown in tvCount;
            // checking with 2 already checked makes it 3.
            f.goGreenMinWidth++;
        } else {
            f.goGreenMinWidth--;
        }
        f.tvCount.setText(String.format("%s %s", f.goGreenMinWidth, Localizer.getInstance(App.appContext).getString(R.string.item_selected)));
        // The row's index inside flGoGreen picks the option, so the container's child order must
        // match the list order.
        int position = f.flGoGreen.indexOfChild(rl);
        GoGreenOptions opt = (GoGreenOptions) goGreenOptions.get(position);
        // ENABLE is stored as 1 when checked and 2 when unchecked.
        opt.setENABLE(isChecked ? 1 : 2);
        PrefManager.getInstance().saveOptionalGoGreenHistory(opt);
        f.updateGoGreenOptions(goGreenOptions);
        f.checkoutViewModel.refreshEvent.setValue(true);
        CheckOutFragment.updateCheckBox(true, checkBox, isChecked);
    }
}
