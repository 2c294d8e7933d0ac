package zct.hsgd.component.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Text view that counts down a remaining time, shown as HH:mm:ss (days are added in front when
 * more than a day is left). The remaining time is also written back, once a second, into a map
 * shared by the items of a list under the item's position, so a recycled or rebuilt item goes on
 * from where it was.
 */
public class WinCountDownTextView extends AppCompatTextView {

    private static final long SECOND = 1000L;

    private SparseArray<Long> mCountDownTime;
    private int mPosition;
    private long mRemaining;
    private long mEndAt;
    private boolean mRunning;

    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            mRemaining = Math.max(0, mEndAt - SystemClock.elapsedRealtime());
            if (mCountDownTime != null) {
                mCountDownTime.put(mPosition, mRemaining);
            }
            showTime(mRemaining);
            if (mRemaining <= 0) {
                mRunning = false;
                return;
            }
            postDelayed(this, SECOND);
        }
    };

    public WinCountDownTextView(Context context) {
        super(context);
    }

    public WinCountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WinCountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Map (position to remaining milliseconds) the countdown writes back to. */
    public void setCountDownTime(SparseArray<Long> countDownTime) {
        mCountDownTime = countDownTime;
    }

    /** Position of this view's item, the key in the shared map. */
    public void setPosition(int position) {
        mPosition = position;
    }

    /** Starts counting down from the given milliseconds. */
    public void setCountTime(long millis) {
        removeCallbacks(mTicker);
        mRemaining = Math.max(0, millis);
        mEndAt = SystemClock.elapsedRealtime() + mRemaining;
        showTime(mRemaining);
        mRunning = mRemaining > 0;
        if (mRunning) {
            postDelayed(mTicker, SECOND);
        }
    }

    public long getRemainingTime() {
        return mRemaining;
    }

    private void showTime(long millis) {
        long totalSeconds = millis / SECOND;
        long days = totalSeconds / 86400;
        long hours = totalSeconds % 86400 / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (days > 0) {
            setText(String.format(Locale.CHINA, "%d天 %02d:%02d:%02d", days, hours, minutes, seconds));
        } else {
            setText(String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            removeCallbacks(mTicker);
            post(mTicker);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTicker);
        super.onDetachedFromWindow();
    }
}
