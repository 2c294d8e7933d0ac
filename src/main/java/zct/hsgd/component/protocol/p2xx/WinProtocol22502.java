/*
 * Builds the JSON POST body for saving a display task package from an M22502Request, and tells the
 * base class to parse the reply as ResponseData<M22501Response>. The request must be set through
 * the constructor before getPostBody runs, because every field in the body is read from it.
 * Building the body also records the request's latitude and longitude in the location history
 * under the key "22502".
 */
package zct.hsgd.component.protocol.p2xx;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.p2xx.modle.M22501Response;
import zct.hsgd.component.protocol.p2xx.modle.M22502Request;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsLocHistory;

/**
 * 保存陈列任务包
 */
public class WinProtocol22502 extends
		WinServiceAddressProtocolBase<M22501Response> {

	public WinProtocol22502(M22502Request request) {
		mRequest = request;
	}

	private M22502Request mRequest;

	@Override
	protected Type getPojoType() {
		// The anonymous TypeToken subclass keeps the full generic type, so the parser gets
		// ResponseData with M22501Response inside it; a plain class literal would lose the type
		// argument.
		return new TypeToken<ResponseData<M22501Response>>() {
		}.getType();
	}

	@Override
	protected JsonObject getPostBody() {
		JsonObject body = new JsonObject();
		// In Gson, addProperty with a null value stores JSON null, so a missing request field is
		// still sent as an explicit null key.
		body.addProperty("activityId", mRequest.getActivityId());
		body.addProperty("coordinateType", mRequest.getCoordinateType());
		body.addProperty("lon", mRequest.getLon());
		body.addProperty("lat", mRequest.getLat());
		body.addProperty("srCustomerId", mRequest.getSrCustomerId());
		body.addProperty("storeCode", mRequest.getStoreCode());
		body.addProperty("localeDesc", mRequest.getLocaleDesc());
		// 保存经度纬度
		UtilsLocHistory.save("22502", mRequest.getLat(), mRequest.getLon());
		// Each call to getPostBody calls UtilsLocHistory.save again, so building the body twice
		// records the location twice.
		JsonArray array = new JsonArray();
		// Each image entry is an M22501Response.ImageInfo; an element of any other type throws
		// ClassCastException here. An empty list still sends an empty "imageInfo" array.
		for (int i = 0; i < mRequest.getImageInfo().size(); i++) {
			JsonObject object = new JsonObject();
			object.addProperty("name", mRequest.getImageInfo().get(i).getImgName());
			object.addProperty("url", mRequest.getImageInfo().get(i).getImgUrl());
			array.add(object);
		}
		// Each element of the array has the shape {"name": imgName, "url": imgUrl}.
		body.add("imageInfo", array);
		return body;
	}

	@Override
	protected byte getProtocolType() {
		return TYPE_POST;
	}

	@Override
	protected String getUrl() {
		// The number 22502 appears in this path and also in the location-history key used above.
		return "api-taskpackage/api/exhibittaskpackage/22502/v1/saveExhibitTaskPackage";
	}

}
