package app.core.data.util.tracking.analytics;

/** An item that a mixed list shows (a product or the free items row). */
public interface ViewTypeItem {
}
