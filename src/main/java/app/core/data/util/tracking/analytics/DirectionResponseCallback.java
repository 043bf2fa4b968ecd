/*
 * Callback that receives either a Direction result or the Throwable that prevented it.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.gms.direction.model.Direction;

public interface DirectionResponseCallback {
    void onDirection(Direction direction);

    void onError(Throwable throwable);
}
