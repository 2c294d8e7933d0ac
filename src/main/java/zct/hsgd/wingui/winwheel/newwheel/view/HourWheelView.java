/*
 * Draws a wheel picker with an hour caption: onDraw turns the accumulated scroll offset into a
 * current index, draws the divider style, and then lays each visible item on a simulated cylinder.
 * Items that cross a divider line are split between the outer and center paints. When
 * isCenterLabel is set, the caption passed to setHourStr is drawn at maxstartx plus a dp gap. Both
 * constructors convert the gap to pixels before the first draw.
 */
package zct.hsgd.wingui.winwheel.newwheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import zct.hsgd.winbase.utils.UtilsScreen;

/**
 * 小时
 */
public class HourWheelView extends WheelView {
	/**
	 * Gap in dp between maxstartx and the hour caption; the constructors convert it to pixels in
	 * gap.
	 */
	private int DPGAP = 80;

	private String mHourStr;
	private int gap;

	/**
	 * Takes effect on the next onDraw; a null or empty string suppresses the caption.
	 */
	public void setHourStr(String str) {
		mHourStr = str;
	}

	public HourWheelView(Context context) {
		// The two-argument constructor already sets gap, so the next line recomputes the same
		// value.
		this(context, null);
		gap = UtilsScreen.dp2px(context, DPGAP);
	}

	public HourWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gap = UtilsScreen.dp2px(context, DPGAP);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// With no adapter, nothing is drawn, not even the dividers.
		if (adapter == null) {
			return;
		}

		// 滚动轮意料外的状况
		initPosition = Math.min(Math.max(0, initPosition),
				adapter.getItemsCount() - 1);

		// 已滚动过的条目数
		int count = (int) (totalScrollY / itemHeight);

		// Modulo binds tighter than plus, so only count is reduced: initPosition 5, count 14, 12
		// items gives 5 + 2 = 7. An empty adapter throws, and preCurrentIndex keeps its previous
		// value.
		try {
			// 此刻选中的index值
			preCurrentIndex = initPosition + count
					% adapter.getItemsCount();
		} catch (ArithmeticException e) {
			Log.e("WheelView", "出错了！adapter.getItemsCount() == 0，联动数据不匹配");
		}

		if (!isLoop) {
			// 说明到顶了，向下滚动
			if (preCurrentIndex < 0) {
				preCurrentIndex = 0;
			}

			// 说明到底了，向上滚的情况
			if (preCurrentIndex > adapter.getItemsCount() - 1) {
				preCurrentIndex = adapter.getItemsCount() - 1;
			}
		} else {
			// 无限循环
			if (preCurrentIndex < 0) {
				// Loop mode wraps by one lap only: with 12 items, -1 becomes 11 and 13 becomes 1.
				preCurrentIndex = adapter.getItemsCount() + preCurrentIndex;
			}

			if (preCurrentIndex > adapter.getItemsCount() - 1) {
				preCurrentIndex = preCurrentIndex - adapter.getItemsCount();
			}
		}

		// 当前条目内部滚动的距离
		float itemHeightOffset = (totalScrollY % itemHeight);

		// Example: width 300, widest text 100, no label gives (300-100)/2 - 12 = 88, so the lines
		// run from x 88 to 212. A non-positive result falls back to 10.
		if (dividerType == DividerType.WRAP) {
			int wrapDistance;
			final float paddingDistance = 10;

			// 根据内容判断最长间距
			if (TextUtils.isEmpty(label)) {// 无单位
				wrapDistance = (measuredWidth - maxTextWidth) / 2; // 间距距离
			} else {// 有单位
				wrapDistance = (measuredWidth - maxTextWidth) / 4;
			}

			wrapDistance = wrapDistance - 12;

			float wrapPaddingDistance = wrapDistance;
			if (wrapPaddingDistance <= 0) {
				wrapPaddingDistance = paddingDistance;
			}
			float wrapXStart = wrapPaddingDistance;
			float wrapXEnd = measuredWidth - wrapPaddingDistance;

			canvas.drawLine(wrapXStart, firstLineY, wrapXEnd,
					firstLineY, paintIndicator);
			canvas.drawLine(wrapXStart, secondLineY, wrapXEnd,
					secondLineY, paintIndicator);
		} else if (dividerType == DividerType.CIRCLE) {
			// Switches the shared indicator paint to stroke so the circle is drawn as a ring. Its
			// radius is the larger of the padded width and itemHeight, divided by 1.8.
			paintIndicator.setStyle(Paint.Style.STROKE);
			paintIndicator.setStrokeWidth(dividerWidth);

			float ringDistance = (measuredWidth - maxTextWidth) / 2.0f;
			// 是否显示单位
			if (!TextUtils.isEmpty(label)) {
				ringDistance = (measuredWidth - maxTextWidth) / 4.0f;
			}
			ringDistance = ringDistance - 12;
			float paddingDistance = ringDistance;
			if (paddingDistance <= 0) {
				paddingDistance = 10;
			}
			float r = Math.max(measuredWidth - paddingDistance
					- paddingDistance, itemHeight) / 1.8f;
			canvas.drawCircle(measuredWidth / 2.0f, measuredHeight / 2.0f, r, paintIndicator);
		} else if (dividerType == DividerType.NONE) {
			// 什么都不绘制

		} else {// 画线
			canvas.drawLine(0.0f, firstLineY, measuredWidth,
					firstLineY, paintIndicator);
			canvas.drawLine(0.0f, secondLineY, measuredWidth,
					secondLineY, paintIndicator);
		}

		if (!TextUtils.isEmpty(label) && isCenterLabel) {// 只显示中间label
			int drawRightContentStart = measuredWidth - getTextWidth(
					paintCenterText, label);
			canvas.drawText(label, drawRightContentStart, centerY, paintCenterText);
		}

		for (int i = 0; i < itemsVisible; i++) {
			// With 7 visible items and current index 10, i runs through positions 7 to 13, and the
			// middle row is the current index.
			int itemPosition = preCurrentIndex - (itemsVisible / 2 - i);
			Object item = "";
			if (isLoop) {
				itemPosition = getLoopMappingIndex(itemPosition);
				item = adapter.getItem(itemPosition);
			} else {
				if (itemPosition < 0 || itemPosition > adapter.getItemsCount() - 1) {
					item = "";
				} else {
					item = adapter.getItem(itemPosition);
				}
			}

			// Balanced by the restore in the skip branch or at the end of the loop body.
			canvas.save();
			// 条目到顶部的弧长
			final double itemOffset = (i * itemHeight - itemHeightOffset);
			// 条目相对中心的角度
			final float itemDegree = (float) (90.0 - itemOffset / radius / Math.PI * 180.0);

			// 超出可见半圆的条目不绘制
			if (itemDegree > 90.0f || itemDegree < -90.0f) {
				canvas.restore();
				continue;
			}

			// When the label is not centered, it is appended to every non-empty item.
			String contentText = "";
			if (!isCenterLabel
					&& !TextUtils.isEmpty(label)
					&& !TextUtils.isEmpty(getContentText(item))) {
				contentText = getContentText(item) + label;
			} else {
				contentText = getContentText(item);
			}

			// 每个条目缩放的比例
			float scale = (float) Math.pow(Math.abs(itemDegree) / 90.0f, 2.2);

			// May change the center paint's text size for long text; the size is reset to textSize
			// at the end of each iteration.
			reMeasureTextSize(contentText);

			measuredCenterContentStart(contentText);
			measuredOutContentStart(contentText);

			// Vertical offset of the item's top on the cylinder; it picks which of the four
			// branches below applies.
			final float inputTranslate = (float) ( radius
					- Math.cos(itemOffset / radius) * radius -
					(Math.sin(itemOffset / radius) * maxTextHeight / 2D));

			canvas.translate(0.0f, inputTranslate);

			if (inputTranslate <= firstLineY
					&& maxTextHeight + inputTranslate >= firstLineY) {
				// 条目经过第一条线
				canvas.save();
				// The part above the first line is drawn with the outer paint, squashed to 0.8
				// height; the part below is drawn with the center paint.
				canvas.clipRect(0, 0, measuredWidth, firstLineY -  inputTranslate);
				canvas.scale(1.0f, (float) Math.sin(itemOffset / radius) * 0.8f);

				// 绘制外层字体效果
				setOutPaintStyle(scale, itemDegree);

				canvas.drawText(contentText, drawOutContentStart, maxTextHeight, paintOuterText);
				canvas.restore();

				canvas.save();
				canvas.clipRect(0, firstLineY - inputTranslate, measuredWidth, (int) (itemHeight));
				canvas.scale(1.0f, (float) Math.sin(itemOffset / radius) * 1.0f);

				// 绘制中间文本
				canvas.drawText(contentText, drawCenterContentStart, maxTextHeight - CENTER_CONTENT_OFFSET, paintCenterText);

				canvas.restore();

			} else if (inputTranslate <= secondLineY
					&& maxTextHeight + inputTranslate >= secondLineY) {
				// 条目经过第二条线
				canvas.save();
				canvas.clipRect(0, 0, measuredWidth, secondLineY - inputTranslate);
				canvas.scale(1.0f, (float) Math.sin(itemOffset / radius) * 1.0f);

				// 绘制中间文本
				canvas.drawText(contentText, drawCenterContentStart, maxTextHeight - CENTER_CONTENT_OFFSET, paintCenterText);

				canvas.restore();
				canvas.save();
				canvas.clipRect(0, secondLineY - inputTranslate, measuredWidth, (int) (itemHeight));
				canvas.scale(1.0f, (float) Math.sin(itemOffset / radius) * 0.8f);

				// 设置外层文本颜色
				setOutPaintStyle(scale, itemDegree);
				canvas.drawText(contentText, drawOutContentStart, maxTextHeight, paintOuterText);

				canvas.restore();

			} else if (inputTranslate >= firstLineY
					&& maxTextHeight + inputTranslate <= secondLineY) {
				// 中间条目
				// 中间文本的基线位置
				float y = maxTextHeight - CENTER_CONTENT_OFFSET;
				canvas.drawText(contentText, drawCenterContentStart, y, paintCenterText);

				// 设置选中的文本
				selectedItem = preCurrentIndex - (itemsVisible / 2 - i);
			} else {
				// 外层条目
				canvas.save();
				canvas.clipRect(0, 0, measuredWidth, (int) (itemHeight));
				canvas.scale(1.0f, (float) Math.sin(itemOffset / radius) * 0.8f);
				setOutPaintStyle(scale, itemDegree);// 设置外层文本颜色，到中心线的颜色渐变
				// Outer items shift horizontally by textXOffset, weighted by the angle-based
				// scale.
				canvas.drawText(contentText, drawOutContentStart + textXOffset * scale, maxTextHeight, paintOuterText);
				canvas.restore();
			}

			canvas.restore();
			paintCenterText.setTextSize(textSize);
		}
		// 画小时
		if (!TextUtils.isEmpty(mHourStr) && isCenterLabel) {// 只显示中间label
			int drawRightContentStart = measuredWidth - getTextWidth(
					paintCenterText, mHourStr);
			// The x position comes from maxstartx, not from the width; only the y position is
			// shared with the label.
			canvas.drawText(mHourStr, maxstartx + gap, centerY,
					paintCenterText);
		}
	}
}
