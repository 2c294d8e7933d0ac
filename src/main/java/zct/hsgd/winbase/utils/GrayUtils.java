/*
 * Turns a view grey, or back, by giving it a hardware layer whose paint either drops all colour
 * saturation or carries no filter. A lazily built singleton holds the matrix and paint, and both
 * are rebuilt on every call.
 */
package zct.hsgd.winbase.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * 类的描述：将页面置灰
 */
public class GrayUtils {

    private static GrayUtils mInstance=null;

    public static GrayUtils getInstance(){
        if (mInstance==null){
            synchronized (GrayUtils.class){
                if (mInstance==null){
                    mInstance=new GrayUtils();
                }
            }
        }
        return mInstance;
    }

    private ColorMatrix mGrayMatrix;
    private Paint mGrayPaint;

    private void init() {
        mGrayMatrix = new ColorMatrix();
        mGrayPaint = new Paint();
        // Saturation 0 maps each pixel to its grey level.
        mGrayMatrix.setSaturation(0);
        mGrayPaint.setColorFilter(new ColorMatrixColorFilter(mGrayMatrix));
    }

    /**
     * 做灰终端变回来
     * @param isGray true做灰 false 恢复正常
     * @param rootView 传入的针对某个view的视图层
     */
    public void setGray(boolean isGray,View rootView){
        if(isGray){
            setLayerGrayType(rootView);
        }else{
            restoreGray(rootView);
        }
    }

    @SuppressWarnings("deprecation")
    private void setLayerGrayType(View rootView) {
        init();
        // A null view is ignored.
        if (rootView != null) {
            rootView.setLayerType(View.LAYER_TYPE_HARDWARE, mGrayPaint);
        }
    }

    @SuppressWarnings("deprecation")
    private void restoreGray(View rootView) {
        // A new Paint has no colour filter, so the layer draws normal colours again; the layer
        // type stays hardware.
        mGrayMatrix = new ColorMatrix();
        mGrayPaint = new Paint();
        if (rootView != null) {
            rootView.setLayerType(View.LAYER_TYPE_HARDWARE, mGrayPaint);
        }
    }
}
