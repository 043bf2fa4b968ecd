package app.core.data.util.tracking.analytics;

import com.google.android.libraries.places.api.model.Place;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.entity.recent_search.RecentSearch;

import io.reactivex.functions.Action;

/** Background step after a place is picked; kind 0: the place's name goes into the recent searches of the language and country. */
public final class PlaceSelectTask implements Action {
    public final int kind;
    public final AppConfigWrapper repository;
    public final Place place;

    public PlaceSelectTask(int kind, AppConfigWrapper repository, Place place) {
        this.kind = kind;
        this.repository = repository;
        this.place = place;
    }

    @Override
    public void run() {
        if (kind == 0) {
            repository.appComponent.adpDataManager.getDBManager().getRecentSearchDao().insert(
                    new RecentSearch(System.currentTimeMillis(), place.getName(), PrefManager.getLanguage(), PrefManager.getCountryCode()));
        }
    }
}
