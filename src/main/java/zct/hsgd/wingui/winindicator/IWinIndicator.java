/*
 * Contract for a page-indicator view: callers push the current page or scroll progress, set dot
 * and stripe colors, sizes and page count, and attach or detach a dot-tap listener.
 */
package zct.hsgd.wingui.winindicator;

import android.util.AttributeSet;

import androidx.annotation.ColorRes;

public interface IWinIndicator {

    void setCurIndex(int curIndex);

    void setPageScroll(int curPosition, float curOffset);

    void setDotbg(@ColorRes int bgId);

    void setStripebg(@ColorRes int bgId);

    void setStripeWidth(float stripeWidth);

    void setDotRadius(int dotRadius);

    void setDotMargin(int dotMargin);

    void setPageSize(int pageSize);

    void setAttrs(AttributeSet attrs);


    void lsetOnDotClickListener(WinNormalIndicator.IOnDotClickListener listener);

    void unRegisterOnDocClickListener();

}
