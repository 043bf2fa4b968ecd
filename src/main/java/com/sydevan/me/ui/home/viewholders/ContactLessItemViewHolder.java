/*
 * One tile in the contactless row: a title over an image, sized to 27% of the screen width. The
 * click handler reaches back through the ContactLessClickListener, which it casts to
 * ContactLessAdapter, to read the tapped Medium and the widget. It logs two analytics events, then
 * hands the medium's CTA to HomeFragment: web-page links go to host.openContactlessWeb and every
 * other action to mainViewModel.handleCtaAction. bindItem styles the last tile differently from
 * the others by comparing its position with the given size.
 */
package com.sydevan.me.ui.home.viewholders;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.HomeWidgetsAdapter;
import com.sydevan.me.util.GlideWrapper;
import com.kfc.oman.R;
import com.torlevex.api.model.homeresponse.CtaAction;
import com.torlevex.api.model.homeresponse.Medium;

import java.util.ArrayList;

import app.core.data.util.tracking.analytics.AnalyticsEvents;
import app.core.data.util.tracking.analytics.AnalyticsTracker;
import app.core.data.util.tracking.analytics.BundleFactory;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.ContactLessAdapter;
import app.core.data.util.tracking.analytics.Localizer;

public class ContactLessItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_contactless_item_image)
    AppCompatImageView ivContactlessItemImage;
    @BindView(R.id.tv_contact_less_text)
    AppCompatTextView tvContactLessText;
     public  ContactLessItemViewHolder(View itemView, ContactLessClickListener contactLessClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The int cast truncates; for example a 1080 px screen gives 1080 × 0.27 = 291.6, so a 291
        // px tile. The view must already have layout params when the holder is built.
        itemView.getLayoutParams().width = ((int) (CommonUtils.getScreenWidth() * .27));
        itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        // The position is read when the tap happens, so it matches the item shown at that moment,
        // not the one at construction.
        itemView.setOnClickListener(v -> {
                if (contactLessClickListener != null) {
                    int adapterPosition = getAdapterPosition();
                    // RecyclerView reports NO_POSITION for an item being removed or not yet laid
                    // out; such taps are ignored.
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener must be a ContactLessAdapter; anything else throws
                    // ClassCastException here.
                    ContactLessAdapter adapter = (ContactLessAdapter) contactLessClickListener;
                    ArrayList<Medium> items = adapter.items;
                    // A tile with no action or no media URL does nothing on tap.
                    if (items.get(adapterPosition).getAction() != null && items.get(adapterPosition).getMediaUrl() != null) {
                        String mediaUrl = items.get(adapterPosition).getMediaUrl();
                        // The sequence comes from adapter.widget, which ContactLessViewHolder.bind
                        // sets before items are shown.
                        AnalyticsTracker.logWidgetClick(adapter.widget.getHomeWidget().getSequence(), "ContactlessWidget", mediaUrl);
                        AnalyticsEvents.sendWidgetClick("contactless_widget", items.get(adapterPosition).getMediaUrl(), null, null,
                                adapter.widget.getHomeWidget().getSequence(), "home", AnalyticsEvents.getMediumName(items.get(adapterPosition)));
                        CtaAction action = items.get(adapterPosition).getAction();
                        // Requires adapter.listener to be a HomeWidgetsAdapter whose listener is a
                        // HomeFragment.
                        HomeFragment homeFragment = (HomeFragment) ((HomeWidgetsAdapter) adapter.listener).listener;
                        // Web page actions open in-app; every other action goes to the CTA handler.
                        if (action.getType().equalsIgnoreCase("webpage") && !CartTextFormatter.isEmpty(action.getLink())) {
                            // The type check ignores case; a webpage action with an empty link
                            // falls through to handleCtaAction. The page title is the
                            // contact_less_delivery string.
                            homeFragment.host.openContactlessWeb(action.getLink(), Localizer.getInstance(App.appContext).getString(R.string.contact_less_delivery));
                        } else {
                            homeFragment.mainViewModel.handleCtaAction(action);
                        }
                    }
                }
        });
    }

    /**
     * size is the item count, so only the last position is emphasized: with 4 items, position 3
     * gets a bold font, the primary colour and 12 dp, and the rest get 9 dp black text. Both
     * branches set font, colour and size, so a recycled tile never keeps the other style.
     */
    public final void bindItem(Medium contactLess, int size) {
        tvContactLessText.setText(contactLess.getTitle());
        if (getAdapterPosition() == size-1){
            // An app language of "En", in any case, selects the Rubik fonts; any other language
            // selects Cairo.
            if (PrefManager.getInstance().getAppLanguage().equalsIgnoreCase("En")){
                tvContactLessText.setTypeface(Localizer.getInstance(App.appContext).getFont(R.font.rubik_bold));
            }else {
                tvContactLessText.setTypeface(Localizer.getInstance(App.appContext).getFont(R.font.cairo_extrabold));
            }
            BundleFactory.setTextColorFromResource(Localizer.Companion, App.appContext, R.color.colorPrimary, tvContactLessText);
            tvContactLessText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

        }
        else {
            if (PrefManager.getInstance().getAppLanguage().equalsIgnoreCase("En")){
                tvContactLessText.setTypeface(Localizer.getInstance(App.appContext).getFont(R.font.rubik_medium));
            }else {
                tvContactLessText.setTypeface(Localizer.getInstance(App.appContext).getFont(R.font.cairo_semibold));
            }
            BundleFactory.setTextColorFromResource(Localizer.Companion, App.appContext, R.color.black, tvContactLessText);
            tvContactLessText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);

        }
        // The media URL is also the image name, and the same placeholder drawable serves as the
        // error image.
        GlideWrapper.ImageRequest request = new GlideWrapper.ImageRequest();
        request.imageUrl = contactLess.getMediaUrl();
        request.imageName = contactLess.getMediaUrl();
        request.placeholder = Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
        request.errorDrawable = Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg);
        request.useEtagCache = true;
        request.fallbackUrl = "BANNER_MEDIUM";
        request.apiType = 0;
        request.into(ivContactlessItemImage);
    }
    /**
     * Declares no methods; the click handler needs the object passed in to be a
     * ContactLessAdapter.
     */
    public interface ContactLessClickListener {
    }
}
