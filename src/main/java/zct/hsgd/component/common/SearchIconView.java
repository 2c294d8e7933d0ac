/*
 * Hosts one TitleBarBtnView that fills the frame and receives every background set on this view.
 * Each background is wrapped in a pressed/not-pressed StateListDrawable. When it has a positive
 * intrinsic size and its minimum height is not the target, it is rasterised and uniformly scaled.
 * The target height is the title bar height minus the button's top and bottom margins.
 */
package zct.hsgd.component.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import zct.hsgd.component.R;
import zct.hsgd.component.widget.TitleBarBtnView;

public class SearchIconView extends FrameLayout {

    private TitleBarBtnView mIconView;
    private Context mContext;
    private int mDftHeight = 0;

    public SearchIconView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        LayoutParams tipParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        tipParams.gravity = Gravity.CENTER;
        mIconView = new TitleBarBtnView(mContext);
        addView(mIconView, tipParams);
    }

    @Override
    public void setBackground(Drawable back) {
        // Uses the same drawable for both states, so pressing shows no change; the result goes on
        // the inner button, not on this frame.
        setBackground("", back, back);
    }

    @Override
    public void setBackgroundResource(int id) {
        // Resolves the resource and sends it through the same wrapping and scaling path.
        setBackground(getResources().getDrawable(id));
    }

    public void setBackground(String id, Drawable normal, Drawable pressed) {

        Drawable back = initPressDrawable(normal, pressed);
        if (null != back) {
            back = scaleDrawable(back);
        }
        mIconView.setBackgroundDrawable(back);
    }

    private Drawable initPressDrawable(Drawable normal, Drawable pressed) {
        // The pressed entry is added first because a StateListDrawable shows the first entry whose
        // states match; the negated attribute on the normal entry matches whenever the view is not
        // pressed.
        StateListDrawable stateDraw = new StateListDrawable();
        if (null != pressed) {
            stateDraw.addState(new int[]{android.R.attr.state_pressed}, pressed);
        }

        if (null != normal) {
            stateDraw.addState(new int[]{-android.R.attr.state_pressed}, normal);
        }

        return stateDraw;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initDftHeight() {
        // Computed lazily once; for example a 144px title bar with 24px margins gives 144 - 48 =
        // 96px.
        if (mDftHeight == 0) {
            int margin = getResources().getDimensionPixelSize(R.dimen.default_titlebar_btn_marginTB) * 2;
            mDftHeight = getResources().getDimensionPixelSize(R.dimen.default_titlebar_height) - margin;
        }
    }

    private Bitmap drawable2Bitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        // ARGB_8888 keeps the drawable's transparency in the rasterised copy.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawing fills the whole bitmap from the origin.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        return bitmap;
    }

    private Drawable scaleDrawable(Drawable back) {
        initDftHeight();
        // Drawables without a positive intrinsic size, such as plain colours, pass through
        // unscaled, since no bitmap of that size can be created.
        if (back.getMinimumHeight() != mDftHeight && back.getIntrinsicWidth() > 0 && back.getIntrinsicHeight() > 0) {
            Bitmap bitmap = drawable2Bitmap(back);
            bitmap = scaleBitmap(bitmap);
            back = new BitmapDrawable(getResources(), bitmap);
        }

        return back;
    }

    private Bitmap scaleBitmap(Bitmap bitmap) {
        initDftHeight();
        if (bitmap.getHeight() != mDftHeight) {
            Matrix matrix = new Matrix();
            // Uniform scale keeps the aspect ratio: with a 96px target, a 40x48 bitmap gets scale
            // 2.0 and becomes 80x96.
            float scale = (float) mDftHeight * 1.0f / bitmap.getHeight();
            matrix.postScale(scale, scale);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        return bitmap;
    }

    /**
     * Lets callers configure the inner button directly.
     */
    public TitleBarBtnView getBtnView() {
        return mIconView;
    }
}
