/*
 * Shows a titled page whose body is a web view. The title and URL arrive in the fragment arguments
 * set by newInstance. The layout direction follows the stored language. A child WebViewFragment
 * receives a WebViewLoader built from the URL and the view model's request parameters. The hosting
 * context must implement StaticPageHost, which onAttach checks, and the back icon asks that host
 * to navigate back. ButterKnife binds the views in onCreateView and unbinds them in onDestroyView,
 * so the bound fields can only be used between those two calls.
 */
package com.sydevan.me.ui.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTransaction
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.sydevan.me.data.preference.PrefManager
import com.kfc.oman.R
import com.torlevex.webview.model.WebViewLoader
import app.core.data.util.tracking.analytics.AddressHolder
import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.BaseActivity
import app.core.data.util.tracking.analytics.BaseFragment
import app.core.data.util.tracking.analytics.BaseListener
import app.core.data.util.tracking.analytics.ConfigRepositoryWrapper
import app.core.data.util.tracking.analytics.HomeViewModel
import app.core.data.util.tracking.analytics.NavigationCallbacks
import app.core.data.util.tracking.analytics.ScrollListener
import androidx.lifecycle.ViewModelProvider
import app.core.data.util.tracking.analytics.WebViewFragment

class StaticPageFragment : BaseFragment(), ScrollListener, NavigationCallbacks {
    var unbinder: Unbinder? = null
    /**
     * Set in onAttach and used only by the back click, so it is null until the fragment is
     * attached.
     */
    private var host: StaticPageHost? = null
    var title: String? = null
    var url: String? = null

    @JvmField
    @BindView(R.id.cl_static_container)
    var clStaticContainer: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.iv_back)
    var ivBack: AppCompatImageView? = null

    @JvmField
    @BindView(R.id.tv_toolbar_title)
    var tvToolbarTitle: AppCompatTextView? = null

    var viewModel : HomeViewModel? = null


    interface StaticPageHost : BaseListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that is not a StaticPageHost fails here at attach time, rather than later on
        // the first back click.
        if (context is StaticPageHost == false) {
            throw IllegalStateException(context.resources.getString(R.string.host_must_implement_iloginhost))
        }
        host = context as StaticPageHost?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_static_page, container, false)
        // The keys match those written by newInstance; a missing key leaves the field unchanged,
        // which is null on a fresh instance.
        val arguments: Bundle? = getArguments()
        if (arguments != null) {
            if (arguments.containsKey("url")) {
                url = arguments.getString("url")
            }
            if (arguments.containsKey("title")) {
                title = arguments.getString("title")
            }
        }
        val baseActivity = activity!! as BaseActivity
        PrefManager.getInstance()
        // Re-applies the stored app language to the activity before the views are bound.
        baseActivity.applyLanguage(PrefManager.getAppLanguage())
        unbinder = ButterKnife.bind(this, view)
        val clStaticContainer: ConstraintLayout = this.clStaticContainer!!
        val language: String = PrefManager.getLanguage()
        // The check ignores case, so "En" or "EN" gives left-to-right; any other stored language
        // gives right-to-left.
        clStaticContainer.setLayoutDirection(
            if (language.equals(
                    "En",
                    ignoreCase = true
                )
            ) View.LAYOUT_DIRECTION_LTR else View.LAYOUT_DIRECTION_RTL
        )
        val factory = ConfigRepositoryWrapper(AddressHolder(AppComponent.getInstance()))

        // The view model is scoped to this fragment and is created through the wrapper factory
        // built above.
        viewModel = ViewModelProvider(this, factory).get(HomeViewModel::class.java)
        // A null url is passed on as an empty string.
        val webviewLoader: WebViewLoader? =
            WebViewLoader(url ?: "", viewModel!!.buildRequestParams() as HashMap<String, String>, false, "", "")
        val args = Bundle()
        args.putParcelable("WebViewLoader", webviewLoader)
        if (getChildFragmentManager().findFragmentByTag(WebViewFragment::class.java.simpleName) == null) {
            val fragment: WebViewFragment? = WebViewFragment()
            fragment!!.setArguments(args)
            val ft: FragmentTransaction = getChildFragmentManager().beginTransaction()
            // enter_animation plays when the web view is added and exit_animation when it is
            // popped from the back stack; the other two slots use no animation.
            ft.setCustomAnimations(R.anim.enter_animation, 0, R.anim.exit_animation, 0)
            ft.add(R.id.webviewContainer, fragment, WebViewFragment::class.java.simpleName)
            // The WebViewFragment is put on the child back stack, so a back press pops the web view
            // before this fragment. It is added only when the child manager does not already hold one.
            ft.addToBackStack(null)
            ft.commit()
        }
        return view
    }


    /**
     * Re-applies the stored language to the activity before handing the back navigation to the
     * host.
     */
    @OnClick(R.id.iv_back)
    fun onViewClicked(view: View) {
        when (view.getId()) {
            R.id.iv_back -> {
                val baseActivity = activity!! as BaseActivity
                PrefManager.getInstance()
                baseActivity.applyLanguage(PrefManager.getAppLanguage())
                host!!.navigateBack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has read the arguments; a null title leaves the toolbar text
        // empty.
        tvToolbarTitle!!.setText(title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // unbinder is always set in onCreateView, so it is non-null once a view has been created.
        unbinder!!.unbind()
    }

    /**
     * Only states 2 and 3 are acted on; every other value is ignored.
     */
    override fun onStateChanged(toScroll: Int) {
        if (toScroll == 2) {
            onScrollUp()
        } else if (toScroll == 3) {
            onScrollDown()
        }
    }

    override fun onLoadingChanged(loading: Boolean) {
        //ignore
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String?, url: String?): StaticPageFragment {
            val arguments = Bundle()
            arguments.putString("title", title)
            arguments.putString("url", url)
            val fragment = StaticPageFragment()
            fragment.setArguments(arguments)
            return fragment
        }
    }
}
