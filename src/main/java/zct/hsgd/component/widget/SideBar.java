/*
 * Draws the letters A to Z in a column, centred horizontally, each in an equal cell of the height
 * less 30 pixels, with the selected letter in orange. A finger lift maps its y position to a cell.
 * If that cell names a letter other than the current one and a listener is set, the letter is
 * selected and reported.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SideBar extends View {
	public static final String[] LETTERS = new String[] { "A", "B", "C", "D", "E",
			"F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
			"S", "T", "U", "V", "W", "X", "Y", "Z" };

	private IOnTouchLetterChangeListenner mListenner;
	private int mChoose = -1;// 现在的选中项
	private Paint mPaint = new Paint();// 画笔

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth(); // 获取对应宽度
		// Uses integer division. For example, a height of 550 gives (550 - 30) / 26 = 20 pixels
		// per cell, and letter i gets its baseline at (i + 1) * 20.
		int hight = (getHeight() - 30) / LETTERS.length; // 获取每一个字母的高度
		for (int i = 0; i < LETTERS.length; i++) { // 遍历字符串数组
			mPaint.setColor(Color.BLACK); // 设置字体颜色
			mPaint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体为粗体
			mPaint.setAntiAlias(true); // 抗锯齿
			mPaint.setTextSize(20); // 设置字体大小
			if (i == mChoose) { // 如果是选中状态
				mPaint.setColor(Color.parseColor("#F88701")); // 将字体颜色改变
				mPaint.setFakeBoldText(true); // 設置字體为粗体
			}
			// x坐标等于中间-字符串宽度的一半.
			float x = width / 2 - mPaint.measureText(LETTERS[i]) / 2;
			float y = i * hight + hight; // y坐标
			canvas.drawText(LETTERS[i], x, y, mPaint);

			// Resetting after each letter stops the selected color carrying into later letters,
			// which is why every property is set again at the top of the loop.
			mPaint.reset();// 重置画笔
		}

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Maps the touch y to a letter index using the same cell height as onDraw.
		final int c = (int) (event.getY() / ((getHeight() - 30) / LETTERS.length));
		final int oldChoose = mChoose;
		switch (event.getAction()) {
		// Every event is consumed, but only ACTION_UP acts. For example, y = 95 with 20-pixel
		// cells gives index 4, "E". Indices outside 0 to 25 are ignored.
		case MotionEvent.ACTION_UP:
			if (oldChoose != c) {
				if (mListenner != null && c >= 0 && c < LETTERS.length) {
					mChoose = c;
					mListenner.onTouchLetterChange(event, LETTERS[c]);
					invalidate();
				}
			}
			break;
		}
		return true;
	}

	public void lsetOnTouchLetterChangeListenner(IOnTouchLetterChangeListenner l) {
		this.mListenner = l;
	}

	public interface IOnTouchLetterChangeListenner {
		public void onTouchLetterChange(MotionEvent event, String str);
	}

}
