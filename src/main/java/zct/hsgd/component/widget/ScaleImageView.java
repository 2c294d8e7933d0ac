package zct.hsgd.component.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ScaleImageView extends ImageView {
	private int mImageWidth;
	private int mImageHeight;
	private boolean mScaleToWidth = false;
	private IImageChangeListener mImageChangeListener;
	private Bitmap mCurrentBitmap;

	public interface IImageChangeListener {
		public void changed(boolean nullImage);
	}

	public ScaleImageView(Context context) {
		super(context);
		init();
	}

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setScaleType(ScaleType.CENTER_INSIDE);
	}

	/**
	 * The bitmap is captured first because setImageBitmap(null) clears mCurrentBitmap. Detaching
	 * before recycling keeps the view from drawing a freed bitmap, and the listener is told
	 * nullImage is true.
	 */
	public void recycle() {
		Bitmap bm = mCurrentBitmap;
		setImageBitmap(null);
		if (bm != null && !bm.isRecycled()) {
			bm.recycle();
			mCurrentBitmap = null;
		}
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		mCurrentBitmap = bm;
		super.setImageBitmap(mCurrentBitmap);
		if (mImageChangeListener != null) {
			mImageChangeListener.changed((mCurrentBitmap == null));
		}
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		if (mImageChangeListener != null) {
			mImageChangeListener.changed(drawable == null);
		}
	}

	@Override
	public void setImageResource(int resId) {
		// Unlike the bitmap and drawable setters, this one does not call the image-change
		// listener.
		super.setImageResource(resId);
	}

	public IImageChangeListener getImageChangeListener() {
		return mImageChangeListener;
	}

	public void lsetImageChangeListener(IImageChangeListener l) {
		this.mImageChangeListener = l;
	}

	public void setImageWidth(int width) {
		this.mImageWidth = width;
	}

	public void setImageHeight(int height) {
		this.mImageHeight = height;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSpec = MeasureSpec.getMode(widthMeasureSpec);
		int heightSpec = MeasureSpec.getMode(heightMeasureSpec);
		int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
		int availableHeight = MeasureSpec.getSize(heightMeasureSpec);

		// A bounded width takes priority over height. If neither is bounded there is no size to
		// scale against, so measuring throws.
		if (widthSpec == MeasureSpec.EXACTLY
				|| widthSpec == MeasureSpec.AT_MOST) {
			mScaleToWidth = true;
		} else if (heightSpec == MeasureSpec.EXACTLY
				|| heightSpec == MeasureSpec.AT_MOST) {
			mScaleToWidth = false;
		} else {
			throw new IllegalStateException(
					"width or height needs to be set to match_parent or a specific dimension");
		}

		// With no known image width, the normal ImageView measurement is used.
		if (mImageWidth == 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			if (mScaleToWidth) {
				// Multiplying before dividing keeps integer precision. For example, a 400x300
				// image in an 800 width gets height 600; if only 500 is available, the height
				// becomes 500 and the width 400*500/300 = 666.
				int newHeight = mImageHeight * availableWidth / mImageWidth;

				if (availableHeight > 0 && newHeight > availableHeight) {
					newHeight = availableHeight;
					availableWidth = mImageWidth * availableHeight
							/ mImageHeight;
				}
				setScaleType(ScaleType.CENTER_CROP);
				setMeasuredDimension(availableWidth, newHeight);
			} else {
				// Takes the grandparent's top and bottom padding off the measured height, with the
				// width scaled from the full available height.
				int paddingForReduceHeight = 0;
				if (null != getParent() && null != getParent().getParent()) {
					paddingForReduceHeight += ((RelativeLayout) getParent()
							.getParent()).getPaddingTop();
					paddingForReduceHeight += ((RelativeLayout) getParent()
							.getParent()).getPaddingBottom();
				}
				setMeasuredDimension(
						mImageWidth * availableHeight / mImageHeight,
						availableHeight - paddingForReduceHeight);
			}
		}
	}

	/**
	 * 可在图片显示完成后处理一些事情，例如隐藏转动轮等
	 */
	public void toDoAfterShow() {
		// Each helper view is optional, and a missing tag is skipped.
		TextView label = (TextView) getTag(R.id.tag_photowall_loadinglabel);
		if (label != null)
			label.setVisibility(View.INVISIBLE);
		label = (TextView) getTag(R.id.tag_photowall_picauthor);
		if (label != null)
			label.setVisibility(View.INVISIBLE);

		label = (TextView) getTag(R.id.tag_photowall_text);
		if (label != null)
			label.setVisibility(View.VISIBLE);
		ImageView img = (ImageView) getTag(R.id.tag_photowall_icon);
		if (img != null)
			img.setVisibility(View.VISIBLE);
	}

}
