/*
 * Sends the page the names in the www folder at the root of external storage, joined by
 * underscores. If storage is not mounted it shows a toast and finishes the activity; if the folder
 * is absent it creates it and sends an empty string.
 */
package zct.hsgd.winwebaction.webaction;

import android.os.Environment;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winwebaction.R;

/**
 * 获取资源根目录www下的文件名列表
 */
public class getResourceRootPath extends BaseWebAction {
	
	@Override
	public boolean cordova(JSONArray jsonArray, CordovaCallback mCallback)
			throws JSONException {
		return false;
	}

	@Override
	public boolean jsbridge(String data, CallBackFunction mCallback) throws Exception {
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		File sdDir = null;
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();// 获取根目录
		} else {
			WinToast.appendB(new WinToastParam().setMsgid(
					R.string.no_sd_card));
			// finish() does not return from this method, so stop here while sdDir is still null.
			mActivity.finish();
			return true;
		}
		String srcDir = sdDir + "/www";
		File SDDir = new File(srcDir);
		String path = "";
		if (!SDDir.exists()) {
			SDDir.mkdir();
		} else {
			// Each name ends with an underscore, so for a.js and img this is "a.js_img_" and the
			// substring drops the last one, giving "a.js_img".
			String resultFileName = getAllFiles(new File(srcDir)).trim();
			if (!resultFileName.isEmpty()) {
				path = resultFileName.substring(0, resultFileName.length() - 1);
			}
		}
		mCallback.onCallBack(path);
		return true;
	}

	/**
	 * Returns only the names of root's direct children, each followed by an underscore; an empty
	 * or unreadable folder gives an empty string.
	 */
	private String getAllFiles(File root) {
		StringBuilder sb = new StringBuilder();
		File [] files = root.listFiles();
		
		if (files != null && files.length > 0) {
			for (File f : files) {
				if (f.isDirectory()) {
					getAllFiles(f);
					sb.append(f.getName());
					if (sb.length() != -1)
						sb.append("_");
				} else {
					sb.append(f.getName()).append("_");
				}
			}
		}
		return sb.toString();
	}
}
