/*
 * Combines MenuHolder with Android's SubMenu into one type, adding no members.
 */
package app.core.data.util.tracking.analytics;

import android.view.SubMenu;

public interface SubMenuHolder extends MenuHolder, SubMenu {
}
