/*
 * Relays lifecycle events to App. ON_START calls onAppForegrounded and ON_STOP calls
 * onAppBackgrounded, each only if a logger is absent or approves the call. Every other event is
 * ignored.
 */
package com.sydevan.me;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class App_LifecycleAdapter
  implements GeneratedAdapter
{
  public final App app;
  
  public App_LifecycleAdapter(App app)
  {
    this.app = app;
  }
  
  @Override
  public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger)
  {
    boolean hasLogger = logger != null;
    // The on-any pass does nothing, so each handler runs only on its own event.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_STOP)
    {
      // without a logger every call is allowed
      if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
        this.app.onAppBackgrounded();
      }
      // Returning here keeps an ON_STOP event away from the ON_START check below.
      return;
    }
    if (event == Lifecycle.Event.ON_START && (!hasLogger || logger.approveCall("onAppForegrounded", 1))) {
      this.app.onAppForegrounded();
    }
  }
}
