/*
 * View holder for one change-country row. Each child view is looked up once by id when the row is
 * inflated, so the adapter can reuse these references on every bind instead of calling
 * findViewById again.
 */
package app.core.data.util.tracking.analytics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.kfc.oman.R;

/** The views of one row of the change-country list (adpter_change_country_item). */
public final class CountryItemBinding {
    public final View root;
    public final View itemContainer;
    public final RadioButton radioButton;
    public final View checkIcon;
    public final TextView countryName;
    public final TextView countryCode;
    public final ImageView flagImage;
    public final LottieAnimationView lottieView;
    public final View selectedIndicator;

    /**
     * findViewById returns null for an id that is not in the inflated layout. Any field whose view
     * the layout lacks is therefore null.
     */
    private CountryItemBinding(View root) {
        this.root = root;
        itemContainer = root.findViewById(R.id.rl_main);
        radioButton = root.findViewById(R.id.rb_country);
        checkIcon = root.findViewById(R.id.iv_checkbox);
        countryName = root.findViewById(R.id.tv_country);
        countryCode = root.findViewById(R.id.tv_country_code);
        flagImage = root.findViewById(R.id.iv_flag);
        lottieView = root.findViewById(R.id.lottie_view);
        selectedIndicator = root.findViewById(R.id.selection_indicator);
    }

    public View getRoot() {
        return root;
    }

    /**
     * attachToParent is handed straight to LayoutInflater.inflate. For RecyclerView rows it is
     * false; parent is passed only to supply layout params.
     */
    public static CountryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new CountryItemBinding(inflater.inflate(R.layout.adpter_change_country_item, parent, attachToParent));
    }
}
