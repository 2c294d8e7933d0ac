/*
 * Downloads the images of resource objects to local files and tells a listener when each image and
 * each whole job is done. Each public download call builds an ImageLoadJob with a record per URI
 * and makes it the active job, then handles each URI. A cached URI is reported as a success at
 * once; an uncached one gets an ImageDownloadThread that streams it to
 * ResourceImageHelper.getImagePath. Record statuses change on the reporting thread, while listener
 * callbacks are posted to the main looper. The job-complete callback fires once every record is
 * failed or sucess and the job is still active, and then mActiveJob is cleared.
 */
package zct.hsgd.component.resmgr.image;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;

import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.utils.UtilsNetwork;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 资源图片加载器，只负责下载图片文件到手机
 * */
public class ResourceImageDownloader {

	public final static String TAG = "ResourceImageDownloader";
	/**
	 * Passed to ImageManager.downloaderImage by every download thread; being static and not final,
	 * a change affects all later downloads.
	 */
	public static int CONNECT_TIMEOUT = 10000; 
	public static int READ_TIMEOUT = 30000; 
	
	// 加载图片下载状态
	private static enum ResImageDownloadState{
		/**
		 * The order matters: isFinished compares ordinals, so base and downloading count as
		 * unfinished and failed and sucess as done. A new value must keep that split.
		 */
		base, downloading, failed, sucess;
	}
	
	/*------------------------------- job class -----*/
	/**
	 * 记录单个图片的下载状态
	 * */
	public static class ImageFileLoadRecoder{
		/**
		 * Set only when the status becomes sucess; stays null for failed records.
		 */
		private String mFilePath;
		private ResImageDownloadState mStatus;
		
		public ImageFileLoadRecoder(){
			
		}
		
		public void setFileStatus(ResImageDownloadState status){
			mStatus = status;
		}
		
		public void setDownloadLoadedFile(String filePath){
			mFilePath = filePath;
		}
		
		public ResImageDownloadState getFileStatus(){
			return mStatus;
		}
		
		public String getLoadedImageFile(){
			return mFilePath;
		}
	}
	
	/**
	 * job用于记录指定图片列表的下载进度
	 * */
	public static class ImageLoadJob{
		public final static String LOAD_ONE_IMAGE = "one";
		public final static String LOAD_ALL_IMAGE = "all";
		public final static String LOAD_ALL_CHILD_IMAGE = "all_child";
		public final static String LOAD_ALL_CHILD_ACTION_IMAGE = "all_child_action";
		
		/**
		 * A URI listed twice yields a single record, so the job can count as finished when the
		 * first of its two downloads ends.
		 */
		private HashMap<String, ImageFileLoadRecoder> mLoadedRecords;
		
		public ImageLoadJob(String type){
			mLoadedRecords = new HashMap<String, ImageFileLoadRecoder>();
		}
		
		/** 添加记录 */
		public void addRecorde(String imagefile){
			// Records are keyed by the whole URI, so two URIs ending in the same last segment get
			// a record each, though both are saved under that one file name.
			String key = imagefile;
			ImageFileLoadRecoder reco = new ImageFileLoadRecoder();
			reco.setFileStatus(ResImageDownloadState.downloading);
			WinLog.t("add record for key: " + key);
			mLoadedRecords.put(key, reco);
		}
		
		/** 改变图片下载状态 */
		public void changeStatus(String imagefile, 
				ResImageDownloadState status, String storePath){
			String key = imagefile;
			// A status change for a URI this job never recorded is ignored.
			if(mLoadedRecords.containsKey(key)){
				ImageFileLoadRecoder reco = mLoadedRecords.get(key);
				reco.setFileStatus(status);
				
				if(status == ResImageDownloadState.sucess){
					reco.setDownloadLoadedFile(storePath);
				}
			}
		}

		/** 所有记录都已成功或失败时，加载任务完成 */
		public boolean isFinished() {
			// Example: records {a: sucess, b: downloading} stop at b, since ordinal 1 is below
			// failed's 2, and return false. An empty map returns true, which is why empty jobs are
			// ended by finishEmptyJob before any download.
			Iterator<String> itr = mLoadedRecords.keySet().iterator();
			while(itr.hasNext()){
				String key = itr.next();
				ImageFileLoadRecoder reco = mLoadedRecords.get(key);
				if(reco.getFileStatus().compareTo(ResImageDownloadState.failed) < 0){
					return false;
				}
			}
			return true;
		}
		
		public HashMap<String, ImageFileLoadRecoder> getLoadedRecords(){
			return mLoadedRecords;
		}
		
		public boolean isValidJob(){
			if(mLoadedRecords.isEmpty()){
				return false;
			}
			return true;
		}
	}
	
	/*------------------------------- Download listener -----*/
	/**
	 * 图片下载结果
	 * */
	public static enum ImageDownloadResult{
		nonetwork, finish, failed, success;
	}
	
	/**
	 * 下载监听器
	 * */
	public interface IImageDownloaderListener{

		/**
		 * 一张图片下载结束
		 * @param uri
		 * @param filePath 本地路径
		 */
		public void onDownloadLoadImageComplete(String uri, String filePath);
		
		/**
		 * 下载状态通知
		 * @param result
		 */
		public void onDownloadJobComplete(ImageDownloadResult result);
	}
	
	private IImageDownloaderListener mImageDownloaderListener;
	public Context mContext;
	
	/**
	 * Starts at 0 and is incremented before use, so the first job is named "1".
	 */
	private int mJobNumer;
	private ImageLoadJob mActiveJob;
	/**
	 * Holds every job created, keyed by its number name.
	 */
	private HashMap<String, ImageLoadJob> mLoadJobs;
	
	public ResourceImageDownloader(Context context){
		mContext = context;
		mJobNumer = 0;
		mLoadJobs = new HashMap<String, ImageLoadJob>();
	}
	
	/** 设置下载监听 */
	public void setListener(IImageDownloaderListener listener){
		mImageDownloaderListener = listener;
	}
	
	/** 移除监听 */
	public void removeListener(){
		mImageDownloaderListener = null;
	}

	/** 生成任务名 */
	private String getJobName(){
		mJobNumer ++;
		return String.valueOf(mJobNumer);
	}
	
	private boolean createImageLoadJob(String Uri){
		String jobname = getJobName();
		// Each new job replaces mActiveJob; threads of an earlier job keep reporting to the job
		// that started them.
		mActiveJob = new ImageLoadJob(jobname);
		mActiveJob.addRecorde(Uri);
		mLoadJobs.put(jobname, mActiveJob);
		return true;
	}
	
	private boolean createImageLoadJob(ArrayList<String> Uris){
		String jobname = getJobName();
		mActiveJob = new ImageLoadJob(jobname);
		int size = Uris.size();
		for(int i=0; i<size; i++){
			mActiveJob.addRecorde(Uris.get(i));
		}
		mLoadJobs.put(jobname, mActiveJob);
		return true;
	}
	
	/** 创建下载任务，下载图片 */
	public void downloadOneImageFile(String Uri){
		createImageLoadJob(Uri);
		downloadImageFile(Uri);
	}
	
	/** 创建下载任务，下载manager图片的所有子图片 */
	public void downloadAllChildImage(ResourceObject manager,
			ResourceImageHelper.ResourceImageType type){
		ArrayList<String> imageUris = new ArrayList<String>();
		// Children whose lookup or URL fails are skipped here and again in the second loop, so
		// both loops see the same URL list.
		int size = manager.getAllChilds().size();
        for(int i=0; i<size; i++){
            String childid = manager.getChild(i);
            try{
                ResourceObject child = ResourceObject.get(childid);
                String imageurl = ResourceImageHelper.getImageUrl(child, type);
                if(imageurl != null && !imageurl.equals("")){
                	imageUris.add(imageurl);
                }
            }catch(NotExistInDBException e){
            	WinLog.e(e);
            }catch(JSONException e){
            	WinLog.e(e);
            }
        }
		
		// 创建任务
		createImageLoadJob(imageUris);
		// All records are added before any download starts. Otherwise a quick result could find
		// every record added so far done and end the job early.
		if(finishEmptyJob()){
			return;
		}

		// 开始下载
        for(int i=0; i<size; i++){
            String childid = manager.getChild(i);
            try{
                ResourceObject child = ResourceObject.get(childid);
                String imageurl = ResourceImageHelper.getImageUrl(child, type);
                if(imageurl != null && !imageurl.equals("")){
                	downloadImageFile(imageurl);
                }
            } catch(NotExistInDBException e){
            	WinLog.e(e);
            }catch(JSONException e){
            	WinLog.e(e);
            }
        }
	}
	
	/** 创建下载任务，下载指定列表中的图片 */
	public void downloadAllImages(ArrayList<String> Uris){
		createImageLoadJob(Uris);
		if(finishEmptyJob()){
			return;
		}
		int size = Uris.size();
		for(int i=0; i<size; i++){
			downloadImageFile(Uris.get(i));
		}
	}
	
	/** 空任务直接通知完成 */
	private boolean finishEmptyJob(){
		// An empty job reports finish at once and is dropped, as no download callback would ever
		// end it.
		if(mActiveJob.isValidJob()){
			return false;
		}
		if(mImageDownloaderListener != null){
			mImageDownloaderListener.onDownloadJobComplete(ImageDownloadResult.finish);
		}
		mActiveJob = null;
		return true;
	}
	
	/** 下载图片 */
	private void downloadImageFile(String Uri){
		// Null when this job has already ended, for example after a no-network result on an
		// earlier URI.
		if(mActiveJob == null){
			return;
		}
		// A non-empty cached path counts as success without checking the network.
		String cachepath = ResourceImageHelper.getCachedImagePath(Uri);
		if(TextUtils.isEmpty(cachepath)){
			// 判断网络是否开放
			if(!UtilsNetwork.isNetworkConnected(mContext.getApplicationContext())){
				if(mImageDownloaderListener != null){
					mImageDownloaderListener.onDownloadJobComplete(ImageDownloadResult.nonetwork);
				}
				// With no network the whole job is dropped on the first uncached URI; later URIs of
				// this job are then skipped.
				mActiveJob = null;
				return;
			}
			
			// The thread captures mActiveJob in its constructor, here on the calling thread, so it
			// reports to this job even if a later call replaces it.
			new ImageDownloadThread(Uri).start();
		}else{
			/* 本地文件已存在，通知下载成功 */
			sendDownloadSuccessMessage(Uri);
		}
	}
	
	/** 通知下载失败 */
	private void sendDownloadFailedMessage(final String imageuri){
		sendDownloadFailedMessage(mActiveJob, imageuri);
	}
	
	private void sendDownloadFailedMessage(final ImageLoadJob job, final String imageuri){
		// The status is updated on the calling thread, usually the download thread. The listener
		// callbacks run later on the main thread.
		job.changeStatus(imageuri, ResImageDownloadState.failed, null);
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable(){
			@Override
			public void run(){
				if(mImageDownloaderListener != null){
					// Even on failure the listener gets the expected local path, so it must check
					// whether the file exists.
					mImageDownloaderListener.onDownloadLoadImageComplete(imageuri,
							ResourceImageHelper.getImagePath(imageuri));
				}
				
				// Checking job == mActiveJob keeps a replaced job from reporting finish or
				// clearing the newer active job.
				if(job == mActiveJob && job.isFinished()){
					if(mImageDownloaderListener != null){
						mImageDownloaderListener.onDownloadJobComplete(ImageDownloadResult.finish);
					}
					mActiveJob = null;
				}
			}
		});
	}
	
	/** 通知下载成功 */
	private void sendDownloadSuccessMessage(final String imageuri){
		sendDownloadSuccessMessage(mActiveJob, imageuri);
	}
	
	private void sendDownloadSuccessMessage(final ImageLoadJob job, final String imageuri){
		// Success records the local path that the listener also receives.
		job.changeStatus(imageuri, ResImageDownloadState.sucess,
				ResourceImageHelper.getImagePath(imageuri));
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable(){
			@Override
			public void run(){
				if(mImageDownloaderListener != null){
					mImageDownloaderListener.onDownloadLoadImageComplete(imageuri,
							ResourceImageHelper.getImagePath(imageuri));
				}
				
				if(job == mActiveJob && job.isFinished()){
					if(mImageDownloaderListener != null){
						mImageDownloaderListener.onDownloadJobComplete(ImageDownloadResult.finish);
					}
					mActiveJob = null;
				}
			}
		});
	}
	
	/** 下载图片实现 */
	public class ImageDownloadThread extends Thread {
		private String mUri;
		private ImageLoadJob mJob;
		
		public ImageDownloadThread(String uri){
			super();
			this.mUri = uri;
			// Read at construction, before start, so this thread keeps the job that was active
			// when it was created.
			this.mJob = mActiveJob;
		}
		
		@Override
		public void run() {
			OutputStream os = null;
			InputStream is = null;
			
			try {
				//保存文件到实际资源目录中
				is = ImageManager.getInstance().downloaderImage(mContext, mUri, CONNECT_TIMEOUT, READ_TIMEOUT);
				File file = new File(ResourceImageHelper.getImagePath(mUri));
				// The file is written straight to its final path and is removed again if an
				// exception occurs.
				os = new FileOutputStream(file);
				// Copies in 4 KB chunks until read returns -1.
				byte buffer[] = new byte[1024 * 4];
				int length;
				while ((length = is.read(buffer)) != -1) {
					os.write(buffer, 0, length);
				}
			    os.flush();
			    WinLog.t("save file: " + ResourceImageHelper.getImagePath(mUri) + " success !!");
			    
				// Success is reported only after the whole stream has been written and flushed.
				sendDownloadSuccessMessage(mJob, mUri);
			} catch (Exception e) {
				// Removing the partial file keeps a half-written image from being reused as a
				// cached copy on a later call.
				new File(ResourceImageHelper.getImagePath(mUri)).delete();
				sendDownloadFailedMessage(mJob, mUri);
				WinLog.e(e);
			}finally{
				// Both streams are closed here.
				UtilsClose.close(os);
				UtilsClose.close(is);
			}
		}
	}
}
