/*
 * Animates a number on a TextView by counting up from zero to a target. playNumber stores the
 * target and submits a pool task that computes a per-frame step and posts it to the handler. The
 * handler then shows the current value, adds the step, and re-posts itself until the value reaches
 * the target, which it shows last.
 */
package brilarex.zct.hsgd.wincrm.frame.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RunningTextView extends TextView {
    private ExecutorService mThreadPool;
    // 一个过程含多少步
    private int mFrames = 25;
    // 动画结束值
    private double mContent;
    /**
     * Value currently shown; only the handler advances it, and playNumber resets it to 0.
     */
    private double mNowNumber = 0;
    private NumberFormat mFormater;
    private Handler mHandler;

    public RunningTextView(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public RunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RunningTextView(Context context) {
        super(context);
        init();
    }

    public int getFrames() {
        return mFrames;
    }

    public void setFrames(int frames) {
        this.mFrames = frames;
    }

    public void setFormat(NumberFormat numberFormat) {
        this.mFormater = numberFormat;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // playNumber checks isShutdown and builds a new pool, so the view can animate again after
        // it is reattached.
        mThreadPool.shutdown();
    }

    private void init() {
        mThreadPool = Executors.newFixedThreadPool(2);
        // Default pattern shows at least two integer digits and exactly two decimals, e.g. 4
        // becomes "04.00".
        mFormater = new DecimalFormat("00.00");
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                RunningTextView.this.setText(mFormater.format(
                        mNowNumber).toString());

                // For example, content 100 with 25 frames gives a step of 4, so the texts run
                // 00.00, 04.00 … 96.00.
                mNowNumber = mNowNumber + Double.parseDouble((msg.obj.toString())); // 计算每步加的值

                // Strict comparison ends the loop with the exact target (100.00) instead of an
                // overshooting step.
                if (mNowNumber < mContent) {
                    Message msgToSend = mHandler.obtainMessage();
                    msgToSend.obj = msg.obj;
                    mHandler.sendMessage(msgToSend);
                } else {
                    RunningTextView.this.setText(mFormater.format(mContent)
                            .toString());
                }
            }
        };
    }

    /** 开始运行动画 */
    public void playNumber(double content) {
        // Zero skips the pool and handler entirely.
        if (content == 0) {
            this.setText("0.00");
            return;
        }
        mContent = content; // 存储到成员变量中
        mNowNumber = 0; // 在每次开始运行前数字赋值为0
        if (mThreadPool.isShutdown()) {
            mThreadPool = Executors.newFixedThreadPool(2);
        }
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Message msgToSend = mHandler.obtainMessage();
                double afterCut = RunningTextView.this.mContent / RunningTextView.this.mFrames;
                // The 0.01 floor makes tiny targets finish in at most 100 steps. Negative targets
                // also get 0.01, and the handler shows 0 then the target.
                msgToSend.obj = afterCut < 0.01 ? 0.01 : afterCut;
                mHandler.sendMessage(msgToSend);
            }
        });
    }
}
