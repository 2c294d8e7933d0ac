/*
 * Wraps one concrete progress view chosen by the winProgressType XML attribute. The constructor
 * reads that attribute, builds the matching child, makes it the layout's only child, passes the
 * attributes on and calls its initData; an unrecognised type leaves no child and hides the wrapper
 * with GONE. Interface calls are then forwarded to the child, and the extra setters at the end
 * reach it only when it is of the matching class, otherwise doing nothing.
 */
package zct.hsgd.wingui.winprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;

import java.util.List;

import zct.hsgd.wingui.R;

public class WinProgress extends LinearLayout implements IWinProgress {

    public static final String TAG = "WinProgress";

    /**
     * Stage passed through updateProgress to a status-style child.
     */
    public enum ProgressStatus {
        START, MIDDLE, END
    }

    private IWinProgress mProgress;
    private Context mContext;
    private AttributeSet mAttrs;

    /**
     * Values accepted by the winProgressType attribute; each selects one child class in init, and
     * an absent attribute means TYPE_HORIZONTAL.
     */
    public static final int TYPE_HORIZONTAL = 0;
    public static final int TYPE_STAUTS = 1;
    public static final int TYPE_LOAD = 2;
    public static final int TYPE_HORIZONTAL_DEXINSTALL = 3;
    public static final int TYPE_HORIZONTAL_DEXINSTALL_ANIM = 4;
    public static final int TYPE_CICLE = 5;
    public static final int TYPE_SIMPLE_CIRCLE_PROGRESS = 6;
    public static final int TYPE_SPECIAL_HORIZONTAL = 7;
    public static final int TYPE_HORIZONTAL_WITH_IMAGE = 8;
    public static final int DEFAUTL_TYPE = TYPE_HORIZONTAL;

    private int mType = DEFAUTL_TYPE;

    public WinProgress(Context context) {
        this(context, null);
    }

    public WinProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WinProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // init runs before mAttrs is assigned, so during it only the attrs parameter holds the
        // attributes.
        init(context, attrs);
        mAttrs = attrs;
    }

    private void init(Context context, AttributeSet attrs) {
        // With no attributes, as in instances built from code, mType keeps the TYPE_HORIZONTAL
        // default.
        if (null != attrs) {
            // The TypedArray is recycled once the type has been read.
            TypedArray ta = getContext().obtainStyledAttributes(attrs,
                    R.styleable.WinProgress);
            mType = ta.getInteger(R.styleable.WinProgress_winProgressType, DEFAUTL_TYPE);
            ta.recycle();
        }

        // A value outside 0 to 8 matches no case and leaves mProgress null.
        switch (mType) {
            case TYPE_HORIZONTAL:
                mProgress = new WinHorizontalProgress(context);
                break;
            case TYPE_STAUTS:
                mProgress = new WinStatusProgress(context);
                break;
            case TYPE_LOAD:
                mProgress = new WinLoadProgress(context);
                break;
            case TYPE_HORIZONTAL_DEXINSTALL:
                mProgress = new WinDexInstallHorizentalProgress(context);
                break;
            case TYPE_HORIZONTAL_DEXINSTALL_ANIM:
                mProgress = new WinDexInstallHorizentalProgressAnim(context);
                break;
            case TYPE_CICLE:
                mProgress = new WinCircleProgress(context);
                break;
            case TYPE_SIMPLE_CIRCLE_PROGRESS:
                mProgress = new WinSimpleCircleProgressView(context);
                break;
            case TYPE_SPECIAL_HORIZONTAL:
                mProgress = new WinSpecialHorizontalProgress(context);
                break;

            case TYPE_HORIZONTAL_WITH_IMAGE:
                mProgress = new WinHorizontalWithImgeProgress(context);
                break;

            default:
                break;
        }

        // removeAllViews keeps the wrapper at exactly one child, and the cast requires each class
        // in the switch to be a View. Attributes are handed to the child before its initData is
        // called.
        if (null != mProgress) {
            removeAllViews();
            addView((View) mProgress);
            mProgress.setAttrs(attrs);
            mProgress.initData();
        } else {
            // GONE removes the empty wrapper from layout as well as from sight.
            setVisibility(GONE);
        }
    }

    public void setType(int type) {
        mType = type;
    }


    @Override
    public void setCurProgress(int curProgress) throws Throwable {
        // The child's own setCurProgress decides how the value is drawn and what may be thrown.
        mProgress.setCurProgress(curProgress);
    }

    @Override
    public void setTextColor(@ColorRes int textBackgroundColor) {
        mProgress.setTextColor(textBackgroundColor);
    }

    @Override
    public void setProgressBackgroundColor(@ColorRes int progressBackgroundColor) {
        mProgress.setProgressBackgroundColor(progressBackgroundColor);
    }

    @Override
    public void setProgressBarColor(@ColorRes int progressBarColor) {
        mProgress.setProgressBarColor(progressBarColor);
    }

    /**
     * The wrapper's own setup happens in init, which calls the child's initData instead.
     */
    @Override
    public void initData() {
    }

    /**
     * Attributes reach the child from init, not through this method.
     */
    @Override
    public void setAttrs(AttributeSet attrs) {
    }

    @Override
    public void setTextSize(int textSize) {
        mProgress.setTextSize(textSize);
    }

    @Override
    public void lsetOnFinishListener(WinBaseProgress.IOnFinishListener listener) {
        mProgress.lsetOnFinishListener(listener);
    }

    @Override
    public void unRegistOnFinishListener() {
        mProgress.unRegistOnFinishListener();
    }

    @Override
    public void setProgressStartColor(int color) {
        mProgress.setProgressStartColor(color);
    }

    @Override
    public void setProgressEndColor(int color) {
        mProgress.setProgressEndColor(color);
    }


    //other progress
    public void updateProgress(ProgressStatus status, List<Bitmap> bitmap, List<String> strings) {
        // Only a WinStatusProgress child, built for TYPE_STAUTS, receives the stage, images and
        // labels; every other child type ignores the call.
        if (mProgress instanceof WinStatusProgress) {
            ((WinStatusProgress) mProgress).updateProgress(status, bitmap, strings);
        }
    }

    /**
     * This and each setter after it act only on a WinLoadProgress child, built for TYPE_LOAD, and
     * do nothing for every other type.
     */
    public void setShowModel(int showModel) {
        if (mProgress instanceof WinLoadProgress) {
            ((WinLoadProgress) mProgress).setShowModel(showModel);
        }
    }

    public void setCopy(int copy) {
        if (mProgress instanceof WinLoadProgress) {
            ((WinLoadProgress) mProgress).setCopy(copy);
        }
    }

    public void setMarginDotWithProgress(float marginDotWihtProgress) {

        if (mProgress instanceof WinLoadProgress) {
            ((WinLoadProgress) mProgress).setMarginDotWithProgress(marginDotWihtProgress);
        }
    }

    public void setDotRadius(float dotRadius) {

        if (mProgress instanceof WinLoadProgress) {
            ((WinLoadProgress) mProgress).setDotRadius(dotRadius);
        }
    }

    public void setOffset(float offset) {
        if (mProgress instanceof WinLoadProgress) {
            ((WinLoadProgress) mProgress).setOffset(offset);
        }
    }

    public void setProgressGaps(float progressGaps) {
        if (mProgress instanceof WinLoadProgress) {
            ((WinLoadProgress) mProgress).setProgressGaps(progressGaps);
        }
    }

    public void setSweepAngle(float sweepAngle) {
        if (mProgress instanceof WinLoadProgress) {
            ((WinLoadProgress) mProgress).setSweepAngle(sweepAngle);
        }
    }

    public void setProgressWidth(float progressWidth) {
        if (mProgress instanceof WinLoadProgress) {
            ((WinLoadProgress) mProgress).setProgressWidth(progressWidth);
        }
    }
}
