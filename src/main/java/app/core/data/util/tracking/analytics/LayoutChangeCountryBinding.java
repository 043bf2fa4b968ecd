/*
 * Holds the views of the change-country layout, each found by id once, when inflate builds the
 * binding; getRoot returns the inflated view for the caller to place.
 */
package app.core.data.util.tracking.analytics;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kfc.oman.R;

/** The views of the change-country sheet's body (layout_change_country). */
public final class LayoutChangeCountryBinding {
    public final View root;
    public final Button btnDone;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final View languageContainer;
    public final TextView tvLanguageMsg;
    public final RecyclerView rvCountries;

    private LayoutChangeCountryBinding(View root) {
        this.root = root;
        // The field name differs from the id: btnDone is the view with id btn_confirm.
        btnDone = root.findViewById(R.id.btn_confirm);
        tvTitle = root.findViewById(R.id.tv_title);
        tvDescription = root.findViewById(R.id.tv_des);
        languageContainer = root.findViewById(R.id.ll_country_language_msg);
        tvLanguageMsg = root.findViewById(R.id.tv_country_language_msg);
        rvCountries = root.findViewById(R.id.rv_country_list);
    }

    public View getRoot() {
        return root;
    }

    public static LayoutChangeCountryBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the XML root's layout params are not applied; the caller
        // adds the view wherever it goes.
        return new LayoutChangeCountryBinding(inflater.inflate(R.layout.layout_change_country, null, false));
    }
}
