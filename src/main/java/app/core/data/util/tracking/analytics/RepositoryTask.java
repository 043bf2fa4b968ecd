/*
 * Runs as an RxJava Action that gathers the media of every cached home widget whose widget type
 * matches group, and posts them all as one Event. Only kind 0 does anything; other kinds post
 * nothing.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.homeresponse.Medium;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Action;

/** Background read of the location screens' repository; kind 0: the media of the home widget of a banner group go to the live data. */
public final class RepositoryTask implements Action {
    public final AppConfigWrapper repository;
    public final int kind;
    public final String group;
    public final ResultLiveData<Event<List<Medium>>> liveData;

    public RepositoryTask(AppConfigWrapper repository, int kind, String group, ResultLiveData<Event<List<Medium>>> liveData) {
        this.repository = repository;
        this.kind = kind;
        this.group = group;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        if (kind == 0) {
            List<Medium> media = new ArrayList<>();
            // The loop walks a copy of the shared widget list, so changes made to that list
            // meanwhile do not affect the iteration.
            for (HomeWidgets widget : new ArrayList<>(repository.appComponent.currencyHelper.homeWidgets)) {
                // The type match ignores case, so group "banner" matches a widget of type
                // "BANNER". Widgets without a home widget or without media are skipped.
                if (widget.getHomeWidget() != null && group.equalsIgnoreCase(widget.getHomeWidget().getWidgetType())
                        && widget.getHomeWidget().getMedia() != null) {
                    media.addAll(widget.getHomeWidget().getMedia());
                }
            }
            // The Event is posted even when the list is empty, so observers receive an empty list
            // rather than no value.
            liveData.postValue(new Event<>(media));
        }
    }
}
