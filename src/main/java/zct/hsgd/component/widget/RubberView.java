/*
 * Scratch-card view. On the first draw it builds a mask bitmap the size of the view from a
 * drawable stretched to fit, and draws it over the text the TextView paints. Finger moves extend a
 * path that is drawn into the mask with CLEAR mode, erasing it. After each finger lift a
 * background thread, polling every 100 ms, counts the fully transparent mask pixels and posts the
 * percentage through a handler to the main thread, which passes it to the wipe listener. The
 * volatile flags mCaculate and mRun hand work to that thread and stop it.
 */
package zct.hsgd.component.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/***
 * 橡皮擦功能
 */
public class RubberView extends TextView {
	private static final int MC = 0xffD6D6D6;// mask color 未擦除的罩子背景颜色
	private static final int SW = 50;// 笔触宽度

	private Canvas mCanvas;
	private Path mPath;
	private Paint mBitmapPaint;
	private Paint mPaint;
	private Bitmap mBitmap;

	private float mX1;
	private float mY1;

	private int mStrokeWidth;
	private int mMaskColor;
	private int mWidth, mHeight;
	/**
	 * Written on the UI thread and read by the counting thread. True asks for one count, and the
	 * thread clears it before counting.
	 */
	private volatile boolean mCaculate;
	private boolean mIsFirst = true; // 是否初次用手指划屏幕

	private int[] mPixels;
	private Thread mThread;
	private volatile boolean mRun;

	private IOnWipeListener mWipeListener;
	private Handler mHandler = new InnerHandler(this);

	public RubberView(Context context) {
		super(context);
		init(context);
	}

	public RubberView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		mMaskColor = MC;
		mStrokeWidth = SW;
		mPath = new Path();
		mBitmapPaint = new Paint();

		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStrokeWidth(mStrokeWidth);

		mRun = true;
		mThread = new Thread(mRunnable);
		mThread.start();
		setGravity(Gravity.CENTER);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The mask is built lazily here because its size comes from onMeasure. scaleWidth and
		// scaleHeight stretch the drawable to exactly the view size, ignoring its aspect ratio.
		if (mIsFirst) {
			mBitmap = Bitmap.createBitmap(mWidth, mHeight,
					Bitmap.Config.ARGB_8888);
			mCanvas = new Canvas(mBitmap);

			
			Bitmap bitmap =BitmapFactory.decodeResource(getResources(), R.drawable.widget_img_scrape_award_up);
			 int w = bitmap.getWidth();  
		     int h = bitmap.getHeight();  
		
		        // 设置想要的大小  
		     int newWidth = getWidth();  
		     int newHeight = getHeight();  
		     float scaleWidth = ((float) newWidth) / w;  
		     float scaleHeight = ((float) newHeight) / h;  
		     Matrix matrix =new Matrix();  
		     matrix.postScale(scaleWidth, scaleHeight);  
			Bitmap bitmap2 = Bitmap.createBitmap(bitmap,0,0,w,h,matrix,true);
			mCanvas.drawBitmap(bitmap2, 0, 0, mBitmapPaint);
			
			mIsFirst = false;
		}
		// The current stroke's path is drawn into the mask on every draw. Earlier strokes are
		// already baked into the bitmap, so resetting the path on the next touch down loses
		// nothing.
		mCanvas.drawPath(mPath, mPaint);
		canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
	}

	@Override
	protected void onMeasure(int wms, int hms) {
		super.onMeasure(wms, hms);
		int w = getMeasuredWidth();
		int h = getMeasuredHeight();
		// Keeps the last positive size, so a zero-size measure pass does not overwrite it before
		// the mask is created.
		if (w > 0 && h > 0) {
			this.mWidth = w;
			this.mHeight = h;
		}
	}

	public void reset() {
		mPath.reset();
		// mCanvas is created in onDraw; before the first draw there is nothing to repaint.
		if (mCanvas != null) {
			// The CLEAR paint wipes the whole bitmap, which is then filled with the flat mask
			// color; the drawable image is not redrawn.
			mCanvas.drawPaint(mPaint);// 覆盖
			mCanvas.drawColor(mMaskColor);// 重新绘制罩子背颜色
		}
		invalidate();
	}

	public void lsetOnWipeListener(IOnWipeListener wipeLister) {
		this.mWipeListener = wipeLister;
	}

	public void setStrokeWidth(int sw) {
		this.mStrokeWidth = sw;
		this.mPaint.setStrokeWidth(sw);
	}

	public void setMaskColor(int color) {
		this.mMaskColor = color;
		reset();
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;
		boolean invalidate = false;
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			touchDown(event);
			handled = true;
			break;
		case MotionEvent.ACTION_MOVE:
			invalidate = touchMove(event);
			handled = true;
			break;
		case MotionEvent.ACTION_UP:
			touchUp(event);
			handled = true;
			break;
		}

		if (invalidate) {
			invalidate();
		}

		if (handled) {
			return true;
		}
		return super.onTouchEvent(event);
	}

	private void touchDown(MotionEvent event) {
		mCaculate = false; // 当用户开始下一轮涂擦时不计算抹净百分比
		mPath.reset();
		float x = event.getX();
		float y = event.getY();
		mX1 = x;
		mY1 = y;
		mPath.moveTo(x, y);
	}

	private boolean touchMove(MotionEvent event) {
		mCaculate = false;
		boolean touched = false;
		float x = event.getX();
		float y = event.getY();
		float acx = mX1;
		float acy = mY1;
		float centerX = (x + acx) / 2;
		float centerY = (y + acy) / 2;
		float xOffest = Math.abs(x - acx);
		float yOffest = Math.abs(y - acy);
		// Moves of under one pixel on both axes are ignored and return false, so no redraw
		// happens. Otherwise a quadratic curve to the new point is added, with the midpoint of the
		// old and new points as its control point.
		if (xOffest >= 1 || yOffest >= 1) {
			mPath.quadTo(centerX, centerY, x, y);
			mX1 = x;
			mY1 = y;
			touched = true;
		}
		return touched;
	}

	private void touchUp(MotionEvent event) {
		mCaculate = true;
		// Turns the flag back on and starts a new counting thread if the earlier one has ended.
		mRun = true;
		if (mThread == null || !mThread.isAlive()) {
			mThread = new Thread(mRunnable);
			mThread.start();
		}
	}

	/**
	 * 如果View detach掉，自动停止线程任务
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		mRun = false;
	}

	/**
	 * Holds the view weakly so queued messages do not keep a detached view alive. Messages that
	 * arrive after the view is collected are dropped.
	 */
	private static class InnerHandler extends Handler {
		private WeakReference<RubberView> mRefView;

		public InnerHandler(RubberView view) {
			this.mRefView = new WeakReference<RubberView>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			RubberView rubberView = mRefView.get();
			if (rubberView == null) {
				return;
			}
			if (rubberView.mWipeListener != null) {
				int w = msg.arg1;
				rubberView.mWipeListener.onWipe(w);
			}

		}
	}

	private Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			while (mRun) {
				SystemClock.sleep(100);
				if (mCaculate) {
					mCaculate = false;
					// Clearing the flag before counting means one finger lift yields one count,
					// unless another lift sets the flag again.
					Bitmap rubberBmp = mBitmap;
					int w = rubberBmp.getWidth();
					int h = rubberBmp.getHeight();
					// The buffer is sized from the mask bitmap and grows when the bitmap is larger.
					if (mPixels == null || mPixels.length < w * h) {
						int size = w * h;
						mPixels = new int[size];
					}

					int total = 0;
					int alphaIndex = 0;

					rubberBmp.getPixels(mPixels, 0, w, 0, 0, w, h);

					// Walks column by column, counting pixels whose whole ARGB value is zero, that
					// is, fully transparent.
					for (int i = 0; i < w; i++) {
						for (int j = 0; j < h; j++) {
							alphaIndex = j * w + i;
							if (mPixels[alphaIndex] == 0) { // int 0x00000000
															// 透明
								total++;
							}
						}
					}
					float wiped = total;
					float size = w * h;
					// A result is posted only when something was erased. For example, 5000 clear
					// pixels in a 200x100 mask give 5000*100/20000 = 25 percent, truncated to an
					// int.
					if (wiped > 0 && size > 0) {
						Message msg = mHandler.obtainMessage();
						msg.what = 1;
						float r = wiped * 100f;
						float p = r / size;
						msg.arg1 = (int) p;
						mHandler.sendMessage(msg);
					}
				}
			}
		}
	};

	public interface IOnWipeListener {
		public void onWipe(int percent);
	}


	
}
