/*
 * Loads images into ImageViews with Glide, using HTTP ETags to decide when a cached image must be
 * fetched again. A caller fills an ImageRequest and calls into, which creates one GlideWrapper per
 * call. When ETag caching is on, the ETag comes from an in-memory map or the database, and the
 * image is loaded with a signature built from it. refreshImageEtag then asks the server whether
 * the image changed: a 200 stores a new ETag and reloads, a 304 only updates the refresh time.
 * Load and check failures record the request's fallback URL in a map shared by all wrappers, and
 * failed loads with a fallback are retried through a handler.
 */
package com.sydevan.me.util;

import app.core.data.util.tracking.analytics.AnalyticsEvents;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import com.sydevan.me.data.api.ApiClientManager;
import com.sydevan.me.data.api.HomeImageApiClient;
import com.sydevan.me.data.api.ImageApiClient;
import com.sydevan.me.data.db.entity.ImageEtag;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.menu.cart.viewholders.CartMultiTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.core.data.util.tracking.analytics.FirebaseEventTracker;
import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.BaseActivity;
import app.core.data.util.tracking.analytics.EtagSignature;
import app.core.data.util.tracking.analytics.SchedulerProvider;
import app.core.data.util.tracking.analytics.StringUtils;


public final class GlideWrapper {

    public enum MediaType {
        IMAGE,
        GIF
    }

    /**
     * Shared by all wrappers: it maps an image URL to its fallback URL once a load or ETag check
     * fails, and a later successful load with a fallback removes the entry.
     */
    public static final HashMap<String, String> failedImageUrls = new HashMap<>();
    /**
     * In-memory ETag per image URL, filled from the database or a 200 reply; ImageRequest.into
     * consults it before querying the database.
     */
    public static final HashMap<String, ImageEtag> etagCache = new HashMap<>();

    public final ImageRequest params;
    /**
     * Handler() binds to the looper of the constructing thread, which receives the posted retries.
     */
    public final Handler handler;
    /**
     * Retries used by this wrapper; each into call builds a new wrapper, so every request starts
     * from 0.
     */
    public int retryCount = 0;


    public RequestBuilder<? extends Drawable> request;
    public GlideWrapper(ImageRequest params) {
        this.params = params;
        handler = new Handler();
        // The retry task receives this wrapper and its request, so a retry reuses the same
        // retryCount.
        retryRunnable = new CartMultiTask(1, this, params);
    }

    /**
     * Returns false when an activity context is destroyed or finishing, or when a
     * non-activity context is null.
     */
    public static boolean isContextAlive(ImageView imageView) {
        if (imageView.getContext() instanceof BaseActivity) {
            final BaseActivity activity = (BaseActivity) imageView.getContext();
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return imageView.getContext() != null;
    }

    /**
     * Checks with the server whether the image behind imageEtag changed. It sends the stored ETag
     * and last-modified values and reloads or updates the refresh time from the reply.
     */
    public final void refreshImageEtag(String imageName, ImageEtag imageEtag) {
        String modifiedImageName = imageName;

        // For apiType 1 the server path is prefixed with the lowercased country code, e.g. "xx"
        // and "a.png" give "xx/a.png"; apiType 0 uses the bare name.
        if (params != null && params.apiType == 1) {
            String isoCode = PrefManager.getInstance().getCountryIsoCode().toLowerCase();
            modifiedImageName = !StringUtils.isEmpty(isoCode) ? isoCode.concat("/").concat(imageName) : imageName;
        }

        // Without a config there is no threshold, so no check is made and the image already
        // loading stays as it is.
        if (AppComponent.getInstance().currencyHelper.getConfig() == null) {
            return;
        }
        // The check runs when the refresh time is 0 or old enough: e.g. refresh time 1000, now
        // 61000 and threshold 60000 give 60000 >= 60000, so the request is sent.
        if (!(imageEtag.getImageRefreshTime() == 0
                || System.currentTimeMillis()
                - imageEtag.getImageRefreshTime()
                >= AppComponent.getInstance().currencyHelper.getConfig().getConfigModel().getImgEtagThreshold())) {
            return;
        }

        // imageCall stays null when params is null, apiType is neither 0 nor 1, or the matching
        // client is not set up; the method then returns without a check.
        Call<Void> imageCall = null;
        if (params != null) {
            ApiClientManager apiClientManager = ApiClientManager.getInstance();
            if (params.apiType == 0) {
                HomeImageApiClient homeImageApiClient = apiClientManager.homeImageApiClient;
                if (homeImageApiClient != null) {
                    imageCall = homeImageApiClient.checkImageEtag(modifiedImageName, imageEtag.getEtag(), imageEtag.getLastModified());
                }
            } else if (params.apiType == 1) {
                ImageApiClient imageApiClient = apiClientManager.imageApiClient;
                if (imageApiClient != null) {
                    imageCall = imageApiClient.checkImageEtag(modifiedImageName, imageEtag.getEtag(), imageEtag.getLastModified());
                }
            }
        }

        if (imageCall == null) {
            return;
        }

        imageCall.enqueue(new Callback<Void>() {

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // The fallback is recorded only when the request has one; the tracking calls are
                // wrapped so that an exception while reporting ends quietly inside the callback.
                if (StringUtils.isEmpty(params.fallbackUrl) == false) {
                    failedImageUrls.put(params.imageUrl, params.fallbackUrl);
                }
                try {
                    FirebaseEventTracker.trackApiError(0, t.getMessage(), call.request().url().toString());
                    AnalyticsEvents.sendErrorEvent(0, t.getMessage(), call.request().url().toString());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // 200 means the image changed: the new ETag and last-modified headers become a
                // fresh ImageEtag with the refresh time set to now.
                if (response.code() == 200) {
                    String etag = response.headers().get("ETag");
                    String lastModified = response.headers().get("last-modified");
                    ImageEtag image = new ImageEtag();
                    // The unprefixed name is stored, matching the key that into uses for the
                    // database lookup.
                    image.setImageName(imageName);
                    image.setEtag(etag);
                    image.setLastModified(lastModified);
                    image.setImageRefreshTime(System.currentTimeMillis());
                    // The reload uses a signature built from the new ETag, so Glide treats it as a
                    // new cache entry and fetches the image again.
                    loadRequest(buildEtagRequest(image));
                    etagCache.put(params.imageUrl, image);
                    // The row is written on the io scheduler; a failed write is only logged, and
                    // the in-memory entry above still holds.
                    Completable.fromAction(() -> AppComponent.getInstance().dbHelper.getImageEtagDao().insert(image))
                            .subscribeOn(SchedulerProvider.io)
                            .subscribe(() -> { }, error -> Log.e("GlideWrapper", "etag not saved", error));
                } else if (response.code() == 304) {
                    long now = System.currentTimeMillis();
                    ImageEtag cached = etagCache.get(params.imageUrl);
                    if (cached != null) {
                        cached.setImageRefreshTime(now);
                    }
                    Completable.fromAction(() -> AppComponent.getInstance().dbHelper.getImageEtagDao().updateRefreshTime(imageName, now))
                            .subscribeOn(SchedulerProvider.io)
                            .subscribe(() -> { }, error -> Log.e("GlideWrapper", "etag not updated", error));
                } else {
                    // Any other status reloads the image keyed by its name instead of an ETag.
                    RequestBuilder definedRequest = buildRequest();
                    loadRequest(definedRequest);
                }
            }

        });

    }

    // A failed load with a fallback url is retried twice, after that the fallback url is remembered.
    public final void loadRequest(RequestBuilder<? extends Drawable> requestBuilder) {
        // buildRequest and buildEtagRequest return null when the view's context is gone, and then
        // nothing is loaded.
        if (requestBuilder == null) {
            return;
        }
        // The latest builder is kept on the wrapper, where the retry task can reach it.
        request = requestBuilder;

        // All three branches add the same error drawable, placeholder, full disk caching and retry
        // listener; the third branch also applies the request's transformation.
        if (params.mediaType == MediaType.GIF) {
            RequestBuilder gifRequest = request
                    .error(params.errorDrawable)
                    .placeholder(params.placeholder)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL));
            RequestListener<GifDrawable> gifListener = new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {

                    // Returning true marks the failure as handled, so Glide does not show the
                    // error drawable while a retry is pending.
                    if (!StringUtils.isEmpty(params.fallbackUrl)) {
                        if (retryCount < 2) {
                            retryCount++;
                            // The 1 ms delay makes the retry run after this callback has returned,
                            // not inside it.
                            handler.postDelayed(retryRunnable, 1);
                            return true;
                        } else {
                            failedImageUrls.put(params.imageUrl, params.fallbackUrl);
                        }
                    }
                    // After the retries, or without a fallback, false lets Glide show the error
                    // drawable.
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                    // A successful load drops any fallback recorded earlier for this URL;
                    // returning false lets Glide set the resource on the view.
                    if (!StringUtils.isEmpty(params.fallbackUrl)) {
                        failedImageUrls.remove(params.imageUrl);
                    }
                    return false;
                }
            };
            // listener() replaces any listener set before, keeping only this wrapper's one.
            gifRequest.listener(gifListener);
            gifRequest.into(params.imageView);
        } else if (params.transformation == null) {
            RequestBuilder imageRequest = request
                    .error(params.errorDrawable)
                    .placeholder(params.placeholder)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL));
            RequestListener<Drawable> imageListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (!StringUtils.isEmpty(params.fallbackUrl)) {
                        if (retryCount < 2) {
                            retryCount++;
                            handler.postDelayed(retryRunnable, 1);
                            return true;
                        } else {
                            failedImageUrls.put(params.imageUrl, params.fallbackUrl);
                        }
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (!StringUtils.isEmpty(params.fallbackUrl)) {
                        failedImageUrls.remove(params.imageUrl);
                    }
                    return false;
                }

            };
            imageRequest.listener(imageListener);
            imageRequest.into(params.imageView);
        } else {
            RequestBuilder transformedRequest = request
                    .error(params.errorDrawable)
                    .placeholder(params.placeholder)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL));
            RequestListener<Drawable> transformedListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (!StringUtils.isEmpty(params.fallbackUrl)) {
                        if (retryCount < 2) {
                            retryCount++;
                            handler.postDelayed(retryRunnable, 1);
                            return true;
                        } else {
                            failedImageUrls.put(params.imageUrl, params.fallbackUrl);
                        }
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (!StringUtils.isEmpty(params.fallbackUrl)) {
                        failedImageUrls.remove(params.imageUrl);
                    }
                    return false;
                }
            };
            // The listener is attached before transform is called on the same builder, so the
            // retry logic also covers transformed loads.
            transformedRequest.listener(transformedListener);
            ((RequestBuilder) transformedRequest.transform(params.transformation))
                    .into(params.imageView);
        }
    }

    /**
     * Task posted by the load listeners to retry a failed load; it is built in the constructor
     * with this wrapper and its request.
     */
    public final CartMultiTask retryRunnable;

    /**
     * Builds a load keyed by the image name. Requests with the same name share a Glide cache entry
     * whatever the URL serves.
     */
    public final RequestBuilder<? extends Drawable> buildRequest() {
        if (isContextAlive(params.imageView)) {
            RequestBuilder requestBuilder2;
            // The application context keeps the request from being tied to the activity's
            // lifecycle; the alive check above still skips dead screens.
            RequestManager requestManager = Glide.with(params.imageView.getContext().getApplicationContext());

            if (params.mediaType == MediaType.GIF) {
                requestBuilder2 = requestManager.asGif().load(params.imageUrl);
            } else {
                requestBuilder2 = requestManager.load(params.imageUrl);
            }

            return (RequestBuilder) requestBuilder2
                    .signature(new EtagSignature(params.imageName));
        }
        return null;
    }

    /**
     * Builds a load whose signature is the ETag. A new ETag gives a new cache key and a fresh
     * fetch, while the same ETag reuses the cached image.
     */
    public final RequestBuilder<? extends Drawable> buildEtagRequest(ImageEtag imageEtag) {
        if (isContextAlive(params.imageView)) {

            RequestBuilder requestBuilder;

            RequestManager requestManager = Glide.with(params.imageView.getContext().getApplicationContext());

            if (params.mediaType == MediaType.GIF) {
                requestBuilder = requestManager.asGif().load(params.imageUrl);
            } else {
                requestBuilder = requestManager.load(params.imageUrl);
            }

            return (RequestBuilder) requestBuilder
                    .signature(new EtagSignature(imageEtag.getEtag()));
        }
        return null;
    }

    /**
     * Load options filled in by the caller; into attaches the view and starts the load.
     */
    public final static class ImageRequest {

        public ImageView imageView;
        public String imageUrl;
        public String imageName;
        public String fallbackUrl;
        public Transformation<Bitmap> transformation;

        /**
         * 0 selects the home image client and the computation scheduler for the database lookup; 1
         * selects the image client with the country prefix and the io scheduler.
         */
        public int apiType;
        public Drawable placeholder;
        public Drawable errorDrawable;
        /**
         * When false, the image loads by name with no ETag lookup or server check.
         */
        public boolean useEtagCache;

        public final MediaType mediaType = MediaType.IMAGE;

        public final void into(ImageView imageView) {

            this.imageView = imageView;

            if (imageView == null) {
                Log.e("GlideWrapper", "imageView: ");
            } else if (imageUrl == null) {
                Log.e("GlideWrapper", "url: ");
            } else if (imageName == null) {
                Log.e("GlideWrapper", "imageName: ");
            }

            final RequestManager requestManager =
                    Glide.with(imageView.getContext().getApplicationContext());
            // Clears any earlier request on this view, so a reused view does not show an older
            // image or receive its result.
            requestManager.clear(imageView);

            GlideWrapper glideWrapper = new GlideWrapper(this);
            if (useEtagCache) {
                final String url = this.imageUrl;
                ImageEtag imageEtag = etagCache.get(url);
                // A missing key or a null entry both fall through to the database lookup.
                if (!etagCache.containsKey(url) || imageEtag == null) {
                    // The lookup has three outcomes: a stored row, an error that falls back to a
                    // plain load by name, or no row at all. Each outcome is handled on the main
                    // thread.
                    AppComponent.getInstance().dbHelper.getImageEtagDao()
                            .findEtagByImageName(imageName)
                            .subscribeOn(apiType == 0 ? SchedulerProvider.computation : SchedulerProvider.io)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(storedEtag -> {
                                // A stored ETag is cached in memory, shown at once and refreshed
                                // after, as in the branch below.
                                etagCache.put(url, storedEtag);
                                glideWrapper.loadRequest(glideWrapper.buildEtagRequest(storedEtag));
                                glideWrapper.refreshImageEtag(imageName, storedEtag);
                            }, error -> glideWrapper.loadRequest(glideWrapper.buildRequest()), () -> {
                                // Without a stored ETag the image loads by name, and the refresh
                                // time 0 makes the server check run now.
                                ImageEtag newEtag = new ImageEtag();
                                newEtag.setImageName(imageName);
                                glideWrapper.loadRequest(glideWrapper.buildRequest());
                                glideWrapper.refreshImageEtag(imageName, newEtag);
                            });
                } else {
                    // A cached ETag is shown at once and then checked against the server when its
                    // refresh time has passed.
                    glideWrapper.loadRequest(glideWrapper.buildEtagRequest(imageEtag));
                    glideWrapper.refreshImageEtag(imageName, imageEtag);
                }
            } else {
                // Without the ETag cache there is no server check, only a load keyed by the image
                // name.
                RequestBuilder definedRequest = glideWrapper.buildRequest();
                glideWrapper.loadRequest(definedRequest);
            }
        }
    }
}
