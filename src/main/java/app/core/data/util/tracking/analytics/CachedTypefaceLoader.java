/*
 * Produces a Typeface for a font family entry and calls back with the result. Provider entries
 * first try a named system family. Failing that, they check FontWorker's cache, then either load
 * on the calling thread, wait on FontWorker's executor with a timeout, or queue an asynchronous
 * load. Concurrent async requests for the same font share one load through FontWorker.pending,
 * guarded by FontWorker.lock. File entries go through the SDK-specific fontProvider. A resolved
 * typeface is stored in typefaceCache under a key built by createCacheKey.
 */
package app.core.data.util.tracking.analytics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CachedTypefaceLoader {
    /**
     * Holds at most 16 resolved typefaces, keyed by createCacheKey strings.
     */
    public static final BoundedCache<String, Typeface> typefaceCache = new BoundedCache<>(16);

    public static BaseTypefaceProvider fontProvider;

    static {
        // Chosen once when the class initializes: API 29 and above get TypefaceProvider, older
        // devices LegacyTypefaceProvider.
        if (Build.VERSION.SDK_INT >= 29) {
            fontProvider = new TypefaceProvider();
        } else {
            fontProvider = new LegacyTypefaceProvider();
        }
    }

    public static final class FontCallbackHolder extends FontRequestListener {
        public final ResourceFonts.Callback callback;

        public FontCallbackHolder(ResourceFonts.Callback callback) {
            this.callback = callback;
        }
    }

    /**
     * Returns null when the font is loaded asynchronously and not yet cached, or when a timed wait
     * fails. In those cases the caller learns the outcome only through the callback.
     */
    public static Typeface loadTypeface(Context context,
                                        FontResources.FamilyEntry request, Resources resources, final int id,
                                        final String fontUri, final int fontBaseWeight, final int fontStyle,
                                        ResourceFonts.Callback callback,
                                        final boolean isBlocking) {
        Typeface typeface;

        if (request instanceof FontResources.ProviderEntry) {
            FontResources.ProviderEntry requestProvider = (FontResources.ProviderEntry) request;
            FontCallbackHolder holder = null;

            typeface = null;
            String fontFamilyName = requestProvider.systemFontFamily;
            if (fontFamilyName != null && !fontFamilyName.isEmpty()) {
                Typeface systemFont = Typeface.create(fontFamilyName, Typeface.NORMAL);
                Typeface defaultFont = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
                // Typeface.create falls back to the default face for unknown family names, so a
                // result equal to the default is treated as not found.
                if (systemFont != null && !systemFont.equals(defaultFont)) {
                    typeface = systemFont;
                }
            }

            if (typeface != null) {
                if (callback != null) callback.onRetrieved(typeface);
                // This early return skips the typefaceCache insert at the end of the method.
                return typeface;
            }

            // Load on the calling thread or hand the request to the worker
            boolean requestSync = isBlocking ? (requestProvider.fetchStrategy == 0) : (callback == null);
            // -1 means no timeout, so a non-blocking synchronous load runs on the calling thread.
            int fontLoadTimeoutMs = isBlocking ? requestProvider.timeout : -1;

            Handler f_handler = new Handler(Looper.getMainLooper());

            holder = new FontCallbackHolder(callback);
            FontQuery f_request = requestProvider.request;

            HandlerCallback f_requestCallback = new HandlerCallback(holder, f_handler);

            if (requestSync) {
                BoundedCache<String, Typeface> fontCache = FontWorker.cache;
                // The FontWorker cache key is the query's cacheId plus the style, e.g. cacheId
                // "abc" with style 2 gives "abc-2".
                String id_str = f_request.cacheId + "-" + fontStyle;
                typeface = fontCache.get(id_str);

                if (typeface != null) {
                    // On a cache hit the callback is still notified through the main-thread
                    // handler, while the typeface is returned at once.
                    f_handler.post(new TypefaceReadyRunnable(holder, typeface));
                } else {
                    boolean isTimeoutBlocking = fontLoadTimeoutMs == -1;

                    // Handle Synchronously.
                    SyncLoadCallable fontRequestCallable = null;
                    Future future;
                    FontWorker.LoadResult futureResult;
                    if (isTimeoutBlocking) {
                        futureResult = FontWorker.load(id_str, context, f_request, fontStyle);
                        f_requestCallback.deliver(futureResult);
                        typeface = futureResult.typeface;
                    } else {
                        // With a timeout, the load runs on FontWorker.executor while this thread
                        // waits for up to fontLoadTimeoutMs.
                        fontRequestCallable = new SyncLoadCallable(id_str,
                                context, f_request, fontStyle);

                        try {
                            future = FontWorker.executor.submit(fontRequestCallable);
                            try {
                                futureResult = (FontWorker.LoadResult) future.get(fontLoadTimeoutMs, TimeUnit.MILLISECONDS);
                            } catch (ExecutionException e) {
                                throw new RuntimeException(e);
                            } catch (InterruptedException e) {
                                throw e;
                            } catch (TimeoutException e) {
                                // A timeout is turned into InterruptedException so that it reaches
                                // the same failure path as a real interrupt. That path reports
                                // code -3 and leaves typeface null. An ExecutionException instead
                                // propagates as a RuntimeException.
                                throw new InterruptedException("timeout");
                            }
                            f_requestCallback.deliver(futureResult);
                            typeface = futureResult.typeface;
                        } catch (InterruptedException e) {
                            f_requestCallback.handler.post(new FailureRunnable(f_requestCallback.callback, -3));
                        }
                    }
                }
            } else {
                BoundedCache<String, Typeface> fontCache = FontWorker.cache;
                String id_str = f_request.cacheId + "-" + fontStyle;
                typeface = fontCache.get(id_str);
                if (typeface != null) {
                    f_handler.post(new TypefaceReadyRunnable(holder, typeface));
                } else {
                    PendingReplyConsumer replyWrapper = new PendingReplyConsumer(f_requestCallback);
                    // Checking and registering under one lock lets only the first caller for an id
                    // start a load.
                    synchronized (FontWorker.lock) {
                        // A request for the same font is already running; wait for its result
                        ArrayList<ValueConsumer<FontWorker.LoadResult>> listeners = FontWorker.pending.getOrDefault(id_str, null);
                        if (listeners != null) {
                            listeners.add(replyWrapper);
                            // This caller's reply wrapper is already queued, so no second load
                            // starts and null is returned.
                            return null;
                        }

                        listeners = new ArrayList<>();
                        listeners.add(replyWrapper);
                        FontWorker.pending.put(id_str, listeners);
                    }

                    AsyncLoadCallable fontRequestCallable = new AsyncLoadCallable(id_str, context, f_request, fontStyle);
                    ThreadPoolExecutor executor = FontWorker.executor;
                    ReplyDispatcher reply = new ReplyDispatcher(id_str);
                    // Replies go to the calling thread's Looper, or to the main Looper if the
                    // calling thread has none.
                    final Handler callingHandler = (Looper.myLooper() == null)
                            ? new Handler(Looper.getMainLooper()) : new Handler();

                    executor.execute(new HandlerReplyRunnable<>(callingHandler, fontRequestCallable, reply));
                }
            }
        } else {
            // File-based families resolve synchronously, and the callback hears at once:
            // onRetrieved on success, onFailed(-3) when the provider returns null.
            typeface = fontProvider.createFromFamily(context, (FontResources.FilesEntry) request, resources, fontStyle);
            if (callback != null) {
                if (typeface != null) callback.onRetrieved(typeface);
                else callback.onFailed(-3);
            }
        }
        if (typeface != null) {
            typefaceCache.put(
                    createCacheKey(resources, id, fontUri, fontBaseWeight, fontStyle), typeface);
        }
        return typeface;
    }

    /**
     * Joins package name, URI, weight, resource id and style with '-'. For example, package "app",
     * URI "a.ttf", weight 400, id 7 and style 1 give "app-a.ttf-400-7-1".
     */
    public static String createCacheKey(Resources resources, int font,
                                        String fontUri, int fontBaseWeight, int fontStyle) {
        return new StringBuilder(resources.getResourcePackageName(font))
                .append('-').append(fontUri).append('-').append(fontBaseWeight)
                .append('-').append(font).append('-').append(fontStyle).toString();
    }
}
