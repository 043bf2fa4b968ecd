/*
 * Holds the views of the change-country offer shown for an unserved country, each found by id
 * once, when inflate builds the binding; getRoot returns the inflated view for the caller to
 * place.
 */
package app.core.data.util.tracking.analytics;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kfc.oman.R;

/** The views of the change-country offer for a country not served here (layout_change_country_non_servicable_country). */
public final class LayoutChangeCountryNonServicableCountryBinding {
    public final View root;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final Button btnChangeCountry;
    public final Button btnNotNow;
    public final RecyclerView rvCountries;

    private LayoutChangeCountryNonServicableCountryBinding(View root) {
        this.root = root;
        tvTitle = root.findViewById(R.id.tv_title);
        tvDescription = root.findViewById(R.id.tv_des);
        // The button names do not match their ids: btnChangeCountry is the btn_confirm view and
        // btnNotNow the btn_cancel view.
        btnChangeCountry = root.findViewById(R.id.btn_confirm);
        btnNotNow = root.findViewById(R.id.btn_cancel);
        rvCountries = root.findViewById(R.id.rv_country_list);
    }

    public View getRoot() {
        return root;
    }

    public static LayoutChangeCountryNonServicableCountryBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the caller attaches the view and the XML root's layout
        // params are not applied.
        return new LayoutChangeCountryNonServicableCountryBinding(
                inflater.inflate(R.layout.layout_change_country_non_servicable_country, null, false));
    }
}
