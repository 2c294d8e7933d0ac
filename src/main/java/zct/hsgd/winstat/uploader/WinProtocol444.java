package zct.hsgd.winstat.uploader;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.protocol.datemodel.M444Request;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.winstat.event.WinStatBaseEvent;
import zct.hsgd.winstat.event.WinStatCrashEvent;

public class WinProtocol444 extends WinProtocolBase {

	public WinProtocol444(Context context) {
		super(context);
		PID = 444;
	}
	/**
	 * This form carries a prebuilt request, used when no crash events are queued.
	 */
	public WinProtocol444(Context context, M444Request request) {
		super(context);
		PID = 444;
		mRequest = request;
	}
	private static String APPVER = "appver";
	private static String USERID = "userid";
	private static String USERNAME = "username";
	private static String PROJECT = "project";
	private static String UPLOADERFILE = "uploadFile";

	protected ArrayList<WinStatBaseEvent> mEvents;
	private M444Request mRequest;

	public void initEvent(ArrayList<WinStatBaseEvent> events) {
		mEvents = events;
	}
	
	/**
	 * Returns the part after the last '/', or the whole string when there is none; e.g.
	 * "/a/b/crash.log" gives "crash.log".
	 */
	public String getLogFileName(String path) {
		if (path == null) {
			return "";
		}
		int start = path.lastIndexOf("/");
		int end = path.length();
		return path.substring(start+1, end);
	}

	@Override
	public int getProtocalType() {
		return POST;
	}
	@Override
	public String getRequestInfo() {
		WinLog.t("444getRequestInfo", "444getRequestInfo");
		getBaseContent();
		JSONObject postInfo = new JSONObject();
		try {
			// Only the first queued crash event is sent; with no events the fields come from
			// mRequest, which must then be non-null.
			if(!UtilsCollections.isEmpty(mEvents)){
				WinStatCrashEvent event = (WinStatCrashEvent) mEvents.get(0);
				postInfo.put("manufacturer", manufacturer);
				postInfo.put("phonetype", phonetype);
				postInfo.put("osver", event.getOSVersion());
				postInfo.put(APPVER, event.getAppVersion());
				postInfo.put(USERID, event.getUserId());
				postInfo.put(USERNAME, event.getUserName());
				postInfo.put(PROJECT, event.getProject());
				postInfo.put(UPLOADERFILE, getLogFileName(event.getCrashLogPath()));
			}else{
				postInfo.put(UPLOADERFILE, mRequest.getFileName());
				postInfo.put(USERID,mRequest.getUserId());
			}
			
		} catch (JSONException e) {
			WinLog.e(e);
		}
		WinLog.t("this request size is: " + postInfo.toString().getBytes().length +" byte ");
		WinLog.t(postInfo.toString());
		return postInfo.toString();
	}

	@Override
	public void onResult(int pid, Response response, String result) { }
	
	@Override
	public byte[] getPostFile(){
		byte[] fileBuffer = null;
		// Must choose the same source as getRequestInfo so the posted file matches the uploadFile
		// name sent with it.
		if(!UtilsCollections.isEmpty(mEvents)){
			WinStatCrashEvent event = (WinStatCrashEvent)mEvents.get(0);
			fileBuffer = getContent(event.getCrashLogPath());		
		}else{
			fileBuffer = mRequest.getContactJson().getBytes();
		}
		return fileBuffer;
	}

	private byte[] getContent(String filePath) {
		File file = new File(filePath);
		long fileSize = file.length();
		// A byte array is indexed by int, so files over Integer.MAX_VALUE bytes cannot be loaded
		// and yield null.
		if (fileSize > Integer.MAX_VALUE) {
			return null;
		}
		FileInputStream fi = null;
		try {
			fi = new FileInputStream(file);
			byte[] buffer = new byte[(int) fileSize];
			int offset = 0;
			int numRead = 0;
			// read may return fewer bytes than asked, so it loops until the buffer fills or end of
			// stream (-1).
			while (offset < buffer.length
					&& (numRead = fi.read(buffer, offset, buffer.length
							- offset)) >= 0) {
				offset += numRead;
			}
			// 确保所有数据均被读取
			if (offset != buffer.length) {
				WinLog.t("Could not completely read file "
						+ file.getName());
			}
			// A short read is only logged; the buffer is still returned with zeroes past the bytes
			// read.
			return buffer;
		} catch (Exception e) {
			WinLog.e(e);
		} finally {
			UtilsClose.close(fi);
		}
		return null;
	}

}
