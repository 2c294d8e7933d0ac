/*
 * Holds one advert's name, tree code, duration, image URL and file name, start and end times,
 * video id and type. The @Expose and @SerializedName annotations map each field to the same key
 * for Gson. The JSON-string constructor instead parses each key by hand and also applies a default
 * to the duration.
 */
package zct.hsgd.component.protocol.datamodle;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M330Advert {
	private static final String TAG = "M330Advert";

	private static final String NAME = "advertName";

	private static final String TREE_CODE = "advertTreeCode";

	private static final String DURATION = "advertDuration";

	private static final String IMG_URL = "advertImgUrl";

	private static final String FILE_NAME = "advertImgFileName";

	private static final String START_TIME = "advertStartTime";

	private static final String END_TIME = "advertEndTime";

	private static final String VIDEO_ID = "videoId";

	private static final String ADVERT_TYPE = "advertType";

	@Expose
	@SerializedName(M330Advert.NAME)
	public String advertName;

	@Expose
	@SerializedName(M330Advert.TREE_CODE)
	public String treeCode;

	/**
	 * Stays 0 when the JSON constructor finds no duration key. Otherwise it ends at least 1,
	 * because values that are not positive are replaced.
	 */
	@Expose
	@SerializedName(M330Advert.DURATION)
	public int duration;

	@Expose
	@SerializedName(M330Advert.IMG_URL)
	public String imgUrl;

	@Expose
	@SerializedName(M330Advert.FILE_NAME)
	public String fileName;

	@Expose
	@SerializedName(M330Advert.START_TIME)
	public String startTime;

	@Expose
	@SerializedName(M330Advert.END_TIME)
	public String endTime;

	@Expose
	@SerializedName(M330Advert.VIDEO_ID)
	public String videoId;

	@Expose
	@SerializedName(M330Advert.ADVERT_TYPE)
	public String advertType;

	/**
	 * Null or empty data leaves every field at its default, with duration 0. A JSONException, such
	 * as from data that is not a JSON object, is logged and keeps the fields already set.
	 */
	public M330Advert(String data) {
		if (!TextUtils.isEmpty(data)) {
			try {
				JSONObject js = new JSONObject(data);
				if (js.has(NAME)) {
					setAdvertName(js.getString(NAME));
				}
				if (js.has(TREE_CODE)) {
					setTreeCode(js.getString(TREE_CODE));
				}
				if (js.has(DURATION)) {
					// For example, "10" gives 10, while "abc" fails to parse, is logged, stays 0
					// and becomes 3. "-5" parses and then becomes 3, and an empty string skips
					// parsing and becomes 3. The fallback runs only when the key exists, so a
					// response without the key keeps 0.
					String duration = js.getString(DURATION);
					if (!TextUtils.isEmpty(duration)) {
						try {
							int d = Integer.parseInt(duration);
							setDuration(d);
						} catch (Exception e) {
						    WinLog.e(e);
						}
					}
					// fall back to 3 when the duration is missing or not positive
					if (this.getDuration() <= 0) {
						setDuration(3);
					}

				}
				if (js.has(IMG_URL)) {
					setImgUrl(js.getString(IMG_URL));
				}
				if (js.has(FILE_NAME)) {
					setFileName(js.getString(FILE_NAME));
				}
				if (js.has(START_TIME)) {
					setStartTime(js.getString(START_TIME));
				}
				if (js.has(END_TIME)) {
					setEndTime(js.getString(END_TIME));
				}

				if (js.has(VIDEO_ID)) {
					setVideoId(js.getString(VIDEO_ID));
				}

				if (js.has(ADVERT_TYPE)) {
					setAdvertType(js.getString(ADVERT_TYPE));
				}
			} catch (JSONException e) {
				WinLog.e(e);
			}
		}
	}

	public String getAdvertName() {
		return advertName;
	}

	public void setAdvertName(String advertName) {
		this.advertName = advertName;
	}

	public String getTreeCode() {
		return treeCode;
	}

	public void setTreeCode(String treeCode) {
		this.treeCode = treeCode;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	/**
	 * Returns "" for both null and empty, so callers can compare the type without a null check.
	 */
	public String getAdvertType() {
		return TextUtils.isEmpty(advertType) ? "" : advertType;
	}

	public void setAdvertType(String advertType) {
		this.advertType = advertType;
	}

}
