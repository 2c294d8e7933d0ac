/*
 * Wraps an inflated image view and a loading spinner inside a relative layout. When the loading
 * effect is on, the image setters decide whether an empty image should give way to a stepped
 * rotating spinner, and changeVisibility swaps the two views to match. With a touch callback
 * installed, a press shrinks the image by five percent and a release or long press restores it.
 * The callback holds the one view currently pressed, so only that view animates. isClickValid can
 * throttle clicks to one per second across all instances through a static flag.
 */
package zct.hsgd.component.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.winlog.WinLog;

public class ResizeableImageView extends RelativeLayout {
	private WinImageView mImageView;
	private static final int DURATION = 200;
	private static final int CLICKGAP = 1000;
	private static final float EFFECT_LEN = 0.05f;
	private ResizeableImageViewTouched mCallback;
	/**
	 * Static, so the one-second click gap is shared by every instance in the process rather than
	 * kept per view.
	 */
	private static boolean mClickValid = true;
	/**
	 * Set once the shrink animation has played, so a release only animates back a view that was
	 * actually shrunk.
	 */
	private boolean mClickEffectStarted = false;
	private boolean mProgressEffect = false;
	private boolean mNeedCheckClickValid = false;
	private ClickValidRunnable clickValidRunnable = new ClickValidRunnable();
	private Object mResObj;

	public ImageView mProgress;
	public Animation mOperatingAnim;// 加载动画

	public interface ResizeableImageViewTouched {
		public void saveTouchedView(ResizeableImageView view);

		public ResizeableImageView getSavedTouchedView();
	}

	class ClickValidRunnable implements Runnable {
		@Override
		public void run() {
			mClickValid = true;
		}
	}

	public ResizeableImageView(Context context) {
		super(context);
		initView(context);
	}

	public ResizeableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * Inflates the layout with this view as parent, so the image and progress views become
	 * children of this layout. FIT_XY is the scale type until setScaleType changes it.
	 */
	private void initView(Context context) {
		View view = LayoutInflater
				.from(context)
				.inflate(
						R.layout.component_wgt_cmmn_resizeable_imageview_layout,
						this);
		mImageView = (WinImageView) view.findViewById(R.id.imageview);
		mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		mProgress = (ImageView) findViewById(R.id.progress_bar);
	}

	public void enableLoadingEffect() {
		mProgressEffect = true;
	}

	public void enableCheckClickValid() {
		mNeedCheckClickValid = true;
	}

	private boolean mShowProgress = false;

	public void enableViewTouchedEffect(ResizeableImageViewTouched callback) {
		// Below API 11 the callback is not stored, because the scale animation needs
		// ValueAnimator. If no callback was set earlier, the listeners are then removed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mCallback = callback;
		}
		if (mCallback == null) {
			setOnLongClickListener(null);
			setOnTouchListener(null);
			return;
		}

		// A long press restores the image and clears the saved view. Returning false leaves the
		// long press unconsumed.
		setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				resumeFromClickEffect();
				return false;
			}
		});

		setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int eventaction = event.getAction();
				switch (eventaction) {
				case MotionEvent.ACTION_DOWN:
					WinLog.t(ResizeableImageView.this + "");
					if (mCallback != null) {
						// Another view already holds the press, so this view consumes the down
						// event and shows no effect. Its later up event finds a different saved
						// view and does nothing.
						if (mCallback.getSavedTouchedView() != null) {
							return true;
						}
						mCallback.saveTouchedView(ResizeableImageView.this);
						showClickEffect(true);
						mClickEffectStarted = true;
					}
					break;

				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					WinLog.t(ResizeableImageView.this + "");
					if (mCallback != null) {
						ResizeableImageView touchview = mCallback
								.getSavedTouchedView();
						// Only the view that saved itself on down may clear the shared slot, so a
						// release on another view leaves the pressed view untouched. Returning
						// false lets the normal click handling still run.
						if (touchview != null && touchview == v) {
							mCallback.saveTouchedView(null);
							if (mClickEffectStarted) {
								showClickEffect(false);
								mClickEffectStarted = false;
							}
							return false;
						}
					}
					break;

				default:
					break;
				}
				return false;
			}
		});
	}

	/**
	 * Returns true at once when the check is off. Otherwise the first call clears the static flag
	 * and schedules its reset after 1000 ms. For example, a call at 0 ms returns true, one at 400
	 * ms returns false, and one at 1100 ms returns true again.
	 */
	public boolean isClickValid() {
		if (mNeedCheckClickValid) {
			if (mClickValid) {
				mClickValid = false;
				postDelayed(clickValidRunnable, CLICKGAP);
			} else {
				return false;
			}
		}
		return true;
	}

	public void resumeFromClickEffect() {
		WinLog.t(ResizeableImageView.this + "");
		if (mCallback != null) {
			mCallback.saveTouchedView(null);
			if (mClickEffectStarted) {
				showClickEffect(false);
				mClickEffectStarted = false;
			}
		}
	}

	@SuppressLint("NewApi")
	private void showClickEffect(boolean ifPressed) {
		// A press animates the scale from 1.0 to 0.95 and a release from 0.95 back to 1.0, over
		// 200 ms with deceleration, on both axes of the inner image only.
		ValueAnimator anim = ValueAnimator.ofFloat(ifPressed ? 1.0f
				: 1 - EFFECT_LEN, ifPressed ? 1 - EFFECT_LEN : 1.0f);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.setDuration(DURATION);
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator arg0) {
				float value = (Float) arg0.getAnimatedValue();
				mImageView.setScaleX(value);
				mImageView.setScaleY(value);
			}
		});
		anim.start();
	}

	public Object getObj() {
		return mResObj;
	}

	public void setObj(Object obj) {
		mResObj = obj;
	}

	public void setScaleType(ImageView.ScaleType scaleType) {
		mImageView.setScaleType(scaleType);
	}

	public void setAdjustViewBounds(boolean adjustViewBounds) {
		mImageView.setAdjustViewBounds(adjustViewBounds);
	}

	/**
	 * The inner image view's layout params object gets the new size and is then set on this
	 * layout, so both views share that object.
	 */
	public void setSize(int width, int height) {
		ViewGroup.LayoutParams layout = mImageView.getLayoutParams();
		layout.height = height;
		layout.width = width;
		setLayoutParams(layout);
	}

	public void setImageDrawable(Drawable drawable) {
		// With the loading effect on, a null drawable counts as a missing image and switches to
		// the spinner; resource id 0 and a null bitmap do the same in the other setters.
		if (mProgressEffect) {
			mShowProgress = drawable == null ? true : false;
		}
		mImageView.setImageDrawable(drawable);
		changeVisibility();
	}

	public void setImageResource(int resId) {
		if (mProgressEffect) {
			mShowProgress = resId == 0 ? true : false;
		}
		mImageView.setImageResource(resId);
		changeVisibility();
	}

	/**
	 * mShowProgress only changes while the loading effect is on, so without it the image is always
	 * shown and the spinner hidden.
	 */
	public void changeVisibility() {
		if (mShowProgress) {
			mImageView.setVisibility(View.INVISIBLE);

			mProgress.setVisibility(View.VISIBLE);
			if (mProgressEffect) {
				// The animation is built once and reused while loading. It is cancelled and
				// dropped when an image arrives, so the next loading state builds a fresh one.
				if (null == mOperatingAnim) {
					mOperatingAnim = AnimationUtils.loadAnimation(
							WinBase.getApplicationContext(),
							R.anim.component_progress_rotate);
					// 设置旋转加速器
					LinearInterpolator lin = new LinearInterpolator() {
						@Override
						public float getInterpolation(float input) {
							// 等分，设定帧数.
							int mFrameNum = 12;
							// Snaps progress to twelve equal steps, so the spinner jumps instead
							// of turning smoothly. For example, input 0.55 gives (int)6.6 = 6,
							// which becomes 6/12 = 0.5.
							return ((int) (input / (1f / mFrameNum)))
									* (1f / mFrameNum);
						}
					};
					mOperatingAnim.setInterpolator(lin);
				}
				mProgress.startAnimation(mOperatingAnim);
			}
		} else {
			mImageView.setVisibility(View.VISIBLE);
			if (mProgress != null) {
				mProgress.setVisibility(View.GONE);

			}
			if (mProgressEffect) {
				if (null != mOperatingAnim) {
					mOperatingAnim.cancel();
				}
				if (mProgress != null) {
					mProgress.clearAnimation();
				}
				mOperatingAnim = null;

			}

		}
	}

	public void setImageBitmap(Bitmap bitmap) {
		if (mProgressEffect) {
			mShowProgress = bitmap == null ? true : false;
		}
		mImageView.setImageBitmap(bitmap);
		changeVisibility();
	}

	public void setImgLoading(int resId) {
		mProgress.setImageResource(resId);
	}

	public void setImgLoading(Drawable drawable) {
		// A null drawable hides the spinner view, but a later changeVisibility with no image shows
		// it again.
		if (drawable == null) {
			mProgress.setVisibility(View.GONE);
		} else
			mProgress.setImageDrawable(drawable);
	}

	public ImageView getImageView() {
		return mImageView;
	}

	public Drawable getDrawable() {
		return mImageView.getDrawable();
	}
}
