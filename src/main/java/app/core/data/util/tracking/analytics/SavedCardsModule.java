package app.core.data.util.tracking.analytics;

import com.torlevex.api.repo.OnBoardingADPRepo;
import com.torlevex.api.repo.SavedCardADPRepo;

/** Where the saved cards screen loads and deletes cards, and sends the OTP that verifies the number. */
public final class SavedCardsModule {
    public final AppComponent dataSource;
    public final SavedCardADPRepo savedCardRepo;
    public final OnBoardingADPRepo securityRepository;

    public SavedCardsModule(AppComponent dataSource) {
        this.dataSource = dataSource;
        this.savedCardRepo = new SavedCardADPRepo(dataSource.adpDataManager);
        this.securityRepository = new OnBoardingADPRepo(dataSource.adpDataManager);
    }
}
