/*
 * Converts a raw list into a ListResult.
 */
package app.core.data.util.tracking.analytics;

import java.util.List;

public interface ListConverter<T> {
    ListResult convert(List list);
}
