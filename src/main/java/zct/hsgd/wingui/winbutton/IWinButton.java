/*
 * Setter contract shared by the wrapping layout and the drawn button, letting the wrapper forward
 * every text, color, stroke, corner, clickability, attribute and size call to the child it holds.
 */
package zct.hsgd.wingui.winbutton;

import android.util.AttributeSet;

import androidx.annotation.ColorInt;

public interface IWinButton {

    void setText(String strText);

    void setTextColor(@ColorInt int color);

    void setTextSize(float size);

    void setBackground(@ColorInt int background);

    void setTouchBackground(@ColorInt int color);

    void setStrokeColor(@ColorInt int color);

    void setStrokeWidth(float width);

    void setCorner(float corner);

    void isCanClickable(boolean isCanClickable);

    void setAttrs(AttributeSet attrs);

    void setHeight(int height);

    void setWidth(int width);
}
