/*
 * Tells DiffUtil how to compare Medium items: rows match by sequence number, contents by equals,
 * and a payload list flags an add-media URL change so a row can update in part.
 */
package app.core.data.util.tracking.analytics;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.torlevex.api.model.homeresponse.Medium;

import java.util.ArrayList;

public final class MediumDiffCallback extends DiffUtil.ItemCallback<Medium> {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(Medium medium, Medium medium2) {
        return medium.equals(medium2);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(Medium medium, Medium medium2) {
        // Items with the same sequence count as the same row even if other fields differ.
        return medium.getSequence() == medium2.getSequence();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final Object getChangePayload(Medium medium, Medium medium2) {
        ArrayList arrayList = new ArrayList();
        // Payload 1 is added only when both URLs are non-empty and differ, so a URL going from
        // empty to set yields an empty list.
        if (!TextUtils.isEmpty(medium.getAddMediaUrl()) && !TextUtils.isEmpty(medium2.getAddMediaUrl()) && !medium.getAddMediaUrl().equals(medium2.getAddMediaUrl())) {
            arrayList.add(1);
        }
        return arrayList;
    }
}
