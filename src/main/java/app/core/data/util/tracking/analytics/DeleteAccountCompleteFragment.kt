/*
 * Shows the final screen of account deletion. Its host activity must implement DeleteAccountHost,
 * which is checked on attach. After the view is inflated it is bound by hand. Clicks on the root
 * are ignored. Clicks on the exit button log a completion event and send the host back home.
 * References to the host, view model and binding are cleared at the matching lifecycle end points.
 */
package app.core.data.util.tracking.analytics

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton

import com.kfc.oman.R
import androidx.lifecycle.ViewModelProvider

class DeleteAccountCompleteFragment : BaseFragment(), View.OnClickListener {

    var accountHost: DeleteAccountHost? = null
    var viewModel: DeleteAccountFeedbackViewModel? = null
    var binding: DeleteAccountCompleteBinding? = null

    /**
     * Attaching to a host that does not implement DeleteAccountHost fails at once, so later code
     * can rely on the host being present.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DeleteAccountHost) {
            this.accountHost = context
        } else {
            throw IllegalStateException(context.resources.getString(R.string.host_must_implement_iloginhost))
        }
    }

    /**
     * The root frame also has this listener, but its clicks return immediately and do nothing.
     * Only btn_exit leads to any action.
     */
    override fun onClick(view: View?) {
        val viewId = view?.id
        if (viewId != null) {
            if (viewId == R.id.frame_root) {
                return
            }
        }

        if (viewId != null) {
            if (viewId != R.id.btn_exit) {
                return
            }

            // Both calls are null-safe, so a click after onDestroy does nothing.
            viewModel?.logEvent("AccountDeletionCompletion", "EXIT", null, null)
            val currentHost = accountHost
            if (currentHost != null) {
                currentHost.resetToHome()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the layout and builds the binding by hand. The exit button is the only child
        // that is checked, and a missing button fails with its resource name.
        var view: View = inflater.inflate(R.layout.fragment_delete_account_complete, container, false)
        val button = view.findViewById<AppCompatButton>(R.id.btn_exit)
        if (button == null) {
            val resources = view.resources
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btn_exit))
        } else {
            // The root view is passed both as the binding root and as frameRoot.
            view = view as FrameLayout
            binding = DeleteAccountCompleteBinding(view, button, view)
            return view
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        accountHost = null
        viewModel = null
    }

    /**
     * The binding is dropped with the view, while the host and view model live until onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding?.frameRoot?.setOnClickListener(this)
        binding?.btnExit?.setOnClickListener(this)
        DependencyProvider.getInstance()
        val factory = DependencyProvider.getInstance().viewModelFactory
        // The view model is scoped to this fragment and created after the listeners are set. A
        // click that arrives before this point skips the logging but still resets to home.
        viewModel = ViewModelProvider(this, factory).get(DeleteAccountFeedbackViewModel::class.java)
    }
}
