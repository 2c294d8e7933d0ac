// Stand-in for Luban (top.zibin:Luban), the image compressor: scales a photo down by powers of two
// until its long side is at most 1280 px and re-encodes it as JPEG (quality 60) into the target
// directory. Sources at or below the ignoreBy size (KB) are handed back unchanged. Work runs on a
// background thread; the listener is called on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final List<String> mPaths;
    private final String mTargetDir;
    private final int mIgnoreSizeKb;
    private final OnRenameListener mRenameListener;
    private final OnCompressListener mCompressListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Luban(Builder builder) {
        mPaths = builder.mPaths;
        mTargetDir = builder.mTargetDir;
        mIgnoreSizeKb = builder.mIgnoreSizeKb;
        mRenameListener = builder.mRenameListener;
        mCompressListener = builder.mCompressListener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private void launch() {
        for (final String path : mPaths) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (mCompressListener != null) {
                                mCompressListener.onStart();
                            }
                        }
                    });
                    try {
                        final File result = compress(path);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (mCompressListener != null) {
                                    mCompressListener.onSuccess(result);
                                }
                            }
                        });
                    } catch (final Exception e) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (mCompressListener != null) {
                                    mCompressListener.onError(e);
                                }
                            }
                        });
                    }
                }
            }, "luban-compress").start();
        }
    }

    private void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    private File compress(String path) throws IOException {
        File source = new File(path);
        if (!source.exists()) {
            throw new IOException("image not found: " + path);
        }
        if (source.length() <= mIgnoreSizeKb * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("decode failed: " + path);
        }

        // With no target directory set, this stub writes the output beside the source image,
        // unlike Luban, which falls back to a cache folder it derives from the Context.
        File dir = TextUtils.isEmpty(mTargetDir) ? source.getParentFile() : new File(mTargetDir);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        String name = mRenameListener != null ? mRenameListener.rename(path) : null;
        if (TextUtils.isEmpty(name)) {
            name = System.currentTimeMillis() + ".jpg";
        }
        File target = new File(dir, name);
        FileOutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            out.flush();
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target;
    }

    public static class Builder {
        private final List<String> mPaths = new ArrayList<String>();
        private String mTargetDir;
        private int mIgnoreSizeKb = 100;
        private OnRenameListener mRenameListener;
        private OnCompressListener mCompressListener;

        /**
         * This stub ignores the Context, whereas Luban keeps it to locate that default cache
         * folder.
         */
        Builder(Context context) {
        }

        public Builder load(String path) {
            mPaths.add(path);
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            mTargetDir = targetDir;
            return this;
        }

        /**
         * Sources at or below this size in KB are not compressed.
         */
        public Builder ignoreBy(int sizeKb) {
            mIgnoreSizeKb = sizeKb;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            mRenameListener = listener;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mCompressListener = listener;
            return this;
        }

        public void launch() {
            new Luban(this).launch();
        }
    }
}
