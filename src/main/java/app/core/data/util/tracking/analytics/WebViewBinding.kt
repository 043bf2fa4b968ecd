/*
 * Holds the views of fragment_header_webview. inflate creates its root and web view; getRoot hands
 * back that root.
 */
package app.core.data.util.tracking.analytics

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.kfc.oman.R

/** View binding of the KFCare header web view (fragment_header_webview: a web view in a ConstraintLayout). */
class WebViewBinding(private val rootView: ConstraintLayout, @JvmField val webView: WebView) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): WebViewBinding {
            // The root is not attached to parent. The cast fails unless the layout's root is a
            // ConstraintLayout.
            val root = inflater.inflate(R.layout.fragment_header_webview, parent, false) as ConstraintLayout
            // If R.id.web_view is absent, findViewById gives null and the non-null webView
            // parameter fails at construction.
            return WebViewBinding(root, root.findViewById(R.id.web_view))
        }
    }
}
