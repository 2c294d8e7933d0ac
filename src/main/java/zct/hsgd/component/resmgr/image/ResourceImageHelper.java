/*
 * Maps a resource object and image type to a remote URL, and maps URLs to local file paths. A
 * local path is the URL's last path segment placed under either the prebuilt bizres directory or
 * the business resource directory. The cached lookups check the prebuilt directory first and fall
 * back to the downloaded one, returning null when neither file exists. The downloader uses the
 * URI-based getImagePath as its write target and getCachedImagePath to skip downloads.
 */
package zct.hsgd.component.resmgr.image;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import zct.hsgd.component.resmgr.object.ResourceObjAction;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.file.FileHelper;
import zct.hsgd.winbase.utils.UtilsDir;

/**
 * 资源图片加载助手
 * */
public class ResourceImageHelper {

	/**
	 * 图片类型
	 * */
	public enum ResourceImageType{
		notype, res, ressub, show, show2, all, action_normal, action_pressed;
	}
	
	/** 获得url链接 */
	public static String getImageUrl(ResourceObject obj, final ResourceImageType type){
		if(obj == null){
			return null;
		}
		
		String url = null;
		switch(type){
		case res:
			url = obj.getResData().getResUrl();
			break;
		case ressub:
			url = obj.getResData().getResSubUrl();
			break;
		case show:
			url = obj.getResData().getShowUrl();
			break;
		case show2:
			url = obj.getResData().getGuideUrl();
			break;
		case action_normal:
			ResourceObjAction action = obj.getAction();
			if(action != null){
				url = action.getNormalUrl();
			}
			break;
		case action_pressed:
			ResourceObjAction action2 = obj.getAction();
			if(action2 != null){
				url = action2.getPressedUrl();
			}
			break;
		default:
			break;
		}
		
		return url;
	}

	/** 获得预定义本地图片路径，绝对路径 */
	private static String getPreImagePath(ResourceObject obj, final ResourceImageType type){
		Uri uriItem = Uri.parse(getImageUrl(obj, type));
		// Example: a URL whose path ends in /pics/logo.png gives "logo.png"; a URL with no path
		// segments gives null.
		String filename = uriItem.getLastPathSegment();
		if(filename == null){
			return null;
		}
		
		// The directory and file name are concatenated without adding a separator.
		return UtilsDir.getPrebuildBizresPath() + filename;
	}
	
	private static String getPreImagePath(String uri){
		Uri uriItem = Uri.parse(uri);
		String filename = uriItem.getLastPathSegment();
		if(filename == null){
			return null;
		}
		
		return UtilsDir.getPrebuildBizresPath() + filename;
	}
	
	/** 获得自定义本地图片路径，绝对路径 */
	private static String getImagePath(ResourceObject obj, final ResourceImageType type){
		Uri uriItem = Uri.parse(getImageUrl(obj, type));
		String filename = uriItem.getLastPathSegment();
		if(filename == null){
			return null;
		}
		
		return UtilsDir.getBusinessResPath() + filename;
	}
	
	/**
	 * The downloader uses this as both the file it writes and the path it reports to listeners.
	 */
	public static String getImagePath(String uri){
		Uri uriItem = Uri.parse(uri);
		String filename = uriItem.getLastPathSegment();
		if(filename == null){
			return null;
		}
		
		return UtilsDir.getBusinessResPath() + filename;
	}
	
	/** 获取本地路径，如果存在则返回，不存在则返回null */
	public static String getCachedImagePath(ResourceObject obj, final ResourceImageType type){
		// A prebuilt copy wins over a downloaded one with the same file name.
		String preFile = getPreImagePath(obj, type);
		if(FileHelper.isFileExist(WinBase.getApplicationContext(), preFile)){
			return preFile;
		}
		
		File file;
		String filePath = getImagePath(obj, type);
		// A null path from a URL without path segments skips the existence check and falls through
		// to null.
		if (!TextUtils.isEmpty(filePath)) {
			file = new File(filePath);
			if (file.exists()) {
				return file.getAbsolutePath();
			}
		}
		
		return null;
	}
	
	/**
	 * Package-private URI form used by the downloader, with the same lookup order as the
	 * object-based version.
	 */
	static String getCachedImagePath(String uri){
		String preFile = getPreImagePath(uri);
		if(FileHelper.isFileExist(WinBase.getApplicationContext(), preFile)){
			return preFile;
		}
		
		File file;
		String filePath = getImagePath(uri);
		if (!TextUtils.isEmpty(filePath)) {
			file = new File(filePath);
			if (file.exists()) {
				return file.getAbsolutePath();
			}
		}
		
		return null;
	}
}
