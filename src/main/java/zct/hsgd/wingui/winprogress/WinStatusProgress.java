/*
 * Draws a three-step status row: icons at one sixth, one half and five sixths of the width, a text
 * label centred under each icon, and a line between each pair of neighbouring icons.
 * updateProgress supplies the status, icons and labels and must be called before the first draw,
 * because mBitmapList is null until then. Both lists need at least three entries. In START status
 * the second connecting line is drawn dashed and in a different colour.
 */
package zct.hsgd.wingui.winprogress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.wingui.R;

class WinStatusProgress extends WinBaseProgress {
    public static final String TAG = "WinStatusProgress";
    private Paint mBitmapPaint;
    private Paint mLinePaint;
    private Paint mTextPaint;
    private Context mContext;

    // 当前的状态
    private WinProgress.ProgressStatus mStatus;
    // 文字和图标之间的间距
    private float mMarginTextWithBitmap = 50;
    //线和图标之间的间距
    private float mMarginLineWithIcon = 20;

    private PointF mCenterPointF;

    private List<Bitmap> mBitmapList;
    private List<String> mTextList;
    //图标的x坐标
    private List<Float> mXpointList;

    public WinStatusProgress(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public WinStatusProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WinStatusProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(30);
        mCenterPointF = new PointF();
        mXpointList = new ArrayList<>();
        mTextList = new ArrayList<>();


    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mCenterPointF.x = getWidth() / 2f;
        mCenterPointF.y = getHeight() / 2f;

        mXpointList.clear();
        mXpointList.add(getWidth() / 6f);
        mXpointList.add(getWidth() / 2f);
        mXpointList.add(getWidth() * 5 / 6f);


        //绘制图片
        float up = mCenterPointF.y - mBitmapList.get(0).getHeight() - mMarginTextWithBitmap / 2f;
        // All icons share one top edge, taken from the first icon's height, so that icon's bottom
        // sits 25 px above the centre. Each icon is centred horizontally on its x point.
        for (int i = 0; i < mXpointList.size(); i++) {
            canvas.drawBitmap(mBitmapList.get(i), (int) (mXpointList.get(i) - mBitmapList.get(i).getWidth() / 2), up, mBitmapPaint);


        }
        // 绘制文字
        float fontHeight = mTextPaint.getFontMetrics().descent - mTextPaint.getFontMetrics().ascent;
        // Text y is the baseline, set below the centre by half the gap plus half the font height.
        // With a 40 px font height and the 50 px gap, that is 45 px below the centre.
        float textY = mCenterPointF.y + (fontHeight + mMarginTextWithBitmap) / 2;
        mTextPaint.setColor(mTextColor);
        for (int i = 0; i < mXpointList.size(); i++) {
            canvas.drawText(mTextList.get(i), mXpointList.get(i), textY, mTextPaint);
        }


        //绘制线条
        Path path = new Path();
        for (int i = 0; i < mXpointList.size() - 1; i++) {
            // Resetting the paint for each segment clears any dash effect left over from an
            // earlier draw.
            mLinePaint.reset();
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(getResources().getColor(R.color.C5));
            path.reset();
            // Each segment runs from 20 px right of icon i to 20 px left of icon i+1, at icon i's
            // vertical middle. Both ends use icon i's width.
            path.moveTo(mXpointList.get(i) + mBitmapList.get(i).getWidth() / 2 + mMarginLineWithIcon, up + mBitmapList.get(i).getHeight() / 2);
            path.lineTo(mXpointList.get(i + 1) - mBitmapList.get(i).getWidth() / 2 - mMarginLineWithIcon, up + mBitmapList.get(i).getHeight() / 2);
            //开始状态下第二段绘制虚线
            if (i == 1 && mStatus == WinProgress.ProgressStatus.START) {
                mLinePaint.reset();
                mLinePaint.setStyle(Paint.Style.STROKE);
                mLinePaint.setColor(getResources().getColor(R.color.C12));
                // Draws dashes of 10 px on and 10 px off, starting 10 px into the pattern.
                DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10, 10}, 10);
                mLinePaint.setPathEffect(dashPathEffect);
            }

            canvas.drawPath(path, mLinePaint);

        }

    }


    /**
     * 更新状态
     *
     * @param status 当前的状态
     * @param bmp1   图标
     * @param text   文字
     */
    public void updateProgress(WinProgress.ProgressStatus status, List<Bitmap> bmp1, List<String> text) {
        // The lists are stored as given rather than copied, and nothing here requests a redraw.
        mStatus = status;
        mBitmapList = bmp1;
        mTextList = text;
    }
}
