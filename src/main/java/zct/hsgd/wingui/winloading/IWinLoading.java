/*
 * Contract for a loading indicator's tip text, spinner drawable and XML attributes.
 */
package zct.hsgd.wingui.winloading;

import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public interface IWinLoading {
    void setTipMsg(String msg);

    void setLoadingDrawable(Drawable d);

    void setAttrs(AttributeSet attrs);
}
