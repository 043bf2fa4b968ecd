package app.core.data.util.tracking.analytics;

/** Held by CustomizationCheckboxGroup for its selection; the group calls no member of it. */
public final class SelectionHelper {
}
