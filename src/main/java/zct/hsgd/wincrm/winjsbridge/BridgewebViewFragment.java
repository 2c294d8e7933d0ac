/*
 * Hosts a BridgeWebView page in a fragment. The page's URL, title, title colour and back-button
 * flags come from the activity intent, then the fragment arguments, then saved paging data if
 * neither gave a URL. Once a URL is known, initBridgeWebView attaches this fragment as the bridge
 * handler and loadUrl loads the page. After each forward load the page is asked for its interface
 * names; each name is registered as a BridgeToHandler that routes back into handler(), and a
 * "ready" call follows. handler() runs the page's title-bar, back, paging and navigation requests
 * and passes unknown names to the base class, while back presses, a local broadcast receiver and
 * onResume decide when the page goes back, closes or reloads.
 */
package zct.hsgd.wincrm.winjsbridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.winflutter.PageEntity;
import zct.hsgd.component.libadapter.winflutter.PagingConfig;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.resmgr.utils.UtilsGetResTitleOrActionName;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsPermission;
import zct.hsgd.winbase.utils.UtilsStringUrl;
import zct.hsgd.winbase.utils.UtilsWebViewLocale;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.frame.contentshare.webcontent.WebContentManager;
import zct.hsgd.wincrm.winjsbridge.library.BridgeHandler;
import zct.hsgd.wincrm.winjsbridge.library.BridgeTcCallback;
import zct.hsgd.wincrm.winjsbridge.library.BridgeToHandler;
import zct.hsgd.wincrm.winjsbridge.library.BridgeUtil;
import zct.hsgd.wincrm.winjsbridge.library.BridgeWebChromeClient;
import zct.hsgd.wincrm.winjsbridge.library.BridgeWebView;
import zct.hsgd.wincrm.winjsbridge.library.DefaultHandler;

/**
 * 浏览器
 */
public class BridgewebViewFragment extends WebBridgeBaseFragment implements
		BridgeHandler, BridgeTcCallback {
	/**
	 * The page address; it is saved as "contentdir" in paging info, and a non-empty value after
	 * the intent and argument reads stops the paging-data fallback in onCreateView.
	 */
	private String mUrl;
	private String mTitle = "";
	private String mRightTitle = "";
	/**
	 * Set from the third item of a setTitle call; the right title button jumps to this tree code.
	 */
	private String mParamTreeCode = "";
	private ViewGroup mWebViewContainer;
	private ViewGroup mFullScreenContainer;
	private ImageView mImageCloseVideo;
	private BridgeWebView mWebView;
	/**
	 * Set by the page's backMonitor call; together with a non-empty mBackMessage it makes back
	 * presses show a dialog instead of navigating.
	 */
	private boolean mReturnIgnoreWebView = false;
	private String mBackMessage;
	private boolean mBackDisable;
	private boolean mBackHide;
	/**
	 * Raw screen Y of the previous touch event, used by the showTitle swipe listener to measure
	 * movement between events.
	 */
	private float mLastY = -1;
	private String mTitleBgColor;
	/**
	 * False until the first onResume, so the reload in onResume runs only on later resumes.
	 */
	private boolean mIsActive = false;
	/**
	 * When true, both the title-bar back button and the back key close the page at once, ignoring
	 * web history and the back dialog.
	 */
	boolean mBackForceClose = false;
	boolean mRemoveSwipeBackConsumer = false;
	boolean mMinisizeSwipeBackConsumer = false;
	private Animation mInAnimation;
	private Animation mOutAnimation;
	/**
	 * The "1" meaning true in paging data; it is also compared against the stored back_disable and
	 * back_hide values.
	 */
	private static final String HIDETITLE = "1";
	private boolean mHideTitle;
	/**
	 * Set when the page asks to hide the title; onResume hides the bar again after every resume
	 * while it is true.
	 */
	private boolean mHideTitleByAction;
	/**
	 * Document address from the URL's "extra" parameter when it ends in .pdf, .docx or .doc;
	 * passed as "contentdir" when the right title button jumps.
	 */
	private String mFileUrl;
	private BridgeWebChromeClient mWebChromeClient;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPagingFrom = 1;
		// Starts with a zero swipe-back edge; onCreateView widens it to 20 when the minisize flag
		// is set.
		mActivity.setSwipeBackEdge(0);
		mBackForceClose = getIntent().getBooleanExtra(
				"force_close_current_page", false);
		// The intent extra wins; only when it is false is the TempData flag read, and it is
		// removed right there so a later page does not pick it up.
		if (!mBackForceClose) {
			mBackForceClose = TempData.getBool(
					"close_face_page", false);
			TempData.remove("close_face_page");
		}

		mRemoveSwipeBackConsumer = getIntent().getBooleanExtra("remove_swipe_back_consumer", false);
		mMinisizeSwipeBackConsumer = getIntent().getBooleanExtra("minisize_swipe_back_consumer", false);
		setAddPagingButton(true, true);
	}

	/**
	 * Records what is needed to rebuild this page from paging data; booleans are written as "1" or
	 * "0", matching the HIDETITLE comparisons that read them back in onCreateView.
	 */
	@Override
	public HashMap<String, String> onAppendPagingInfo(HashMap<String, String> map) {
		map.put("contentdir", mUrl);
		map.put("contenttitle", mTitle);
		map.put("contenttitle_bgcolor", mTitleBgColor);
		map.put("back_hide", mBackHide ? "1" : "0");
		map.put("back_disable", mBackDisable ? "1" : "0");
		map.put("mHideTitle", mHideTitle ? "1" : "0");
		return super.onAppendPagingInfo(map);
	}

	@Override
	public HashMap<String, String> getKeyPagingInfo(HashMap<String, String> map) {
		// Only the URL forms the key info, and only when one is known.
		if (!TextUtils.isEmpty(mUrl))
			map.put("contentdir", mUrl);
		return super.getKeyPagingInfo(map);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		setContentView(R.layout.bridge_frgt_webview);
		if (mRemoveSwipeBackConsumer) {
			mActivity.removeSwipeBackConsumer();
		}

		if (mMinisizeSwipeBackConsumer) {
			mActivity.setSwipeBackEdge(20);
		}
		enableSwipeVertical = false;
		mWebView = (BridgeWebView) findViewById(R.id.webView);
		mWebViewContainer = (ViewGroup) this.findViewById(R.id.video_container);
		mFullScreenContainer = (ViewGroup) this.findViewById(R.id.videoFullScreen_container);
		mImageCloseVideo = (ImageView) this.findViewById(R.id.videoFullScreen_close);
		// The close icon makes the same chrome-client back call that the back key tries first.
		mImageCloseVideo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mWebChromeClient.onBackPressed();
			}
		});
		// Built after the container views are looked up, because it takes them as arguments.
		mWebChromeClient = new BridgeWebChromeClient(mWebView,mWebViewContainer,mFullScreenContainer,mActivity);
		mWebChromeClient.setmBridgeTcCallback(this);
		// On entering fullscreen the close icon shows and FLAG_FULLSCREEN is set; on leaving, the
		// mask is FLAG_FULLSCREEN, so that bit is cleared and the icon is hidden.
		mWebChromeClient.setOnToggledFullscreen(fullScreen -> {
			mImageCloseVideo.setVisibility(fullScreen?View.VISIBLE:View.GONE);
			if(fullScreen){
			    mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}else{
				mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		});
		mWebView.setWebChromeClient(mWebChromeClient);
		// Registered with the local broadcast manager and unregistered in onDestroy.
		IntentFilter intent = new IntentFilter();
		intent.addAction("brilarex.zct.hsgd.action.ACTION_WEBVIEW_REFRESH");
		intent.addAction(Intent.ACTION_USER_PRESENT);
		intent.addAction("brilarex.zct.hsgd.action.ACTION_WEBVIEW_REFRESH_H5");
		LocalBroadcastManager.getInstance(mActivity).registerReceiver(mReceiver, intent);
		// Sources are read in order: intent, then arguments. getString returns null for a missing
		// key, so arguments without a URL clear mUrl and let the paging-data fallback below run.
		// If both sources carry a URL, the page is loaded twice.
		Intent in = mActivity.getIntent();
		if (in != null) {
			mPrevPageTreecode = in.getStringExtra("PREVPAGETREECODE");
			mUrl = in.getStringExtra("contentdir");
			mTitle = in.getStringExtra("contenttitle");
			mTitleBgColor = in.getStringExtra("contenttitle_bgcolor");
			mBackDisable = in.getBooleanExtra("back_disable", false);
			mBackHide = in.getBooleanExtra("back_hide", false);
			if (!TextUtils.isEmpty(mUrl)) {
				initBridgeWebView();
				loadUrl();
			}
			if (!TextUtils.isEmpty(mTitle)) {
				// Uses the fixed FC code when mFcCode is empty.
				setPageInfo((TextUtils.isEmpty(mFcCode) ? "FC_7601" : mFcCode), mTreeCode,
						mPFcCode, mTitle);
			}
		}
		if (getArguments() != null) {
			Bundle b = getArguments();
			mPrevPageTreecode = b.getString("PREVPAGETREECODE");
			mUrl = b.getString("contentdir");
			mTitle = b.getString("contenttitle");
			mTitleBgColor = b.getString("contenttitle_bgcolor");
			mBackDisable = b.getBoolean("back_disable", false);
			mBackHide = b.getBoolean("back_hide", false);
			if (!TextUtils.isEmpty(mUrl)) {
				initBridgeWebView();
				loadUrl();
			}
		}
		// Paging-data fallback, reading the keys onAppendPagingInfo wrote.
		if(TextUtils.isEmpty(mUrl)){
			// A stored "1" hides the title bar while keeping the status bar; "0" or a missing
			// value shows it.
			if(TextUtils.equals(HIDETITLE,getPagingData("mHideTitle"))){
				mHideTitle=true;
			}else{
				mHideTitle=false;
			}
			mTitleBarView.forceHideTitleBarKeepStatusBar(mHideTitle);
			mUrl=getPagingData("contentdir");
			mTitle=getPagingData("contenttitle");
			mTitleBgColor=getPagingData("contenttitle_bgcolor");
			mBackDisable = TextUtils.equals(HIDETITLE,getPagingData("back_disable"));
			mBackHide = TextUtils.equals(HIDETITLE,getPagingData("back_hide"));
			if (!TextUtils.isEmpty(mUrl)) {
				initBridgeWebView();
				loadUrl();
			}
			if (!TextUtils.isEmpty(mTitle)) {
				setPageInfo((TextUtils.isEmpty(mFcCode) ? "FC_7601" : mFcCode), mTreeCode,
						mPFcCode, mTitle);
			}
		}
		// Paired with removeWebContent in onDestroy; the "back" action may also call
		// exitWebContent on this registry.
		WebContentManager.addActivity(mActivity);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onInitTitleBar() {
		// The bar is shown only when a title is known. The intent title set here is overwritten
		// below by mTitle, so mTitle wins.
		if (!TextUtils.isEmpty(mTitle)) {
			mTitleBarView.setVisibility(View.VISIBLE);
			String title = mActivity.getIntent().getStringExtra("contenttitle");
			if (!TextUtils.isEmpty(title)) {
				mTitleBarView.setTitle(title);
			}
		} else {
			mTitleBarView.setVisibility(View.GONE);
		}
		// With back_hide the button is INVISIBLE rather than GONE, so it keeps its space.
		if (!mBackHide) {
			mTitleBarView.setBackBtnVisiable(View.VISIBLE);
			mTitleBarView.setBackListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					leaveWebView();
				}
			});
		} else {
			mTitleBarView.setBackBtnVisiable(View.INVISIBLE);
		}
		mTitleBarView.setTitle(mTitle);
		if (!TextUtils.isEmpty(mTitleBgColor)) {
			// Parses the extra as a base-16 number, with or without a leading '#', so "FF8800" gives
			// red 255, green 136, blue 0; any alpha byte is masked off and the title bar is always
			// drawn opaque. A non-hex value throws NumberFormatException, which nothing here catches.
			int colorInt = (int) Long.parseLong(mTitleBgColor.replaceFirst("^#", ""), 16);
			int red = (colorInt & 0x00FF0000) >> 16;
			int green = (colorInt & 0x0000FF00) >> 8;
			int blue = (colorInt & 0x000000FF);
			int color = Color.rgb(red, green, blue);
			mTitleBarView.setBackground(color);
		}
		super.onInitTitleBar();
	}
	/**
	 * Handles the title-bar back button in this order: forced close, then back dialog, then web
	 * history, then leaving the page. Unlike onKeyDown, it does not check mBackDisable or the
	 * chrome client.
	 */
	private void leaveWebView(){
		// A forced close jumps back at once and skips the branches below.
		if (mBackForceClose) {
			setResult(Activity.RESULT_CANCELED);
			NaviEngine.doJumpBack(mActivity);
			return;
		}
		if (returnIgnoreWebView()) {
			BridgeUtil.showReturnDialog(mBackMessage,mActivity);
		} else  if (mWebView != null && mWebView.handleBack()) {
			mWebView.goBack();
		} else {
			setResult(Activity.RESULT_CANCELED);
			doJumpBack();
		}
	}

	@Override
	public boolean onActivityBackPressed() {
		// With back_disable the activity's back press is consumed and nothing happens.
		if (mBackDisable) {
			return true;
		}
		return super.onActivityBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Checks run in a fixed order: disabled, chrome client, forced close, back dialog, web
		// history, leaving the page; the first one that applies returns true.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mBackDisable) {
				return true;
			}
			//全屏视频时先交给 chrome client 处理返回键
			if(mWebChromeClient.onBackPressed()){
				return true;
			}
			if (mBackForceClose) {
				setResult(Activity.RESULT_CANCELED);
				NaviEngine.doJumpBack(mActivity);
				return true;
			}
			if (returnIgnoreWebView()) {
				BridgeUtil.showReturnDialog(mBackMessage, mActivity);
				return true;
			}
			if (mWebView.handleBack()) {
				mWebView.goBack();
				// In transition-activity mode, the activity's own back press also runs after the
				// web view goes back.
				if (mTranstionActivity) {
					mActivity.onBackPressed();
				}
				return true;
			} else {
				if (mTranstionActivity) {
					mActivity.onBackPressed();
				} else {
					setResult(Activity.RESULT_CANCELED);
					NaviEngine.doJumpBack(mActivity);
				}
			}
		}

		// Non-back keys reach the base class, and so does the back key in the branch with no web
		// history, after the page has already been left.
		return super.onKeyDown(keyCode, event);
	}

	private boolean returnIgnoreWebView() {
		// Needs both the page's flag and a non-empty message; for example, backMonitor with [true]
		// and no message keeps normal back behaviour.
		return mReturnIgnoreWebView && !TextUtils.isEmpty(mBackMessage);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void handler(String functionName, final String data,
			CallBackFunction function) {
		WinLog.t(functionName);
		WinLog.t(functionName);
		// A JSONException from any branch is logged and ends the call; of the branches here, only
		// showTitle answers through the callback.
		try {
			// Data looks like {"getInterfaceInfo":[title, rightTitle, treeCode]}. The right button
			// is changed only when there are at least three items: it is set up when the last two
			// are both non-empty and set to GONE otherwise. With one or two items it is left
			// alone.
			if ("setTitle".equals(functionName)) {
				JSONObject obj = new JSONObject(data);
				JSONArray array = obj.optJSONArray("getInterfaceInfo");
				if (array != null && array.length() >= 1) {
					String title = array.getString(0);
					if (!TextUtils.isEmpty(title)) {
						mTitle = title;
						mTitleBarView.setTitle(mTitle);
						mTitleBarView.setVisibility(View.VISIBLE);
					}
					if (array.length() > 2) {
						mRightTitle = array.getString(1);
						mParamTreeCode = array.getString(2);
						if (!TextUtils.isEmpty(mRightTitle) && !TextUtils.isEmpty(mParamTreeCode)) {
							// When the resource config has right-title objects, the existing right
							// bar is covered; if cover393RightTitleBar returns null, a new right
							// bar is set up with the same click action.
							if (mResObj != null && mResObj.getTitle() != null && !UtilsCollections.isEmpty(mResObj.getTitle().getRightObjs())) {
								if (mTitleBarView.cover393RightTitleBar(mRightTitle, 0, new OnClickListener() {
									@Override
									public void onClick(View v) {
										// The click logs an event, then jumps to mParamTreeCode
										// passing the title and mFileUrl, which stays null unless
										// loadUrl found a document parameter.
										addEventClick("h5页面", mTitle, mRightTitle, "", R.array.EVENT_6005);
										if (!TextUtils.isEmpty(mParamTreeCode)) {
											NaviTreecodeJump jump = new NaviTreecodeJump(mActivity);
											Bundle b = new Bundle();
											b.putString("contenttitle", mTitle);
											b.putString("contentdir", mFileUrl);
											jump.setExtraBundle(b);
											jump.doJump(mParamTreeCode);
										} else {
											WinLog.t("There is no producttreecode");
										}
									}
								}) == null) {
									mTitleBarView.initRightTitleBar(mRightTitle);
									mTitleBarView.setInitedRightTitleViewClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											addEventClick("h5页面", mTitle, mRightTitle, "", R.array.EVENT_6005);
											if (!TextUtils.isEmpty(mParamTreeCode)) {
												NaviTreecodeJump jump = new NaviTreecodeJump(mActivity);
												Bundle b = new Bundle();
												b.putString("contenttitle", mTitle);
												b.putString("contentdir", mFileUrl);
												jump.setExtraBundle(b);
												jump.doJump(mParamTreeCode);
											} else {
												WinLog.t("There is no producttreecode");
											}
										}
									});
								}
								mTitleBarView.setRightBtnVisiable(View.VISIBLE);
							} else {
								mTitleBarView.initRightTitleBar(mRightTitle);
								mTitleBarView.setRightBtnVisiable(View.VISIBLE);
								mTitleBarView.setRightBtnListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										addEventClick("h5页面", mTitle, mRightTitle, "", R.array.EVENT_6005);
										if (!TextUtils.isEmpty(mParamTreeCode)) {
											NaviTreecodeJump jump = new NaviTreecodeJump(mActivity);
											Bundle b = new Bundle();
											b.putString("contenttitle", mTitle);
											b.putString("contentdir", mFileUrl);
											jump.setExtraBundle(b);
											jump.doJump(mParamTreeCode);
										} else {
											WinLog.t("There is no producttreecode");
										}
									}
								});
							}
						} else {
							mTitleBarView.setRightBtnVisiable(View.GONE);
						}
					}
				}
				WinLog.t();
				// The bar is shown even when the array is missing or the title is empty.
				mTitleBarView.setVisibility(View.VISIBLE);
			} else if ("showTitle".equals(functionName)) {
				JSONObject obj = new JSONObject(data);
				// getJSONArray throws when the key is absent, so a malformed call is logged and
				// gets no callback.
				JSONArray array = obj.getJSONArray("getInterfaceInfo");
				String hideFlag = array.getString(0);
				// "1" hides the bar, and mHideTitleByAction keeps it hidden across resumes. Any
				// other value turns on swipe-driven show and hide.
				if (TextUtils.equals("1", hideFlag)) {
					mTitleBarView.setVisibility(View.GONE);
					mTitleBarView.forceHideTitleBarKeepStatusBar(true);
					mHideTitleByAction = true;
				} else {
					mOutAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.component_push_bottom_out);
					mInAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.component_push_bottom_in);
					mInAnimation.setAnimationListener(new AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}
						@Override
						public void onAnimationRepeat(Animation animation) {
						}
						@Override
						public void onAnimationEnd(Animation animation) {
							mTitleBarView.setVisibility(View.VISIBLE);
						}
					});
					mOutAnimation.setAnimationListener(new AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}
						@Override
						public void onAnimationRepeat(Animation animation) {
						}
						@Override
						public void onAnimationEnd(Animation animation) {
							mTitleBarView.setVisibility(View.GONE);
						}
					});
					// Returns false so the web view still receives every touch for its own
					// scrolling.
					mWebView.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN: {
								mLastY = event.getRawY();
							}
								break;
							case MotionEvent.ACTION_MOVE: {

								float diff = event.getRawY() - mLastY;
								mLastY = event.getRawY();
								// Distances are raw pixels between consecutive move events: a
								// downward move over 60 shows the bar and an upward move over 30
								// hides it. For example, Y 500 to 570 gives diff 70 and starts the
								// in animation; 500 to 460 gives -40 and starts the out animation.
								// Visibility changes only when the animation ends.
								if (diff > 60) {
									if (!mTitleBarView.isShown()) {
										mTitleBarView.startAnimation(mInAnimation);
									}
								} else if (-diff > 30) {
									if (mTitleBarView.isShown()) {
										mTitleBarView.startAnimation(mOutAnimation);
									}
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
				// Both branches reply with the web view's measured height in pixels.
				JSONObject jo = new JSONObject();
				jo.put("screenHeight", mWebView.getMeasuredHeight());
				function.onCallBack(jo.toString());
			} else if ("backMonitor".equals(functionName)) {
				// Both fields are reset first, so a call with no array or an empty array turns the
				// back dialog off; [true, "msg"] turns it on.
				mBackMessage = null;
				mReturnIgnoreWebView = false;
				JSONObject obj = new JSONObject(data);
				JSONArray array = obj.optJSONArray("getInterfaceInfo");
				if (array != null) {
					if (array.length() > 0) {
						mReturnIgnoreWebView = array.getBoolean(0);
					}
					if (array.length() > 1) {
						mBackMessage = array.getString(1);
					}
				}
			} else if (TextUtils.equals("pagingClick", functionName)) {
				// Returns early with no further effect when paging clicks are unavailable, when
				// permissions are missing (after requesting them), or for the listed project
				// versions. The click event is logged before the version check.
				if (!PagingConfig.isPagingIconClickAvaliable()) {
					return;
				}
				if (UtilsPermission.needPermission(mActivity, 6, 7)) {
					UtilsPermission.requestPermission(mActivity, 6, 7);
					return;
				}
				addEventClick("h5页面", mTitleBarView.getTitle(), getString(R.string.PACK_PAGGING_MODULE), "", R.array.PAGING_TO_WINDOW);
				if (!Project.isVersion3() || Project.isWinretailzctNewSR()) {
					return;
				}
				JSONObject obj = new JSONObject(data);
				JSONArray array = obj.optJSONArray("getInterfaceInfo");
				if (array != null && array.length() > 0) {
					// A first item of 0 saves this page, its tree code plus the onAppendPagingInfo
					// keys, into the paging entity before opening paging; any other number just
					// opens it.
					if (array.getInt(0) == 0) {
						HashMap<String, String> map = new HashMap<String, String>();
						if (!TextUtils.isEmpty(mTreeCode)) {
							map.put("treecode", mTreeCode);
						}
						HashMap<String, String> pagingMap = onAppendPagingInfo(map);

						JSONObject jobj = new JSONObject(pagingMap);
						// 存入Entity
						PageEntity.saveh5(mFragment,
								jobj.toString(),
								getKeyPagingInfo(new HashMap<String, String>()),
								mTitleBarView, mTreeCode,
								map.get("contentdir"),// 以上参数为应传入拼窗的参数
								mTitle);

					}
					gotoPagingFragment();
				}
			} else if (TextUtils.equals("back", functionName)) {
				JSONObject obj = new JSONObject(data);
				JSONArray array = obj.optJSONArray("getInterfaceInfo");
				// "1" only closes this page; any other first item also calls exitWebContent; a
				// missing or empty array just closes the page.
				if (array != null && array.length() > 0) {
					if ("1".equals(array.getString(0))) {
						doJumpBack();
					} else {
						doJumpBack();
						WebContentManager.exitWebContent();
					}
				} else {
					doJumpBack();
				}
			} else if(super.executeAction(functionName,data, function)){
				return;
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}

	}

	/**
	 * May run several times (initial load, refresh broadcast, resource download); each call sets
	 * the same three hooks on the web view again.
	 */
	private void initBridgeWebView() {
		mWebView.lsetDefaultHandler(new DefaultHandler());
		mWebView.lsetHandller(this);
		mWebView.lsetLoadStateListener(mLoadStateListener);
	}

	private BridgeWebView.ILoadStateListener mLoadStateListener = new BridgeWebView.ILoadStateListener() {

		@Override
		public void loadStateError404() {
		}

		// After each forward load the page is asked for its interface names, expected as
		// {"interfaceinfo":[...]}. Each name becomes a handler that forwards into handler(), then
		// "ready" is sent. An empty or missing list only logs, and no "ready" is sent.
		@Override
		public void loadUrlForward(String url) {
			WinLog.t(url);
			mWebView.callHandler("getInterfaceInfo", "",
					new CallBackFunction() {
						@Override
						public void onCallBack(String data) {
							try {
								JSONObject obj = new JSONObject(data);
								JSONArray infoArray = obj.optJSONArray("interfaceinfo");
								if (infoArray != null && infoArray.length() > 0) {
									for (int i = 0; i < infoArray.length(); i++) {
										String jsInterface = infoArray.getString(i);
										BridgeToHandler handler = new BridgeToHandler(jsInterface);
										handler.setBridgeHandler(BridgewebViewFragment.this);
										mWebView.registerHandler(handler);
									}
									WinLog.t(data);
									mWebView.callHandler("ready", "",
											new CallBackFunction() {
												@Override
												public void onCallBack(String response) {
												}
											});

								} else {
									WinLog.t();
								}
							} catch (Exception e) {
								WinLog.e(e);
							}
						}
					});
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
		}
	};

	private void loadUrl() {
		if (!TextUtils.isEmpty(mUrl)) {
			// Zoom controls are turned on only for document links found in the URL's "extra"
			// parameter.
			String param = UtilsStringUrl.getValueByName(mUrl, "extra");
			if (!TextUtils.isEmpty(param)
					&& (param.endsWith(".pdf") || param.endsWith(".docx") || param
							.endsWith(".doc"))) {
				mWebView.getSettings().setSupportZoom(true);
				mWebView.getSettings().setBuiltInZoomControls(true);
				mWebView.getSettings().setDisplayZoomControls(true);
				mFileUrl = param;
			}
			// For these pages the user agent gets ";XuanLiveH5Play" appended. The result is stored
			// in the settings, so it is appended only when not already present.
			if (mUrl.contains("yxt_login")
					&& !mWebView.getSettings().getUserAgentString().contains("XuanLiveH5Play")) {
				String userAgent = mWebView.getSettings().getUserAgentString() + ";";
				userAgent = userAgent + "XuanLiveH5Play";
				mWebView.getSettings().setUserAgentString(userAgent);
			}
			// The loaded address has locale data added from mFcCode; the behaviour page id is read
			// from the web view right after the load starts.
			mWebView.loadUrl(UtilsWebViewLocale.addLocale2WebViewUrl(mUrl,mFcCode));
			setBehaviorPageId(mWebView.getUrl());
		}
	}

	private void refreshWebView() {
		if (mWebView != null) {
			// Asks the page itself to reload through its webReloadAction handler, with no
			// callback.
			mWebView.callHandler("webReloadAction", "", null);
		}
	}

	@Override
	protected void onResourceDownloadSuccess() {
		String url = mResObj.getAction().getDownloadUrl();
		mTitle = UtilsGetResTitleOrActionName.getTitleText(mResObj);
		// With the default flag "1", the user id is appended using "?" or "&" as the URL needs:
		// "page.html" becomes "page.html?userid=42", and a commonId of 7 then adds "&commonId=7".
		// If this fails partway, the error is logged and the URL keeps whatever was added.
		if ("1".equals(mResObj.getResData().getDefault())) {
			try {
				IWinUserInfo userInfo = WinUserManagerHelper.getUserManager(mActivity).getUserInfo();
				if (url.contains("?")) {
					url = url + "&";
				} else {
					url = url + "?";
				}
				url = url + "userid=" + userInfo.getId();
				Bundle commParams = mActivity.getIntent().getBundleExtra(
						"bundledata");
				String commonId = null;
				if (commParams != null) {
					commonId = commParams.getString("commonId");
				}
				if (!TextUtils.isEmpty(commonId)) {
					url = url + "&commonId=" + commonId;
				}
			} catch (Exception e) {
				WinLog.e(e);
			}
		}
		// Skips the reload when the downloaded URL equals the one already loaded.
		if (!TextUtils.isEmpty(mUrl) && TextUtils.equals(mUrl, url)) {
			return;
		}
		mUrl = url;
		WinLog.t(url);
		mTitleBarView.setBackListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				leaveWebView();
			}
		});
		initBridgeWebView();
		loadUrl();
	}

	@Override
	public void handGetTitle(String data) {
		// Accepts the page's title only when it does not look like an address; for example,
		// "Orders" is used, while text starting with "http" or containing ".com" is ignored.
		if (!TextUtils.isEmpty(data) && !data.startsWith("http")
				&& !data.contains(".com")) {
			mTitle = data;
			mTitleBarView.setTitle(data);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The first resume only marks the fragment active; later resumes ask the page to reload.
		if (mIsActive) {
			refreshWebView();
		}
		mIsActive = true;
		if (mHideTitleByAction) {
			mTitleBarView.setVisibility(View.GONE);
			mTitleBarView.forceHideTitleBarKeepStatusBar(true);
		}
	}

	@Override
	public void onDestroy() {
		// Callbacks and listeners are detached before the web view is removed from its parent and
		// destroyed.
		if (mWebView != null) {
			mWebChromeClient.removeBridgeTcCallback();
		    mWebView.removeLoadStateListener();
			ViewGroup parent = (ViewGroup) mWebView.getParent();
			if (parent != null) {
				parent.removeView(mWebView);
			}
			mWebView.lsetHandller(null);
			mWebView.removeAllViews();
			mWebView.clearCollections();
			mWebView.destroy();
		}

		LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(
				mReceiver);
		WebContentManager.removeWebContent(mActivity);
		// When the base class reports the destroy as handled, super.onDestroy is skipped.
		if(super.executeOnActivityDestory()){
			return;
		}
		super.onDestroy();
	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// The plain refresh action reloads from native code by reapplying the bridge hooks and
			// loading mUrl again; the user-present and H5 refresh actions ask the page to reload
			// itself.
			switch (action) {
			case Intent.ACTION_USER_PRESENT: {
				refreshWebView();
			}
				break;
			case "brilarex.zct.hsgd.action.ACTION_WEBVIEW_REFRESH": {
				initBridgeWebView();
				loadUrl();
			}
				break;
			case "brilarex.zct.hsgd.action.ACTION_WEBVIEW_REFRESH_H5": {
				refreshWebView();
			}
				break;
			default:
				break;
			}

		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The chrome client sees every result first, whatever the request code.
		mWebChromeClient.onActivityResult(requestCode, resultCode, data);
		// For request 7123, any pending upload callback held by the chrome client is answered;
		// with none pending, the rest of this block is skipped.
		if (requestCode == 7123) {
			WinLog.t("Request code = " + requestCode);
			ValueCallback<Uri> uploadMsg = mWebChromeClient.getValueCallback();
			ValueCallback<Uri[]> uploadCallbackAboveL = mWebChromeClient.getUploadCallbackAboveL();
			if (uploadMsg == null && uploadCallbackAboveL == null)
				return;
			Uri result = null;
			if (data != null && resultCode == Activity.RESULT_OK) {
				result = data.getData();
			}
			// With RESULT_OK and no returned intent, the URI captured by the chrome client is
			// used, and the stored one is cleared so it is not reused.
			if (result == null && data == null && resultCode == Activity.RESULT_OK) {
				result = mWebChromeClient.getCapturedImageURI();
				mWebChromeClient.setCapturedImageURI(null);
			}
			WinLog.t("result = " + result);
			// The single-URI callback takes priority; otherwise the array callback gets one URI,
			// or an empty array when there is no result.
			if (uploadMsg != null) {
				WinLog.t();
				uploadMsg.onReceiveValue(result);
			} else {
				if (result != null) {
					WinLog.t();
					uploadCallbackAboveL.onReceiveValue(new Uri[]{result});
				} else {
					WinLog.t();
					uploadCallbackAboveL.onReceiveValue(new Uri[]{});
				}
			}
		}
		// If the base class reports the result as handled, the default super call is skipped.
		if(super.executeOnActivityResult(requestCode,resultCode,data)){
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
