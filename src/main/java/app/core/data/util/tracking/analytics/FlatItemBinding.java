/*
 * Keeps the views of one flat country card, each found once by id under the inflated root so
 * callers read fields instead of repeating lookups; inflate is the only way to get one, since the
 * constructor is private.
 */
package app.core.data.util.tracking.analytics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.kfc.oman.R;

/** The views of one card of the flat change-country list (layout_change_country_flat_view). */
public final class FlatItemBinding {
    public final View root;
    public final View itemContainer;
    public final RadioButton radioButton;
    public final ImageView flagImage;
    public final TextView titleText;
    public final TextView subText;

    private FlatItemBinding(View root) {
        this.root = root;
        // findViewById returns null when an id is not in the inflated layout, so any of these five
        // fields may be null.
        itemContainer = root.findViewById(R.id.rl_main);
        radioButton = root.findViewById(R.id.rb_country);
        flagImage = root.findViewById(R.id.iv_flag);
        titleText = root.findViewById(R.id.tv_title);
        subText = root.findViewById(R.id.tv_sub_title);
    }

    public View getRoot() {
        return root;
    }

    /**
     * parent and attachToParent go straight to LayoutInflater.inflate; with false, parent only
     * supplies layout params and the card's own root is returned.
     */
    public static FlatItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FlatItemBinding(inflater.inflate(R.layout.layout_change_country_flat_view, parent, attachToParent));
    }
}
