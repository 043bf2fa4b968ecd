/*
 * Empty generic marker interface parameterized by a response type.
 */
package app.core.data.util.tracking.analytics;

public interface ApiResponse<RespT> {
}
