/*
 * Plain mutable record of counts and sizes, a node, an optional offsets array, a start and end
 * index, and a child list, with no methods.
 */
package app.core.data.util.tracking.analytics;

import java.util.ArrayList;

public final class FlexBuffer {
  public int cellCount;
  public int columnCount;
  public int depth;
  public FlexNode node;
  public int rowCount;
  public int width;
  public boolean wrapped;
  public int[] offsets = null;
  public int start = 0;
  public int end = 0;
  public final ArrayList children = new ArrayList<>();
}
