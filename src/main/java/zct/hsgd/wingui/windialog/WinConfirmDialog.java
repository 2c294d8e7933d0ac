/*
 * Builds a configurable confirm dialog from a WinDialogParam: the constructor picks a layout by
 * dialog type, sizes the window from screen ratios or explicit values, then fills title, message,
 * HTML or web page, image, buttons and callbacks from the same parameter object. Button taps go to
 * onClick, which either hands control to an IWinDialogOnClick listener or runs an optional
 * Runnable and dismisses. A weakly held show listener calls onShowListener each time the dialog
 * appears, to hide an empty title and set message gravity. Web content drives the host's progress
 * dialog, so loadUrl expects the Context to implement IActivityProgressDialog.
 */
package zct.hsgd.wingui.windialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wingui.R;
import zct.hsgd.wingui.winactivity.IActivityProgressDialog;

public class WinConfirmDialog extends WinDialog implements View.OnClickListener {

	/**
	 * Kept after construction because setMsg and onShowListener read msgtxtsize and
	 * mMsgViewGravity from it later.
	 */
	private WinDialogParam mWdp;

	private View mLeftBtn;
	private View mRightBtn;
	private ImageView mTitleLeftIcon;
	private TextView mTitleView;
	private LinearLayout mBtnView;
	/**
	 * When set, these listeners take over the button and the dialog is not dismissed
	 * automatically; the Runnables below are used only when no listener is set.
	 */
	private IWinDialogOnClick mOkOnClickListener;
	private IWinDialogOnClick mCancelOnClickListener;

	private Runnable mCancelRunnable;
	private Runnable mOkRunnable;

	private LinearLayout mMainLayout;
	private LinearLayout mBottomLayout;

	public WinConfirmDialog(Context context, int layoutResId, WinDialogParam wdp) {
		// A theme of -1 selects the default win_dialog_style.
		super(context, wdp.theme == -1 ? R.style.win_dialog_style : wdp.theme);
		mWdp = wdp;
		// dialog layout
		int resid = R.layout.gui_dlg_confirm_default_layout;
		// Picks the default layout for the type; any type not listed keeps
		// gui_dlg_confirm_default_layout.
		switch (wdp.type) {
		case WinDialogParam.CONFIRM_CANCEL_BTN_PLACED_ON_RIGHTTOP:
			// left button on right top
			resid = R.layout.gui_dlg_confirm_leftbtnonrighttop_layout;
			break;
		case WinDialogParam.CONFIRM_SCROLLABLE_MSG:
			// scrollable message
			resid = R.layout.gui_dlg_confirm_msgscrollable_layout;
			break;
		case WinDialogParam.CONFIRM_SCROLLABLE_WEBVIEW:
			// web page
			resid = R.layout.gui_dlg_webview;
			break;

		default:
			break;
		}

		// A nonzero layoutResId from the caller wins over the type-based choice, so that layout
		// must still provide the views looked up below.
		setContentView(layoutResId == 0 ? resid : layoutResId);

		// get main content view
		mMainLayout = (LinearLayout) findViewById(R.id.win_dialog_main);
		// bottom view
		mBottomLayout = (LinearLayout) findViewById(R.id.dlg_cmmn_bottom_layout);

		// The left button is optional in a layout, but the right button is used without a null
		// check, so every layout passed here needs win_dialog_right_btn.
		mLeftBtn = findViewById(R.id.win_dialog_left_btn);
		if (null != mLeftBtn) {
			mLeftBtn.setOnClickListener(this);
		}
		mRightBtn = findViewById(R.id.win_dialog_right_btn);
		mRightBtn.setOnClickListener(this);

		mBtnView = (LinearLayout) findViewById(R.id.win_dialog_view);

		mTitleLeftIcon = (ImageView) findViewById(R.id.dlg_cmmn_alert_title_left_icon);
		mTitleView = (TextView) findViewById(R.id.dlg_cmmn_alert_title);

		// Ratios apply only to CONFIRM_NORMAL and CONFIRM_SCROLLABLE_WEBVIEW; a ratio of 0 falls
		// back to the fixed default, and other types keep the theme's size.
		WindowManager.LayoutParams attr = this.getWindow().getAttributes();
		switch (wdp.type) {
		case WinDialogParam.CONFIRM_NORMAL:
			if (wdp.getWidthratio() != 0) {
				attr.width = (int) (UtilsScreen.getScreenWidth(context) * wdp.getWidthratio());
			} else {
				// Example: a 1080 px wide screen with no ratio gives 1080 * 0.75 = 810 px.
				attr.width = (int) (UtilsScreen.getScreenWidth(context) * 0.75);
			}
			if (wdp.getHeighratio() != 0) {
				attr.height = (int) (UtilsScreen.getScreenHeight(context) * wdp.getHeighratio());
			}
			break;
		case WinDialogParam.CONFIRM_SCROLLABLE_MSG:
			attr.width = (int) (UtilsScreen.getScreenWidth(context) * 0.75);
			break;
		case WinDialogParam.CONFIRM_SCROLLABLE_WEBVIEW:

			if (wdp.getWidthratio() != 0) {
				attr.width = (int) (UtilsScreen.getScreenWidth(context) * wdp.getWidthratio());
			} else {
				attr.width = (int) (UtilsScreen.getScreenWidth(context) * 0.8);
			}

			if (wdp.getHeighratio() != 0) {
				attr.height = (int) (UtilsScreen.getScreenHeight(context) * wdp.getHeighratio());
			} else {
				// Example: a 1920 px tall screen with no height ratio gives a web dialog 960 px
				// high.
				attr.height = (int) (UtilsScreen.getScreenHeight(context) * 0.5);
			}

			break;
		default:
			break;
		}

		// 提供这个KEY,用于用户控制窗口宽度
		if (wdp.width != ViewGroup.LayoutParams.WRAP_CONTENT - 1) {
			attr.width = wdp.width;
		}
		if (wdp.height != ViewGroup.LayoutParams.WRAP_CONTENT - 1) {
			attr.height = wdp.height;
		}

		// 更新窗口
		this.getWindow().setAttributes(attr);

		if (!TextUtils.isEmpty(wdp.titleTxt)) {
			setTitle(wdp.titleTxt);
		}
		this.setCancelable(wdp.cancelableonback);
		this.setCanceledOnTouchOutside(wdp.cancelableonoutside);

		// Applied before windowType below, so a nonzero windowType replaces this system alert
		// type.
		if (wdp.mSysWindowType) {
			// 系统级别的dialog，要加上权限
			getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		}

		// Replaces everything inside win_dialog_main, so the message view may no longer be found;
		// setMsg then does nothing.
		if (null != wdp.mMainView) {
			// replace content view
			setView(wdp.mMainView);
		}

		if (null != wdp.mBottomView) {
			setBottomView(wdp.mBottomView);
		}

		switch (wdp.type) {
		case WinDialogParam.CONFIRM_NORMAL:
			// A nonzero msgTxtType renders msgTxt as HTML; CONFIRM_SCROLLABLE_MSG always shows
			// plain text.
			if (wdp.msgTxtType != 0) {
				// html
				setMsg(Html.fromHtml(wdp.msgTxt));
			} else {
				setMsg(wdp.msgTxt);
			}
			break;

		case WinDialogParam.CONFIRM_CANCEL_BTN_PLACED_ON_RIGHTTOP:
			if (wdp.msgTxtType != 0) {
				// html
				setMsg(Html.fromHtml(wdp.msgTxt));
			} else {
				setMsg(wdp.msgTxt);
			}
			break;

		case WinDialogParam.CONFIRM_SCROLLABLE_MSG:
			setMsg(wdp.msgTxt);
			break;

		case WinDialogParam.CONFIRM_SCROLLABLE_WEBVIEW:

			// Only the web type loads a page; with an empty URL loadUrl does nothing and the
			// action buttons stay as laid out.
			loadUrl(context, wdp.mUrl);

			break;

		default:
			break;
		}

		if (wdp.msgImageResid != 0) {
			setMsgImage(wdp.msgImageResid);
		}
		if (wdp.windowType != 0) {
			getWindow().setType(wdp.windowType);
		}
		if (!TextUtils.isEmpty(wdp.cancelBtnTxt)) {
			setLeftBtnText(wdp.cancelBtnTxt);
		}
		if (!TextUtils.isEmpty(wdp.okBtnTxt)) {
			setRightBtnText(wdp.okBtnTxt);
		}
		if (0 != wdp.titleLeftIcon) {
			getmTitleLeftIcon().setImageResource(wdp.titleLeftIcon);
		}
		if (null != wdp.onCancel) {
			setmCancelRunnable(wdp.onCancel);
		}
		if (null != wdp.onOK) {
			setmOkRunnable(wdp.onOK);
		}
		// Runs on every dismissal, whether from a button, back key or outside touch.
		if (null != wdp.onDismiss) {
			setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					wdp.onDismiss.run();
				}
			});
		}

		if (null != wdp.okOnClick) {
			setOkOnClickListener(wdp.okOnClick);
		}
		if (null != wdp.cancelOnClick) {
			setCancelOnClickListener(wdp.cancelOnClick);
		}

		if (0 != wdp.mOkBtnTextColor) {
			setRightBtnColor(wdp.mOkBtnTextColor);
		}

		// Visibility comes from the parameter, so the left button can be hidden without changing
		// the layout.
		if (null != mLeftBtn) {
			mLeftBtn.setVisibility(wdp.getCloseBtnVis());
		}

		setRightBtnVisibility(wdp.rightBtnVisibility);
		
		// Holds the dialog weakly; see OnShowListenerImpl.
		setOnShowListener(new OnShowListenerImpl(this));

		// Only layouts that contain id_dlg_container get the background; others ignore it.
		if (wdp.mContainerBackgroundResId != 0) {
			View container = findViewById(R.id.id_dlg_container);
			if (null != container) {
				container.setBackgroundResource(wdp.mContainerBackgroundResId);
			}
		}
		
	}

	/**
	 * Runs on each show, after all setters, so a title set or cleared after construction still
	 * decides whether the title view is GONE or VISIBLE.
	 */
	protected void onShowListener() {
		if (TextUtils.isEmpty(mTitleView.getText().toString())) {
			mTitleView.setVisibility(View.GONE);
		} else {
			mTitleView.setVisibility(View.VISIBLE);
		}

		TextView msgView = (TextView) findViewById(R.id.dlg_cmmn_alert_msg);
		if (null != msgView) {
			// A gravity of 0 means none was given and the message is centred horizontally.
			if (null != mWdp && mWdp.mMsgViewGravity != 0) {
				msgView.setGravity(mWdp.mMsgViewGravity);
			} else {
				msgView.setGravity(Gravity.CENTER_HORIZONTAL);
			}
			msgView.setMovementMethod(ScrollingMovementMethod.getInstance());
		}
	}

	protected void setOkOnClickListener(IWinDialogOnClick clickListener) {
		mOkOnClickListener = clickListener;
	}

	protected void setCancelOnClickListener(IWinDialogOnClick clickListener) {
		mCancelOnClickListener = clickListener;
	}

	protected void setTitle(String title) {
		mTitleView.setText(title == null ? "" : title);
	}

	/**
	 * Configures the WebView and loads the page; the callbacks below cast the Context to
	 * IActivityProgressDialog, so any other Context fails when a page starts or finishes.
	 */
	protected void loadUrl(Context context, String url) {
		if (!TextUtils.isEmpty(url)) {
			WebView mWebView = (WebView) findViewById(R.id.webView);

			// 移除系统默认注入的JS接口
			mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
			mWebView.removeJavascriptInterface("accessibility");
			mWebView.removeJavascriptInterface("accessibilityTraversal");

			// wv有javascript运行，无密码保存
			WebSettings set = mWebView.getSettings();
			set.setJavaScriptEnabled(true);
			set.setSavePassword(false);
			// Every load goes to the network, with no cache or app cache.
			set.setCacheMode(WebSettings.LOAD_NO_CACHE);
			set.setAppCacheEnabled(false);

			mWebView.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					((IActivityProgressDialog) context).hideProgressDialog();
					// The button bar becomes visible only when a page finishes loading.
					mBtnView.setVisibility(View.VISIBLE);
				}

				@Override
				public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
					super.onReceivedError(view, errorCode, description, failingUrl);
					// The toast text is the load_fail string with the numeric WebView error code
					// appended.
					WinToast.show(context, context.getString(R.string.load_fail) + errorCode);
				}

				@Override
				public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
					// Cancelling the handler stops the load on any certificate error; the toast
					// shows the primary error code.
					handler.cancel();
					WinToast.show(context, context.getString(R.string.refresh_fail) + error.getPrimaryError());
				}

				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
					((IActivityProgressDialog) context).showProgressDialog();
				}
			});
			mWebView.loadUrl(url);
		}
	}

	/**
	 * Null or empty text is skipped so the layout's existing message stays; a nonzero msgtxtsize
	 * is applied in sp.
	 */
	protected void setMsg(String strMsg) {
		if (!TextUtils.isEmpty(strMsg)) {
			TextView mShowText = (TextView) findViewById(R.id.dlg_cmmn_alert_msg);
			if (mShowText != null) {
				mShowText.setText(strMsg == null ? "" : strMsg);
				mShowText.setMovementMethod(ScrollingMovementMethod.getInstance());
				if (0 != mWdp.msgtxtsize) {
					mShowText.setTextSize(TypedValue.COMPLEX_UNIT_SP, mWdp.msgtxtsize);
				}
			}
		}
	}

	/**
	 * Takes a string resource id and, unlike the other overloads, has no empty check.
	 */
	protected void setMsg(int strMsg) {
		TextView mShowText = (TextView) findViewById(R.id.dlg_cmmn_alert_msg);
		if (mShowText != null) {
			mShowText.setText(strMsg);
			mShowText.setMovementMethod(ScrollingMovementMethod.getInstance());
			if (0 != mWdp.msgtxtsize) {
				mShowText.setTextSize(TypedValue.COMPLEX_UNIT_SP, mWdp.msgtxtsize);
			}
		}
	}

	protected void setMsg(Spanned spanned) {
		if (!TextUtils.isEmpty(spanned)) {
			TextView mShowText = (TextView) findViewById(R.id.dlg_cmmn_alert_msg);
			if (mShowText != null) {
				mShowText.setText(spanned);
				mShowText.setMovementMethod(ScrollingMovementMethod.getInstance());
				if (0 != mWdp.msgtxtsize) {
					mShowText.setTextSize(TypedValue.COMPLEX_UNIT_SP, mWdp.msgtxtsize);
				}
			}
		}
	}

	/**
	 * The image is set as the view's background and made visible, so it stays hidden unless a
	 * resource is given.
	 */
	protected void setMsgImage(int strMsg) {
		ImageView mShowImageLayout = (ImageView) findViewById(R.id.dlg_cmmn_alert_image);
		if (mShowImageLayout != null) {
			mShowImageLayout.setBackgroundResource(strMsg);
			mShowImageLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Clears the main area and puts the given view first; with no win_dialog_main in the layout
	 * nothing happens.
	 */
	protected void setView(View mainview) {
		if (null != mMainLayout) {
			mMainLayout.removeAllViews();
			mMainLayout.addView(mainview, 0);
		}
	}
	
	/**
	 * Clears the bottom area, shows it and inserts the view at index 0.
	 */
	protected void setBottomView(View bottomview) {
		if (null != mBottomLayout) {
			mBottomLayout.removeAllViews();
			mBottomLayout.setVisibility(View.VISIBLE);
			mBottomLayout.addView(bottomview, 0);
		}
	}

	protected void setLeftBtnText(int resid) {
		// The instanceof test also rejects null, and other view types keep their content.
		if (null != mLeftBtn && mLeftBtn instanceof Button) {
			((Button) mLeftBtn).setText(resid);
		}
	}

	protected void setLeftBtnText(String text) {
		if (null != mLeftBtn && mLeftBtn instanceof Button) {
			((Button) mLeftBtn).setText(text);
		}
	}

	protected void setRightBtnText(String text) {
		// Text applies only when the right button is a Button; other view types ignore it.
		if (mRightBtn instanceof Button) {
			((Button) mRightBtn).setText(text);
		}
	}

	protected void setRightBtnText(int resid) {
		if (mRightBtn instanceof Button) {
			((Button) mRightBtn).setText(resid);
		}
	}
	
	protected void setRightBtnVisibility(int vis) {
		mRightBtn.setVisibility(vis);
	}

	protected void setmCancelRunnable(Runnable mCancelRunnable) {
		this.mCancelRunnable = mCancelRunnable;
	}

	protected ImageView getmTitleLeftIcon() {
		return mTitleLeftIcon;
	}

	protected void setmOkRunnable(Runnable mOkRunnable) {
		this.mOkRunnable = mOkRunnable;
	}
	protected void setRightBtnColor(int color) {
		if (mRightBtn instanceof Button) {
			((Button) mRightBtn).setTextColor(color);
		}
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.win_dialog_left_btn) {
			if (null != mCancelOnClickListener) {
				mCancelOnClickListener.onClick(this);
			} else {
				if (null != mCancelRunnable) {
					mCancelRunnable.run();
				}
				dismiss();
			}

		} else if (id == R.id.win_dialog_right_btn) {
			if (null != mOkOnClickListener) {
				mOkOnClickListener.onClick(this);
			} else {
				if (null != mOkRunnable) {
					mOkRunnable.run();
				}
				dismiss();
			}
		}
	}
	
	/**
	 * Keeps only a weak reference, so the listener stored on the dialog does not itself keep the
	 * dialog reachable; onShow does nothing once the dialog is collected.
	 */
	private static class OnShowListenerImpl implements DialogInterface.OnShowListener {

		private WeakReference<WinConfirmDialog> mRef;
		
		public OnShowListenerImpl(WinConfirmDialog confirmDialog) {
			mRef = new WeakReference<WinConfirmDialog>(confirmDialog);
		}
		@Override
		public void onShow(DialogInterface dialog) {
			WeakReference<WinConfirmDialog> ref = mRef;
			if (null != ref) {
				WinConfirmDialog confirmDialog = ref.get();
				if (null != confirmDialog) {
					confirmDialog.onShowListener();
				}
			}
			
		}
		
	}
}
