/*
 * A progress dialog that shows a title, a message, an optional percentage, a button, and one of
 * three busy animations. The constructor binds each widget from the dialog layout, and the setters
 * change those widgets directly. setIndicator and setSpinkit only record a style index. The
 * animation itself is chosen and started inside show(), so a style set after show() takes effect
 * on the next show(). dismiss() and cancel() stop the rotation animation when one was started, and
 * they log any exception instead of throwing it.
 */
package zct.hsgd.wingui.winprogress;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.R;
import zct.hsgd.wingui.windialog.WinDialog;
import zct.hsgd.wingui.winloadingprogress.AVLoadingIndicatorView;
import zct.hsgd.wingui.winloadingprogress.spinkit.SpinKitView;
import zct.hsgd.wingui.winloadingprogress.spinkit.SpriteFactory;
import zct.hsgd.wingui.winloadingprogress.spinkit.Style;
import zct.hsgd.wingui.winloadingprogress.spinkit.sprite.Sprite;

/**
 * A progress dialog class
 */
public class WinCrmProgressDialog extends WinDialog {
    public LayoutInflater mInflater;
    public ImageView mProgress;
    public AVLoadingIndicatorView mIndicator;
    public SpinKitView mSpinKitView;
    public TextView mProgressValue;
    public Animation mOperatingAnim;
    public TextView mTitle;
    public TextView mMessage;
    public Button mOkButton;
    public int DEFAULT = 4;
    public Context mContext;
    /**
     * A value of -1 means the style is not chosen. When both indices stay at -1, show() falls back
     * to the stepped rotation of mProgress.
     */
    int mIndicatorIdx = -1;
    int mSpinkitIdx = -1;

    public WinCrmProgressDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.gui_dlg_cmmn_progress);
        mContext = context;
        mTitle = (TextView) findViewById(R.id.title);
        mMessage = (TextView) findViewById(R.id.message);
        mProgress = (ImageView) findViewById(R.id.progress_bar);
        mProgressValue = (TextView) findViewById(R.id.progress_value);
        mOkButton = (Button) findViewById(R.id.win_dialog_one_btn);
        mIndicator = (AVLoadingIndicatorView) findViewById(R.id.indicator);
        mSpinKitView = (SpinKitView) findViewById(R.id.spin_kit);
    }

    /**
     * Delegates to the one-argument constructor first, so the views are already bound before the
     * text setters touch them.
     */
    public WinCrmProgressDialog(Context context, String title, String msg) {
        this(context);
        setMessage(msg);
        setTitle(title);
    }

    public WinCrmProgressDialog(Context context, int title, int msg) {
        this(context);
        setTitle(title);
        setMessage(msg);
    }

    public void initProgressDialog() {
    }

    public void setMessage(String info) {
        mMessage.setText(info);
    }

    public void setMessage(int infoId) {
        mMessage.setText(infoId);
    }

    /**
     * 设置消息是否显示
     *
     * @param bshow 是否显示
     */
    public void setMsgShow(boolean bshow) {
        if (bshow) {
            mMessage.setVisibility(View.VISIBLE);
        } else {
            mMessage.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
            mTitle.setVisibility(View.VISIBLE);
        } else {
            mTitle.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    @Override
    public void setTitle(@StringRes int title) {
        // Resource ids are positive, so 0 or a negative value hides the title. This overload sets
        // the text without making the title visible again. Only the String overload restores
        // visibility.
        if(title > 0){
            mTitle.setText(title);
        }else{
            mTitle.setVisibility(View.GONE);
        }
    }

    /**
     * 设置按钮文本
     *
     * @param resid 按钮文本
     */
    public void setButtonText(int resid) {
        mOkButton.setText(resid);
    }

    /**
     * 设置按钮文本
     *
     * @param resid 按钮文本
     */
    public void setButtonText(String resid) {
        mOkButton.setText(resid);
    }

    /**
     * 设置按钮显示
     *
     * @param visibility 显示方式
     */
    public void setButtonVisible(int visibility) {
        mOkButton.setVisibility(visibility);
    }

    /**
     * 设置按钮点击事件
     *
     * @param l 点击事件的监听对象
     */
    public void setButtonOnClickListener(View.OnClickListener l) {
        mOkButton.setOnClickListener(l);
    }

    /**
     * 以百分比形式设置进度
     *
     * @param perc   百分比
     */
    public void setProgress(int perc) {
        // Clamps the value to 0..100 before formatting. For example, -5 shows "0%" and 130 shows
        // "100%".
        if (perc < 0) perc = 0;
        if (perc > 100) perc = 100;
        mProgressValue.setVisibility(View.VISIBLE);
        mProgressValue.setText(String.valueOf(perc) + "%");
    }

    /**
     * 阶梯式插值：将进度量化为12级，使旋转呈跳帧效果
     */
    public static class StepLinearInterpolator extends LinearInterpolator {
        @Override
        public float getInterpolation(float input) {
            // The step is 5/60 = 1/12, so the output snaps down to a multiple of 1/12. For
            // example, input 0.3 gives 0.3/(1/12) = 3.6, truncated to 3, which returns 0.25. The
            // rotation therefore jumps through 12 fixed positions instead of turning smoothly.
            float step = 5 / 60f;
            return (int) (input / step) * step;
        }
    }

    /**
     * 开始旋转动画
     */
    public void startRotateAnimation() {
        // Reloads the animation on every call, and keeps it in mOperatingAnim so that dismiss()
        // and cancel() can stop it later.
        mOperatingAnim = AnimationUtils.loadAnimation(mContext,
                R.anim.component_progress_rotate);
        LinearInterpolator lin = new StepLinearInterpolator();
        mOperatingAnim.setInterpolator(lin);
        mProgress.startAnimation(mOperatingAnim);
    }

    /**
     * 设置动画的类型
     */
    public void setIndicator(int indicatorType) {

        // A negative argument is ignored and keeps the previous choice. A valid index clears the
        // SpinKit choice, so at most one custom style is active.
        if (indicatorType > -1) {
            mIndicatorIdx = indicatorType;
            mSpinkitIdx = -1;
        }
    }

    /**
     * 设置spinkit的类型
     * @param spinkitType spinkit样式序号
     */
    public void setSpinkit(int spinkitType) {
        // This mirrors setIndicator: a non-negative index wins and resets the indicator index to
        // -1.
        if (spinkitType > -1) {
            mSpinkitIdx = spinkitType;
            mIndicatorIdx = -1;
        }
    }

    @Override
    public void show() {
        try {
            super.show();
            // The indicator is checked before SpinKit, and each branch hides the other two
            // animation views and the progress background. The index is not range-checked here. If
            // it falls outside AVLoadingIndicatorView.INDICATORS or Style.values(), the exception
            // is caught below, after super.show() has already displayed the dialog.
            if (mIndicatorIdx > -1) {
                //使用新的动画
                mIndicator.setVisibility(View.VISIBLE);
                mProgress.setVisibility(View.GONE);
                mSpinKitView.setVisibility(View.GONE);
                findViewById(R.id.progress_bar_bg).setVisibility(View.GONE);
                mIndicator.setIndicator(AVLoadingIndicatorView.INDICATORS[mIndicatorIdx]);
                mIndicator.show();
            } else if (mSpinkitIdx > -1) {
                mIndicator.setVisibility(View.GONE);
                mSpinKitView.setVisibility(View.VISIBLE);
                mProgress.setVisibility(View.GONE);
                findViewById(R.id.progress_bar_bg).setVisibility(View.GONE);
                // Builds a fresh sprite on each show() from the Style constant at the stored
                // ordinal.
                Sprite drawable = SpriteFactory.create(Style.values()[mSpinkitIdx]);
                mSpinKitView.setIndeterminateDrawable(drawable);
            } else {
                //默认使用旋转动画
                mIndicator.setVisibility(View.GONE);
                mSpinKitView.setVisibility(View.GONE);
                mProgress.setVisibility(View.VISIBLE);
                findViewById(R.id.progress_bar_bg).setVisibility(View.GONE);
                startRotateAnimation();
            }
        } catch (Exception e) {
            // Exceptions from showing the dialog or setting up the animation are logged rather
            // than passed to the caller.
            WinLog.e(e);
        }
    }

    @Override
    public void hide() {
        super.hide();

        // Only stops the indicator when show() made it visible. The SpinKit and rotation views are
        // left as they are.
        if (mIndicator.getVisibility() != View.GONE) {
            mIndicator.hide();
        }
    }

    @Override
    public void dismiss() {
        try {
            // The animation is null until startRotateAnimation() has run, meaning the rotation
            // branch of show() was taken.
            if (mOperatingAnim != null) {
                mOperatingAnim.cancel();
            }
            super.dismiss();
        } catch (Exception e) {
            WinLog.e(e);
        }

    }

    @Override
    public void cancel() {
        try {
            // Unlike dismiss(), this cancels the dialog first and then stops the rotation
            // animation.
            super.cancel();
            if (mOperatingAnim != null) {
                mOperatingAnim.cancel();
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }
}
