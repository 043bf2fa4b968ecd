package app.core.data.util.tracking.analytics;

/**
 * A category picked in the mega menu, by its position in the list.
 */
public interface MegaMenuClickListener {
    void onMenuItemSelected(int position);
}
