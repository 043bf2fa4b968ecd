/*
 * Turns a platform Dialog into a lifecycle owner with its own back-press dispatcher. The registry
 * is created lazily by whichever of getLifecycle, onCreate, onStart or onStop needs it first.
 * onStop destroys the registry and discards it, so each show after a stop begins with a new
 * registry. Back presses are routed into the dispatcher, which was built around the dialog's
 * default back handling.
 */
package app.core.data.util.tracking.analytics

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

open class LifecycleDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) : Dialog(context, themeResId), LifecycleOwner, OnBackPressedOwner {
    @JvmField
    var lifecycleRegistry: LifecycleRegistry? = null

    @JvmField
    val backPressedDispatcher: OnBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }

    public final override fun getLifecycle(): Lifecycle {
        // Observers can attach even before onCreate; the same instance is returned until onStop
        // clears it.
        return lifecycleRegistry ?: LifecycleRegistry(this).also { lifecycleRegistry = it }
    }

    public final override fun getOnBackPressedDispatcher(): OnBackPressedDispatcher {
        return this.backPressedDispatcher
    }

    final override fun onBackPressed() {
        this.backPressedDispatcher.b()
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Only on API 33 and above is the window's onBackInvokedDispatcher given to the dispatcher
        // before c() is called.
        if (Build.VERSION.SDK_INT >= 33) {
            val d = this.backPressedDispatcher
            d.e = onBackInvokedDispatcher
            d.c()
        }
        val registry = lifecycleRegistry ?: LifecycleRegistry(this).also { lifecycleRegistry = it }
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    // A shown dialog counts as resumed; stopping it ends its lifecycle.
    public override fun onStart() {
        super.onStart()
        val registry = lifecycleRegistry ?: LifecycleRegistry(this).also { lifecycleRegistry = it }
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    public override fun onStop() {
        val registry = lifecycleRegistry ?: LifecycleRegistry(this).also { lifecycleRegistry = it }
        // A DESTROYED registry cannot move to another state, so it is dropped. A later onStart
        // without onCreate then takes a fresh registry straight from INITIALIZED to RESUMED.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        lifecycleRegistry = null
        super.onStop()
    }
}
