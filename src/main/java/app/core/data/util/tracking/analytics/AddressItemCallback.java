package app.core.data.util.tracking.analytics;

import androidx.recyclerview.widget.DiffUtil;

import com.torlevex.api.db.entity.address.Address;

import java.util.Objects;

/** Address rows are the same row when their ids match, and unchanged when every field a row shows matches too (Address.equals). */
public final class AddressItemCallback extends DiffUtil.ItemCallback<Address> {
    @Override
    public boolean areItemsTheSame(Address oldItem, Address newItem) {
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(Address oldItem, Address newItem) {
        return oldItem.equals(newItem);
    }
}
