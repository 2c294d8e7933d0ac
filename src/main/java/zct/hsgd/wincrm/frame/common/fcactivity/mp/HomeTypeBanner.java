/*
 * Shows one home banner from the first list item: a caption and an image with an optional
 * countdown, or a looping video when the item has a play URL, with the image kept as its cover.
 * creator binds the views into a VHolder, and startViewCreator fills it. When the image finishes
 * loading, the video's height is set to match the image's aspect ratio. startCarousel and
 * stopCarousel resume and pause the video and share the playback position saved in the holder.
 * destory releases the video view whether or not the banner uses video.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.mp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import zct.hsgd.component.widget.WinCountDownTextView;
import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.winbase.libadapter.winimageloader.FailReason;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;
import zct.hsgd.wincrm.frame.common.fcactivity.view.CustomVideoView;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 *首页banner条显示
 */
public class HomeTypeBanner extends HomeTypeBase {

	/**
	 * 整个控件的holder
	 */
	private VHolder mVholder;
	/**
	 * Item currently shown. It is read again by the image listener and used as the image's tag.
	 */
	private Data399Item mData;
	
	/**
	 * 构造方法
	 * @param activity activity
	 * @param tag tag
	 * @param layout layout
	 * @param text text
	 */
	public HomeTypeBanner(WinStatBaseActivity activity, String tag,
			String layout, View text) {
		super(activity, tag, layout, text);
	}

	@Override
	public void startViewCreator(List<Data399Item> list) {
		if (!UtilsCollections.isEmpty(list)) {
			showBrandCategoryItem(list);
		}
	}
	
	private void showBrandCategoryItem(List<Data399Item> list){
		// Only the first item is used; the caller's non-empty check keeps get(0) from throwing.
		mData = list.get(0);
		mVholder.fillData(mData);
	}

	@Override
	public void setSuggestOrderCnt(int cnt) {
	}

	@Override
	public void creator(View v) {
		// A new holder starts with no video type and no started source, so fillData will set up
		// the video once.
		mVholder = new VHolder();
		mVholder.mItemBrandBg = (ImageView) v.findViewById(R.id.item_brand_bg);
		mVholder.mItemBrandTv = (TextView) v.findViewById(R.id.item_brand_tv);
		mVholder.mTimeView = (WinCountDownTextView) v.findViewById(R.id.timeView);
		
		mVholder.mItemBrandBg.setScaleType(ImageView.ScaleType.FIT_XY);
		mVholder.mItemBrandBg.setAdjustViewBounds(true);
		
		mVholder.mVideoFra = (FrameLayout) v.findViewById(R.id.video_fra);
		mVholder.mVideoView = (CustomVideoView) v.findViewById(R.id.video_view);
		mVholder.mPro = (ProgressBar) v.findViewById(R.id.pro);
	}

	@Override
	public void startCarousel() {
		// Acts only on a video banner that is not already playing, and resumes from the position
		// saved by stopCarousel.
		if(mVholder.mIsVieoType && mVholder.mVideoView != null  && !mVholder.mVideoView.isPlaying()){
			mVholder.mVideoView.seekTo(mVholder.mCurrentTime);
			mVholder.mVideoView.start();
			// The black background covers the surface while it loads. The progress bar stays
			// visible until playback is confirmed.
			mVholder.mVideoView.setBackgroundColor(mVholder.mVideoView.getContext().getResources().getColor(R.color.black));
			mVholder.mPro.setVisibility(View.VISIBLE);
			// If playback has not started yet, the info listener later hides the progress bar and
			// the cover.
			if(mVholder.mVideoView.isPlaying()){
				mVholder.mPro.setVisibility(View.GONE);
				mVholder.mItemBrandBg.setVisibility(View.GONE);
				mVholder.mVideoView.setBackgroundColor(mVholder.mVideoView.getContext().getResources().getColor(R.color.C105));
			}
		}
	}

	@Override
	public void stopCarousel() {
		// Saves the position before pausing so startCarousel can seek back to it. The cover image
		// and progress bar are shown again while paused.
		if(mVholder.mIsVieoType && mVholder.mVideoView != null ){
			mVholder.mCurrentTime = mVholder.mVideoView.getCurrentPosition();
			mVholder.mPro.setVisibility(View.VISIBLE);
			mVholder.mItemBrandBg.setVisibility(View.VISIBLE);
			mVholder.mVideoView.pause();
		}
	}

	@Override
	public void destory() {
		// Called for image-only banners too. mVideoView must be bound, which creator does.
		mVholder.mVideoView.destroy();
	}

	@Override
	public void broadcastReceiver(Intent intent) {
	}

	@Override
	public void setHomeItem(HomeItem item) {
	}
	
	private IImageLoadingListener mListener = new IImageLoadingListener() {

		@Override
		public void onLoadingStarted(String imageUri, View view) {
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		}

		// Only for video banners: sizes the video view to the image's aspect ratio at full screen
		// width.
		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if(!TextUtils.isEmpty(mData.playUrl)){
				int bitMapWidth = loadedImage.getWidth();
				int bitMapHeight = loadedImage.getHeight();
				int width = UtilsScreen.getScreenWidth(mContext);
				// Multiplying before dividing keeps integer precision. Example: a 750x400 image on
				// a 1080 px screen gives 400 * 1080 / 750 = 576 px.
				int height = bitMapHeight * width / bitMapWidth;
				mVholder.mVideoView.getLayoutParams().height = height;
			}
		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {
		}
	};
	
	/**
	 * 视图持有者
	 * 
	 */
	private class VHolder {
		private TextView mItemBrandTv;
		private ImageView mItemBrandBg; 
		private WinCountDownTextView mTimeView;
		private FrameLayout mVideoFra;
		private CustomVideoView mVideoView;
		private ProgressBar mPro;
		/**
		 * Playback position in milliseconds, written by stopCarousel and read by startCarousel.
		 */
		private int mCurrentTime;
		private boolean mIsVieoType;
		/**
		 * Set once the video source has been given, so later fills do not load the source again
		 * while it is not playing.
		 */
		private boolean mIsSatrt;
		
		public void fillData(Data399Item data399Item){
			mItemBrandTv.setText(data399Item.remark);
			mItemBrandBg.setTag(mData);
			mItemBrandBg.setOnClickListener(HomeTypeBanner.this);
			// Cancels any pending load on this ImageView, so an older image cannot replace the new
			// one.
			mImageManager.cancelDisplayTask(mItemBrandBg);
			mImageManager.displayImage(data399Item.url, mItemBrandBg,
					HomeDisplayImageOption.IMAGE_OPTION_BANNER, mListener);
			
			mTimeView.setCountDownTime(mCountTimeMap);
			mTimeView.setPosition(mPosition);
			
			// The countdown is shown only when both times are non-empty. activityTime must be a
			// decimal count of milliseconds, or Long.parseLong throws.
			if((TextUtils.isEmpty(data399Item.activityTime))||(TextUtils.isEmpty(data399Item.nowTime))){
				mTimeView.setVisibility(View.GONE);
			}else{
				long time = Long.parseLong(data399Item.activityTime);
				// The remaining time comes from the shared countdown map for this banner's
				// position, not from the item's own times.
				long timeMiliSeconds = mCountTimeMap.get(mPosition);
				Date date_begin = new Date(time);
				// The tag holds the hour of the activity start in the default time zone. For
				// example, a start at 14:30 local time gives the tag "14".
				mTimeView.setTag(date_begin.getHours()+"");
				mTimeView.setVisibility(View.VISIBLE);
				mTimeView.setCountTime(timeMiliSeconds);
			}
			
			if(TextUtils.isEmpty(data399Item.playUrl)){
				mIsVieoType = false;
				mVideoFra.setVisibility(View.GONE);
			}else{
				mIsVieoType = true;
				// In video mode the caption is hidden. The image stays visible as a cover until
				// the video is playing.
				mItemBrandTv.setVisibility(View.GONE);
				mItemBrandBg.setVisibility(View.INVISIBLE);
				mVideoFra.setVisibility(View.VISIBLE);
				
				if(mVideoView.isPlaying()){
					mItemBrandBg.setVisibility(View.GONE);
				}else{
					mItemBrandBg.setVisibility(View.VISIBLE);
				}
				
				// The surface and data source are set up only once per holder, and only while
				// nothing is playing. After that, only the visibility above is refreshed.
				if(!mVideoView.isPlaying() && !mIsSatrt){
					setVideoListener();
					
					mVideoView.initSurfaceView(mActivity);
					mVideoView.setDataSource(data399Item.playUrl);
					mVideoView.setBackgroundColor(mActivity.getResources().getColor(R.color.black));
					mIsSatrt = true;
				}
			}
		}
	}
	
	private void setVideoListener() {
		// Restarting on completion makes the video loop forever.
		mVholder.mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mVholder.mVideoView.start();
			}
		});
		mVholder.mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
			@Override
			public boolean onInfo(MediaPlayer mp, int what, int extra) {
				switch (what) {
				case MediaPlayer.MEDIA_INFO_BUFFERING_START:
					mVholder.mPro.setVisibility(View.VISIBLE);
					break;
				case MediaPlayer.MEDIA_INFO_BUFFERING_END:
				// Both buffering end and first rendered frame hide the spinner and the cover
				// image.
				case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: 
					mVholder.mPro.setVisibility(View.GONE);
					mVholder.mItemBrandBg.setVisibility(View.GONE);
					mVholder.mVideoView.setBackgroundColor(mVholder.mVideoView.getContext().getResources().getColor(R.color.C105));
					break;
				default:
					break;
				}
				// Returning false leaves the info event open to any default handling.
				return false;
			}
		});
		mVholder.mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// Returning true marks the error as handled, so MediaPlayer does not call the
				// completion listener and the loop is not restarted from here.
				return true;
			}
		});
	}
	
}
