/*
 * Plays one audio track at a time through a shared MediaPlayer and reports start, pause and
 * completion to one listener, together with the position the caller gave. play records the URL and
 * position as pending and prepares asynchronously. The prepared callback calls start, which makes
 * the pending values current and notifies the listener. Completion releases the player, and the
 * next play builds a new one through init.
 */
package zct.hsgd.component.audio;

import android.media.MediaPlayer;

import java.io.File;
import java.io.IOException;

import zct.hsgd.winbase.utils.UtilsDir;

public class MusicPlayer {

	/**
	 * Holder class, so the single instance is created when getInstance first touches INSTANCE.
	 */
	public static class MusicPlayerHelper {
		public static MusicPlayer INSTANCE = new MusicPlayer();
	}

	private MusicPlayer() {
		init();
	}

	public static MusicPlayer getInstance() {
		return MusicPlayerHelper.INSTANCE;
	}

	private MediaPlayer mMediaPlayer;

	//当前正在播放url
	private String mPlayingUrl;

	/**
	 * Position of the track now playing, -1 when none; start copies it from the pending position.
	 */
	private int mPlayingingMusicPostion = -1;

	// 临时播放的url
	private String mTempUrl;

	/**
	 * Position from the latest play call, held until preparation finishes and start copies it.
	 */
	private int mTempPlayingMusicPostion = -1;

	private IPlayerEventListener mPlayerEventListener;

	public void setPlayerEvent(IPlayerEventListener playerEventListener) {
		mPlayerEventListener = playerEventListener;
	}

	public void removePlayerEvent() {
		mPlayerEventListener = null;
	}

	private void init() {
		mMediaPlayer = new MediaPlayer();
		mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// release resets both positions to -1, so the position is read before it runs.
				int position = mPlayingingMusicPostion;
				release();

				if (mPlayerEventListener != null) {
					mPlayerEventListener.onCompletion(position);
				}
			}
		});
		// prepareAsync in play returns at once, so playback begins from this callback.
		mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				start();
			}
		});
		mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// 出错时重新播放
				play(mTempUrl, mTempPlayingMusicPostion);
				// Returning true keeps MediaPlayer from calling the completion listener, which
				// would release the player.
				return true;
			}
		});
	}

	public void playPause() {
		if (mMediaPlayer != null) {
			if (mMediaPlayer.isPlaying()) {
				pause();
			} else {
				start();
			}
		}
	}

	/**
	 * Returns the text after the last slash, e.g. "a/b/song.mp3" gives "song.mp3", or null when
	 * there is no slash.
	 */
	public String getFileName(String source) {
		String fileName = null;
		int index = source.lastIndexOf("/");
		if (index != -1) {
			fileName = source.substring(index + 1);
		}
		return fileName;
	}

	public void play(String url, int position) {
		try {
			if (mMediaPlayer == null) {
				init();
			}

			//判断远程还是指定路径
			String fileName = getFileName(url);
			// A file of the same name in the audio directory replaces the given URL, so the local
			// copy plays instead.
			String path = UtilsDir.getAudioPath() + fileName;
			if (new File(path).exists()) {
				url = path;
			}

			// reset returns the player to idle, which setDataSource needs when a track is already
			// loaded.
			mMediaPlayer.reset();
			mMediaPlayer.setLooping(false);
			mMediaPlayer.setDataSource(url);
			mMediaPlayer.prepareAsync();

			// Stored only after setDataSource succeeds; on IOException the pending values from the
			// previous call stay.
			mTempUrl = url;
			mTempPlayingMusicPostion = position;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void pause() {
		if (mMediaPlayer.isPlaying()) {
			mMediaPlayer.pause();
			if (mPlayerEventListener != null) {
				mPlayerEventListener.onPlayerPause(mPlayingingMusicPostion);
			}

		}
	}

	public void start() {
		mMediaPlayer.start();
		mPlayingUrl = mTempUrl;
		mPlayingingMusicPostion = mTempPlayingMusicPostion;
		if (mPlayerEventListener != null) {
			mPlayerEventListener.onPlayerStart(mPlayingingMusicPostion);
		}

	}

	/**
	 * Positions return to -1, and the next play calls init because the player is now null.
	 */
	public void release() {
		if (null != mMediaPlayer) {
			mMediaPlayer.release();
			mMediaPlayer = null;
			mTempPlayingMusicPostion = -1;
			mPlayingingMusicPostion = -1;
		}
	}

}
