/*
 * Sends a photo file and its metadata as a POST under protocol id 1401. The constructor copies the
 * file bytes reference from the M1401Request once, and getPostFile hands those bytes back.
 * getRequestInfo builds the JSON metadata: user, order number, time, coordinates, file name,
 * position and a picUrls array of extra photos. It also records the request's coordinates in the
 * location history under "1401". onResult does nothing here.
 */
package zct.hsgd.component.protocol.p14xx;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p14xx.model.M1401PhotoModel;
import zct.hsgd.component.protocol.p14xx.model.M1401Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class WinProtocol1401 extends WinProtocolBase {

	private static final String S_USERID = "userId";
	private static final String S_ORDERID = "orderNo";
	private static final String S_PHOTOPOSITON = "photoPosition";
	private static final String S_LNG = "longitude";
	private static final String S_LAT = "latitude";
	private static final String S_PHOTOTIME = "photoTime";
	private static final String S_UPLOAD_FILE_NAME = "uploadFileName";
	private static final String S_UPLOAD_FILE = "uploadFile";
	private static final String S_PICURLS = "picUrls";
	private static final String S_PHOTOURL = "photoUrl";

	
	public WinProtocol1401(Context context,M1401Request request) {
		super(context);
		PID =1401;
		mRequest = request;
		
		// Read once here, so getPostFile returns what getFileByte gave at construction, not a
		// later value.
		mFileByte = mRequest.getFileByte();
	}
	
	private M1401Request mRequest;
	private byte[] mFileByte;
	@Override
	public byte[] getPostFile() {
		return mFileByte;
	}

	@Override
	public String getRequestInfo() {
		JSONObject jsonObject = new JSONObject();
		if (null != mRequest) {
			try {
				jsonObject.put(S_USERID, mRequest.getUserId());
				jsonObject.put(S_ORDERID, mRequest.getOrderId());
				jsonObject.put(S_PHOTOTIME, mRequest.getPhotoTime());
				jsonObject.put(S_LAT, mRequest.getLatitude());
				jsonObject.put(S_LNG, mRequest.getLongitude());
				// The same file name goes out under both uploadFile and uploadFileName.
				jsonObject.put(S_UPLOAD_FILE,mRequest.getFilename());
				jsonObject.put(S_UPLOAD_FILE_NAME, mRequest.getFilename());
				jsonObject.put(S_PHOTOPOSITON, mRequest.getPhotoPositon());
				JSONArray jsonArray = new JSONArray();
				// A request without a photo list sends an empty picUrls array.
				for (int i = 0; mRequest.getPhotoList() != null && i < mRequest.getPhotoList().size(); i++) {
					JSONObject photoJson = new JSONObject();
					M1401PhotoModel model = mRequest.getPhotoList().get(i);
					photoJson.put(S_PHOTOPOSITON, model.getPhotoPosition());
					photoJson.put(S_PHOTOTIME, model.getPhotoTime());
					photoJson.put(S_PHOTOURL, model.getPhotoUrl());
					jsonArray.put(photoJson);
				}
				jsonObject.put(S_PICURLS, jsonArray);
				// Runs only after every put succeeds, and again each time getRequestInfo is
				// called; a JSONException above skips it.
				UtilsLocHistory.save("1401", mRequest.getLatitude(),mRequest.getLongitude());
			} catch (JSONException e) {
				// The object built so far is still returned, so a failure mid-way sends partial
				// metadata.
				e.printStackTrace();
			}
		}
		return jsonObject.toString();
	}

	@Override
	public int getProtocalType() {
		return POST;
	}

	@Override
	public void onResult(int pid, Response response, String head) {
		
	}

}
