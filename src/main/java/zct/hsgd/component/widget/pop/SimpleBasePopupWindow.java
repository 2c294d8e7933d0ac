/*
 * A base PopupWindow that dims its owning Activity while shown and undims it on dismiss. Each show
 * override calls the platform method and then sets the Activity window's alpha to 0.6 with
 * FLAG_DIM_BEHIND. Every dismiss listener, including the default one installed at construction, is
 * wrapped in a proxy that sets alpha back to 1.0 before delegating. The Activity comes from a
 * Context constructor argument that is an Activity, or from setParentActivityDark; without one,
 * dimming is skipped.
 */
package zct.hsgd.component.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class SimpleBasePopupWindow extends PopupWindow {
    private static final float FLAG_DIM_BEHIND_ALPHA = 0.6f;

    /**
     * The Activity whose window alpha is changed; while it is null, dimming is off because
     * setBackgroundAlpha returns early.
     */
    protected Activity mActivity;

    /**
     * Needed with the constructors that take no Context, or a non-Activity Context, and it must be
     * called before showing.
     */
    public void setParentActivityDark(Activity activity) {
        this.mActivity = activity;
    }

    public SimpleBasePopupWindow(Context context, AttributeSet attrs, int
            defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPopupWindowParams(context);
    }

    public SimpleBasePopupWindow(Context context, AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPopupWindowParams(context);

    }

    public SimpleBasePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPopupWindowParams(context);
    }

    public SimpleBasePopupWindow(Context context) {
        super(context);
        initPopupWindowParams(context);
    }

    public SimpleBasePopupWindow() {
        initPopupWindowParams(null);
    }

    public SimpleBasePopupWindow(View contentView) {
        super(contentView);
        initPopupWindowParams(null);
    }

    public SimpleBasePopupWindow(int width, int height) {
        super(width, height);
        initPopupWindowParams(null);
    }

    public SimpleBasePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        initPopupWindowParams(null);
    }

    public SimpleBasePopupWindow(View contentView, int width, int height,
                                 boolean focusable) {
        super(contentView, width, height, focusable);
        initPopupWindowParams(null);
    }

    private void initPopupWindowParams(Context context) {
        if (null != context && context instanceof Activity) {
            mActivity = (Activity) context;
        }
        // 设置弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable(0));
        // 消失时恢复窗口透明度
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(mActivity, 1.0f);
            }

        });
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // Wraps any listener a caller sets in a proxy that restores alpha first, so replacing this
        // default listener cannot leave the Activity dimmed. A null listener makes the dismiss
        // throw after alpha is restored.
        onDismissListener = (OnDismissListener) Proxy.newProxyInstance
                (OnDismissListener.class.getClassLoader(), new Class<?>[]{OnDismissListener.class},
                new DismissInvocationHandler(onDismissListener));
        super.setOnDismissListener(onDismissListener);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Dims only after the platform show call, so a show that throws leaves the Activity
        // undimmed.
        setBackgroundAlpha(mActivity, FLAG_DIM_BEHIND_ALPHA);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        setBackgroundAlpha(mActivity, 0.6f);
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        setBackgroundAlpha(mActivity, 0.6f);
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setBackgroundAlpha(mActivity, 0.6f);
    }

    /**
     * 描述：Activity窗口阴影设置
     */
    protected void setBackgroundAlpha(Activity activity, float value) {
        if (activity == null)
            return;
        WindowManager.LayoutParams params = activity.getWindow()
                .getAttributes();
        params.alpha = value;
        // Exact float comparison works because callers pass the literal 1.0f to undim; any other
        // value, such as 0.6, adds FLAG_DIM_BEHIND.
        if (value == 1.0f) {
            activity.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The changed attributes take effect only once they are written back to the window.
        activity.getWindow().setAttributes(params);
    }

    class DismissInvocationHandler implements InvocationHandler {
        private Object mObject;

        public DismissInvocationHandler(Object object) {
            this.mObject = object;
        }

        @Override
        public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
            // Runs for every method called through the proxy, then forwards the call and its
            // arguments to the wrapped listener.
            setBackgroundAlpha(mActivity, 1.0f);
        return method.invoke(mObject, objects);
        }
    }

}
