/*
 * Holds a list layout's views: the ConstraintLayout root, its RecyclerView, and nested header and
 * footer bindings. The constructor takes the RecyclerView before the header binding, unlike the
 * field order.
 */
package app.core.data.util.tracking.analytics;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListViewBinding {
    public final ConstraintLayout root;

    public final HeaderViewBinding headerBinding;

    public final RecyclerView recyclerView;

    public final FooterViewBinding footerBinding;

    public ListViewBinding(ConstraintLayout root, RecyclerView recyclerView, HeaderViewBinding headerBinding, FooterViewBinding footerBinding) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.footerBinding = footerBinding;
    }
}
