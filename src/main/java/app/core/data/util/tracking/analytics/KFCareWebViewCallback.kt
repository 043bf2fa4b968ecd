package app.core.data.util.tracking.analytics

/** What the KFCare web page (HeaderWebView) tells its host: load state changes and link actions. */
interface KFCareWebViewCallback {
    /** 0: nothing to load, 1: error page, 2: loaded, 3: loading. */
    fun setLoadingState(state: Int)

    /** 4: back, 5: phone call ([obj] is the tel Uri), 6: feedback. */
    fun onEventReceived(what: Int, obj: Any?)
}
