// Stand-in for the NetEase IM UIKit ImageLoaderKit: small pictures for notifications.
package com.netease.nim.uikit.common.media.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;

import java.util.concurrent.TimeUnit;

public class ImageLoaderKit {

    private static final String TAG = "ImageLoaderKit";
    /** notification icons are loaded at this size, px */
    private static final int NOTIFICATION_ICON_SIZE = 128;

    private final Context mContext;

    public ImageLoaderKit(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The picture at url if Glide already holds it in its memory or disk cache, otherwise null; no
     * download is started. Blocks, so it returns null on the main thread.
     */
    public Bitmap getNotificationBitmapFromCache(String url) {
        if (TextUtils.isEmpty(url) || Looper.myLooper() == Looper.getMainLooper()) {
            return null;
        }
        try {
            return Glide.with(mContext).asBitmap().load(url).onlyRetrieveFromCache(true)
                    .submit(NOTIFICATION_ICON_SIZE, NOTIFICATION_ICON_SIZE).get(1, TimeUnit.SECONDS);
        } catch (Exception e) {
            Log.d(TAG, "not cached: " + url);
            return null;
        }
    }
}
