package com.sydevan.me.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.sydevan.me.data.api.ApiClientManager;
import com.sydevan.me.data.api.HomeImageApiClient;
import com.sydevan.me.data.api.ImageApiClient;
import com.sydevan.me.data.db.entity.ImageEtag;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.menu.cart.viewholders.CartMultiTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;

import java.util.ArrayList;
import java.util.HashMap;

import common.core.base.shared.support.internal.AnalyticsTracker;
import app.core.data.util.tracking.analytics.AnalyticsTracker2;
import common.core.base.shared.support.internal.AppComponent;
import app.core.data.util.tracking.analytics.BaseActivity;
import app.core.data.util.tracking.analytics.CompletableSourceBuilder;
import common.core.base.shared.support.internal.CompleteAction;
import common.core.base.shared.support.internal.ErrorConsumer;
import app.core.data.util.tracking.analytics.ErrorSupplier;
import common.core.base.shared.support.internal.EtagNotModifiedTask;
import common.core.base.shared.support.internal.EtagSaveAction;
import common.core.base.shared.support.internal.ImageCompleteAction;
import common.core.base.shared.support.internal.ImageEtagDaoImpl;
import common.core.base.shared.support.internal.ImageSignature;
import common.core.base.shared.support.internal.ImageSuccessConsumer;
import common.core.base.shared.support.internal.ImageTransformation;
import common.core.base.shared.support.internal.NotModifiedCompleteAction;
import common.core.base.shared.support.internal.NotModifiedErrorConsumer;
import app.core.data.util.tracking.analytics.SchedulerProvider;
import common.core.base.shared.support.internal.StringUtils;

import app.core.data.util.tracking.analytics.d31;
import app.core.data.util.tracking.analytics.ek0;
import app.core.data.util.tracking.analytics.gq2;
import app.core.data.util.tracking.analytics.mo2;
import app.core.data.util.tracking.analytics.tq;
import app.core.data.util.tracking.analytics.uo2;
import app.core.data.util.tracking.analytics.vo2;
import app.core.data.util.tracking.analytics.zo2;
import app.core.data.util.tracking.analytics.zq;

/**
 * Loads one image into a view, using an ETag check, up to two retries, and a fallback url.
 */
public final class GlideWrapper {

    public enum MediaType {
        IMAGE,
        GIF
    }

    /**
     * Shared across all loads and not synchronized. It maps an image url to the fallback url
     * recorded after that url failed.
     */
    public static final HashMap<String, String> failedImageUrls = new HashMap<>();
    public static final HashMap<String, ImageEtag> etagCache = new HashMap<>();

    public final ImageRequest params;
    public final Handler handler;
    public int retryCount = 0;


    public mo2<? extends Drawable> request;
    public GlideWrapper(ImageRequest params) {
        this.params = params;
        handler = new Handler();
        retryRunnable = new CartMultiTask(1, this, params);
    }

    /**
     * Returns false only when an activity context is both destroyed and finishing, or when a
     * non-activity context is null.
     */
    public static boolean isContextAlive(ImageView imageView) {
        if (imageView.getContext() instanceof BaseActivity) {
            final BaseActivity activity = (BaseActivity) imageView.getContext();
            return !activity.isDestroyed() || !activity.isFinishing();
        }
        return imageView.getContext() != null;
    }

    public final void refreshImageEtag(String imageName, ImageEtag imageEtag) {
        String modifiedImageName = imageName;

        // For apiType 1, the lowercased country code and a slash go in front of the image name, so
        // "logo" becomes "om/logo".
        if (params != null && params.apiType == 1) {
            String isoCode = PrefManager.getInstance().getCountryIsoCode().toLowerCase() + "/";
            modifiedImageName = !StringUtils.isEmpty(isoCode) ? isoCode.concat(imageName) : imageName;
        }

        if (AppComponent.getInstance().configManager.getConfigResponse() == null) {
            return;
        }
        // The server is checked only on the first refresh, when the refresh time is 0, or after
        // the configured threshold in milliseconds has passed. Otherwise the cached copy is
        // trusted.
        if (!(imageEtag.getImageRefreshTime() == 0
                || System.currentTimeMillis()
                - imageEtag.getImageRefreshTime()
                >= AppComponent.getInstance().configManager.getConfigResponse().getConfigModel().getImgEtagThreshold())) {
            return;
        }

        tq<Void> imageCall = null;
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

        // An unknown apiType, or no api client, means no check is made.
        if (imageCall == null) {
            return;
        }

        imageCall.F(new zq<Void>() {

            @Override
            public void onFailure(tq<Void> call, Throwable t) {
                if (StringUtils.isEmpty(params.fallbackUrl) == false) {
                    failedImageUrls.put(params.imageUrl, params.fallbackUrl);
                }
                try {
                    AnalyticsTracker2.trackApiError(0, t.getMessage(), call.request().url().toString());
                    AnalyticsTracker.sendErrorEvent(0, t.getMessage(), call.request().url().toString());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onResponse(tq<Void> call, gq2<Void> response) {
                // A 200 means the image changed: it is reloaded under the new ETag signature and
                // the new ETag is saved off the main thread. A 304 only updates the stored entry.
                if (response.a() == 200) {
                    String etag = response.c().get("ETag");
                    String lastModified = response.c().get("last-modified");
                    ImageEtag image = new ImageEtag();
                    image.setImageName(imageName);
                    image.setEtag(etag);
                    image.setLastModified(lastModified);
                    image.setImageRefreshTime(System.currentTimeMillis());
                    loadRequest(buildEtagRequest(image));
                    new CompletableSourceBuilder(new EtagSaveAction(6, this, image))
                            .subscribeOn(SchedulerProvider.IO)
                            .subscribe(new CallbackCompletableObserver(new ErrorConsumer(16), new CompleteAction(13)));
                } else if (response.a() == 304) {
                    new CompletableSourceBuilder(new EtagNotModifiedTask(2, this, imageName))
                            .subscribeOn(SchedulerProvider.IO)
                            .subscribe(new CallbackCompletableObserver(new NotModifiedErrorConsumer(11), new NotModifiedCompleteAction(10)));
                } else {
                    // Any other status code loads the image with the image-name signature.
                    mo2 definedRequest = buildRequest();
                    loadRequest(definedRequest);
                }
            }

        });

    }

    // A failed load with a fallback url is retried twice, after that the fallback url is remembered.
    public final void loadRequest(mo2<? extends Drawable> requestBuilder) {
        if (requestBuilder == null) {
            return;
        }
        request = requestBuilder;

        // All three branches set the same error drawable, placeholder, cache option and listener.
        // Only the GIF type and the optional transformation differ.
        if (params.mediaType == MediaType.GIF) {
            mo2 gifRequest = request
                    .l(params.errorDrawable)
                    .g(params.placeholder)
                    .w(new zo2().e(ek0.a));
            uo2 gifListener = new uo2<d31>() {
                @Override
                public boolean b() {

                    if (!StringUtils.isEmpty(params.fallbackUrl)) {
                        // Returning true consumes the failure, so the error drawable is not shown
                        // while a retry is pending. The third failure records the fallback url.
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
                public void a(d31 resource) {
                    // A success clears any fallback that was recorded earlier for this url.
                    if (!StringUtils.isEmpty(params.fallbackUrl)) {
                        failedImageUrls.remove(params.imageUrl);
                    }
                }
            };
            // Replacing the listener list keeps only this wrapper's listener on the request.
            gifRequest.J = null;
            (gifRequest.J = new ArrayList<>()).add(gifListener);
            gifRequest.y(params.imageView);
        } else if (params.transformation == null) {
            mo2 imageRequest = request
                    .l(params.errorDrawable)
                    .g(params.placeholder)
                    .w(new zo2().e(ek0.a));
            uo2 imageListener = new uo2<Drawable>() {
                @Override
                public boolean b() {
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
                public void a(Drawable resource) {
                    if (!StringUtils.isEmpty(params.fallbackUrl)) {
                        failedImageUrls.remove(params.imageUrl);
                    }
                }

            };
            imageRequest.J = null;
            (imageRequest.J = new ArrayList<>()).add(imageListener);
            imageRequest.y(params.imageView);
        } else {
            mo2 transformedRequest = request
                    .l(params.errorDrawable)
                    .g(params.placeholder)
                    .w(new zo2().e(ek0.a));
            uo2 transformedListener = new uo2<Drawable>() {
                @Override
                public boolean b() {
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
                public void a(Drawable resource) {
                    if (!StringUtils.isEmpty(params.fallbackUrl)) {
                        failedImageUrls.remove(params.imageUrl);
                    }
                }
            };
            transformedRequest.J = null;
            (transformedRequest.J = new ArrayList<>()).add(transformedListener);
            ((mo2) transformedRequest.u(params.transformation, true))
                    .y(params.imageView);
        }
    }

    public final CartMultiTask retryRunnable;

    /**
     * The cache signature is the image name, so a changed image under the same name is served from
     * cache until the ETag path replaces it. Returns null if the context is gone.
     */
    public final mo2<? extends Drawable> buildRequest() {
        if (isContextAlive(params.imageView)) {
            mo2 requestBuilder2;
            vo2 requestManager = com.bumptech.glide.a.d(params.imageView.getContext().getApplicationContext());

            if (params.mediaType == MediaType.GIF) {
                requestBuilder2 = requestManager.i();
                requestBuilder2.I = params.imageUrl;
                requestBuilder2.K = true;
            } else {
                requestBuilder2 = requestManager.l(params.imageUrl);
            }

            return (mo2) requestBuilder2
                    .q(new ImageSignature(params.imageName));
        }
        return null;
    }

    /**
     * Here the signature is the ETag, so a new ETag forces a fresh fetch instead of a cached copy.
     */
    public final mo2<? extends Drawable> buildEtagRequest(ImageEtag imageEtag) {
        if (isContextAlive(params.imageView)) {

            mo2 requestBuilder;

            vo2 requestManager = com.bumptech.glide.a.d(params.imageView.getContext().getApplicationContext());

            if (params.mediaType == MediaType.GIF) {
                requestBuilder = requestManager.i();
                requestBuilder.I = params.imageUrl;
                requestBuilder.K = true;
            } else {
                requestBuilder = requestManager.l(params.imageUrl);
            }

            return (mo2) requestBuilder
                    .q(new ImageSignature(imageEtag.getEtag()));
        }
        return null;
    }

    public final static class ImageRequest {

        public ImageView imageView;
        public String imageUrl;
        public String imageName;
        public String fallbackUrl;
        public ImageTransformation transformation;

        public int apiType;
        public Drawable placeholder;
        public Drawable errorDrawable;
        public boolean useEtagCache;

        /**
         * This is always IMAGE, so the GIF branches never run for requests built here.
         */
        public final MediaType mediaType = MediaType.IMAGE;

        public final void into(ImageView imageView) {

            this.imageView = imageView;

            // A null field is logged but not stopped, so a null imageView still fails on the next
            // line.
            if (imageView == null) {
                Log.e("GlideWrapper", "imageView: ");
            } else if (imageUrl == null) {
                Log.e("GlideWrapper", "url: ");
            } else if (imageName == null) {
                Log.e("GlideWrapper", "imageName: ");
            }

            final vo2 requestManager =
                    com.bumptech.glide.a.d(imageView.getContext().getApplicationContext());
            // Clears any earlier load on this view before a new one starts.
            requestManager.j(new vo2.b(imageView));

            GlideWrapper glideWrapper = new GlideWrapper(this);
            if (useEtagCache) {
                final String url = this.imageUrl;
                ImageEtag imageEtag = etagCache.get(url);
                // On a miss in the in-memory cache, the ETag is read from the database. The
                // callbacks then continue on the main thread.
                if (!etagCache.containsKey(url) || imageEtag == null) {
                    ((ImageEtagDaoImpl) AppComponent.getInstance().database.imageEtagDao())
                            .getImageEtag(imageName)
                            .subscribeOn(apiType == 0 ? SchedulerProvider.COMPUTATION : SchedulerProvider.IO)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MaybeCallbackObserver<>(new ImageSuccessConsumer(glideWrapper, 5),
                                    new ErrorSupplier(12), new ImageCompleteAction(glideWrapper, 5)
                            ));
                } else {
                    // The cached ETag is shown at once, and the refresh runs after it.
                    glideWrapper.loadRequest(glideWrapper.buildEtagRequest(imageEtag));
                    glideWrapper.refreshImageEtag(imageName, imageEtag);
                }
            } else {
                mo2 definedRequest = glideWrapper.buildRequest();
                glideWrapper.loadRequest(definedRequest);
            }
        }
    }
}
