/*
 * Draws a shopping-cart button with a numeric badge in its top-right corner. MallLocalizeUtil
 * holds the badge count, which is shown at construction and on each attach. While attached, a
 * local broadcast with action SHOPPING_CART_COUNT makes the view copy the count stored in TempData
 * into MallLocalizeUtil and show it again. Backgrounds go to the inner TitleBarBtnView through
 * press-state wrapping and scaling to the title bar button height. userType picks one of two badge
 * colour schemes.
 */
package zct.hsgd.component.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import zct.hsgd.component.R;
import zct.hsgd.component.widget.TitleBarBtnView;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.TempData;

public class ShopCartIconView extends FrameLayout {

    /**
     * Badge styles accepted by userType; any other value leaves the badge style unchanged.
     */
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;

    private TitleBarBtnView mIconView;
    private TextView mTipView;
    private Context mContext;
    private int mDftHeight = 0;
    /**
     * Reads the count before checking the action, but only a matching action stores and shows it;
     * the value comes from TempData, not from the intent's extras.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                int count = TempData.getInt("SHOPPING_CART_COUNT", 0);
                if (TextUtils.equals(intent.getAction(), "SHOPPING_CART_COUNT")) {
                    MallLocalizeUtil.setShopCartCount(count);
                    setTipNum(count);
                }
            }
        }
    };

    public ShopCartIconView(Context context) {
        super(context);
        init(context);
    }

    public ShopCartIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopCartIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The receiver is registered in onAttachedToWindow and unregistered in onDetachedFromWindow.
     */
    private void init(Context context) {
        mContext = context;
        LayoutParams tipParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The icon sits at the bottom centre and the badge, added afterwards, at the top right, so
        // FrameLayout draws the badge over the icon.
        tipParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        mIconView = new TitleBarBtnView(mContext);
        addView(mIconView, tipParams);
        mTipView = new TextView(mContext);
        // Starts hidden; the setTipNum call at the end of init shows it only for a positive count.
        mTipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        mTipView.setVisibility(View.GONE);
        mTipView.setGravity(Gravity.CENTER);
        // These two project variants get the red badge style and every other project the default
        // one.
        if (Project.isWinretailzctpack() || Project.isWinretailzctNewSR()) {
            userType(TYPE_ONE);
        } else {
            userType(TYPE_ZERO);
        }
        LayoutParams params2 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.TOP | Gravity.RIGHT;
        addView(mTipView, params2);
        int count = MallLocalizeUtil.getShopCartCount();
        setTipNum(count);
    }

    /**
     * 显示订单、聊天消息条数
     * 1、小于1时，不显示
     * 2、大于峰值时，显示**+
     * 3、直接显示x条
     */
    private void setOrderNum(TextView textView, String num) {
        // An empty string or "0" hides the badge but keeps its space, while setTipNum removes it
        // from layout with GONE.
        if (TextUtils.isEmpty(num) || "0".equals(num)) {
            textView.setVisibility(View.INVISIBLE);
            return;
        }

        if (!TextUtils.isEmpty(num)) {
            // From setTipNum the string is always a positive integer, so parsing cannot fail on
            // that path.
            int n = Integer.parseInt(num);

            // For example 7 shows "7", 99 shows "99" and 150 shows "99+".
            if (n < 100) {
                textView.setText(num);
            } else {
                textView.setText("99+");
            }
            textView.setVisibility(View.VISIBLE);

            // 宽度与高度相同
            textView.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Measured with unspecified bounds to get the natural height; using it as the minimum
            // width keeps a one-digit badge at least as wide as it is tall.
            int height = textView.getMeasuredHeight();
            if (0 != height) {
                textView.setMinWidth(height);
                textView.setMinimumWidth(height);
            }
        }
    }

    public void useDeftIcon() {
        // Goes through the overridden setBackgroundResource, so the default cart icon is wrapped,
        // scaled and placed on the inner button.
        setBackgroundResource(R.drawable.component_selector_btn_mall_shoppingcart);
    }

    public void userType(int type) {
        switch (type) {
            case TYPE_ZERO:
                mTipView.setBackgroundResource(R.drawable.component_shape_badge_3401_background);
                mTipView.setTextColor(getResources().getColor(R.color.C413));
                break;
            case TYPE_ONE:
                mTipView.setBackgroundResource(R.drawable.component_shape_badge_3401_red_background);
                mTipView.setTextColor(ContextCompat.getColor(mContext, R.color.C16));
                break;
        }
    }

    @Override
    public void setBackground(Drawable back) {
        // Same drawable for both states; the result is set on the inner button rather than on this
        // frame.
        setBackground("", back, back);
    }

    @Override
    public void setBackgroundResource(int id) {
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
        StateListDrawable stateDraw = new StateListDrawable();
        // Pressed entry first, since a StateListDrawable uses the first entry whose states match.
        if (null != pressed) {
            stateDraw.addState(new int[]{android.R.attr.state_pressed}, pressed);
        }

        if (null != normal) {
            stateDraw.addState(new int[]{-android.R.attr.state_pressed}, normal);
        }

        return stateDraw;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter("SHOPPING_CART_COUNT");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, filter);
        // Reads the stored count again, so a change broadcast while the view was detached still
        // shows after it is reattached.
        setTipNum(MallLocalizeUtil.getShopCartCount());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in onAttachedToWindow so a detached view stops receiving
        // count updates.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
    }

    public void setTipNum(int num) {
        // Zero and negative counts remove the badge from layout; for positive ones setOrderNum
        // sets the text and the square minimum size.
        if (num <= 0) {
            mTipView.setVisibility(View.GONE);
        } else {
            setOrderNum(mTipView, num + "");
            mTipView.setVisibility(View.VISIBLE);
        }
    }

    private void initDftHeight() {
        // Computed once: title bar height minus twice the button margin, for example 144 - 2 x 24
        // = 96px.
        if (mDftHeight == 0) {
            int margin = getResources().getDimensionPixelSize(R.dimen.default_titlebar_btn_marginTB) * 2;
            mDftHeight = getResources().getDimensionPixelSize(R.dimen.default_titlebar_height) - margin;
        }
    }

    private Bitmap drawable2Bitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds start at 0, so the whole drawable is rasterised.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        return bitmap;
    }

    private Drawable scaleDrawable(Drawable back) {
        initDftHeight();
        // Skips drawables without a positive intrinsic size and those whose minimum height already
        // equals the target.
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
            // Example: a 96px target and a 64px-high bitmap give scale 1.5, so 64x64 becomes
            // 96x96; the filter flag smooths the resize.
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
