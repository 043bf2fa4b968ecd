/*
 * Runs one of several jobs on target, chosen by kind, so one Runnable class can be posted for
 * unrelated components. target must have the type its kind casts to, or run throws
 * ClassCastException. Kind 1 builds an emoji metadata repository from a fetched font and hands it,
 * or the failure, to the loader's callback. Kind 4 binds click listeners to the text views of an
 * activity under ExceptionGuard. Kind 5 lays out player controls for minimal mode. Any kind above
 * 5 releases a spherical view's surfaces. The remaining kinds are single calls, and kind 2 first
 * checks that the fragment is attached.
 */
package app.core.data.util.tracking.analytics

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment
import com.sydevan.me.ui.home.menu.cart.viewholders.CompleteCartViewHolder
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.kfc.oman.R

class DispatchRunnable3(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> LifecycleDialog.invokeSuperBackPressed(target as LifecycleDialog)
            1 -> {
                val loader = target as androidx.emoji2.text.g.b
                // The callback loader.h is read under the lock on loader.d; when it is null the
                // job ends before any font is fetched.
                synchronized(loader.d) {
                    if (loader.h == null) {
                        return
                    }
                }
                try {
                    val font = loader.d()
                    val resultCode = font.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.d) {}
                    }
                    // Any result code other than 0 becomes a RuntimeException, so it reaches
                    // callback.a through the catch below like every other failure, errors
                    // included.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // Both the typeface and the mapped font buffer are required; if either is
                    // null, the exception goes to the catch. Each TraceSection.begin is paired
                    // with an end in a finally, so the sections stay balanced when building
                    // throws.
                    val repo = try {
                        TraceSection.Impl.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val fonts = arrayOf(font)
                        val typeface = TypefaceLoader.impl.createFromFonts(loader.a, fonts, 0)
                        val buffer = FontFileMapper.map(loader.a, font.uri)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            TraceSection.Impl.begin("EmojiCompat.MetadataRepo.create")
                            androidx.emoji2.text.h(typeface, MetadataReader.read(buffer))
                        } finally {
                            TraceSection.Impl.end()
                        }
                    } finally {
                        TraceSection.Impl.end()
                    }
                    // The callback is read again under the lock, so the repo goes to whichever
                    // callback is set at delivery time. loader.b() follows on both the success and
                    // the failure path.
                    synchronized(loader.d) {
                        val callback = loader.h
                        if (callback != null) {
                            callback.b(repo)
                        }
                    }
                    loader.b()
                } catch (throwable: Throwable) {
                    synchronized(loader.d) {
                        val callback = loader.h
                        if (callback != null) {
                            callback.a(throwable)
                        }
                    }
                    loader.b()
                }
            }
            2 -> (target as MapStoreSelectionFragment).let {
                // The scanner starts only while the fragment still has its activity and view,
                // because the runnable may run after the fragment has been torn down.
                if (it.activity != null && it.view != null) {
                    it.startQrScanner()
                }
            }
            3 -> CompleteCartViewHolder.enableAddButton(target as CompleteCartViewHolder)
            4 -> {
                val observer = target as ViewHierarchyObserver
                // Once ExceptionGuard.reportCrash has recorded ViewHierarchyObserver, this scan is
                // skipped on every later run.
                if (!ExceptionGuard.isTracked(ViewHierarchyObserver::class.java)) {
                    try {
                        try {
                            val activityReference = observer.activityReference
                            // The activity comes from a weak reference, so it is null once the
                            // activity has been collected, and then nothing is bound.
                            val rootView = RootViews.fromActivity(activityReference.get() as Activity?)
                            val activity = activityReference.get() as Activity?
                            if (rootView != null && activity != null) {
                                for (child in ViewTreeUtils.getChildViews(rootView)) {
                                    // Views flagged by SensitiveViewFilter are skipped. A listener
                                    // is bound only when the text has 1 to 300 characters, so a
                                    // 301-character label is left alone.
                                    if (SensitiveViewFilter.isSensitive(child)) {
                                        continue
                                    }
                                    val text = ViewTreeUtils.getTextOfView(child)
                                    if (text.length > 0 && text.length <= 300) {
                                        val localClassName = activity.localClassName
                                        ClickListenerBinder.bind(child, rootView, localClassName)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // a failure while scanning the views is ignored
                        }
                    } catch (e: Throwable) {
                        // Only Throwables that are not Exceptions, such as Errors, get here,
                        // because the inner catch absorbs every Exception.
                        ExceptionGuard.reportCrash(e, ViewHierarchyObserver::class.java)
                    }
                }
            }
            5 -> {
                val holder = target as TimerHolder
                val minimalControlsView = holder.minimalControlsView
                if (minimalControlsView != null) {
                    // In minimal mode the minimal controls are shown and the time bar's bottom
                    // margin drops to 0. Otherwise the controls are made invisible and the margin
                    // is exo_styled_progress_margin_bottom.
                    minimalControlsView.visibility =
                        if (holder.isMinimalMode) View.VISIBLE else View.INVISIBLE
                }
                val timeBarView = holder.timeBarView
                if (timeBarView != null) {
                    val layoutParams = timeBarView.layoutParams as ViewGroup.MarginLayoutParams
                    val dimensionPixelSize = holder.controlView.resources
                        .getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom)
                    layoutParams.bottomMargin = if (holder.isMinimalMode) 0 else dimensionPixelSize
                    timeBarView.layoutParams = layoutParams
                    if (timeBarView is DefaultTimeBar) {
                        if (holder.isMinimalMode) {
                            val animator = timeBarView.H
                            if (animator.isStarted) {
                                animator.cancel()
                            }
                            timeBarView.J = true
                            timeBarView.I = 0.0f
                            timeBarView.invalidate(timeBarView.a)
                        } else {
                            val uxState = holder.uxState
                            if (uxState == 1) {
                                val animator = timeBarView.H
                                if (animator.isStarted) {
                                    animator.cancel()
                                }
                                timeBarView.J = false
                                timeBarView.I = 0.0f
                                timeBarView.invalidate(timeBarView.a)
                            } else if (uxState != 3) {
                                val animator = timeBarView.H
                                if (animator.isStarted) {
                                    animator.cancel()
                                }
                                timeBarView.J = false
                                timeBarView.I = 1.0f
                                timeBarView.invalidate(timeBarView.a)
                            }
                        }
                    }
                }
                // Outside minimal mode every shown button is visible; in minimal mode a button
                // becomes INVISIBLE only when shouldHideInMinimalMode returns true for it.
                for (view in holder.shownButtons) {
                    view.visibility =
                        if (holder.isMinimalMode && TimerHolder.shouldHideInMinimalMode(view)) View.INVISIBLE else View.VISIBLE
                }
            }
            else -> {
                // The listeners in a are called only when surface k exists. After that, j and k
                // are each released if present and both are set to null, so a repeated run
                // releases nothing twice.
                val view = target as SphericalGLSurfaceView
                val surface = view.k
                if (surface != null) {
                    for (listener in view.a) {
                        listener.d()
                    }
                }
                val surfaceTexture = view.j
                if (surfaceTexture != null) {
                    surfaceTexture.release()
                }
                if (surface != null) {
                    surface.release()
                }
                view.j = null
                view.k = null
            }
        }
    }
}
