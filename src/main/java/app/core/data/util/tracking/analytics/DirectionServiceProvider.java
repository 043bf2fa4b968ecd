/*
 * Holds a public static instance and a public DirectionService, with no code that sets either one.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.gms.direction.network.DirectionService;

public final class DirectionServiceProvider {
    public static DirectionServiceProvider instance;
    public DirectionService directionService;
}
