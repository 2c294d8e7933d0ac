/*
 * Shows single-line, centred title-bar button text over a background built from a normal and a
 * pressed image. The two- and three-argument background setters and setBackgroundBitmap all end in
 * createStateDrawable, which merges the two images into one StateListDrawable. Bitmaps pass
 * through toDrawable first, so a null or recycled bitmap counts as no image. A button built in
 * code also gets a default text size, colour and side padding in init.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 标题栏上的按钮(返回按钮及右侧按钮): 可显示文字、左侧图标，以及按下/正常两种状态的背景.
 */
public class TitleBarBtnView extends TextView {

    private static final float DEFAULT_TEXT_SIZE_SP = 15f;
    private static final int DEFAULT_PADDING_DP = 8;

    public TitleBarBtnView(Context context) {
        super(context);
        init(null);
    }

    public TitleBarBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TitleBarBtnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Runs from every constructor. Ellipsizing at the end keeps a long label on one line within
     * the button's width. setClickable is what lets the pressed background state show even before
     * a click listener is set.
     */
    private void init(AttributeSet attrs) {
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        // Values given in a layout win; a button made in code gets the default look.
        if (attrs == null) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP);
            setTextColor(Color.parseColor("#333333"));
            // 8 dp is turned into pixels by screen density, e.g. 16 px at a density of 2.0, and is
            // applied on the left and right only.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_PADDING_DP,
                    getResources().getDisplayMetrics());
            setPadding(padding, 0, padding, 0);
        }
        setClickable(true);
    }

    /**
     * 设置正常与按下两种状态的背景; 任一为空时该状态不显示背景.
     */
    public void setBackgroundDrawable(Drawable normalDrawable, Drawable pressedDrawable) {
        setBackgroundDrawable(createStateDrawable(normalDrawable, pressedDrawable));
    }

    /**
     * 设置按钮文字及正常与按下两种状态的背景.
     */
    public void setBackgroundDrawable(String text, Drawable normalDrawable, Drawable pressedDrawable) {
        setText(text);
        setBackgroundDrawable(normalDrawable, pressedDrawable);
    }

    /**
     * 以图片设置按钮文字及正常与按下两种状态的背景(如网络下载的标题栏图标).
     */
    public void setBackgroundBitmap(String text, Bitmap normalBitmap, Bitmap pressedBitmap) {
        Drawable normal = toDrawable(normalBitmap);
        Drawable pressed = toDrawable(pressedBitmap);
        // Without a pressed image the normal one is used for both states.
        if (pressed == null) {
            pressed = normal;
        }
        setBackgroundDrawable(text, normal, pressed);
    }

    /**
     * Returns null for a null or already recycled bitmap, so no drawable around an unusable bitmap
     * reaches the background.
     */
    private Drawable toDrawable(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        return new BitmapDrawable(getResources(), bitmap);
    }

    private static Drawable createStateDrawable(Drawable normal, Drawable pressed) {
        // With neither image, null goes to setBackgroundDrawable and the background is cleared.
        if (normal == null && pressed == null) {
            return null;
        }
        StateListDrawable drawable = new StateListDrawable();
        // The pressed state goes first: StateListDrawable uses the first state that matches.
        if (pressed != null) {
            drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        }
        if (normal != null) {
            // The minus sign means "not pressed", so the normal image shows only while the button
            // is released.
            drawable.addState(new int[]{-android.R.attr.state_pressed}, normal);
        }
        return drawable;
    }
}
