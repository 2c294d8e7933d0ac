/*
 * Lets a map be used inside a ScrollView. While a gesture is in progress, it asks the ScrollView
 * given to setScrollView not to intercept touches, and it lets the ScrollView intercept again when
 * the finger lifts, so dragging moves the map instead of scrolling the page.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

/**
 * 地图容器
 */
public class MapContainer extends RelativeLayout {

    private ScrollView mScrollView;

    /**
     * 构造函数
     * @param context 上下文引用
     */
    public MapContainer(Context context) {
        super(context);
    }

    /**
     * 构造函数
     * @param context 上下文应用
     * @param attrs 属性集
     */
    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置ScrollView
     * @param scrollView ScrollView引用
     */
    public void setScrollView(ScrollView scrollView){
        this.mScrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // setScrollView must be called before the first touch arrives, because mScrollView is used
        // here without a null check.
        if(action == MotionEvent.ACTION_UP) {
            mScrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            mScrollView.requestDisallowInterceptTouchEvent(true);
        }
        // Returning false means this container never intercepts, so its children still receive
        // every event.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes any event that reaches this container.
        return true;
    }
}
