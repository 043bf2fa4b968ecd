/*
 * Adds no members to BaseCustomizedView, so all of its behavior comes from the base class.
 */
package app.core.data.util.tracking.analytics;

public class CustomizedView extends BaseCustomizedView {
}
