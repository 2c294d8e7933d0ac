/*
 * Draws a rounded horizontal bar whose filled part is built from one-pixel-apart 45° lines colored
 * in alternating bands, with a car bitmap riding at the progress point. initLinePaint precomputes,
 * once per instance, where each diagonal line meets the round caps of radius mProgressHeight/2.
 * onMeasure then fixes the bar's right end from the measured width, and onDraw turns mCurProgress
 * into a pixel length and walks the lines from the left cap to the right cap. getPaint picks each
 * line's color from a counter that onDraw reseeds from a growing offset, so every redraw shifts
 * the bands; setCurProgress stores the value and requests that redraw.
 */
package zct.hsgd.wingui.winprogress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import zct.hsgd.wingui.R;

class WinDexInstallHorizentalProgressAnim extends WinBaseProgress {
    //进度条的高度
    private int mProgressHeight = 32;

    /**
     * Pixel length of the bar between mStartx and mEndx, set in onMeasure and scaled by the
     * percentage in onDraw.
     */
    private int mProcessWidth;
    //下标为0的点为最左端，以此向右点增加
    private float[] mLeftCircleX;
    /**
     * With mLeftCircleX: for each index i from 0 to 2*mRadius, the point, relative to the left
     * cap's center (mStartx, mStarty), where the 45° line through top-edge x = i meets the cap's
     * lower arc (screen y grows downward).
     */
    private float[] mLeftCircleY;
    /**
     * For the same indices, where that 45° line meets the upper arc on its right side; onDraw
     * shifts these right by mStripeProcess to close the stripe at the right cap.
     */
    private float[] mRightCircleX;
    private float[] mRightCircleY;

    //进度条左端的小边距
    private int mProgressMarginLeft = 100;
    //进度条右端的小边距
    private int mProgressMarginRight = 100;

    private Paint mStripeBluePaint;
    private Paint mStripeWhitePaint;
    //背景进度条
    private Paint mBgPaint;
    //进度条右端终点的大圆点
    private Paint mBigCirclePaint;
    //进度条右端终点的小圆点
    private Paint mSmallCirclePaint;

    //已进度条的宽度
    private int mCarProcess = 0;
    //小车的起点高度
    private int mCarY;

    //条纹起点的高度
    private int mStarty;
    //条纹的起点一端横距离左边的距离
    private int mStartx;
    //条纹终点的圆点横距离左边的距离
    private int mEndx;

    //绘图的半径
    private int mRadius;
    //正切点到圆点的水平距离
    private int mTangentIntersection;

    //条纹顶端的高度
    int mStripeUpperY;
    //条纹尾部的高度
    int mStripeFootY;

    private Bitmap mCarBmp;
    //小车的宽度
    private int mCarWidth;
    private Paint mCarPaint;
    //条纹的底色
    private int mStripeBlueColor;
    private int mStripeWhiteColor;
    //小圆点的颜色
    private int mSmallCircleColor;

    /**
     * Chords of the left cap's upper-left arc for indices -mTangentIntersection..0, stored at i +
     * mTangentIntersection; L and R hold both ends where the 45° line crosses the arc, filling the
     * sliver that lines from the top edge cannot reach.
     */
    private float[] mLeftCircleLX;
    private float[] mLeftCircleLY;
    private float[] mLeftCircleRX;
    private float[] mLeftCircleRY;
    /**
     * Same for the right cap's lower-right arc, indices 2*mRadius..2*mRadius +
     * mTangentIntersection stored at i - 2*mRadius; onDraw shifts them right by mStripeProcess.
     */
    private float[] mRightCircleLX;
    private float[] mRightCircleLY;
    private float[] mRightCircleRX;
    private float[] mRightCircleRY;
    //条纹当前进度
    private int mStripeProcess;
    public static final int DEFAULT_PROGRESS_HEIGHT = 32;

    /**
     * Number of consecutive diagonal lines that share one color before getPaint switches.
     */
    private static final int STRIPE_WIDTH = 10;
    //条纹滚动的速度
    private static final int STRIPE_MOVE_SPEED = 2;
    /**
     * Grows by STRIPE_MOVE_SPEED on every onDraw and is never reset; mStripeIndex restarts from it
     * each draw.
     */
    private int mStripeOffset = 0;
    private int mStripeIndex = 0;

    public WinDexInstallHorizentalProgressAnim(Context context) {
        super(context);
        initLinePaint(context);
    }

    public WinDexInstallHorizentalProgressAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLinePaint(context);
    }

    public WinDexInstallHorizentalProgressAnim(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLinePaint(context);
    }

    /**
     * Builds the paints, loads the car bitmap and fills the lookup tables; the tables depend only
     * on mProgressHeight, so a later change to that field leaves them stale.
     */
    private void initLinePaint(Context context) {
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setStrokeJoin(Paint.Join.ROUND);
        mBgPaint.setStrokeCap(Paint.Cap.ROUND);
        // Only the background is stroked this thick; its round caps give the bar rounded ends of
        // radius mProgressHeight/2, which the stripe tables match.
        mBgPaint.setStrokeWidth(mProgressHeight);

        mStripeBluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStripeBluePaint.setStyle(Paint.Style.FILL);
        mStripeBluePaint.setStrokeJoin(Paint.Join.ROUND);
        mStripeBluePaint.setStrokeCap(Paint.Cap.ROUND);
        mStripeBluePaint.setStrokeWidth(0);

        mStripeWhitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStripeWhitePaint.setStyle(Paint.Style.FILL);
        mStripeWhitePaint.setStrokeJoin(Paint.Join.ROUND);
        mStripeWhitePaint.setStrokeCap(Paint.Cap.ROUND);
        mStripeWhitePaint.setStrokeWidth(0);

        mBigCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBigCirclePaint.setStyle(Paint.Style.FILL);
        mBigCirclePaint.setStrokeJoin(Paint.Join.ROUND);
        mBigCirclePaint.setStrokeCap(Paint.Cap.ROUND);
        mBigCirclePaint.setStrokeWidth(0);

        mSmallCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSmallCirclePaint.setStyle(Paint.Style.FILL);
        mSmallCirclePaint.setStrokeJoin(Paint.Join.ROUND);
        mSmallCirclePaint.setStrokeCap(Paint.Cap.ROUND);
        mSmallCirclePaint.setStrokeWidth(0);

        mCarPaint = new Paint();
        mCarPaint.setColor(Color.WHITE);
        mCarBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.gui_img_dexinstall_process);
        mCarWidth = mCarBmp.getWidth();

        mStarty = 80;
        mStartx = mProgressMarginLeft;
        // Puts the car's bottom edge 23 px above the bar's center line at y = 80.
        mCarY = mStarty - mCarBmp.getHeight() - 23;
        // Shrinking the width shifts the car 5 px right in onDraw, so its right edge lands 5 px
        // past the progress point.
        mCarWidth-=5;
        mSmallCircleColor = context.getResources().getColor(R.color.C16);
        mStripeBlueColor = context.getResources().getColor(R.color.CP1);
        mStripeWhiteColor = context.getResources().getColor(R.color.CP2);

        // With the default height 32, mRadius = 16 and mTangentIntersection = (int) 6.627 = 6.
        mRadius = mProgressHeight / 2;
        mTangentIntersection = ((int) (mRadius * (Math.sqrt(2) - 1)));

        // The stripe band spans the bar's full height, y 64 to 96 with the defaults.
        mStripeUpperY = mStarty - mRadius;
        mStripeFootY = mStarty + mRadius;

        mLeftCircleX = new float[2 * mRadius + 1];
        mLeftCircleY = new float[2 * mRadius + 1];
        //公式：(x-a)*(x-a) + (y-b)*(y-b) = r * r
        for (int i = 0; i <= 2 * mRadius; i++) {
            // Each stripe line is y = i - x - r relative to the center; substituting into x^2 +
            // y^2 = r^2 gives 2x^2 - 2(i - r)x + (i - r)^2 - r^2 = 0, and the smaller root is
            // taken with positive y. Example r = 16, i = 16: x ≈ -11.3, y ≈ 11.3.
            float x = (float) (i - mRadius - Math.sqrt(mRadius * mRadius + 2 * mRadius * i - i * i)) / 2;
            mLeftCircleX[i] = x;
            mLeftCircleY[i] = (float) Math.sqrt(mRadius * mRadius - x * x);

        }

        mRightCircleX = new float[2 * mRadius + 1];
        mRightCircleY = new float[2 * mRadius + 1];
        for (int i = 0; i <= 2 * mRadius; i++) {
            // The larger root of the same equation; the negative y puts the point on the
            // upper-right arc.
            float x = (float) (i - mRadius + Math.sqrt(mRadius * mRadius + 2 * mRadius * i - i * i)) / 2;
            mRightCircleX[i] = x;
            mRightCircleY[i] = (float) (-Math.sqrt(mRadius * mRadius - x * x));
        }

        mLeftCircleLX = new float[mTangentIntersection + 1];
        mLeftCircleLY = new float[mTangentIntersection + 1];
        mLeftCircleRX = new float[mTangentIntersection + 1];
        mLeftCircleRY = new float[mTangentIntersection + 1];
        // The square root's argument r^2 + 2ri - i^2 stays non-negative only for i between r(1 -
        // sqrt(2)) and r(1 + sqrt(2)), which is why this range stops at -mTangentIntersection;
        // both roots lie on the upper arc here.
        for (int i = -mTangentIntersection; i <= 0; i++) {
            float x = (float) (i - mRadius - Math.sqrt(mRadius * mRadius + 2 * mRadius * i - i * i)) / 2;
            mLeftCircleLX[i + mTangentIntersection] = x;
            mLeftCircleLY[i + mTangentIntersection] = (float) -Math.sqrt(mRadius * mRadius - x * x);

            x = (float) (i - mRadius + Math.sqrt(mRadius * mRadius + 2 * mRadius * i - i * i)) / 2;
            mLeftCircleRX[i + mTangentIntersection] = x;
            mLeftCircleRY[i + mTangentIntersection] = (float) -Math.sqrt(mRadius * mRadius - x * x);
        }

        mRightCircleLX = new float[mTangentIntersection + 1];
        mRightCircleLY = new float[mTangentIntersection + 1];
        mRightCircleRX = new float[mTangentIntersection + 1];
        mRightCircleRY = new float[mTangentIntersection + 1];
        // Mirror of the left chords: from 2*mRadius up to the upper end of that same range, both
        // roots lie on the lower-right arc.
        for (int i = 2 * mRadius; i <= 2 * mRadius + mTangentIntersection; i++) {
            float x = (float) (i - mRadius - Math.sqrt(mRadius * mRadius + 2 * mRadius * i - i * i)) / 2;
            mRightCircleLX[i - 2 * mRadius] = x;
            mRightCircleLY[i - 2 * mRadius] = (float) Math.sqrt(mRadius * mRadius - x * x);

            x = (float) (i - mRadius + Math.sqrt(mRadius * mRadius + 2 * mRadius * i - i * i)) / 2;
            mRightCircleRX[i - 2 * mRadius] = x;
            mRightCircleRY[i - 2 * mRadius] = (float) Math.sqrt(mRadius * mRadius - x * x);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The bar ends mProgressMarginRight from the measured width; a width smaller than both
        // margins leaves mProcessWidth at 0.
        mEndx = View.MeasureSpec.getSize(widthMeasureSpec) - mProgressMarginRight;
        mProcessWidth = Math.max(0, mEndx - mStartx);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //条纹偏移量
        mStripeOffset+= STRIPE_MOVE_SPEED;
        mStripeIndex = mStripeOffset;

        // Integer arithmetic truncates: mProcessWidth 400 at 33% gives 13200 / 100 = 132.
        mCarProcess = mProcessWidth * mCurProgress / 100;
        // At 100 or more the stripe is pinned to the full bar length.
        if(mCurProgress>=100){
            mStripeProcess = mProcessWidth;
        }else{
            mStripeProcess = mCarProcess;
        }

        mBgPaint.setColor(mBackgroundColor);
        mStripeBluePaint.setColor(mStripeBlueColor);
        mStripeWhitePaint.setColor(mStripeWhiteColor);
        mBigCirclePaint.setColor(mBackgroundColor);
        mSmallCirclePaint.setColor(mSmallCircleColor);

        //绘制进度条背景线
        canvas.drawLine(mStartx, mStarty, mEndx, mStarty, mBgPaint);
        //进度条终点的大圆
        canvas.drawCircle(mEndx, mStarty, mRadius, mBgPaint);
        //条纹结束的下标，这里的点是左边为0点
        int stripeFinishIndex = mStripeProcess + 2 * mRadius + mTangentIntersection;

        // Index layout: -mTangentIntersection..0 left-cap chords, then lines ending on the top
        // edge, then lines starting on the bottom edge, then right-cap chords. Example: width spec
        // 600 gives mProcessWidth 400; at 50% mStripeProcess = 200 and i runs -6..238.
        int rightRoadStartIndex = 2 * mRadius;
        int rightRoadEndIndex = mStripeProcess + 2 * mRadius;
        int rightCircleStartIndex = rightRoadEndIndex;
        int rightCircleEndIndex = stripeFinishIndex;

        // Short fill: the right cap, centered mStripeProcess further right, still overlaps the
        // left cap, so some lines run arc to arc with no straight part.
        if (mCarProcess <= mProgressHeight) {
            for (int i = -mTangentIntersection; i <= stripeFinishIndex; i++) {
                //画左边的半个圆形，左边的正切点与圆之间的连线
                if (i <= 0 && i >= -mTangentIntersection) {
                    canvas.drawLine(mStartx + mLeftCircleLX[i + mTangentIntersection],
                            mStarty + mLeftCircleLY[i + mTangentIntersection],
                            mStartx + mLeftCircleRX[i + mTangentIntersection],
                            mStarty + mLeftCircleRY[i + mTangentIntersection],
                            getPaint());
                    continue;
                }
                //画条纹梯形上进度线(单独)
                if (i < mStripeProcess && i >= 0) {
                    canvas.drawLine(mStartx + mLeftCircleX[i], mStarty + mLeftCircleY[i], mStartx + i, mStripeUpperY, getPaint());
                } else if (i >= mStripeProcess && i <= rightRoadStartIndex) {
                    // mirrorIndex measures i from the right cap's own origin, so it indexes the
                    // same right-arc table shifted by mStripeProcess.
                    int mirrorIndex = i - mStripeProcess;
                    canvas.drawLine(mStartx + mLeftCircleX[i], mStarty + mLeftCircleY[i], mStartx + mStripeProcess + mRightCircleX[mirrorIndex], mStarty + mRightCircleY[mirrorIndex], getPaint());
                } else if (i > rightRoadStartIndex && i <= rightRoadEndIndex) {
                    int mirrorIndex = i - mStripeProcess;
                    // Starts on the bottom edge 2*mRadius left of i, since a 45° line drops the
                    // full bar height over that distance.
                    canvas.drawLine(mStartx + i - 2 * mRadius, mStripeFootY, mStartx + mStripeProcess + mRightCircleX[mirrorIndex], mStarty + mRightCircleY[mirrorIndex], getPaint());
                } else if (i >= rightCircleStartIndex && i <= rightCircleEndIndex) {
                    int mirrorIndex = i - rightCircleStartIndex;
                    canvas.drawLine(mStartx + mStripeProcess + mRightCircleLX[mirrorIndex], mStarty + mRightCircleLY[mirrorIndex],
                            mStartx + mStripeProcess + mRightCircleRX[mirrorIndex], mStarty + mRightCircleRY[mirrorIndex], getPaint());
                }

            }
        } else {
            // Long fill: lines before 2*mRadius start on the left arc, lines through
            // mStripeProcess run bottom edge to top edge, and later ones end on the right arc.
            for (int i = -mTangentIntersection; i <= stripeFinishIndex; i++) {
                //画左边的半个圆形，左边的正切点与圆之间的连线
                if (i <= 0 && i >= -mTangentIntersection) {
                    canvas.drawLine(mStartx + mLeftCircleLX[i + mTangentIntersection],
                            mStarty + mLeftCircleLY[i + mTangentIntersection],
                            mStartx + mLeftCircleRX[i + mTangentIntersection],
                            mStarty + mLeftCircleRY[i + mTangentIntersection],
                            getPaint());
                    continue;

                }

                if (i < 2 * mRadius && i >= 0) {
                    canvas.drawLine(mStartx + mLeftCircleX[i], mStarty + mLeftCircleY[i], mStartx + i, mStripeUpperY, getPaint());
                } else if (i >= 2 * mRadius && i <= mStripeProcess) {
                    //条纹梯形上进度线
                    canvas.drawLine(mStartx + i - 2 * mRadius, mStripeFootY, i + mStartx, mStripeUpperY, getPaint());

                } else if (i > mStripeProcess && i <= rightRoadEndIndex) {
                    int mirrorIndex = i - mStripeProcess;
                    canvas.drawLine(mStartx + i - 2 * mRadius, mStripeFootY, mStartx + mStripeProcess + mRightCircleX[mirrorIndex], mStarty + mRightCircleY[mirrorIndex], getPaint());
                } else if (i >= rightCircleStartIndex && i <= rightCircleEndIndex) {
                    int mirrorIndex = i - rightCircleStartIndex;
                    canvas.drawLine(mStartx + mStripeProcess + mRightCircleLX[mirrorIndex], mStarty + mRightCircleLY[mirrorIndex],
                            mStartx + mStripeProcess + mRightCircleRX[mirrorIndex], mStarty + mRightCircleRY[mirrorIndex], getPaint());
                }


            }
        }
        //小圆点大圆点
        canvas.drawCircle(mStartx + mStripeProcess, mStarty, 5, mBigCirclePaint);
        canvas.drawCircle(mEndx, mStarty, 2, mSmallCirclePaint);
        //绘制小车
        canvas.drawBitmap(mCarBmp, mStartx + mCarProcess - mCarWidth, mCarY, mCarPaint);
    }

    /**
     * Advances mStripeIndex once per drawn line and returns blue when its STRIPE_WIDTH-sized band
     * number is even, white when odd; the result depends on call order, one call per line from
     * left to right.
     */
    private Paint getPaint(){
        mStripeIndex++;
        if(mStripeIndex/ STRIPE_WIDTH%2==0) {
            return mStripeBluePaint;
        }else{
            return mStripeWhitePaint;
        }
    }

    @Override
    public void initData() {
    }

    /**
     * Stores the value without range checks and requests a redraw, which also advances the stripe
     * offset.
     */
    @Override
    public void setCurProgress(int curProgress) {
        mCurProgress = curProgress;
        invalidate();
    }

}
