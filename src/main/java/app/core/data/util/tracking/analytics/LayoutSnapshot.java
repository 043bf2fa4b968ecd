/*
 * Holder of row and column counts plus four read-only lists of layout items and keys, all set once
 * by the constructor.
 */
package app.core.data.util.tracking.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LayoutSnapshot {

	public final int rowCount;

	public final int columnCount;

	public final List<LayoutItem> items;

	public final List<CartItemKey> headers;

	public final List<CartItemKey> footers;

	public final List<CartItemKey> extras;

	public LayoutSnapshot(
			final int rowCount,
			final int columnCount,
			final ArrayList<LayoutItem> items,
			final List<CartItemKey> headers,
			final List<CartItemKey> footers,
			final List<CartItemKey> extras) {
		this.rowCount    = rowCount;
		this.columnCount = columnCount;
		// unmodifiableList wraps the list rather than copying it, so later changes to the caller's
		// lists still show through these fields. A null list throws NullPointerException here.
		this.items       = Collections.unmodifiableList(items);
		this.headers     = Collections.unmodifiableList(headers);
		this.footers     = Collections.unmodifiableList(footers);
		this.extras      = Collections.unmodifiableList(extras);
	}
}
