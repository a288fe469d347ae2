/*
 * Keeps one shared image cache, created on the application context by getInstance. getBitmap
 * returns a cached drawable at once; on a miss it queues a decode on one background thread. That
 * thread decodes the asset, stores it in the LruCache and posts the callback to the main thread.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's images from its assets, decoded off the main thread and kept while memory allows. */
public final class BitmapCache {
    private static BitmapCache instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread means loads run one at a time in request order; two misses for the same path both
     * decode.
     */
    private final ExecutorService loader = Executors.newSingleThreadExecutor();
    /**
     * The capacity is an eighth of the maximum heap in bytes, e.g. 32 MB of a 256 MB heap; sizeOf
     * counts bytes too, so the units agree.
     */
    private final LruCache<String, BitmapDrawable> cache = new LruCache<String, BitmapDrawable>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String path, BitmapDrawable drawable) {
            // An 100x100 ARGB_8888 bitmap counts as 40,000 bytes.
            return drawable.getBitmap().getByteCount();
        }
    };

    private BitmapCache(Context context) {
        this.context = context;
    }

    public static synchronized BitmapCache getInstance(Context context) {
        if (instance == null)
            instance = new BitmapCache(context.getApplicationContext());
        return instance;
    }

    /**
     * The image at the asset path when it is cached; else null, and the image is loaded and
     * handed to the callback on the main thread.
     */
    public BitmapDrawable getBitmap(final String path, final ImageLoadCallback callback) {
        BitmapDrawable cached = cache.get(path);
        if (cached != null)
            return cached;
        loader.execute(new Runnable() {
            @Override
            public void run() {
                final BitmapDrawable drawable = decode(context.getResources(), path);
                // A failed decode caches nothing and never calls back, so a later request tries
                // again.
                if (drawable == null)
                    return;
                cache.put(path, drawable);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(drawable);
                    }
                });
            }
        });
        // Null on a miss; the image arrives later through the callback.
        return null;
    }

    private static BitmapDrawable decode(Resources resources, String path) {
        // The stream is closed on every path, and a missing or unreadable asset yields null.
        try (InputStream in = resources.getAssets().open(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap == null ? null : new BitmapDrawable(resources, bitmap);
        } catch (IOException e) {
            return null;
        }
    }
}
