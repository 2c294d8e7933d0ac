/*
 * Constructing one toggles a list row's expandable view and its icon, then the animation grows the
 * view vertically from zero to full height. The last expanded position is static and so shared by
 * all instances: the same position twice collapses it, while a different position expands and
 * becomes the remembered one.
 */
package zct.hsgd.component.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

/**
 * listview扩展动画
 */
public class ListViewExpandAnimation extends Animation {
	private int mCenterX;
	private int mCenterY;
	private static int mLastposition = -1;
	private int mBaseNum = 10;

	public ListViewExpandAnimation(View listView, View expandView, int position) {
		this.animationSettings(listView, expandView, 70, position);
	}

	/** animation属性设置 */
	private void animationSettings(View listView, View expandView, int timer, int position) {
		// 设置动画时间
		this.setDuration(timer);
		// The icon is found by id position - 1 + mBaseNum, so position 3 uses id 12.
		ImageView iconView = (ImageView) listView.findViewById(position - 1 + mBaseNum);

		if (mLastposition == position) {
			if(iconView != null){
				iconView.setImageResource(R.drawable.widget_img_cmmn_iten_nor);
			}			
			expandView.setVisibility(View.GONE);
			mLastposition = -1;
		} else {
			if(iconView != null){
				iconView.setImageResource(R.drawable.widget_img_cmmn_iten_prs);
			}
			expandView.setVisibility(View.VISIBLE);
			mLastposition = position;
		}
		// 设置动画结束之后,控件停在动画结束的位置上
		this.setFillAfter(true);
	}

	protected void applyTransformation(float interpolatedTime, Transformation transformation) {
		super.applyTransformation(interpolatedTime, transformation);
		// Scales height only, about the center stored in initialize; at interpolatedTime 0.5 a
		// 100-pixel-high view is drawn 50 pixels high.
		transformation.getMatrix().setScale(1.0f, interpolatedTime, mCenterX, mCenterY);
	}

	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);

		mCenterX = width / 2;
		mCenterY = height / 2;
		// 保持动画后效果
		this.setFillAfter(true);
		setInterpolator(new LinearInterpolator());
	}

}
