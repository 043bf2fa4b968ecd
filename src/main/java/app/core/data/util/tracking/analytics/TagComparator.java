/*
 * Compares two tags only by position; Integer.compare avoids subtraction overflow, and equal
 * positions compare as 0.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.search.TagDto;

import java.util.Comparator;

/** Orders menu tags by ascending position (MenuViewModel.loadCategories). */
public final class TagComparator implements Comparator<TagDto> {
    @Override
    public int compare(TagDto first, TagDto second) {
        return Integer.compare(first.getPosition(), second.getPosition());
    }
}
