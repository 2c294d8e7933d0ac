/*
 * Builds a loading overlay: a horizontal row with an indeterminate progress spinner and a tip
 * text, centred in this RelativeLayout. Every constructor runs init, which creates both views with
 * the default tip and spinner drawable. setTipMsg, setLoadingDrawable and setAttrs later change
 * those same two views. Touch events are consumed, so the screen beneath cannot be used while this
 * view is shown.
 */
package zct.hsgd.wingui.winloading;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.R;

class WinNormalLoading extends RelativeLayout implements IWinLoading {

    public static final String TAG = WinNormalLoading.class.getSimpleName();
    private Context mContext;
    /**
     * This field initializer runs after super(...) and before init, so the default tip is ready
     * when init sets the text.
     */
    private String mStrDefaultTip = getResources().getString(R.string.loading_default_tip);
    /**
     * Fallback spinner drawable that setAttrs uses when the layout gives none.
     */
    private int mDrawableDefaultRes = R.drawable.gui_loading_progressbar;
    private ProgressBar mProgressLoading;
    private TextView mTextLoadingTip;

    public WinNormalLoading(Context context) {
        super(context);
        init(context);
    }

    public WinNormalLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WinNormalLoading(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context){
        mContext = context;
        mTextLoadingTip = new TextView(mContext);
        mTextLoadingTip.setText(mStrDefaultTip);

        mProgressLoading = new ProgressBar(mContext);
        mProgressLoading.setIndeterminateDrawable(getResources().getDrawable(R.drawable.gui_loading_progressbar));

        LinearLayout loadout = new LinearLayout(mContext);
        loadout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams paramsInner = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        loadout.removeAllViews();
        loadout.addView(mProgressLoading, paramsInner);

        paramsInner.gravity = Gravity.CENTER_VERTICAL;
        // Margins are raw pixels, not density-independent units, so the gap before the text is
        // 15px on every screen density.
        paramsInner.leftMargin = 15;
        loadout.addView(mTextLoadingTip, paramsInner);

        LayoutParams paramsOutter = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centres the row in this view.
        paramsOutter.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Clears any earlier children so the view holds only this one row.
        this.removeAllViews();
        this.addView(loadout, paramsOutter);

    }

    //消耗TOUCH事件，使背后界面无法操作
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public void setTipMsg(String msg) {
        mTextLoadingTip.setText(msg);
    }

    @Override
    public void setLoadingDrawable(Drawable d) {
        mProgressLoading.setIndeterminateDrawable(d);
    }

    @Override
    public void setAttrs(AttributeSet attrs) {
        // With null attrs nothing changes: the defaults set by init stay and only an error is
        // logged.
        if(attrs != null){
            TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.WinLoading);
            // An absent or empty tip attribute falls back to the default tip; for example,
            // winLoadingTipMsg="" still shows the default text.
            String strTip = TextUtils.isEmpty(a.getText(R.styleable.WinLoading_winLoadingTipMsg)) ? mStrDefaultTip
                    :  a.getString(R.styleable.WinLoading_winLoadingTipMsg);
            mTextLoadingTip.setText(strTip);

            Drawable d = a.getDrawable(R.styleable.WinLoading_winLoadingDrawableResource);
            // A missing drawable attribute reloads the default spinner drawable, replacing any
            // drawable set earlier through setLoadingDrawable.
            if(d == null){
                mProgressLoading.setIndeterminateDrawable(getResources().getDrawable(mDrawableDefaultRes));
            } else {
                mProgressLoading.setIndeterminateDrawable(d);
            }
            // Returns the TypedArray to the framework, so a must not be read after this call.
            a.recycle();
        }else {
            WinLog.e(TAG, "attrs is null");
        }
    }
}
