/*
 * Holds upload fields set directly by callers and turns them into request parameters. getParams
 * makes a new map on every call, so later changes to the fields do not reach maps built earlier.
 */
package zct.hsgd.component.protocol.huitv.model;

import java.util.HashMap;

public class UploadVideoRequestPojo {
	public String mVideoName;
	public String mVideoImg;
	public String mAuthorCode;
	public String mVideoDuration;
	public String mVideoDesc;
	/**
	 * Sent under the key "demandId", which differs in case from the field name.
	 */
	public String mDemandID;
	public String mVideoUrl;
	public String mRetCode;
	public String mDescMsg;
	public String mMusicId;
	public String mTopicId;
	
	/**
	 * Always puts all eleven keys, even for unset fields, because HashMap stores a null value;
	 * code that sends the map has to deal with those nulls.
	 */
	public HashMap<String, String> getParams() {
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("videoName", mVideoName);
		param.put("videoImg", mVideoImg);
		param.put("authorCode", mAuthorCode);
		param.put("videoDuration", mVideoDuration);
		param.put("videoDesc", mVideoDesc);
		param.put("demandId", mDemandID);
		param.put("videoUrl", mVideoUrl);
		param.put("retCode", mRetCode);
		param.put("descMsg", mDescMsg);
		param.put("musicId", mMusicId);
		param.put("topicId", mTopicId);
		return param;
	}
}
