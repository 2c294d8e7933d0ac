/*
 * A reusable title bar that inflates one layout holding a status-bar strip, a back button, a
 * centre title (text, image or a caller-supplied view), a row of right buttons, a close label and
 * a bottom line. Setters that can change the width of the back or right side call
 * resetTitleMaxWidth, which re-measures both sides and recomputes margins so the centre content
 * fits between them. At construction, when the type attribute is absent and SDK_INT is above 19,
 * the container grows by the status bar height. Eight quick taps on the title text open a password
 * dialog that sends a local broadcast on a match; onDestroy dismisses that dialog.
 */
package zct.hsgd.component.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.property.WinProperty;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.utils.UtilsView;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winscrollpicker.util.ScreenUtil;

/**
 * @ClassName: TitleBarView
 * @Description: 标题栏.
 */

public class TitleBarView extends RelativeLayout {
    private TextView mTitleTv;
    private TextView mCloseTv;
    private ImageView mTitleImgView;
    private TitleBarBtnView mBackView;
    private TextView mBackBadgeTv;
    private TextView mRightBadgeTv;
    /**
     * Public so callers can reach the right button row directly; adding buttons through it skips
     * doAfterAddRightBtn and the width recalculation.
     */
    public TitleBarRightView mRightView;
    private LayoutInflater mInflater;
    private LinearLayout mContainer;
    private ImageView mBottomLine;
    private Context mContext;

    /**
     * Time of the previous tap on the title text, in epoch milliseconds; with mClickCount it
     * detects a run of rapid taps.
     */
    private long mClicktime = 0;
    /**
     * Length of the current run of title taps; it restarts at 1 when more than a second passes
     * between taps.
     */
    private int mClickCount = 0;

    //注意这里要设置状态栏的颜色
    private int mStatusBarColorTransform = Color.BLACK;
    /**
     * Base colour for the status-bar strip on SDK 19 and below, blended with
     * mStatusBarColorTransform by mStatusBarAlpha in initView.
     */
    private int mStatusBarColor = Color.WHITE;
    /**
     * Blend ratio: 0.1 mixes 10% black into white, giving RGB of about 229 per channel.
     */
    private float mStatusBarAlpha = 0.1f;

    private LinearLayout mStatusbarview;
    /**
     * Number of rapid title taps that opens the password dialog; static, so it is shared by every
     * instance.
     */
    private static int triggerTimes = 8;

    /**
     * When true, resetTitleMaxWidth gives the title focus so its marquee can scroll; when false it
     * strips focus.
     */
    private boolean mIsFocus = true;

    /**
     * Last non-empty text passed to setTitle, which can differ from the text shown if the TextView
     * was changed directly.
     */
    private String mTitle;

    /**
     * Kept so a second showDialog or onDestroy can dismiss a dialog still on screen.
     */
    private AlertDialog mDialog;

    /**
     * The single right button made by initRightTitleBar; the setInitedRightTitleView* methods do
     * nothing while it is null.
     */
    private TitleBarBtnView mInitedRightTitleView;

    /**
     * Each tap within 1000 ms of the previous one extends the run. For example, taps at 0, 400,
     * 900 ... ms reach a count of 8 on the eighth tap and show the dialog. Further quick taps keep
     * the count at 8 or more, so each one reopens the dialog.
     */
    private View.OnClickListener mTitleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - mClicktime < 1000) {
                mClickCount++;
            } else {
                mClickCount = 1;
            }
            mClicktime = currentTime;
            if (mClickCount >= triggerTimes) {
                showDialog();
            }
        }
    };
    private RelativeLayout mTitleLayout;
    private LinearLayout mTitleView;
    /**
     * Set once a caller replaces the centre content; from then on resetTitleMaxWidth pads
     * mTitleView instead of relying only on the title text margins.
     */
    boolean mTitleViewReplaced = false;
    /**
     * When true and a side button is hidden, the centre image uses a small fixed margin on that
     * side instead of the button width plus spacing.
     */
    boolean mCenterAutoFill;
    protected boolean mAddPagingButton = false;
    /**
     * Cleared for good by setTitleImg(int), after which bitmap titles passed to
     * setTitleImg(Bitmap) are ignored.
     */
    boolean mEnableTitleImgFromWeb = true;


    public TitleBarView(Context context) {
        // initView runs before mContext is assigned, so code reached from initView must not read
        // mContext.
        super(context);
        mInflater = LayoutInflater.from(context);
        initView(null);
        this.mContext = context;
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        initView(attrs);
        this.mContext = context;
    }

    /**
     * Only delegates to the superclass; kept as a single place to hook visibility changes.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * 强制隐藏titlebar 保留statusbar
     *
     * @param hideTitle 是否隐藏title
     */
    public void forceHideTitleBarKeepStatusBar(boolean hideTitle) {
        // The whole view is made visible first so that hiding only the title row still leaves the
        // status-bar strip showing.
        setVisibility(VISIBLE);
        if (hideTitle) {
            mTitleLayout.setVisibility(View.GONE);

            ViewGroup.LayoutParams layoutParams = mContainer.getLayoutParams();
            if (mStatusbarview.getVisibility() == VISIBLE) {
                // With the title row gone, the container shrinks to just the status bar height; if
                // the strip is hidden the height is left unchanged.
                layoutParams.height = UtilsScreen.getStatusBarHeight();
            }
            mContainer.setLayoutParams(layoutParams);

        } else {
            mTitleLayout.setVisibility(VISIBLE);

            ViewGroup.LayoutParams layoutParams = mContainer.getLayoutParams();
            if (mStatusbarview.getVisibility() == VISIBLE) {
                // Restores the height to a fixed 52 dp title row plus the status bar, which holds
                // only while the strip is visible.
                layoutParams.height = ScreenUtil.dpToPx(52) + UtilsScreen.getStatusBarHeight();
            }
            mContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * 截屏保存的功能
     *
     * @param activity
     * @param fileName
     */
    public static void save(Activity activity, TitleBarView view, File fileName) {
        // Hides the bar so the captured decor view excludes it; it is set VISIBLE again afterwards
        // whatever its earlier visibility was.
        view.setVisibility(View.INVISIBLE);
        Bitmap bitmapFromView = UtilsView.getBitmapFromView(activity, activity.getWindow().getDecorView());
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fileName);
            // PNG is lossless, so the quality value 100 has no effect; a false return is only
            // logged and the file may be left incomplete.
            if (!bitmapFromView.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                WinLog.e("save match image failed");
            }
        } catch (Exception e) {
            // Errors while opening or writing the file are logged and swallowed, so the bar is
            // still made visible again below.
            WinLog.e(e);
        } finally {
            // Runs on every path so the stream is closed even when writing fails.
            UtilsClose.close(fos);
        }
        view.setVisibility(View.VISIBLE);
    }

    private void initView(AttributeSet attrs) {
        // A null attrs (from the one-argument constructor) leaves barType at its default of -1.
        TypedArray typedArray = WinBase.getApplicationContext().obtainStyledAttributes(attrs,
                R.styleable.TitleBarView);
        int barType = -1;
        if (typedArray != null) {
            // -1 means the attribute was not set, which selects the default status-bar handling
            // below.
            barType = typedArray.getInteger(R.styleable.TitleBarView_titleBarView_type, -1);
            typedArray.recycle();
        }
        View view = mInflater.inflate(R.layout.component_wgt_cmmn_title_bar_layout, this);
        mTitleView = (LinearLayout) view.findViewById(R.id.title_container);
        mTitleLayout = (RelativeLayout) view.findViewById(R.id.title_layout);
        mTitleTv = (TextView) view.findViewById(R.id.title);
        // Found on this view rather than on the inflated root; both refer to this RelativeLayout,
        // because inflate with a root returns that root.
        mCloseTv = (TextView) findViewById(R.id.close_tv);
        mTitleTv.setOnClickListener(mTitleClickListener);
        mTitleImgView = (ImageView) view.findViewById(R.id.title_img);
        mBackView = (TitleBarBtnView) view.findViewById(R.id.back);
        mBackBadgeTv = (TextView) view.findViewById(R.id.back_badge);
        mRightBadgeTv = (TextView) view.findViewById(R.id.right_badge);
        mRightView = (TitleBarRightView) view.findViewById(R.id.right_container);
        mBottomLine = (ImageView) view.findViewById(R.id.bottom_line);
        mStatusbarview = (LinearLayout) findViewById(R.id.statusbarid);

        // A property value of exactly "0" hides the bottom divider; any other value, including
        // none, keeps it.
        String status = WinProperty.getInstance().getParameter("TITLE_BAR_LAYOUT_BOTTOMLINE");
        if (("0").equals(status)) {
            mBottomLine.setVisibility(View.GONE);
        }

        mContainer = (LinearLayout) view.findViewById(R.id.container);

        // Sizes the title before the status-bar adjustment; only the container height changes
        // below, so the horizontal margins stay valid.
        resetTitleMaxWidth();
        if (barType == -1) {
            if (android.os.Build.VERSION.SDK_INT > 19) {
                ViewGroup.LayoutParams layoutParams = mContainer.getLayoutParams();
                // Adds the status bar height to the container's layout height so the strip can sit
                // above the title row in the same container.
                layoutParams.height += UtilsScreen.getStatusBarHeight();
                mContainer.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams sbLayoutParams = mStatusbarview.getLayoutParams();
                sbLayoutParams.height = UtilsScreen.getStatusBarHeight();
                mStatusbarview.setLayoutParams(sbLayoutParams);
                mStatusbarview.setVisibility(View.VISIBLE);
            } else {
                // On SDK 19 and below the strip is not resized or shown here; it only gets the
                // blended colour, near-white by default.
                mStatusbarview.setBackgroundColor(blendARGB(mStatusBarColor, mStatusBarColorTransform, mStatusBarAlpha));
            }
        }


    }


    public boolean isStatusBarViewShow() {
        // Null-checked so it can be called safely before or without initView having found the
        // strip.
        return mStatusbarview != null && mStatusbarview.getVisibility() == View.VISIBLE;
    }

    public void setStatusbarviewVisiblity(int visibility) {
        mStatusbarview.setVisibility(visibility);
    }

    /**
     * Blend {@code color1} and {@code color2} using the given ratio.
     *
     * @param ratio of which to blend. 0.0 will return {@code color1}, 0.5 will give an even blend, 1.0 will return
     *              {@code color2}.
     */
    private int blendARGB(@ColorInt int color1, @ColorInt int color2,
                          @FloatRange(from = 0.0, to = 1.0) float ratio) {
        // Each channel is interpolated linearly and truncated. For white with black at ratio 0.1:
        // alpha stays 255 and each colour channel is 255 × 0.9 = 229.5, truncated to 229.
        final float inverseRatio = 1f - ratio;
        float a = (Color.alpha(color1) * inverseRatio) + (Color.alpha(color2) * ratio);
        float r = (Color.red(color1) * inverseRatio) + (Color.red(color2) * ratio);
        float g = (Color.green(color1) * inverseRatio) + (Color.green(color2) * ratio);
        float b = (Color.blue(color1) * inverseRatio) + (Color.blue(color2) * ratio);
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }


    public void replaceView(View view) {
        // The default text and image children are removed, so later setTitle or setTitleImg calls
        // change views that are no longer attached.
        mTitleView.removeAllViews();
        mTitleView.addView(view);
        mTitleViewReplaced = true;
        resetTitleMaxWidth();
    }

    public void replaceViewMatchParent(View view) {
        mTitleView.removeAllViews();
        // Unlike replaceView, the new child is forced to match the container width, so its room is
        // set by the padding resetTitleMaxWidth applies.
        mTitleView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mTitleViewReplaced = true;
        resetTitleMaxWidth();
    }

    public View getTitleCenterView() {
        return mTitleView;
    }

    public void showDialog() {
        // Uses mContext, which must be an Activity context for the dialog window to be shown.
        final EditText editText = new EditText(mContext);
        AlertDialog.Builder inputDialog = new AlertDialog.Builder(mContext);
        inputDialog.setTitle(R.string.dbg_enter_pwd);
        inputDialog.setView(editText);
        inputDialog.setNegativeButton(
                R.string.dbg_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        inputDialog.setPositiveButton(
                R.string.dbg_define,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The trimmed input is compared with a string resource; on a match a local
                        // broadcast is sent inside this process, and on a mismatch the dialog
                        // simply closes.
                        if (mContext.getString(R.string.dbg_pwd).equals(editText.getText().toString().trim())) {
                            Intent intent = new Intent();
                            intent.setAction("brilarex.zct.hsgd.action.START_DEBUG_ACTIVITY");
                            LocalBroadcastManager.getInstance(WinBase.getApplicationContext()).sendBroadcast(intent);
                        }
                    }
                });

        // Dismisses any dialog from an earlier trigger so only one is ever kept in mDialog.
        if (null != mDialog && mDialog.isShowing())
            mDialog.dismiss();

        mDialog = inputDialog.create();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    public void onDestroy() {
        // Should be called from the host's teardown so a dialog still showing is not left attached
        // to a finished window.
        if (null != mDialog && mDialog.isShowing())
            mDialog.dismiss();
    }

    public TextView getTitleView() {
        return mTitleTv;
    }

    public void setTitleFocus(boolean isFocus) {
        mIsFocus = isFocus;
    }

    public void setTitle(String title) {
        // Null or empty titles leave both the stored title and the shown text unchanged, but they
        // are still passed to the log call below.
        if (!android.text.TextUtils.isEmpty(title)) {
            mTitle = title;
            mTitleTv.setText(title);
            resetTitleMaxWidth();
        }
        WinLog.t(title);
    }

    /**
     * Returns the stored title, which is null until a non-empty setTitle call; see getCenterTitle
     * for the text actually shown.
     */
    public String getTitle() {
        return mTitle;
    }

    public void setTitleVisibility(int visibility) {
        mTitleTv.setVisibility(visibility);
    }

    public String getCenterTitle() {
        return mTitleTv.getText().toString();
    }

    public void setTitleColor(int color) {
        mTitleTv.setTextColor(color);
    }

    public void setCloseVisibility(int visibility) {
        mCloseTv.setVisibility(visibility);
    }

    public void setCloseOnClickListener(OnClickListener listener) {
        mCloseTv.setOnClickListener(listener);
    }

    public void titleRequestFocus() {
        // The title uses a marquee, which only scrolls while the view has focus, so the text is
        // made focusable before the request.
        mTitleTv.setFocusable(true);
        mTitleTv.setFocusableInTouchMode(true);
        mTitleTv.requestFocus();
        mTitleImgView.requestFocus();
    }

    public void resetTitleMaxWidth() {
        // A measure spec of 0 is UNSPECIFIED, so each side reports its natural size rather than a
        // size limited by the current layout.
        mBackView.measure(0, 0);
        mRightView.measure(0, 0);
        int w = getResources().getDisplayMetrics().widthPixels;
        int leftwidth = mBackView.getMeasuredWidth();
        int rightWidth = mRightView.getMeasuredWidth();
        mRightView.getBtnCount();
        // Long titles scroll on a single line instead of wrapping, which keeps the bar height
        // fixed.
        mTitleTv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mTitleTv.setSingleLine(true);


        int actualleft = 0;
        int actuaRight = 0;

        int dp16 = UtilsScreen.dp2px(WinBase.getApplicationContext(), 16);
        int dp10 = UtilsScreen.dp2px(WinBase.getApplicationContext(), 10);
        int dp12 = UtilsScreen.dp2px(WinBase.getApplicationContext(), 12);
        int dp14 = UtilsScreen.dp2px(WinBase.getApplicationContext(), 14);


        LinearLayout.LayoutParams imgParam = (LinearLayout.LayoutParams) mTitleImgView.getLayoutParams();

        // Left margin: a fixed 16 dp only when auto-fill is on and the back button is hidden;
        // otherwise the back width plus 12 dp.
        if (mCenterAutoFill && mBackView.getVisibility() != VISIBLE) {
            imgParam.leftMargin = dp16;
        } else {
            imgParam.leftMargin = leftwidth + dp12;
        }


        // Right margin is 10 dp whenever the right row is hidden, in either auto-fill mode; only a
        // visible row adds its measured width plus 14 dp.
        if (mCenterAutoFill && mRightView.getVisibility() != VISIBLE) {
            imgParam.rightMargin = dp10;
        } else if (!mCenterAutoFill && mRightView.getVisibility() != VISIBLE) {
            imgParam.rightMargin = dp10;
        } else {
            imgParam.rightMargin = rightWidth + dp14;
        }

        actualleft = imgParam.leftMargin;
        actuaRight = imgParam.rightMargin;

        // Image width is whatever screen width is left. For example, at 1080 px with a 120 px back
        // button and 200 px of right buttons at density 3, the margins are 156 and 242, giving 682
        // px.
        imgParam.width = w - actualleft - actuaRight;
        mTitleImgView.setLayoutParams(imgParam);

        if (mIsFocus) {
            titleRequestFocus();
        } else {
            mTitleTv.clearFocus();
            mTitleImgView.clearFocus();
            mTitleTv.setFocusable(false);
        }

        // Both title margins use the larger side so the text stays centred on screen; in the
        // example above both become 242 px.
        int titlePaddingLeftRight = actualleft > actuaRight ? actualleft : actuaRight;

        LinearLayout.LayoutParams tvParam = (LinearLayout.LayoutParams) mTitleTv.getLayoutParams();
        tvParam.leftMargin = titlePaddingLeftRight;
        tvParam.rightMargin = titlePaddingLeftRight;
        mTitleTv.setLayoutParams(tvParam);

        // Replaced content is padded rather than margined: auto-fill uses the uneven image
        // margins, otherwise the symmetric value keeps it centred.
        if (mTitleViewReplaced) {
            if (mCenterAutoFill) {
                mTitleView.setPadding(imgParam.leftMargin, 0, imgParam.rightMargin, 0);
            } else {
                mTitleView.setPadding(titlePaddingLeftRight, 0, titlePaddingLeftRight, 0);
            }
        }

        // Forces a new layout pass so the changed margins and padding take effect.
        mTitleView.requestLayout();
    }

    /**
     * [L, MF]设置标题图片
     *
     * @param bitmap
     */
    public void setTitleImg(Bitmap bitmap) {
        // Skipped once a resource image has been set, so a resource title wins over one that
        // arrives later.
        if (!mEnableTitleImgFromWeb) {
            return;
        }
        // Null or recycled bitmaps are ignored and the text title stays visible.
        if (null != bitmap && !bitmap.isRecycled()) {
            mTitleTv.setVisibility(View.GONE);
            mTitleImgView.setVisibility(View.VISIBLE);
            // The image is scaled to the usable bar height before display; the result may be a new
            // bitmap distinct from the caller's.
            bitmap = scaleBitmap(bitmap);
            mTitleImgView.setImageBitmap(bitmap);
            resetTitleMaxWidth();
        }
    }

    /**
     * [L, MF]设置标题图片
     *
     * @param resId
     */
    public void setTitleImg(int resId) {
        // Locks the title to this resource: later setTitleImg(Bitmap) calls return early.
        mEnableTitleImgFromWeb = false;
        mTitleTv.setVisibility(View.GONE);
        mTitleImgView.setVisibility(View.VISIBLE);
        // Set as the background, not the image source, so it stretches to the width computed in
        // resetTitleMaxWidth.
        mTitleImgView.setBackgroundResource(resId);
        resetTitleMaxWidth();
    }

    public void setTitleImgOnClickListener(OnClickListener listener) {
        mTitleImgView.setOnClickListener(listener);
    }

    public void setBackColor(int color) {
        mBackView.setTextColor(color);
    }

    public void setBackBackgroud(int resId) {
        mBackView.setBackgroundResource(resId);
        // Removes the arrow drawable so only the new background shows, which can change the button
        // width.
        mBackView.setCompoundDrawables(null, null, null, null);
        resetTitleMaxWidth();
    }

    public void setBackBackground(Drawable drawable) {
        // A null drawable is allowed; setBackTitle relies on it to clear the background.
        mBackView.setBackgroundDrawable(drawable);
        mBackView.setCompoundDrawables(null, null, null, null);

        resetTitleMaxWidth();
    }

    public void setBackDrawableLeftAsBlack() {
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.widget_btn_title_bar_back_nor_black);
        // / 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        mBackView.setCompoundDrawables(drawable, null, null, null);
    }

    public void setBackDrawableLeftAsBlack(boolean isBlack) {

        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.widget_btn_title_bar_back_nor_white);
        // / 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        mBackView.setCompoundDrawables(drawable, null, null, null);
    }

    public void setBackListener(OnClickListener onClickListener) {
        mBackView.setOnClickListener(onClickListener);
    }

    public void setBackBtnVisiable(int visibility) {
        mBackView.setVisibility(visibility);
        // The back width drops to zero when gone, so the title margins are recomputed.
        resetTitleMaxWidth();
    }

    /**
     * 初始化右边按钮
     */
    public void initRightTitleBar() {
        // Idempotent: only the first call creates the button; later calls leave it unchanged.
        if (mInitedRightTitleView == null) {
            mInitedRightTitleView = newRightBtn("", null, null);
            mInitedRightTitleView.setTag("initRightTitleBar");
            addRightBtn(mInitedRightTitleView, null);
            // The id is assigned after the button is added, so it is already in the right row when
            // it receives the shared id.
            mInitedRightTitleView.setId(R.id.rightbtn);
        }
    }

    public TitleBarBtnView cover393RightTitleBar(String title, int index, OnClickListener listener) {
        // Returns null when index is past the last child, so callers must check the result.
        if (mRightView.getChildCount() - 1 < index) {
            return null;
        }
        View view = mRightView.getChildAt(index);
        // The paging icon is never overwritten; only TitleBarBtnView children get the new text and
        // listener.
        if (TextUtils.equals((String) view.getTag(), "pagingicon")) {
            return null;
        }
        if (view instanceof TitleBarBtnView) {
            TitleBarBtnView titleBarBtnView = (TitleBarBtnView) view;
            titleBarBtnView.setText(title);
            view.setOnClickListener(listener);
            return titleBarBtnView;
        }
        return null;
    }



    public void initRightTitleBar(String title) {
        if (mInitedRightTitleView == null) {
            mInitedRightTitleView = newRightBtn(title, null, null);
            // The tag includes the title, which makes it a String, so setRightBtnVisiable will act
            // on this button.
            mInitedRightTitleView.setTag("initRightTitleBar" + title);
            addRightBtn(mInitedRightTitleView, null);
            mInitedRightTitleView.setId(R.id.rightbtn);
        } else {
            // Unlike the int overload, repeat calls update the existing button's text, though they
            // do not recompute the title width.
            mInitedRightTitleView.setText(title);
        }
    }

    public void initRightTitleBar(int id) {
        if (mInitedRightTitleView == null) {
            mInitedRightTitleView = newRightBtn(mContext.getString(id), null, null);
            // Later calls with another id leave the first button and its text unchanged.
            mInitedRightTitleView.setTag("initRightTitleBar" + id);
            addRightBtn(mInitedRightTitleView, null);
            mInitedRightTitleView.setId(R.id.rightbtn);
        }
    }

    public void setInitedRightTitleViewBackground(int resId) {
        if (mInitedRightTitleView != null) {
            mInitedRightTitleView.setBackgroundResource(resId);
            resetTitleMaxWidth();
        }
    }

    public void setInitedRightTitleViewClickListener(OnClickListener listener) {
        if (mInitedRightTitleView != null) {
            mInitedRightTitleView.setOnClickListener(listener);
        }
    }

    public void setInitedRightTitleViewBackground(Drawable normalBg, Drawable pressedBg) {
        if (mInitedRightTitleView != null) {
            mInitedRightTitleView.setBackgroundDrawable(normalBg, pressedBg);
            resetTitleMaxWidth();
        }
    }

    public void setInitedRightTitleViewText(String title) {
        if (mInitedRightTitleView != null) {
            mInitedRightTitleView.setText(title);
            resetTitleMaxWidth();
        }
    }

    public void setInitedRightTitleViewTextSize(float textSize) {
        if (mInitedRightTitleView != null) {
            // Does not call resetTitleMaxWidth, so a larger text size can leave the title margins
            // stale until another setter runs.
            mInitedRightTitleView.setTextSize(textSize);
        }
    }

    public void setInitedRightTitleViewTextColor(int color) {
        if (mInitedRightTitleView != null) {
            mInitedRightTitleView.setTextColor(color);
            resetTitleMaxWidth();
        }
    }

    public void setAllRightTitleViewTextSize(float textSize) {
        // Only TitleBarBtnView children are resized; other children such as plain views are
        // skipped.
        if (mRightView.getChildCount() > 0) {
            for (int i = 0; i < mRightView.getChildCount(); i++) {
                View view = mRightView.getChildAt(i);
                if (view instanceof TitleBarBtnView) {
                    ((TitleBarBtnView) view).setTextSize(textSize);
                }
            }
            resetTitleMaxWidth();
        }
    }

    public void setAllRightTitleViewTextColor(int color) {
        if (mRightView.getChildCount() > 0) {
            for (int i = 0; i < mRightView.getChildCount(); i++) {
                View view = mRightView.getChildAt(i);
                if (view instanceof TitleBarBtnView) {
                    ((TitleBarBtnView) view).setTextColor(color);
                }
            }
            resetTitleMaxWidth();
        }
    }

    public void setBackTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            // Clearing the background also strips the arrow drawable, leaving a text-only back
            // button.
            setBackBackground(null);
            RelativeLayout.LayoutParams backViewParams = (LayoutParams) mBackView.getLayoutParams();
            backViewParams.width = LayoutParams.WRAP_CONTENT;
            mBackView.setLayoutParams(backViewParams);
            mBackView.setText(title);
            // TextView.setTextSize uses sp units, so this is 14 sp.
            mBackView.setTextSize(14);
            resetTitleMaxWidth();
        }
    }

    public void setBackTitleTextSize(int textSize) {
        mBackView.setTextSize(textSize);
        resetTitleMaxWidth();
    }

    public void setBackBtnResource(String text, Drawable normalDrawable, Drawable pressedDrawable) {
        mBackView.setBackgroundDrawable(text, normalDrawable, pressedDrawable);
        resetTitleMaxWidth();
    }

    public void setBackBtnResourceBitmap(String text, Bitmap normalDrawable, Bitmap pressedDrawable) {
        mBackView.setBackgroundBitmap(text, normalDrawable, pressedDrawable);
        mBackView.setCompoundDrawables(null, null, null, null);
        // Padding is zeroed so the bitmap fills the button bounds.
        mBackView.setPadding(0, 0, 0, 0);
        resetTitleMaxWidth();
    }

    public void setRightBackground(int resId) {
        mRightView.setBackgroundResource(resId);
        resetTitleMaxWidth();
    }

    public void setRightBackground(Drawable drawable) {
        mRightView.setBackgroundDrawable(drawable);
        resetTitleMaxWidth();
    }

    public void setRightBtnListener(OnClickListener onClickListener) {
        // Listener target in order of priority: the inited right button, then the first child of
        // the row, then the row itself.
        if (mInitedRightTitleView != null) {
            mInitedRightTitleView.setOnClickListener(onClickListener);
        } else {
            if (mRightView.getChildCount() > 0) {
                mRightView.getChildAt(0).setOnClickListener(onClickListener);
            } else {
                mRightView.setOnClickListener(onClickListener);
            }
        }
    }


    public void setmAddPagingButton(boolean addPagingButton) {
        this.mAddPagingButton = addPagingButton;
    }


    public void setRightBtnVisiable(int visibility) {
        if (mRightView.getChildCount() > 0) {
            for (int i = 0; i < mRightView.getChildCount(); i++) {
                View view = mRightView.getChildAt(i);
                // Only children carrying a String tag other than "pagingicon" are changed;
                // untagged children keep their visibility.
                if (view.getTag() != null && view.getTag() instanceof String && !(android.text.TextUtils.equals("pagingicon", (String) view.getTag()))) {
                    view.setVisibility(visibility);
                }
            }
            resetTitleMaxWidth();
        }
    }

    public void setRightBtnEnabled(boolean isEnabled) {
        // Enables or disables only the row container; whether child buttons follow depends on
        // TitleBarRightView.
        mRightView.setEnabled(isEnabled);
        resetTitleMaxWidth();
    }

    public TitleBarBtnView newRightBtn(String textId, Drawable normalres, OnClickListener onClickListener) {
        // The row builds the button; doAfterAddRightBtn then re-checks the button count and
        // resizes the title.
        TitleBarBtnView titleBarBtnView = mRightView.newView(textId, normalres, onClickListener);
        doAfterAddRightBtn();
        return titleBarBtnView;
    }

    public void addRightBtn(View view, OnClickListener clickListener) {
        mRightView.addView(view, clickListener);
        doAfterAddRightBtn();
    }

    private Drawable initPressDrawable(Drawable normal, Drawable press) {
        StateListDrawable drawable = new StateListDrawable();

        if (null != press) {
            // The pressed state is added first because StateListDrawable uses the first matching
            // state; the unpressed entry then covers all other cases.
            drawable.addState(new int[]{android.R.attr.state_pressed}, press);
        }
        if (null != normal) {
            drawable.addState(new int[]{-android.R.attr.state_pressed}, normal);
        }
        return drawable;
    }

    /**
     * 右侧按钮超过两个时，让标题位于返回按钮右侧，然后重算标题宽度
     */
    private void doAfterAddRightBtn() {
        // With three or more right buttons the centre area is anchored to the right of the back
        // button; nothing in this class removes that rule once it is added.
        if (mRightView.getBtnCount() > 2) {
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) mTitleView
                    .getLayoutParams();
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.back);
            mTitleView.setLayoutParams(layoutParams);
        }

        resetTitleMaxWidth();

    }

    public void setRightBtntGravity(int gravity) {
        mRightView.setGravity(gravity);
    }

    public void setBackground(int resid) {
        // The argument is applied as a colour value, not a resource id, and only to the container.
        mContainer.setBackgroundColor(resid);
    }

    @Override
    public void setBackground(Drawable drawable) {
        // The superclass constructor can call setBackground before mContainer is assigned, so the
        // call is ignored until then.
        if (null == mContainer) {
            return;
        }
        // setBackground exists from API 16; older versions fall back to setBackgroundDrawable.
        if (Build.VERSION.SDK_INT > 15) {
            mContainer.setBackground(drawable);
        } else {
            mContainer.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 获取标题栏中的返回按钮
     *
     * @return 标题栏中的返回按钮
     */
    public TitleBarBtnView getBackButton() {
        return mBackView;
    }

    /**
     * 获取标题栏右侧按钮集合
     *
     * @return 标题栏右侧按钮集合
     */
    public TitleBarRightView getRightButton() {
        return mRightView;
    }

    /**
     * 按标题栏可用高度缩放图片
     */
    private Bitmap scaleBitmap(Bitmap bitmap) {
        // The target height is the title bar height minus the top and bottom button margins.
        int topPadding = this.getResources().getDimensionPixelSize(
                R.dimen.default_titlebar_btn_marginTB) * 2;
        int titleBarHeight = this.getResources().getDimensionPixelSize(
                R.dimen.default_titlebar_height)
                - topPadding;

        // Scales uniformly to the target height. For example, a target of 32 px and a 64 px tall
        // bitmap give f = 0.5, halving both sides; a bitmap already at the target is returned
        // unchanged.
        if (bitmap.getHeight() != titleBarHeight) {
            float f = ((float) titleBarHeight) * 1f / bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(f, f);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    /**
     * Get container in the titleBarBottom.
     *
     * @return container container in the titleBarBottom
     */
    public LinearLayout getContainer() {
        return mContainer;
    }

    /**
     * Get TextView back badge.
     *
     * @return TextView back badge
     */
    public TextView getBackBadge() {
        return mBackBadgeTv;
    }

    /**
     * Get TextView right badge.
     *
     * @return TextView right badge
     */
    public TextView getRightBadge() {
        return mRightBadgeTv;
    }

    /**
     * 中间view是否自动适应宽度
     *
     * @param mCenterAutoFill
     */
    public void setCenterAutoFill(boolean mCenterAutoFill) {
        // Takes effect on the next resetTitleMaxWidth, which this setter does not call itself.
        this.mCenterAutoFill = mCenterAutoFill;
    }
}
