/*
 * Shows the user's saved cards and handles deleting a card, changing its Lightning Pay state and
 * starting mobile verification by OTP. The host comes from the attaching context in onAttach, and
 * the adapter is made in onCreate. onViewCreated binds the toolbar and list, gets the view model
 * and observes its card, failure and OTP data with the view as lifecycle owner. It then shows
 * progress and starts the fetch. Requests show progress first, and onSavedCards, onFailure,
 * onLightningPayStatus and the OTP observer hide it again. The fragment is passed to the adapter
 * as its Callback.
 */
package com.sydevan.me.ui.home.profile.savedcards;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sydevan.me.data.model.MultiProfileData;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.util.DialogHelper;
import com.kfc.oman.R;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.savedcards.LightningPayCardStatus;
import com.torlevex.api.model.savedcards.SavedCard;
import com.torlevex.api.repo.SavedCardADPRepo;

import java.util.ArrayList;
import java.util.List;

import app.core.data.util.tracking.analytics.FragmentClickListener;
import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.BaseFragment;
import app.core.data.util.tracking.analytics.BaseListener;
import app.core.data.util.tracking.analytics.BannerObserver;
import app.core.data.util.tracking.analytics.CartUpdateCallback;
import app.core.data.util.tracking.analytics.DependencyProvider;
import app.core.data.util.tracking.analytics.EditTextUtils;
import app.core.data.util.tracking.analytics.FavoritesObserver;
import app.core.data.util.tracking.analytics.LiveDataCallback;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.SavedCardsAdapter;
import app.core.data.util.tracking.analytics.SavedCardsModule;
import app.core.data.util.tracking.analytics.SavedCardsViewModel;
import app.core.data.util.tracking.analytics.SavedCardsViewModelFactory;
import app.core.data.util.tracking.analytics.OtpPhoneCallback;
import app.core.data.util.tracking.analytics.ResultLiveData;
import app.core.data.util.tracking.analytics.ConsumeTouchListener;
import androidx.lifecycle.ViewModelProvider;

public class SavedCardsFragment extends BaseFragment implements SavedCardsAdapter.Callback {

    /**
     * Assigned in onAttach from the context; the callbacks that use it assume the fragment is
     * attached.
     */
    public SavedCardsHost host;

    public static final int REQUEST_CODE = 0;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_save_cards)
    RecyclerView rvSaveCards;

    public final ArrayList cards = new ArrayList<>();
    public SavedCardsAdapter adapter;
    /**
     * Read by OtpResponseObserver and passed to openVerifyOtp together with lightningTag.
     */
    public String lightningId;
    public String lightningTag;
    /**
     * Keeps the OTP channel sheet opened by onVerifyNumberClicked; each match replaces the
     * reference.
     */
    public BottomSheetDialog bottomSheet;

    /**
     * Created in onViewCreated, so methods that use it must not run before the view exists.
     */
    public SavedCardsViewModel viewModel;

    public interface SavedCardsHost extends BaseListener {
        void openVerifyOtp(String phoneNo, String cCode, String lightningTag, boolean forgotOTP, boolean isResend, String id, String otpId, int otpLength);

        void onBackClicked();

        void openFaq(int id);

        void openMenu();
    }

    // Sends the card's new Lightning Pay state and observes the result.
    public void setLightningPayStatus(int status, String token) {
        showProgress();
        SavedCardsViewModel model = viewModel;
        ResultLiveData statusData = model.lightningPayStatus;
        // A new repository over the view model's ADP data manager sends the change. Its reply goes
        // to a LiveDataCallback wrapping lightningPayStatus, the data observed below.
        new SavedCardADPRepo(model.repository.dataSource.adpDataManager).changeLightningPayStatus(new LightningPayCardStatus(status, token), new LiveDataCallback(statusData));
        model.lightningPayStatus = statusData;
        // The observer is added once per view, so repeated toggles observe the status data once.
        if (!statusData.hasObservers()) {
            statusData.observe(getViewLifecycleOwner(), new CartUpdateCallback(this, 18));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that does not implement SavedCardsHost stops the attach with an
        // IllegalStateException carrying a resource message.
        if (context instanceof SavedCardsHost) {
            host = (SavedCardsHost) context;
        } else {
            throw new IllegalStateException(context.getResources().getString(R.string.host_must_implement_iloginhost));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made once per fragment instance, so the same adapter and its card list are reattached to
        // the new RecyclerView when the view is recreated.
        adapter = new SavedCardsAdapter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved_card, container, false);
        view.setOnTouchListener(new ConsumeTouchListener(1));
        // Binds the toolbar and list fields before onViewCreated reads them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditTextUtils.setLocalizedText(Localizer.Companion, App.appContext, R.string.my_saved_cards, tvToolbarTitle);
        ivBack.setOnClickListener(new FragmentClickListener(this, 3));
        rvSaveCards.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvSaveCards.setAdapter(adapter);
        DependencyProvider.getInstance();
        AppComponent appComponent = AppComponent.getInstance();
        SavedCardsModule component = new SavedCardsModule(appComponent);
        SavedCardsViewModelFactory viewModelFactory = new SavedCardsViewModelFactory(component);
        // A ViewModelProvider scoped to this fragment returns the view model already held for it,
        // so the factory builds one only the first time.
        this.viewModel = new ViewModelProvider(this, viewModelFactory).get(SavedCardsViewModel.class);


        viewModel.setListName("SavedCardList");
        // Observers use the view as lifecycle owner, so they are removed when the view is
        // destroyed.
        viewModel.savedCards.observe(getViewLifecycleOwner(), new BannerObserver(this, 12));
        viewModel.failureEvent.observe(getViewLifecycleOwner(), new FavoritesObserver(this, 15));

        viewModel.otpMediator.observe(getViewLifecycleOwner(), new OtpResponseObserver(this));


        showProgress();
        viewModel.fetchSavedCards();
        // Lightning Pay is enabled only when LIGHTNING_PAY_STATUS is true and
        // LIGHTNING_PAY_BLOCKED_BY_CMS is false. Absent keys read as false, so a true status with
        // no block flag enables it, while both true disable it.
        adapter.lightningPayEnabled = viewModel.repository.dataSource.prefManager.sharedPreferences.getBoolean("LIGHTNING_PAY_STATUS", false)
                && !viewModel.repository.dataSource.prefManager.sharedPreferences.getBoolean("LIGHTNING_PAY_BLOCKED_BY_CMS", false);
    }

    /** The loaded cards (with the footer row) replace the list. */
    public void onSavedCards(List<SavedCard> savedCards) {
        hideProgress();
        adapter.cards.clear();
        // A null list leaves the adapter empty instead of keeping the previous cards.
        if (savedCards != null) adapter.cards.addAll(savedCards);
        adapter.notifyDataSetChanged();
    }

    public void onFailure(Event<FailureResponse> event) {
        // Progress is hidden for every event; a message appears only for an event not yet handled
        // that carries a failure response.
        hideProgress();
        if (event != null && !event.isAlreadyHandled() && event.getData() != null) {
            showErrorMessage(event.getData().getMessage());
        }
    }

    /** A refused Lightning Pay change shows its message and rebinds the cards, so their switches show the stored state again. */
    public void onLightningPayStatus(Result<List<SavedCard>> result) {
        hideProgress();
        // A null or successful result only hides progress. The failure message may be null when
        // the result has no failure response.
        if (result != null && !result.isSuccessful()) {
            showErrorMessage(result.getFailureResponse() != null ? result.getFailureResponse().getMessage() : null);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDeleteCard(String token) {
        // The adapter's list is left as is here, and progress stays shown until a result handler
        // hides it.
        showProgress();
        viewModel.deleteCard(token);
    }

    @Override
    public void onExploreClicked() {
        // Cards are saved while paying for an order, so the footer leads to the menu.
        host.onBackClicked();
        host.openMenu();
    }

    /** The number of the selected country is verified by OTP, sent by the channel picked in the sheet. */
    @Override
    public void onVerifyNumberClicked() {
        List<MultiProfileData> profiles = PrefManager.getInstance().getMultiProfileData();
        // No sheet is shown without stored profiles, and none is shown when no profile matches the
        // selected country.
        if (profiles == null) return;
        for (MultiProfileData profile : profiles) {
            // Country names are compared without regard to case, and the loop returns after the
            // first match, so at most one sheet opens per click.
            if (PrefManager.getSelectedCountry().equalsIgnoreCase(profile.getCountryName())) {
                // The sheet shows the country code and number joined by a space; for example, code
                // "+1" and number "5550100" give "+1 5550100". The callback gets the profile and
                // both parts separately.
                bottomSheet = DialogHelper.INSTANCE.showOtpSelectionSheet(requireContext(),
                        profile.getCountryCode() + " " + profile.getPhoneNumber(), getString(R.string.verify_mobile_number),
                        new OtpPhoneCallback(this, profile, profile.getPhoneNumber(), profile.getCountryCode()));
                return;
            }
        }
    }
}
