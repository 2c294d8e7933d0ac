/*
 * Holds the content of one share request, such as title, text, links, image and file paths,
 * notification data and a platform name, mostly through plain getters and setters. instance reads
 * five of these fields from a JSON string, and toJson writes the same five back out, so the two
 * form a partial round trip. All other fields can be set only through their setters.
 */
package zct.hsgd.winbase.libadapter.winsharesdk;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class ShareParam {

	private String mTitle;
	private String mShareText;
	private String mImagePath;// String类型的图片路径
	private String mImageUrl;
	private String mUrl;
	private String mFilePath;// 需要分享的文件路径
	private String mNotification_content; // 推送时需要展示的通知内容
	private String mWechatMomentsTitle;
	private String mWechatMomentsText;
	private String mTitleUrl;
	private String mTip;
	private String mPlatform;
	private String mWechatDistinguish; // 标识, 微信用
	private String platform;
	/**
	 * Starts at 0 and keeps that value until setmNotification_img is called.
	 */
	private int mNotification_img = 0; // 推送时需要展示的通知图片
	/**
	 * The setter stores the list reference it is given, so later changes the caller makes to that
	 * list are visible through getShareImgs.
	 */
	private ArrayList<Image> shareImgs;

	public String getShareText() {
		return mShareText;
	}

	public void setShareText(String shareText) {
		this.mShareText = shareText;
	}

	public ArrayList<Image> getShareImgs() {
		return shareImgs;
	}

	public void setShareImgs(ArrayList<Image> shareImgs) {
		this.shareImgs = shareImgs;
	}

	public String getImagePath() {
		return mImagePath;
	}

	public void setImagePath(String imagePath) {
		this.mImagePath = imagePath;
	}

	public String getImageUrl() {
		return mImageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.mImageUrl = imageUrl;
	}

	public String getUrl() {
		return mUrl;
	}

	public void setUrl(String url) {
		this.mUrl = url;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String title) {
		this.mTitle = title;
	}

	public String getWechatMomentsTitle() {
		return mWechatMomentsTitle;
	}

	public void setWechatMomentsTitle(String wechatMomentsTitle) {
		this.mWechatMomentsTitle = wechatMomentsTitle;
	}

	public String getWechatMomentsText() {
		return mWechatMomentsText;
	}

	public void setWechatMomentsText(String wechatMomentsText) {
		this.mWechatMomentsText = wechatMomentsText;
	}

	public String getmTitleUrl() {
		return mTitleUrl;
	}

	public void setmTitleUrl(String mTitleUrl) {
		this.mTitleUrl = mTitleUrl;
	}

	public String getFilePath() {
		return mFilePath;
	}

	public void setFilePath(String filePath) {
		this.mFilePath = filePath;
	}

	public String getmNotification_content() {
		return mNotification_content;
	}

	/**
	 * Despite the "context" in its name, this setter writes mNotification_content, the field that
	 * getmNotification_content returns.
	 */
	public void setmNotification_context(String mNotification_context) {
		this.mNotification_content = mNotification_context;
	}

	public int getmNotification_img() {
		return mNotification_img;
	}

	public void setmNotification_img(int mNotification_img) {
		this.mNotification_img = mNotification_img;
	}

	public String getmPlatform() {
		return mPlatform;
	}

	public void setmPlatform(String mPlatform) {
		this.mPlatform = mPlatform;
	}

	/**
	 * setPlatform and setmPlatform both write mPlatform, and getPlatform and getmPlatform both
	 * read it, so either pair can be used interchangeably.
	 */
	public void setPlatform(String platform) {
		this.mPlatform = platform;
	}

	public String getPlatform() {
		return this.mPlatform;
	}

	public String getTip() {
		return mTip;
	}

	public void setTip(String mTip) {
		this.mTip = mTip;
	}

	/**
	 * Only the keys title, shareText, url, imageUrl and tip are read, and fields whose keys are
	 * missing keep their current values. Invalid JSON is logged and changes nothing. Keys are read
	 * in order, so an exception partway through leaves the earlier fields already assigned.
	 */
	public void instance(String str) {
		/* 初始化 */
		try {
			JSONObject obj = new JSONObject(str);
			if (obj.has("title")) {
				mTitle = obj.getString("title");
			}
			if (obj.has("shareText")) {
				mShareText = obj.getString("shareText");
			}
			if (obj.has("url")) {
				mUrl = obj.getString("url");
			}
			if (obj.has("imageUrl")) {
				mImageUrl = obj.getString("imageUrl");
			}
			if (obj.has("tip")) {
				mTip = obj.getString("tip");
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	/**
	 * Writes only the non-empty values among the five fields. For example, title "A" with url ""
	 * and the others null yields {"title":"A"}, because null and empty strings are both skipped.
	 * Feeding this output back to instance therefore restores those fields, but it cannot clear a
	 * field that is already set.
	 */
	public String toJson() {
		JSONObject obj = new JSONObject();
		try {
			if (!TextUtils.isEmpty(mTitle)) {
				obj.put("title", mTitle);
			}
			if (!TextUtils.isEmpty(mShareText)) {
				obj.put("shareText", mShareText);
			}
			if (!TextUtils.isEmpty(mUrl)) {
				obj.put("url", mUrl);
			}
			if (!TextUtils.isEmpty(mImageUrl)) {
				obj.put("imageUrl", mImageUrl);
			}
			if (!TextUtils.isEmpty(mTip)) {
				obj.put("tip", mTip);
			}

		} catch (JSONException e) {
			WinLog.e(e);
		}

		return obj.toString();
	}

	public String getWechatDistinguish() {
		return mWechatDistinguish;
	}

	public void setWechatDistinguish(String wechatDistinguish) {
		this.mWechatDistinguish = wechatDistinguish;
	}
}
