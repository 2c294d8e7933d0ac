/*
 * Gson model for one topic with its nested CommonVideosPojo block. Several JSON keys map to fields
 * with different names: "topicDescription" to mTopicDesc, "imgUrl" to mTopicBgUrl and "useCount"
 * to mTopicUseCount.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopicCommonVideosPojo {
	@Expose
	@SerializedName("topicId")
	private String mTopicId;
	@Expose
	@SerializedName("topicName")
	private String mTopicName;
	@Expose
	@SerializedName("topicDescription")
	private String mTopicDesc;
	/**
	 * The JSON key is "imgUrl", while the accessors call it the background URL; searching the JSON
	 * for the accessor name will not find it.
	 */
	@Expose
	@SerializedName("imgUrl")
	private String mTopicBgUrl;
	/**
	 * The use count is kept as text, so it needs parsing before any arithmetic.
	 */
	@Expose
	@SerializedName("useCount")
	private String mTopicUseCount;
	/**
	 * A nested JSON object is turned into CommonVideosPojo by Gson; if the key is missing, the
	 * field is null.
	 */
	@Expose
	@SerializedName("commonVideos")
	private CommonVideosPojo mCommonVideos;
	
	public String getTopicId() {
		return mTopicId;
	}
	public void setTopicId(String topicId) {
		this.mTopicId = topicId;
	}
	public String getTopicName() {
		return mTopicName;
	}
	public void setTopicName(String topicName) {
		this.mTopicName = topicName;
	}
	public String getTopicDesc() {
		return mTopicDesc;
	}
	public void setTopicDesc(String topicDesc) {
		this.mTopicDesc = topicDesc;
	}
	public String getTopicBgUrl() {
		return mTopicBgUrl;
	}
	public void setTopicBgUrl(String topicBgUrl) {
		this.mTopicBgUrl = topicBgUrl;
	}
	public String getTopicUseCount() {
		return mTopicUseCount;
	}
	public void setTopicUseCount(String topicUseCount) {
		this.mTopicUseCount = topicUseCount;
	}
	public CommonVideosPojo getCommonVideos() {
		return mCommonVideos;
	}
	public void setCommonVideos(CommonVideosPojo commonVideos) {
		this.mCommonVideos = commonVideos;
	}

}
