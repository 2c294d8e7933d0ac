/*
 * Reports height changes of this LinearLayout to a listener as a keyboard-shown flag. A shrinking
 * height is taken as the soft keyboard opening, and any other change after the first layout is
 * taken as it closing.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * widget
 * 手机上弹出软键盘时,键盘会将页面顶出去
 * 为了处理这种问题,该View监控尺寸变化,在变化时发出消息
 */
public class MonitorSoftInputLinearLayout extends LinearLayout {

    private boolean mShowKeyboard = false;

    private IOnSizeChangedListener mChangedListener;

    /**
     * 构造器
     * @param context
     * @param attrs
     */
    public MonitorSoftInputLinearLayout(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    /**
     * 构造器
     * @param context
     */
    public MonitorSoftInputLinearLayout(Context context){
        super(context);
    }



    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mChangedListener != null) {
            // Zero old sizes mean the first layout, which is not reported.
            if(oldw != 0 && oldh != 0)
            {
                // For example, a change from 1920 to 1200 px high reports true, and a change from
                // 1200 back to 1920 reports false; a width-only change also reports false.
                mShowKeyboard = h < oldh;
                mChangedListener.onChanged(mShowKeyboard);
            }
        }
    }


    public void lsetOnSizeChangedListener (IOnSizeChangedListener listener) {
        mChangedListener = listener;
    }

    /**
     * 尺寸变化监听
     */
    public interface IOnSizeChangedListener {
        /**
         * 软键盘弹出
         * @param keyboardShow
         */
        void onChanged(boolean keyboardShow);
    }
}
