/*
 * Merges the native display models that are HomeJsonData into the home widget list and sorts the
 * result.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.db.entity.home.HomeWidgetsUiDto;
import com.torlevex.api.model.homeresponse.HomeJsonData;
import com.torlevex.api.model.nativeDisplay.ICTNativeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Puts CleverTap native display widgets into the loaded home widgets, in sequence order. */
public final class OmnWidgetPusher {

    public static void push(String language, HomeWidgetsUiDto homeWidgets, List<ICTNativeModel> nativeModels) {
        // Copying into a new list leaves the DTO's own list untouched until setHomeWidgets swaps
        // the merged list in; a null list starts empty.
        List<HomeWidgets> widgets = homeWidgets.getHomeWidgets() != null
                ? new ArrayList<>(homeWidgets.getHomeWidgets()) : new ArrayList<>();
        for (ICTNativeModel model : nativeModels) {
            // Models of any other type are skipped, and each kept one takes the given language and
            // its own sequence.
            if (model instanceof HomeJsonData) {
                HomeWidgets widget = new HomeWidgets();
                widget.setHomeWidget((HomeJsonData) model);
                widget.setLanguage(language);
                widget.setSequence(((HomeJsonData) model).getSequence());
                widgets.add(widget);
            }
        }
        // Collections.sort uses the natural ordering of HomeWidgets, so each pushed widget lands
        // among the loaded ones by that order.
        Collections.sort(widgets);
        homeWidgets.setHomeWidgets(widgets);
    }
}
