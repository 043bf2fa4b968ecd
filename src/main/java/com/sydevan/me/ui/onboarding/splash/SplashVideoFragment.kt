/*
 * Shows the splash video, plus a welcome screen for picking the language and country and for
 * logging in or continuing as a guest. onViewCreated builds the view model, registers the LiveData
 * observers, starts an ExoPlayer on the bundled video and handles deep-link arguments. Player
 * state callbacks then drive the rest. A logged-out user sees the layout animate into the welcome
 * form, while a logged-in user gets a delayed runnable posted once. Clicks, language changes and
 * country selection update PrefManager, the labels and the flag, and pass navigation on to the
 * attaching SplashVideoHost.
 */
package com.sydevan.me.ui.onboarding.splash

import app.core.data.util.tracking.analytics.AnalyticsEvents

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.util.DialogHelper
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ui.PlayerView
import com.kfc.oman.R
import com.torlevex.api.model.base.FailureResponse
import com.pelrolia.sdk.data.remote.ApiManager
import com.pelrolia.sdk.data.repository.LoyaltyConfigRepositoryImpl
import com.pelrolia.sdk.domain.model.config.LoyaltyConfigResponse
import com.pelrolia.sdk.domain.use_case.config.ConfigUseCase
import com.pelrolia.sdk.presentation.config.PelroliaConfigViewModel

import app.core.data.util.tracking.analytics.FirebaseEventTracker
import androidx.lifecycle.MediatorLiveData
import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.BaseFragment
import app.core.data.util.tracking.analytics.ConfigChangeObserver
import app.core.data.util.tracking.analytics.GuestLoginCallback
import app.core.data.util.tracking.analytics.LoyaltyConfigObserver
import app.core.data.util.tracking.analytics.ListenerAdapter
import app.core.data.util.tracking.analytics.MainViewModel
import app.core.data.util.tracking.analytics.MainViewModelFactory
import app.core.data.util.tracking.analytics.OrderHistoryObserver
import app.core.data.util.tracking.analytics.CountObserver
import app.core.data.util.tracking.analytics.ResultObserver
import app.core.data.util.tracking.analytics.SplashDelayedRunnable
import app.core.data.util.tracking.analytics.UserRepository
import androidx.lifecycle.ViewModelProvider
import app.core.data.util.tracking.analytics.CheckoutHelper

class SplashVideoFragment : BaseFragment(), Player.Listener {

    companion object {
        const val ZERO = 0
    }
    @BindView(R.id.iv_flag)
    lateinit var ivCountyFlag: AppCompatImageView
    @BindView(R.id.tv_country_code)
    lateinit var tvCountryCode: AppCompatTextView
    @BindView(R.id.tv_change_country)
    lateinit var tvChangeLangauge: AppCompatTextView
    @BindView(R.id.pv)
    lateinit var playerView: PlayerView
    @BindView(R.id.rb_english)
    lateinit var rbEnglish: RadioButton
    @BindView(R.id.rb_arabic)
    lateinit var rbArabic: RadioButton
    @BindView(R.id.tv_choose_lang_label)
    lateinit var tvChooseLangLabel: AppCompatTextView
    @BindView(R.id.tv_choose_lang_ar_label)
    lateinit var tvChooseLangArLabel: AppCompatTextView
    @BindView(R.id.rg_choose_lang)
    lateinit var rgChooseLang: RadioGroup
    @BindView(R.id.cl_constraint)
    lateinit var clConstraint: ConstraintLayout
    @BindView(R.id.rl_container)
    lateinit var rlContainer: RelativeLayout
    @BindView(R.id.tv_tandc)
    lateinit var tvTandc: AppCompatTextView
    @BindView(R.id.tv_skip_login)
    lateinit var tvSkipLogin: AppCompatTextView
    @BindView(R.id.iv_logo)
    lateinit var ivLogo: AppCompatImageView
    @BindView(R.id.iv_lines)
    lateinit var ivLines: AppCompatImageView
    @BindView(R.id.tv_login)
    lateinit var tvLogin: AppCompatTextView
    @BindView(R.id.tv_login_des_label)
    lateinit var tvLoginDesLabel: AppCompatTextView
    @BindView(R.id.tv_easy_label)
    lateinit var tvEasyLabel: AppCompatTextView
    @BindView(R.id.tv_finger_label)
    lateinit var tvFingerLabel: AppCompatTextView
    @BindView(R.id.tv_deals_label)
    lateinit var tvDealsLabel: AppCompatTextView
    /**
     * Set in onAttach, so the host!! calls in this class depend on the fragment being attached.
     */
    var host: SplashVideoHost? = null
    /**
     * Created in onViewCreated, then released and cleared in onDestroyView, so each view gets its
     * own player.
     */
    var player: SimpleExoPlayer? = null
    @JvmField
    var viewModel: MainViewModel? = null
    /**
     * Set only when the arguments carry a link type of 13 or 17; it stops onPlayerStateChanged
     * from posting the delayed splash runnable.
     */
    var fromDeepLink: Boolean = false
    var loyaltyViewModel: PelroliaConfigViewModel? = null
    /**
     * Makes sure the delayed runnable is posted at most once, even though player state changes
     * repeat.
     */
    private var splashRunnablePosted: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the attaching context does not implement SplashVideoHost, so a wrong host
        // fails at attach time rather than on a later click.
        host = context as? SplashVideoHost ?: throw IllegalStateException("Host must imp")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_splash_video, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    /**
     * The view model is built before anything reads the language or the session. The observers are
     * bound to viewLifecycleOwner, so they stop with the view rather than with the fragment. The
     * listener is added after prepare, and onPlayerStateChanged then drives the welcome animation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = MainViewModelFactory(UserRepository(AppComponent.getInstance()))
        viewModel = ViewModelProvider(this, factory).get(MainViewModel::class.java)
        viewModel!!.trackScreen("Splash")
        viewModel!!.logScreen("Splash")
        // Wired by hand from the API manager's service, which is force-unwrapped;
        // onCountrySelected uses it for the loyalty config call.
        loyaltyViewModel = PelroliaConfigViewModel(ConfigUseCase(LoyaltyConfigRepositoryImpl(ApiManager.Instance.apiManagerInstance.pelroliaService!!)))
        applyLanguage(viewModel!!.getLanguage())
        viewModel!!.mediator.observe(viewLifecycleOwner,  ConfigChangeObserver(this , 9))
        viewModel!!.resultLiveData.observe(viewLifecycleOwner, ResultObserver(this , 11))
        viewModel!!.userSession.configHolder.loyaltyState.loyaltyLiveData.observe(viewLifecycleOwner, LoyaltyConfigObserver(this , 14))

        // activity!! requires the fragment to be attached, which holds between onAttach and
        // onDetach.
        player = SimpleExoPlayer.Builder(activity!!).build()
        // The video is loaded through a raw-resource URI holding the splash video's resource id.
        val uri = Uri.parse("rawresource:///" + R.raw.splash_video);

        // Create media item
        val mediaItem: MediaItem = MediaItem.Builder().setUri(uri).build()

        // Set the media item to be played
        player!!.addMediaItem(mediaItem)

        // Prepare the player
        player!!.prepare()


        playerView.player = player
        player!!.playWhenReady = true
        player!!.addListener(this)
        rgChooseLang.setOnCheckedChangeListener(LanguageCheckedListener(this))
        updateCountryInfo()

        val args = arguments
        if (args != null) {
            if (args.containsKey("linkType")) {
                // Link types 13 and 17 skip the welcome choices and start a guest login straight
                // away; any other type, or no arguments, leaves the normal splash flow.
                if (13 == args.getInt("linkType") || args.getInt("linkType") == 17) {

                    fromDeepLink = true
                    loginAsGuest()
                }
            }
        }
    }

    @OnClick(R.id.tv_login, R.id.tv_skip_login, R.id.tv_change_country, R.id.tv_tandc)
    fun onViewClicked(v: View) {
        when (v.id) {
            R.id.tv_login -> {
                host!!.onLoginClicked()
            }
            R.id.tv_skip_login -> {
                loginAsGuest()
            }
            R.id.tv_change_country -> {
                // Logs a change-country event on the welcome screen using the current ISO code,
                // with the other country fields left empty.
                viewModel!!.trackCountryChange(false, PrefManager.getCountryIsoCode(), "",
                    "ChangeCountryDialogOnWelcome", "")
                val countryList = CheckoutHelper.getValidations()
                // The country sheet opens only once the country config is stored; before that the
                // tap just logs the event.
                if (countryList.isNotEmpty()) {
                    DialogHelper.showChangeCountrySheet(
                        requireActivity(),
                        getString(R.string.welcome_to_kfc),
                        getString(R.string.now_you_can_order_in_the_following_countries_using_this_app_please_select_the_country_where_you_want_to_place_the_order),
                        getString(R.string.done),
                        countryList,
                        false, false, false, false,
                        ListenerAdapter(this, 5)
                    )
                }
            }
            R.id.tv_tandc ->
                host!!.onTermsClicked()
            else -> {

            }
        }
    }

    /**
     * Shows progress, records guest-login analytics and starts the guest login through the
     * session's onboarding repository. The callback is given liveData2, which is added as a source
     * of the view model's mediator, so OrderHistoryObserver receives what the callback posts. Each
     * call adds a new source, so repeated taps each attach their own observer.
     */
    fun loginAsGuest() {
        showProgress()
        val reconnectVM = viewModel!!
        val sessionHolder = reconnectVM.userSession

        FirebaseEventTracker.trackLoginStart("guest", "Splash")
        AnalyticsEvents.sendSignInStart("guest", "splash")
        val liveData2 = MediatorLiveData<Any>()
        val guestLoginCallback = GuestLoginCallback(sessionHolder, liveData2)
        sessionHolder.onBoardingRepo.guestLogin(guestLoginCallback)
        val observer =
            OrderHistoryObserver(
                reconnectVM,
                19
            )
        reconnectVM.mediator.addSource(liveData2, observer)
    }

    fun hideLoading() {
        hideProgress()
    }

    fun showError(failureResponse: FailureResponse?) {
        // Falls back to the generic error string when the response or its message is null.
        showErrorMessage(failureResponse?.message ?: getString(R.string.txt_something_went_wrong))
    }

    /**
     * The player is released before super so its surface and listener go away while the view still
     * exists. Nulling it keeps onPlayerStateChanged and onDestroy from reusing a released player.
     */
    override fun onDestroyView() {
        player?.release()
        player = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is created per view and released with the view; this releases any player
        // still held.
        player?.release()
    }

    override fun onPositionDiscontinuity(reason: Int) {

    }

    override fun onTracksChanged(tracks: Tracks) {
        Log.d("SplashActivity", "onTracksChanged: ")
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }

    override fun onTimelineChanged(
        timeline: Timeline,
        reason: Int
    ) {
        Log.d("SplashActivity", "onTimelineChanged: ")
    }

    override fun onPlayerError(error: PlaybackException) {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onLoadingChanged(isLoading: Boolean) {
        Log.d("SplashActivity", "onLoadingChanged: ")
    }
    fun applyLanguage(language: String) {
        // Matches "en" or "ar" ignoring case; any other value leaves the radio buttons and labels
        // unchanged. Passing false keeps the host from being notified, since this only restores a
        // saved choice.
        if (language.equals("En", ignoreCase = true)) {
            rbEnglish.isChecked = true
            setEnglishLanguage(false)
        } else {
            if (language.equals("Ar", ignoreCase = true)) {
                rbArabic.isChecked = true
                setArabicLanguage(false)
            }
        }
    }



    /**
     * Swaps every welcome label to its Arabic string and shows the Arabic choose-language label in
     * place of the English one. When intial is true, the host is told the choice was made. Both
     * language setters end by refreshing the country row.
     */
    fun setArabicLanguage(intial: Boolean) {
        tvLogin.setText(getString(R.string.login_ar))
        tvDealsLabel.setText(getString(R.string.great_deals_amp_offer_ar))
        tvFingerLabel.setText(getString(R.string.finger_nlicking_good_ar))
        tvEasyLabel.setText(getString(R.string.easy_ordering_ar))
        tvLoginDesLabel.setText(getString(R.string.login_to_unlock_nawesome_new_features_ar))
        tvTandc.setText(R.string.terms_condition_ar)
        tvSkipLogin.setText(R.string.skip_login_ar)
        tvChangeLangauge.setText(R.string.change_ar)
        tvChooseLangLabel.visibility = View.GONE
        tvChooseLangArLabel.visibility = View.VISIBLE
        if (intial) {
            host!!.onCountryDialogDone()
        }
        updateCountryInfo()
    }

    /**
     * Mirror of setArabicLanguage with the English strings and label visibility reversed.
     */
    fun setEnglishLanguage(intial: Boolean) {
        tvLogin.setText(getString(R.string.login_en))
        tvDealsLabel.setText(getString(R.string.great_deals_amp_offer_en))
        tvFingerLabel.setText(getString(R.string.finger_nlicking_good_en))
        tvEasyLabel.setText(getString(R.string.easy_ordering_en))
        tvLoginDesLabel.setText(getString(R.string.login_to_unlock_nawesome_new_features_en))
        tvTandc.setText(R.string.terms_condition_en)
        tvSkipLogin.setText(R.string.skip_login_en)
        tvChangeLangauge.setText(R.string.change_en)
        tvChooseLangLabel.visibility = View.VISIBLE
        tvChooseLangArLabel.visibility = View.GONE
        if (intial) {
            host!!.onCountryDialogDone()
        }
        updateCountryInfo()
    }
    /**
     * The name and flag come from the stored country, so this must run after any country change is
     * saved. The flag URL combines the stored home image URL with the ISO code. requireContext
     * throws if the fragment is detached.
     */
    fun updateCountryInfo() {
        tvCountryCode.text = PrefManager.getCountryFullName()
        Glide.with(requireContext())
            .load(CheckoutHelper.buildCountryFlagName(AppComponent.getInstance().prefManager.homeImageUrl, PrefManager.getCountryIsoCode()))
            .into(ivCountyFlag)
    }
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        Log.d("SplashActivity", "onPlayerStateChanged: ")
        // This runs on every state change while playWhenReady is true, so the transition can
        // start more than once; the delayed runnable is posted only once.
        if (playWhenReady) {
            // For a logged-out user, the layout animates from its current constraints to those of
            // fragment_splash_video2. beginDelayedTransition records the current bounds before
            // applyTo, and the ChangeBounds animation waits 2000 ms and then runs for 2000 ms with
            // an overshoot. The language is applied again after the change.
            if (!PrefManager.getInstance().preferences.getBoolean("IS_LOGGED_IN", false)) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(activity, R.layout.fragment_splash_video2)

                val transition: Transition = ChangeBounds()
                transition.interpolator = OvershootInterpolator(1.0f)
                transition.duration = 2000
                transition.startDelay = 2000
                TransitionManager.beginDelayedTransition(clConstraint, transition)
                constraintSet.applyTo(this.clConstraint)
                this.applyLanguage(this.viewModel!!.getLanguage())
            } else {
                // For a logged-in user the lines image is hidden. The runnable fires 4000 ms later
                // unless a deep link already started a guest login.
                ivLines.visibility = View.GONE
                if (!fromDeepLink && !splashRunnablePosted) {
                    splashRunnablePosted = true
                    Handler().postDelayed(SplashDelayedRunnable(this , 2),  4000)
                }
            }
        }
        // State 4 is Player.STATE_ENDED. Seeking to 8920 ms replays the clip from that point
        // instead of leaving it on its last frame. For example, a clip that ends keeps looping
        // over its tail from 8.92 s.
        if (playbackState == 4) {
            player!!.seekTo(8920)
        }
    }

    /**
     * The argument is the newly chosen country and is saved as the selection. The name read first
     * is the previous selection, so the tracking call gets the previous name, then the new value.
     * After saving, the first-launch flag is set, unused preferences are cleared and the country
     * row is refreshed.
     */
    fun onCountrySelected(oldCountry: String) {
        val vm: MainViewModel? = viewModel
            val oldCountryName: String = PrefManager.getSelectedCountry()
            vm!!.trackCountryChange(false, oldCountryName, oldCountry, "ChangeCountryDialogOnWelcome", "Done")
            PrefManager.getInstance().isFirstLaunch = true
            PrefManager.saveCountryName(oldCountry)
            PrefManager.getInstance().clearUnusedPreferences()
            updateCountryInfo()
            // The loyalty config is fetched only when the stored flag equals 1, using the
            // selection just saved. It is observed with the fragment itself as the lifecycle
            // owner, so the observer lasts until the fragment is destroyed rather than until its
            // view is.
            val n = PrefManager.getInstance().preferences.getInt("IS_PELROLIA_ENABLED", 0)
            if (n == 1) {
                val response = loyaltyViewModel!!.callConfigApi("kfc", PrefManager.getSelectedCountry())
                    response.observe(this, CountObserver(this, 15))

            }

    }

    /**
     * Must be implemented by the attaching context. Within this class, the fragment calls
     * onLoginClicked, onTermsClicked and onCountryDialogDone itself.
     */
    interface SplashVideoHost {
        fun onCountryDialogDone()
        fun onLanguageChosen(lang: String, fromUser: Boolean)
        fun onLoginClicked()
        fun onTermsClicked()
        fun onWelcomeDismissed()
        fun onLoyaltyConfigLoaded(loyaltyConfigResponse: LoyaltyConfigResponse)
        fun onDeepLinkOpened(data: Bundle?)
    }
}
