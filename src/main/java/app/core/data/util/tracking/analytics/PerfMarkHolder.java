/*
 * Chooses, once at class load, the SingletonHolder stored in the static impl field. It uses a
 * reflectively loaded implementation when that class is present and falls back to a plain
 * SingletonHolder otherwise. Load failures are logged rather than thrown, and impl is assigned in
 * both cases. Each ensure method only touches impl, which forces this static setup to have run.
 */
package app.core.data.util.tracking.analytics;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class PerfMarkHolder {
  public static SingletonHolder impl;

  static {
    Class<?> implClass = null;
    Level level = Level.WARNING;
    Throwable error = null;
    try {
      implClass = Class.forName(
          "io.perfmark.impl.SecretPerfMarkImpl$PerfMarkImpl");
    } catch (ClassNotFoundException ex) {
      // A missing class is an expected case, so it is logged at FINE instead of WARNING.
      level = Level.FINE;
      error = ex;
    } catch (Throwable t) {
      error = t;
    }
    Serializer serializer = SingletonHolder.serializer;
    SingletonHolder instance = null;
    if (implClass != null) {
      try {
        // The class must extend SingletonHolder and have a constructor taking a Serializer,
        // otherwise the error is kept and the fallback is used.
        instance = implClass.asSubclass(SingletonHolder.class).getConstructor(Serializer.class)
            .newInstance(serializer);
      } catch (Throwable t) {
        error = t;
      }
    }
    if (instance != null) {
      impl = instance;
    } else {
      impl = new SingletonHolder();
    }
    if (error != null) {
      Logger logger = Logger.getLogger(PerfMarkHolder.class.getName());
      logger.log(level, "Error during PerfMark.<clinit>", error);
    }
  }

  public static void ensureInitialized() {
    impl.getClass();
  }

  public static void ensureReady() {
    impl.getClass();
  }

  public static void ensureWarm() {
    impl.getClass();
  }

  public static void ensureStarted() {
    impl.getClass();
  }

  public static void ensureActive() {
    impl.getClass();
  }
}
