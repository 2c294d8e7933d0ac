/*
 * Captures views as Bitmaps. copyBitmapFromView crops the view's area out of the window's drawing
 * cache. It falls back to getBitmapFromView, which draws the view onto a new white bitmap, when
 * the cache is missing or recycled or the crop is empty.
 */
package zct.hsgd.winbase.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 把界面截成 Bitmap。
 */
public class UtilsView {

    /**
     * 从窗口 DecorView 的绘制缓存里拷贝出 view 所在的区域（调用方先对 DecorView 开启
     * setDrawingCacheEnabled），得到一张独立的 Bitmap；缓存不可用时改为直接绘制 view。
     */
    public static Bitmap copyBitmapFromView(Activity activity, View view) {
        if (activity == null || view == null) {
            return null;
        }
        View decorView = activity.getWindow().getDecorView();
        Bitmap cache = null;
        try {
            // The call sits inside try, so a failure while building the cache only leads to the
            // drawing fallback.
            cache = decorView.getDrawingCache();
        } catch (Exception e) {
            WinLog.e(e);
        }
        if (cache == null || cache.isRecycled()) {
            return getBitmapFromView(activity, view);
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Window coordinates can be negative for a view partly off the top or left, so they are
        // clamped to the cache's origin.
        int x = Math.max(0, location[0]);
        int y = Math.max(0, location[1]);
        // Width and height are cut to what the cache holds from x and y: a 1080 px cache with x
        // 900 and a view width of 300 gives width 180.
        int width = Math.min(view.getWidth(), cache.getWidth() - x);
        int height = Math.min(view.getHeight(), cache.getHeight() - y);
        if (width <= 0 || height <= 0) {
            return getBitmapFromView(activity, view);
        }
        // createBitmap 截取的是缓存的副本，缓存被销毁后结果仍可用
        return Bitmap.createBitmap(cache, x, y, width, height).copy(Bitmap.Config.ARGB_8888, false);
    }

    /**
     * 把 view 画到一张与它同尺寸的新 Bitmap 上；view 还没有布局时按屏幕尺寸测量并布局一次。
     */
    public static Bitmap getBitmapFromView(Activity activity, View view) {
        if (view == null) {
            return null;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            DisplayMetrics dm = activity != null ? activity.getResources().getDisplayMetrics()
                    : view.getResources().getDisplayMetrics();
            // Exact screen width and at-most screen height let wrap_content content size itself;
            // layout then gives real bounds so draw has an area to paint.
            view.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
        }
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 透明背景的窗口截出来是黑底，这里先铺白色
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
