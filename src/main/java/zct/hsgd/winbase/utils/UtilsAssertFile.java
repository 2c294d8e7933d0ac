package zct.hsgd.winbase.utils;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.InputStream;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.file.FileHelper;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;

/**
 * 说明:assert文件工具
 */
public class UtilsAssertFile {
    public final static String ASSETS = "file:///android_asset/";
    public static String getResourcesUri(int id) {
        return "drawable://" + id;
    }

    @SuppressLint("DefaultLocale")
    public static String getFileUri(String path) {
        String strPath = path;
        if (path.contains("assets://") || isFromNet(path.toLowerCase())) {
        } else {
            strPath = "file://" + new File(path).getAbsolutePath();
        }

        return strPath;
    }

    public static ImageSize getImageSize(Resources resources, int maxWidth, int id){
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the dimensions are read and no pixel memory is
        // allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, id, options);

        int width;
        int height;
        // An outWidth of 0 is treated as an unknown size and yields a square of maxWidth.
        if (options.outWidth == 0) {
            width = maxWidth;
            height = maxWidth;
        } else {
            // The height keeps the aspect ratio and rounds up: a 400x300 image with maxWidth 200
            // gives ceil(300*200/400) = 150.
            width = maxWidth;
            //按比例计算高度
            height = (int) Math.ceil((double) options.outHeight * maxWidth / options.outWidth);
        }

        return new ImageSize(width, height);
    }

    /**
     * 得到ImageSize的大小
     *
     * @param resources 资源
     * @param maxWidth  最大宽度
     * @return 得到图片ImageSize的大小信息
     */
    public static ImageSize getImageSize(Resources resources, int maxWidth, String path){
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = FileHelper.getFileInputStream(WinBase.getApplicationContext(), path);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        // The stream is closed right after the bounds decode, before the size is computed.
        UtilsClose.close(in);
        // A bounds-only decode normally returns no bitmap; this guard recycles any non-null
        // result.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        int width;
        int height;
        if (options.outWidth == 0) {
            width = maxWidth;
            height = maxWidth;
        } else {
            width = maxWidth;
            //按比例计算高度
            height = (int) Math.ceil((double) options.outHeight * maxWidth / options.outWidth);
        }

        return new ImageSize(width, height);
    }

    public static ImageSize getImageSize(Resources resources, String path){
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = FileHelper.getFileInputStream(WinBase.getApplicationContext(), path);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        UtilsClose.close(in);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        // These are the natural width and height reported by the bounds decode, without scaling.
        return new ImageSize(options.outWidth, options.outHeight);
    }

    public static String getFileUriByAssets(String path) {
        String strPath = path;
        if (path.contains("assets://")) {
            strPath = path.replace("assets://", ASSETS);
        } else {
            String strCompare = path.toLowerCase();
            if (isFromNet(strCompare) || strCompare.startsWith("file://")) {
            } else {
                strPath = "file://" + new File(path).getAbsolutePath();
            }
        }

        return strPath;
    }

    private static boolean isFromNet(@NonNull String path) {
        return path.startsWith("http://") || path.startsWith("https://");
    }

}
