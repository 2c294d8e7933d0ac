/*
 * Common contract for the progress views: setup, the progress value, colors given as color
 * resource ids, text size, styled XML attributes, and a finish listener that can be registered and
 * removed. WinBaseProgress implements all of it except initData, which each concrete view
 * supplies.
 */
package zct.hsgd.wingui.winprogress;

import android.util.AttributeSet;

import androidx.annotation.ColorRes;

public interface IWinProgress {

    // 初始化数据
    void initData();

    // 监听进度结束回调
    void lsetOnFinishListener(WinBaseProgress.IOnFinishListener listener);

    // 设置当前进度
    void setCurProgress(int curProgress) throws Throwable;

    // 设置文字颜色
    void setTextColor(@ColorRes int textColor);

    // 设置进度条背景颜色
    void setProgressBackgroundColor(@ColorRes int bgColor);

    // 设置进度条颜色
    void setProgressBarColor(@ColorRes int progressBarColor);

    // 设置进度条渐变色起始颜色
    void setProgressStartColor(@ColorRes int progressStartColor);

    // 设置进度条渐变色结束颜色
    void setProgressEndColor(@ColorRes int progressEndColor);

    // 设置文字大小
    void setTextSize(int textSize);

    // 设置属性
    void setAttrs(AttributeSet attrs);

    // 取消进度结束回调
    void unRegistOnFinishListener();

}
