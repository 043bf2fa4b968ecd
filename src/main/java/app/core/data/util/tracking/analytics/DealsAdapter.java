package app.core.data.util.tracking.analytics;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.oman.R;
import com.sydevan.me.ui.home.menu.deals_offers.PromotionViewHolder;
import com.torlevex.api.model.promotions.Deal;

import java.util.ArrayList;

/**
 * The offers list: one row per promotion, and a loading row (view type 1) at the end while the
 * next page loads. Apply and terms taps go to the offers screen.
 */
public class DealsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements PromotionViewHolder.PromotionActionListener {

    public static final int VIEW_TYPE_LOADING = 1;

    /** What the offers screen does when a promotion is chosen. */
    public interface DealsListener {
        void onDealSelected(int couponId, Deal deal);
    }

    public final boolean fromSideMenu;
    public final DealsListener listener;
    public final ArrayList<Deal> items = new ArrayList<>();
    public float cartPrice;
    public int couponValid;
    public String deliverySubType;

    public DealsAdapter(boolean fromSideMenu, DealsListener listener) {
        this.fromSideMenu = fromSideMenu;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOADING) {
            return new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) {
            };
        }
        return new PromotionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PromotionViewHolder) {
            // From the side menu there is no cart, so no minimum-order hint is shown.
            ((PromotionViewHolder) holder).bindPromotion(null, items.get(position), fromSideMenu, cartPrice, couponValid,
                    deliverySubType == null ? "" : deliverySubType, "");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
