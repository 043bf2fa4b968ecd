/*
 * Marker interface that adds no members to DataSource.Factory.
 */
package app.core.data.util.tracking.analytics;

public interface MediaDataSourceFactory extends DataSource.Factory {
}
