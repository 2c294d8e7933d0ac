/*
 * Plays short audio clips by file name, looking first in bundled assets, then in the business
 * resource folder, and otherwise downloading the url into that folder and playing it when the
 * download completes. A single lazily created MediaPlayer is shared across calls. playAudio loads
 * a new path, or toggles pause and resume when the path is already loaded. A finished clip or any
 * error releases the player, so the next call builds a new one.
 */
package zct.hsgd.component.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.windownload2018.IWinDownload;
import zct.hsgd.winbase.libadapter.windownload2018.WinDownloadHelper;
import zct.hsgd.winbase.libadapter.windownload2018.WinDownloadListener;
import zct.hsgd.winbase.libadapter.windownload2018.WinDownloadStrategy;
import zct.hsgd.winbase.utils.UtilsAssets;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 语音播报
 */
public class AudioPlayManager {

	private MediaPlayer mMediaPlayer;
	/**
	 * Path currently loaded into the player; playAudio compares against it to choose between
	 * loading and toggling, and release clears it.
	 */
	private String mPlayingPath;
	private List<String> mDownloadingUrl = new ArrayList<>();
	private IWinDownload mDownload = WinDownloadHelper.getNewInstance();

	private static class AudioPlayManagerHelper {
		private static AudioPlayManager INSTANCE = new AudioPlayManager();
	}

	private AudioPlayManager() {
	}

	public static AudioPlayManager getInstance(Context context) {
		return AudioPlayManagerHelper.INSTANCE;
	}

	public void release() {
		if (null != mMediaPlayer) {
			mMediaPlayer.release();
			mMediaPlayer = null;
			mPlayingPath = null;
		}
	}

	/**
	 * Returns the text after the last slash, e.g. "a/b/c.mp3" gives "c.mp3"; a source with no
	 * slash gives null.
	 */
	private String getFileName(String source) {
		String fileName = null;
		int index = source.lastIndexOf("/");
		if (index != -1) {
			fileName = source.substring(index + 1);
		}
		return fileName;
	}

	public void play(final String url) {

		final String fileName = getFileName(url);
		// The asset check and playAudio both drop the first nine characters of this path, so the
		// prefix and that offset must stay in step.
		final String assetWrokPath = UtilsDir.getPrebuildBizresPath() + fileName;
		// 去掉资源路径前缀后在assets中查找
		if (UtilsAssets.isExist(WinBase.getApplicationContext(),
				assetWrokPath.substring(9)) == true) {
			playAudio(assetWrokPath, true);
			return;
		}

		final String workPath = UtilsDir.getBusinessResPath() + fileName;
		File file = new File(workPath);
		if (file.exists()) {
			playAudio(workPath, false);
			return;
		}

		// Not found locally: download into the business resource folder under the same file name,
		// so a later call for this url finds it by the file check above.
		mDownload.start(url, fileName, UtilsDir.getBusinessResPath(), new WinDownloadStrategy().setError(1), new WinDownloadListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onComplete() {
				playAudio(UtilsDir.getBusinessResPath() + fileName, false);
			}

			@Override
			public void onNext(Object o) {
			}

			@Override
			public void updateProgress(long readLength, long countLength) {
			}
		}, null);
	}

	private void playAudio(String path, boolean isAssets) {
		try {
			if (mMediaPlayer == null) {
				mMediaPlayer = new MediaPlayer();
				mMediaPlayer.setLooping(false);
				mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mPlayingPath = null;
						release();
					}
				});
			}
			// Example: calling play twice with one url pauses on the second call and resumes on a
			// third, without reloading.
			if (!path.equals(mPlayingPath)) {
				mMediaPlayer.reset();
				if (isAssets) {
					// Assets are read through a descriptor with offset and length because they sit
					// inside the app package rather than as plain files.
					String assetPath = path.substring(9);
					AssetFileDescriptor afd = WinBase.getApplicationContext().getAssets().openFd(assetPath);
					mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
					afd.close();
				} else {
					mMediaPlayer.setDataSource(WinBase.getApplicationContext(), Uri.fromFile(new File(path)));
				}
				// prepare blocks until the source is ready, so start can follow at once.
				mMediaPlayer.prepare();
				mMediaPlayer.start();
				mPlayingPath = path;
			} else {
				if (mMediaPlayer.isPlaying()) {
					mMediaPlayer.pause();
				} else {
					mMediaPlayer.start();
				}
			}
		} catch (Exception e) {
			WinLog.e(e);
			release();
		}
	}
}
