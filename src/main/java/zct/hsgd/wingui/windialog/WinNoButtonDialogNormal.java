/*
 * Builds a dialog with no buttons of its own, configured entirely in the constructor from a
 * WinDialogParam. It sets either the given layout or a default blank one, then sizes the window
 * relative to the screen. Next it copies the title, background, icon, custom main and bottom
 * views, message and cancel behaviour from the param. The param is kept in mWdp so that setMsg can
 * apply its message text size. Most views are null-checked, so a custom layout may omit them; the
 * title view is not checked, so a layout must contain it whenever a title is set.
 */
package zct.hsgd.wingui.windialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wingui.R;

public class WinNoButtonDialogNormal extends WinDialog implements
		View.OnClickListener {

	private TextView mTitleView;
	private TextView mMsgView;

	private ImageView mMsgViewIV;
	private ImageView mTitleLeftIcon;
	private ViewGroup mMainLayout;
	private LinearLayout mBottomLayout;

	private WinDialogParam mWdp = null;

	public WinNoButtonDialogNormal(Context context, int customcontentresid,
			final WinDialogParam wdp) {
		super(context, R.style.win_dialog_style);
		mWdp = wdp;

		int type;
		int customdialog;

		type = wdp.type;
		customdialog = R.layout.gui_dlg_blank_default_layout;
		// A resource id of 0 selects the default blank layout; any other id replaces it, and every
		// later findViewById runs against whichever layout was set.
		setContentView(customcontentresid == 0 ? customdialog
				: customcontentresid);

		mMainLayout = (ViewGroup) findViewById(R.id.win_dialog_main);
		mBottomLayout = (LinearLayout) findViewById(R.id.dlg_cmmn_bottom_layout);
		mTitleLeftIcon = (ImageView) findViewById(R.id.dlg_cmmn_alert_title_left_icon);
		mTitleView = (TextView) findViewById(R.id.dlg_cmmn_alert_title);
		// Width is the param's ratio of screen width, or 0.75 when that ratio is 0, e.g. a
		// 1080-pixel screen gives 810. Height changes only for a non-zero height ratio and
		// otherwise keeps the window's current value.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// 根据屏幕调整最大宽高比
		if (wdp.getWidthratio() != 0.0f)
			lp.width = (int) (UtilsScreen.getScreenWidth(context) * wdp
					.getWidthratio());
		else
			lp.width = (int) (UtilsScreen.getScreenWidth(context) * 0.75);
		if (wdp.getHeighratio() != 0.0f)
			lp.height = (int) (UtilsScreen.getScreenHeight(context) * wdp
					.getHeighratio());
		getWindow().setAttributes(lp);

		if (!TextUtils.isEmpty(wdp.titleTxt)) {
			setTitle(wdp.titleTxt);
		}

		// The background goes on the root of the content layout, not on the window.
		if (wdp.bgresid != 0) {
			setBackground(wdp.bgresid);
		}
		if (wdp.titleLeftIcon != 0) {
			getmTitleLeftIcon().setImageResource(wdp.titleLeftIcon);
		}
		if (wdp.mMainView != null) {
			setView(wdp.mMainView);
		}

		if (wdp.mBottomView != null) {
			setBottomView(wdp.mBottomView);
		}

		// The message and image views are looked up only after any custom main view has been
		// swapped in, so they are found in whatever the window now holds; if no message view
		// exists, setMsg does nothing.
		mMsgView = (TextView) findViewById(R.id.dlg_cmmn_alert_msg);
		if (mMsgView != null) {
			// Lets a message longer than the view's height be scrolled inside the view.
			mMsgView.setMovementMethod(ScrollingMovementMethod.getInstance());
		}
		mMsgViewIV = (ImageView) findViewById(R.id.dlg_cmmn_alert_image);

		if (!TextUtils.isEmpty(wdp.msgTxt)) {
			setMsg(wdp.msgTxt);
		}

		setCancelable(wdp.cancelableonback);

		setCanceledOnTouchOutside(wdp.cancelableonoutside);

		if (wdp.windowType != 0) {
			getWindow().setType(wdp.windowType);
		}

		// The runnable from the final wdp is wrapped, so it runs on every dismissal, whether from
		// cancel or from an explicit dismiss.
		if (wdp.onDismiss != null) {
			this.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					wdp.onDismiss.run();
				}
			});
		}
		// Applied only when the layout has a view with the container id.
		if (wdp.mContainerBackgroundResId != 0) {
			View mContainerView = findViewById(R.id.id_dlg_container);
			if (mContainerView != null) {
				mContainerView
						.setBackgroundResource(wdp.mContainerBackgroundResId);
			}
		}
	}

	/**
	 * Public, so the title can be changed after construction; null shows as empty text.
	 */
	public void setTitle(String title) {
		this.mTitleView.setText(title == null ? "" : title);
	}

	/**
	 * A non-zero msgtxtsize overrides the layout's text size, interpreted in sp.
	 */
	private void setMsg(String msg) {
		if (mMsgView != null) {
			mMsgView.setText(msg == null ? "" : msg);
			if (mWdp.msgtxtsize != 0) {
				mMsgView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
						mWdp.msgtxtsize);
			}
		}
	}

	private void setMsg(int msgresid) {
		if (mMsgView != null) {
			mMsgView.setText(msgresid);
			if (mWdp.msgtxtsize != 0) {
				mMsgView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
						mWdp.msgtxtsize);
			}
		}
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * The first child of android.R.id.content is the root view of the layout passed to
	 * setContentView.
	 */
	private void setBackground(int resId) {
		ViewGroup decorView = (ViewGroup) getWindow().getDecorView()
				.findViewById(android.R.id.content);
		decorView.getChildAt(0).setBackgroundResource(resId);
	}

	private ImageView getMsgImageView() {
		return mMsgViewIV;
	}

	private ImageView getmTitleLeftIcon() {
		return mTitleLeftIcon;
	}

	/**
	 * Replaces everything in the main container with the given view; does nothing when the layout
	 * has no main container.
	 */
	protected void setView(View view) {
		if (mMainLayout != null) {
			mMainLayout.removeAllViews();
			mMainLayout.addView(view, 0);
		}
	}

	
	/**
	 * Clears the bottom container and forces it visible before inserting the view, so it appears
	 * even if the layout starts it hidden.
	 */
	protected void setBottomView(View view) {
		if (mBottomLayout != null) {
			mBottomLayout.removeAllViews();
			mBottomLayout.setVisibility(View.VISIBLE);
			mBottomLayout.addView(view, 0);
		}
	}

	private void removeView() {
		mMainLayout.removeAllViews();
	}

}
