/*
 * Shows one article or one user-generated goods item in a bridged web view and reports, on exit,
 * whether it was viewed. onCreateView finds the item id and target type, either from a resource
 * record's JSON named by "treecode" or from intent extras. It then sends protocol 195 (only when
 * logged in) and protocol 188, and both replies go into getResponse, which posts its work to the
 * UI handler. A 188 reply loads the share link, fills the toolbar and title, and marks collected
 * state, while a 195 reply sets the browse flag. Dragging on the web view slides the toolbar in or
 * out, and finsh passes id, vote and browse flags back as the activity result.
 */
package zct.hsgd.wincrm.winjsbridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.datamodle.Article;
import zct.hsgd.component.protocol.datamodle.UgcGoods;
import zct.hsgd.component.protocol.p1xx.WinProtocol188;
import zct.hsgd.component.protocol.p1xx.WinProtocol195;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.utils.UtilsSharedPreferences;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.frame.article.LoginHelper;
import zct.hsgd.wincrm.frame.article.view.ToolbarView;
import zct.hsgd.wincrm.winjsbridge.library.BridgeHandler;
import zct.hsgd.wincrm.winjsbridge.library.BridgeWebView;
import zct.hsgd.wincrm.winjsbridge.library.DefaultHandler;

/**
 * 文章详情
 */
@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
public class WebJsBridgeArticleDetailsFragment extends WebBridgeBaseFragment implements
		BridgeHandler {
	// Last share link loaded; getResponse compares it case-insensitively so a repeated 188 reply
	// with the same link does not reload the page.
	private String mUrl = null;
	private static final String ARTICLEID = "articleid";
	private static final String ARTICLETYPE = "articletype";
	// mTargetType stays "0" (the article branch) when neither the bundle JSON nor the intent
	// supplies a type.
	private String mId, mTargetType = "0";

	private ToolbarView mToobarView;
	private BridgeWebView mWebView;
	private WinProtocol188 mWp188;
	private WinProtocol195 mWp195;
	// When true, onKeyDown answers the back key through finsh instead of passing it to the base
	// class.
	private boolean mReturnIgnoreWebView = false;

	private Animation mInAnimation;
	private Animation mOutAnimation;
	// Raw Y of the previous touch event, -1 until the first ACTION_DOWN; each ACTION_MOVE measures
	// its distance from it.
	private float mLastY = -1;

	private UtilsSharedPreferences mSharePreferenceUtil;
	// Set by the 195 reply and handed back to the caller in finsh.
	private boolean mBrowseFlag = false;
	// Set from the 188 collection flag or a successful 192 reply; decides whether the heart button
	// sends a request or only shows a toast.
	private boolean mIsCollected = false;

	private Article mArticle;
	private UgcGoods mUgcGoods;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);// 硬件加速
		setContentView(R.layout.crm_jsbridge_webview);
		mToobarView = (ToolbarView) this.findViewById(R.id.toolbar);
		mToobarView.registerReceiver();
		mWebView = (BridgeWebView) this.findViewById(R.id.web_view);
		mWebView.lsetDefaultHandler(new DefaultHandler());

		// Bundle path: the resource's long description holds JSON with '^' in place of quotes, so
		// they are restored before parsing. On a parse error or missing resource, mId stays null
		// and mTargetType keeps its default.
		Bundle bundle = mActivity.getIntent().getBundleExtra("bundledata");
		if (bundle != null) {
			try {
				String key = bundle.getString("treecode");
				String value = ResourceObject.get(key).getResData().getLongDesc();
				value = value.replace("^", "\"");
				JSONObject jsonObject = new JSONObject(value);
				if (!jsonObject.isNull(ARTICLEID)) {
					mId = jsonObject.getString(ARTICLEID);
				}
				if (!jsonObject.isNull(ARTICLETYPE)) {
					mTargetType = jsonObject.getString(ARTICLETYPE);
				}

				setPageInfo("FC_7600", key, null, "女神圈banner2");
			} catch (JSONException e) {
				WinLog.e(e);
			} catch (NotExistInDBException e) {
				WinLog.e(e);
			}
		} else {
			// Intent path: an empty "targettype" extra keeps the default "0".
			String targetType = mActivity.getIntent().getStringExtra("targettype");
			if (!TextUtils.isEmpty(targetType)) {
				mTargetType = targetType;
			}
			// The matching serializable extra must be present, because getId is called on it
			// directly.
			if ("0".equalsIgnoreCase(mTargetType)) {
				mArticle = (Article) mActivity.getIntent().getSerializableExtra("article");
				mId = mArticle.getId();
			} else if ("1".equalsIgnoreCase(mTargetType)) {
				mUgcGoods = (UgcGoods) mActivity.getIntent().getSerializableExtra("ugcgoods");
				mId = mUgcGoods.getId();
			}
		}

		// Protocol 195 carries the user id, so it is only sent for a logged-in user.
		if (LoginHelper.loginState(mActivity)) {
			mWp195 = new WinProtocol195(mActivity, mTargetType, mId, WinUserManagerHelper
					.getUserManager(mActivity).getUserInfo().getId());
			mWp195.setCallback(getWRP(new IOnResultCallback() {
				@Override
				public void onProtocolResult(int requestId, Response response,
											 String errorString) {
					// The callback releases itself through removeStrongReference before handing
					// the reply to getResponse.
					WebJsBridgeArticleDetailsFragment.this.removeStrongReference(this);
					getResponse(requestId, response);
				}
			}));
			mWp195.sendRequest(true);
		}
		mWp188 = new WinProtocol188(mActivity);
		mWp188.setCallback(getWRP(new IOnResultCallback() {
			@Override
			public void onProtocolResult(int requestId, Response response,
										 String errorString) {
				WebJsBridgeArticleDetailsFragment.this.removeStrongReference(this);
				getResponse(requestId, response);
			}
		}));

		// Toolbar visibility changes only in onAnimationEnd, so isShown still reports true while
		// the out animation runs.
		mOutAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.component_push_bottom_out);
		mInAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.component_push_bottom_in);
		mInAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				mToobarView.setVisibility(View.VISIBLE);
			}
		});

		mOutAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				mToobarView.setVisibility(View.GONE);
			}
		});

		// Page id follows the target type; any other type leaves it unset.
		if ("0".equalsIgnoreCase(mTargetType)) {
			setPageId(new StringBuilder("FC_ARTICLE_DETAIL").append("").toString());
		} else if ("1".equalsIgnoreCase(mTargetType)) {
			setPageId(new StringBuilder("FC_UGC_DETAIL").append("").toString());
		}
		setPageDesp(mId);

		mSharePreferenceUtil = new UtilsSharedPreferences(mActivity, "ArticleRecodes");

		initWebView();

		// Sent after initWebView so the 188 reply can load the page into a configured view.
		req188FormSer();

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The base class handles the result first; only results it rejects reach the default
		// handling.
		if (!super.executeOnActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void handler(String data, String function, CallBackFunction onResponseCallBack) {
		// Bridge calls are delegated to executeAction, and its return value changes nothing here.
		if (super.executeAction(data, function, onResponseCallBack)) {

		}
	}

	@Override
	public void onInitTitleBar() {
		super.onInitTitleBar();

		mTitleBarView.setBackBtnVisiable(View.VISIBLE);
		// "---" is shown until a 188 reply sets the real title; the bundle path never fills
		// mArticle or mUgcGoods.
		if ("0".equalsIgnoreCase(mTargetType)) {
			mTitleBarView.setTitle(mArticle != null? mArticle.getTitle(): "---");
		} else {
			mTitleBarView.setTitle(mUgcGoods != null? mUgcGoods.getSummury():"---");
		}
		mTitleBarView.setBackListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finsh(mActivity);
			}
		});
		if (Project.isWinretailsaler()) {
			mTitleBarView.setRightBtnVisiable(View.GONE);
		} else {
			mTitleBarView.setRightBtnVisiable(View.VISIBLE);
		}
		mTitleBarView.setRightBackground(R.drawable.component_icon_heart_hollow);
		mTitleBarView.setRightBtnListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An uncollected item triggers req192FormSer and logs a collection click event
				// with mId.
				if (!mIsCollected) {
					req192FormSer();
					addClickEvent(
							mActivity,
							new StringBuilder("FC_COLLECTION_EVENT").toString(),
							"", "", mId);
				} else {
					WinToast.show(
							mActivity,
							getString(R.string.already)
									+ getString(R.string.collection));
				}
			}
		});
	}

	private void initWebView() {
		mWebView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Thresholds apply between consecutive events: a 61-pixel downward move shows the
				// toolbar, a 31-pixel upward move hides it. Returning false lets the web view
				// scroll normally.
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						mLastY = event.getRawY();
						break;
					case MotionEvent.ACTION_MOVE: {
						float dis = event.getRawY() - mLastY;
						mLastY = event.getRawY();
						if (dis > 60) {
							if (!mToobarView.isShown()) {
								mToobarView.startAnimation(mInAnimation);
							}
						} else if (-dis > 30) {
							if (mToobarView.isShown()) {
								mToobarView.startAnimation(mOutAnimation);
							}
						}
						break;
					}
					default:
						break;
				}
				return false;
			}
		});
	}

	private void req188FormSer() {
		if (LoginHelper.loginState(mActivity)) {
			// The user id is set only when logged in, but the article id is always sent, even if
			// it is still null.
			mWp188.setUserid(WinUserManagerHelper.getUserManager(mActivity).getUserInfo().getId());
		}
		mWp188.setArticleId(mId);
		mWp188.sendRequest(true);
	}

	private void req192FormSer() {
	}

	// Synchronized on the fragment; the only callers are runnables already posted to the UI
	// handler.
	private synchronized void loadWebViewContent(final String url) {
		mWebView.loadUrl(url);
	}

	@Override
	public void onDestroy() {
		// Balances registerReceiver from onCreateView.
		mToobarView.unregisterReceiver();
		if (mWebView != null) {
			mWebView.destroy();
		}
		if (mWp188 != null) {
			mWp188.removeCallback();
		}

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && mReturnIgnoreWebView) {
			// 监控/拦截/屏蔽返回键
			finsh(mActivity);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	private void finsh(Activity activity) {
		// The result intent carries the id, the toolbar's vote state and mBrowseFlag. setResult
		// runs before doJumpBack so the caller receives them.
		Intent intent = new Intent();
		intent.putExtra("id", mId);
		intent.putExtra("voteflag", mToobarView.isVote());
		intent.putExtra("browseflag", mBrowseFlag);
		mActivity.setResult(Activity.RESULT_OK, intent);

		NaviEngine.doJumpBack(activity);
	}

	private void getResponse(int n, final Response response) {
		// n is the protocol request id. Each branch posts its work to the UI handler so that view
		// and field updates run on the main thread.
		switch (n) {
			case 188:
			{
				UtilsThread.getUIHandler().post(new Runnable() {
					@Override
					public void run() {
						if ("0".equalsIgnoreCase(mTargetType)) {  //文章
							if (response.mError == 0) {
								try {
									JSONObject jsonObject = new JSONObject(response.mContent);
									Article article = new Article(jsonObject.getString("articles"));

									mToobarView.initComponentForArticle(article);

									// Example: with mUrl "a.html" and a reply link "A.HTML",
									// nothing reloads; a reply link "b.html" loads the new page.
									if (mUrl == null || !article.getShare_link().equalsIgnoreCase(mUrl)) {
										mUrl = article.getShare_link();
										loadWebViewContent(mUrl);
									}

									mTitleBarView.setTitle(article.getTitle());
									// Only switches to the solid heart; this branch never resets
									// it to the hollow one.
									if (article.isIs_collection()) {
										mTitleBarView.setRightBackground(R.drawable.component_icon_heart_solid);
										mIsCollected = true;
									}
								} catch (JSONException e) {
									WinLog.e(e);
								}
							}
						}else if ("1".equalsIgnoreCase(mTargetType)) { //晒活动
							if (response.mError == 0 ) {
								try {
									JSONObject jsonObject = new JSONObject(response.mContent);

									UgcGoods ugcGoods = new UgcGoods(jsonObject.getString("articles"));

									mToobarView.initComponentForUgc(ugcGoods);

									if (mUrl == null || !ugcGoods.getShare_link().equalsIgnoreCase(mUrl)) {
										mUrl = ugcGoods.getShare_link();
										loadWebViewContent(mUrl);
									}

									mTitleBarView.setTitle(ugcGoods.getSummury());
									if (ugcGoods.isIs_collection()) {
										mTitleBarView.setRightBackground(R.drawable.component_icon_heart_solid);
										mIsCollected = true;
									}

								} catch (JSONException e) {
									WinLog.e(e);
								}
							}
						}
					}
				});
			}
			break;
			case 192: {
				UtilsThread.getUIHandler().post(new Runnable() {
					@Override
					public void run() {
						// The heart is set solid whatever the error code; a non-zero code is
						// reported as already collected.
						mTitleBarView.setRightBackground(R.drawable.component_icon_heart_solid);
						if (response.mError == 0) {
							mIsCollected = true;
							mSharePreferenceUtil.writeBooleanValue("collectflag", true);
							WinToast.show(
									mActivity,
									getString(R.string.collection)
											+ getString(R.string.success));
						} else {
							WinToast.show(
									mActivity,
									getString(R.string.already)
											+ getString(R.string.collection));
						}
					}
				});
				break;
			}
			case 195: {
				UtilsThread.getUIHandler().post(new Runnable() {
					@Override
					public void run() {
						if (response.mError == 0) {
							mBrowseFlag = true;
							// Persisted under "browseflag" in the "ArticleRecodes" preferences; a
							// failed reply clears only the field.
							mSharePreferenceUtil.writeBooleanValue("browseflag", true);
						} else {
							mBrowseFlag = false;
						}
					}
				});
				// Runs on the callback thread right away, before the posted runnable executes.
				mWp195.removeCallback();
				break;
			}
		}
	}
}
