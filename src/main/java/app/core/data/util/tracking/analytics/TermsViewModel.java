/*
 * Fetches one content page per loadStaticPage call and publishes the Result in staticPageData for
 * the screen to observe.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.static_page.StaticPageData;
import com.torlevex.api.repo.StaticDataRepo;

import java.util.List;

/** The content pages of the welcome and login screens (GET user-service/content?type=). */
public final class TermsViewModel extends BaseViewModel {
    public final TermsRepository repositoryProvider;
    public final ResultLiveData<Result<StaticPageData>> staticPageData = new ResultLiveData<>();
    public final ResultLiveData<Event<List>> dataEvent = new ResultLiveData<>();
    public final ResultLiveData<Event<FailureResponse>> failureEvent = new ResultLiveData<>();

    public TermsViewModel(TermsRepository repositoryProvider) {
        super(repositoryProvider);
        this.repositoryProvider = repositoryProvider;
    }

    /** type: TERMS_CONDITION, PRIVACY_POLICY, ... */
    public void loadStaticPage(String type) {
        // Each call builds a new StaticDataRepo from the component's adpDataManager. The result is
        // delivered with postValue, so the callback may come from any thread. With overlapping
        // calls, the last result posted is the one observers keep.
        new StaticDataRepo(repositoryProvider.appComponent.adpDataManager).getStaticPage(type, staticPageData::postValue);
    }
}
