package com.sydevan.me;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.b;

import app.core.data.util.tracking.analytics.CallLogger;

public class App_LifecycleAdapter
  implements b
{
  public final App app;
  
  public App_LifecycleAdapter(App app)
  {
    this.app = app;
  }
  
  @Override
  public final void a(Lifecycle.Event event, boolean onAny, CallLogger logger)
  {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    // Only ON_STOP and ON_START are handled; every other event falls through and does nothing.
    if (event == Lifecycle.Event.ON_STOP)
    {
      // without a logger every call is allowed
      if (!hasLogger || logger.approveCall("onAppBackgrounded")) {
        this.app.onAppBackgrounded();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_START && (!hasLogger || logger.approveCall("onAppForegrounded"))) {
      this.app.onAppForegrounded();
    }
  }
}
