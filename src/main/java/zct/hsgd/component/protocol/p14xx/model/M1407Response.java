/*
 * Turns a JSON reply holding a "photosInfo" array into PhotoInfoModel entries, then converts those
 * entries into M1401PhotoModel items for display or upload. Any key missing from an entry is
 * stored as "" instead of null.
 */
package zct.hsgd.component.protocol.p14xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class M1407Response {
	private static final String PHOTOSINFO = "photosInfo";
	/**
	 * Starts empty. instance appends to this list and setPhotoList replaces it.
	 */
	private List<PhotoInfoModel> mPhotoList = new ArrayList<PhotoInfoModel>();
	public List<PhotoInfoModel> getPhotoList() {
		return mPhotoList;
	}
	public void setPhotoList(List<PhotoInfoModel> mPhotoList) {
		this.mPhotoList = mPhotoList;
	}
	private static final String PICID = "picId";
	private static final String ORDERNO = "orderNo";
	private static final String PHOTOPOSITION = "photoPosition";
	private static final String PHOTOURL = "photoUrl";
	private static final String PHOTOTIME = "photoTime";
	private static final String LONGITUDE = "longitude";
	private static final String LATITUDE = "latitude";
	/**
	 * The list is never cleared here, so parsing the same two-photo reply twice leaves four
	 * entries.
	 */
	public void instance(String json) {
		try {
			JSONObject response = new JSONObject(json);
			// If the reply has no "photosInfo" key, the list is left unchanged.
			if (response.has(PHOTOSINFO)) {
				JSONArray jsonArray = response.getJSONArray(PHOTOSINFO);
				for (int i = 0; i < jsonArray.length(); i++) {
					// Each array element must be a JSON object. For a non-object element,
					// optJSONObject returns null and the has() call below throws
					// NullPointerException, which is not caught.
					JSONObject jsonObject = jsonArray.optJSONObject(i);
					PhotoInfoModel photoModel = new PhotoInfoModel();
					if (jsonObject.has(PICID)) {
						// getString coerces non-string values, so a numeric picId of 12 is stored
						// as "12".
						photoModel.setPicId(jsonObject.getString(PICID));
					}else {
						photoModel.setPicId("");
					}
					if (jsonObject.has(ORDERNO)) {
						photoModel.setOrderNo(jsonObject.getString(ORDERNO));
					}else {
						photoModel.setOrderNo("");
					}
					if (jsonObject.has(PHOTOPOSITION)) {
						photoModel.setPhotoPosition(jsonObject.getString(PHOTOPOSITION));
					}else {
						photoModel.setPhotoPosition("");
					}
					if (jsonObject.has(PHOTOURL)) {
						photoModel.setPhotoUrl(jsonObject.getString(PHOTOURL));
					}else {
						photoModel.setPhotoUrl("");
					}
					if (jsonObject.has(PHOTOTIME)) {
						photoModel.setPhotoTime(jsonObject.getString(PHOTOTIME));
					}else {
						photoModel.setPhotoTime("");
					}
					if (jsonObject.has(LONGITUDE)) {
						photoModel.setLongitude(jsonObject.getString(LONGITUDE));
					}else {
						photoModel.setLongitude("");
					}
					if (jsonObject.has(LATITUDE)) {
						photoModel.setLatitude(jsonObject.getString(LATITUDE));
					}else {
						photoModel.setLatitude("");
					}
					
					mPhotoList.add(photoModel);
				}
			}
			
		} catch (JSONException e) {
			// Malformed JSON, or a photosInfo value that is not an array, ends parsing here.
			// Entries added before the failure stay in the list.
			e.printStackTrace();
		}
	}

	/**
	 * Builds a new list on each call, with one item per parsed entry and the same editable flag on
	 * all of them. Pic id, order number and coordinates are dropped, and an empty list gives an
	 * empty result.
	 */
	public List<M1401PhotoModel> parseToM1401PhotoModel(boolean editable) {
		List<M1401PhotoModel> imageList = new ArrayList<M1401PhotoModel>();
		for (PhotoInfoModel infoModel : mPhotoList) {
			M1401PhotoModel photoModel = new M1401PhotoModel();
			photoModel.setPhotoPosition(infoModel.getPhotoPosition());
			photoModel.setPhotoUrl(infoModel.getPhotoUrl());
			photoModel.setPhotoTime(infoModel.getPhotoTime());
			photoModel.setEditable(editable);
			imageList.add(photoModel);
		}
		return imageList;
	}

}
