/*
 * Holds the title-bar buttons in one horizontal row, aligned right and centred vertically. newView
 * builds a button but does not add it; it appears only after addView puts it into the row.
 * getBtnCount and setEnabled then work over all children of the row.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 标题栏右侧的按钮容器: 按钮从左到右横向排列.
 */
public class TitleBarRightView extends LinearLayout {

    public TitleBarRightView(Context context) {
        super(context);
        init();
    }

    public TitleBarRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
    }

    /**
     * 新建一个右侧按钮(尚未加入容器, 由 {@link #addView(View, OnClickListener)} 加入).
     *
     * @param text            按钮文字
     * @param normalres       按钮背景, 可为空
     * @param onClickListener 点击事件, 可为空
     */
    public TitleBarBtnView newView(String text, Drawable normalres, OnClickListener onClickListener) {
        // The button gets the full container height and only its own text width, so buttons line
        // up side by side along the title bar.
        TitleBarBtnView btnView = new TitleBarBtnView(getContext());
        btnView.setText(text);
        if (normalres != null) {
            btnView.setBackgroundDrawable(normalres);
        }
        if (onClickListener != null) {
            btnView.setOnClickListener(onClickListener);
        }
        btnView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return btnView;
    }

    /**
     * 加入一个按钮; 点击事件不为空时设置给该按钮.
     */
    public void addView(View view, OnClickListener clickListener) {
        // The listener is set before the parent check, so calling this again for a button already
        // in the row only swaps its click handler.
        if (clickListener != null) {
            view.setOnClickListener(clickListener);
        }
        // Adding a view that already sits in this container would make ViewGroup throw, hence the
        // early return.
        if (view.getParent() == this) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        addView(view, params);
    }

    /**
     * 当前显示中的按钮个数(不含已 GONE 的按钮).
     */
    public int getBtnCount() {
        // INVISIBLE buttons still count because they keep their space; only GONE ones are skipped.
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                count++;
            }
        }
        return count;
    }

    /**
     * 容器及其中所有按钮一起启用或禁用.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }
}
