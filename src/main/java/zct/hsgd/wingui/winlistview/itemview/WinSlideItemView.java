/*
 * Builds a list row whose content panel can be dragged left to uncover a menu panel behind it,
 * then snaps open or shut on release. A touch listener on the content panel records where the
 * finger went down and moves the panel with it on each move. On up or cancel it animates
 * translationX either back to zero through shrink or out to minus the menu width, and the animator
 * callbacks keep mIsOpen and mResult in step. A click on the content closes an open row, and on a
 * closed row it is forwarded to the listener set through setViewContentOnClickListener. Callers
 * fill the two panels with setViewContent and setSlideMenuContent.
 */
package zct.hsgd.wingui.winlistview.itemview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.R;

class WinSlideItemView<T> extends RelativeLayout implements IItemView<T> {
    private static final String TAG = WinSlideItemView.class.getSimpleName();
    /**
     * 主布局
     */
    private RelativeLayout mViewContent;
    /**
     * 侧滑布局
     */
    private RelativeLayout mSlideMenuContent;
    /**
     * mViewContent.onTouch() action = down 时的x坐标
     */
    private int mDownX;
    /**
     * 侧滑menu布局的宽度，每次触摸时从mSlideMenuContent读取
     */
    private int mSlideMenuWidth;
    /**
     * True only once the open animation has finished. While it is true, a rightward drag moves the
     * panel back from the open position and a click closes the row instead of being reported.
     */
    private boolean mIsOpen = false;
    /**
     * Returned from the touch listener. It becomes true after a drag has moved the panel or while
     * the open animation runs, so the listener consumes the rest of that gesture and the content's
     * click handler does not fire. It is cleared when an open or close animation ends, so a plain
     * tap still reaches onClick.
     */
    private boolean mResult = false;
    private ISlideItemViewListener mListener;

    public WinSlideItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public WinSlideItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WinSlideItemView(Context context) {
        this(context, null);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.gui_item_slide_view, this, true);
        mViewContent = findViewById(R.id.view_content);
        mSlideMenuContent = findViewById(R.id.slide_menu_content);

        mViewContent.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Read on every event rather than once, because the menu has no width until it is
                // laid out and its content can change through setSlideMenuContent.
                mSlideMenuWidth = mSlideMenuContent.getWidth();
                WinLog.t(TAG, "mSlideMenuWidth = " + mSlideMenuWidth);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen x is used because the view under the finger is itself being
                        // translated, so view-relative x would shift during the drag.
                        mDownX = (int) event.getRawX();
                        WinLog.t(TAG, "downx = " + mDownX);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        float translationX = mViewContent.getTranslationX();
                        WinLog.t(TAG, "up translationX = " + translationX);
                        // Example with a 200 px menu: releasing at -60 lies in (-100, 0] and
                        // closes, and -120 lies in (-200, -100] and opens. At exactly -200 neither
                        // range matches and the panel stays put. The half width uses integer
                        // division, so a 201 px menu gives 100.
                        if(translationX <= 0 && translationX > -(mSlideMenuWidth / 2)) {
                            shrink();
                        }
                        // Release at or past half the width opens fully. This range starts where
                        // the closing range ends, so only one animation starts on the view.
                        if(translationX <= -(mSlideMenuWidth / 2) && translationX > -mSlideMenuWidth) {
                            ObjectAnimator anim = ObjectAnimator.ofFloat(mViewContent, "translationX", translationX, -mSlideMenuWidth)
                                    .setDuration(100);
                            anim.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    // The row counts as closed while it slides open, and mResult
                                    // stays true so touches are consumed until the animation ends
                                    // or is cancelled.
                                    mIsOpen = false;
                                    mResult = true;
                                }
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    mIsOpen = true;
                                    mResult = false;
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                    mIsOpen = false;
                                    mResult = false;
                                }
                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                            anim.start();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Offset from the down point, where negative means a leftward drag.
                        int displacementX = (int) (event.getRawX() - mDownX);
                        WinLog.t(TAG, "move dx = " + displacementX);
                        if(mIsOpen) {
                            if(displacementX > 0 && displacementX < mSlideMenuWidth) {
                                // When open, the panel rests at minus the menu width. A rightward
                                // drag of 50 on a 200 px menu therefore places it at -150.
                                mViewContent.setTranslationX(displacementX - mSlideMenuWidth);
                                mResult = true;
                            }
                        } else {
                            // A closed row follows only leftward drags shorter than the menu
                            // width, so the panel never moves right of its rest position or past
                            // the fully open point.
                            if(displacementX < 0 && Math.abs(displacementX) < mSlideMenuWidth) {
                                mViewContent.setTranslationX(displacementX);
                                mResult = true;
                            }
                        }
                        break;
                    default:
                        break;
                }
                return mResult;
            }
        });
        mViewContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mIsOpen) {
                    shrink();
                }else {
                    mListener.onItemClick();
                }
            }
        });
    }

    public void setViewContentOnClickListener(ISlideItemViewListener listener) {
        mListener = listener;
    }

    public void setViewContent(View view) {
        // The content fills the foreground panel, while the menu keeps its wrapped width. That
        // wrapped width is the mSlideMenuWidth read by the touch handler.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mViewContent.addView(view, params);
    }

    public void setSlideMenuContent(View view) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        mSlideMenuContent.addView(view, params);
    }

    /**
     * Animates the content from its current offset back to 0 over 100 ms. mIsOpen and mResult are
     * cleared only when that animation ends, so a click during the slide back still sees the row
     * as open.
     */
    public void shrink() {
        if (mViewContent == null) {
            return;
        }

        final ObjectAnimator anim = ObjectAnimator.ofFloat(mViewContent, "translationX", mViewContent.getTranslationX(), 0).setDuration(100);
        anim.start();
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mIsOpen = false;
                mResult = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void setDataSource(T... params) {

    }
}
