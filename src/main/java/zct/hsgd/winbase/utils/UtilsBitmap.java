/*
 * Decodes image files into bitmaps that are shrunk by power-of-two sampling and turned upright
 * from their EXIF orientation, and writes bitmaps out as PNG or JPEG bytes or files. Each loader
 * first reads only the bounds, then derives inSampleSize from sampleSize, limitBySize or both, and
 * passes the options to decode, which does the real decode and the rotation. Read failures return
 * null; write failures return null or false.
 */
package zct.hsgd.winbase.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 图片文件的解码（按尺寸采样、按 EXIF 旋转）、压缩与保存。
 */
public class UtilsBitmap {

    /**
     * Used by every compress call; PNG output is lossless and ignores it.
     */
    private static final int JPEG_QUALITY = 90;
    private static final long MB = 1024L * 1024L;

    private UtilsBitmap() {
    }

    /**
     * 解码图片文件并按 EXIF 方向摆正；maxSide 大于 0 时按 2 的幂采样，使长边不超过 maxSide 的 2 倍，
     * 为 0 时按原尺寸解码。文件不存在或解码失败时返回 null。
     */
    public static Bitmap createBitmap(String path, int maxSide) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (maxSide > 0) {
            // This first pass fills only outWidth and outHeight and allocates no pixels. If the
            // file is not a decodable image, both are set to -1, and sampleSize then falls back to
            // 1.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight, maxSide, maxSide);
            options.inJustDecodeBounds = false;
        }
        return decode(path, options);
    }

    /**
     * 按最大宽高（px）解码（采样后宽高都不超过 maxWidth、maxHeight 的 2 倍），且解码后的位图不超过 maxSizeM 兆字节。
     */
    public static Bitmap loadBitmapFromFile(File file, float maxWidth, float maxHeight, float maxSizeM) {
        if (file == null || !file.isFile()) {
            return null;
        }
        String path = file.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // limitBySize can only raise the sample from here, so the memory cap overrides the size
        // limits.
        int sample = sampleSize(options.outWidth, options.outHeight, maxWidth, maxHeight);
        sample = limitBySize(options.outWidth, options.outHeight, sample, maxSizeM);
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return decode(path, options);
    }

    /**
     * 按原尺寸解码，解码后的位图超过 maxSizeM 兆字节时按 2 的幂缩小。
     */
    public static Bitmap loadBitmapFromFile(String path, float maxSizeM) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Because the sample starts at 1, only the memory cap decides it.
        options.inSampleSize = limitBySize(options.outWidth, options.outHeight, 1, maxSizeM);
        options.inJustDecodeBounds = false;
        return decode(path, options);
    }

    /**
     * 位图压缩为字节：带透明通道的用 PNG，否则 JPEG（质量 90）。bitmap 为 null 时返回 null。
     */
    public static byte[] getByteFromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A bitmap that reports alpha is kept as PNG so its transparency is not lost to JPEG.
        bitmap.compress(bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        return out.toByteArray();
    }

    /**
     * 把位图存为 dir 目录下的 fileName（目录不存在时创建），格式按扩展名，.png 为 PNG，其余为 JPEG。
     * 返回保存的文件，失败时返回 null。
     */
    public static File saveFile(Bitmap bitmap, String dir, String fileName) {
        if (bitmap == null || TextUtils.isEmpty(dir) || TextUtils.isEmpty(fileName)) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, fileName);
        return saveBitmap(bitmap, file.getAbsolutePath(), null) ? file : null;
    }

    /**
     * 把位图存到 path（覆盖），format 为 null 时按扩展名选择（.png 为 PNG，其余 JPEG）。成功返回 true。
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        if (format == null) {
            format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        }
        File parent = new File(path).getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is not checked. If the folder is still missing, opening the stream
            // throws and the method returns false.
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            boolean ok = bitmap.compress(format, JPEG_QUALITY, out);
            out.flush();
            return ok;
        } catch (IOException e) {
            WinLog.e(e);
            return false;
        } finally {
            UtilsClose.close(out);
        }
    }

    /**
     * Returns the power-of-two sample that leaves both decoded sides below twice their limits. It
     * keeps doubling while halving once more would still leave either side at or above its limit.
     * Non-positive sizes or limits give 1.
     */
    private static int sampleSize(int width, int height, float maxWidth, float maxHeight) {
        int sample = 1;
        if (width <= 0 || height <= 0 || maxWidth <= 0 || maxHeight <= 0) {
            return sample;
        }
        // Example: for a width of 4000 and a limit of 1000, 4000/2 = 2000 and 4000/4 = 1000 are
        // both still at or above 1000, so the sample doubles up to 4; 4000/8 = 500 stops the loop.
        while (width / (sample * 2) >= maxWidth || height / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        return sample;
    }

    /**
     * Raises a power-of-two sample until the decoded size, counted at 4 bytes per pixel, fits in
     * maxSizeM megabytes. A non-positive cap or an unknown size leaves the sample unchanged.
     */
    private static int limitBySize(int width, int height, int sample, float maxSizeM) {
        if (width <= 0 || height <= 0 || maxSizeM <= 0) {
            return sample;
        }
        long limit = (long) (maxSizeM * MB);
        // The long cast keeps the product from overflowing int. Example: a 4000x3000 image under
        // 10 MB (10485760 bytes) needs 48000000 bytes at sample 1, 12000000 at 2 and 3000000 at 4,
        // so 4 is returned.
        while ((long) (width / sample) * (height / sample) * 4L > limit) {
            sample *= 2;
        }
        return sample;
    }

    /**
     * This is the shared last step of every loader. The sample limits were computed on the stored,
     * unrotated sides, so after a 90 or 270 degree turn the width and height limits apply to the
     * swapped sides.
     */
    private static Bitmap decode(String path, BitmapFactory.Options options) {
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            WinLog.e(e);
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int degree = readDegree(path);
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap may return the same instance, and recycling it would then destroy the
        // result.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Maps only the three plain rotations to degrees. Mirrored orientations, a missing tag and
     * unreadable EXIF data all give 0, so the image stays as decoded.
     */
    private static int readDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
