/*
 * Abstract holder of a list of string tags plus a single string label.
 */
package app.core.data.util.tracking.analytics;

import java.util.List;

public abstract class NamedStringList {

    public abstract List<String> getTags();

    public abstract String getLabel();
}
