/*
 * Plays one video from a stored URL on a SurfaceView that it adds to itself, and keeps its own
 * playback state in mCurrentStatus. The caller sets the URL and listeners, then calls
 * initSurfaceView. When the surface is created, a new MediaPlayer is built, given those listeners
 * and prepared asynchronously, and onPrepared starts playback at any pending seek offset. start,
 * pause and isPlaying act only while isPlayState allows it, and destroying the surface releases
 * the player.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

import zct.hsgd.winbase.winlog.WinLog;

public class CustomVideoView extends FrameLayout implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener {

	private SurfaceView mSurfaceView;
	private SurfaceHolder mHolder;
	private MediaPlayer mMediaPlayer;
	/**
	 * Holds one of the STATE_ constants, and isPlayState reads it to decide whether the player may
	 * be driven.
	 */
	private int mCurrentStatus;
	private MediaPlayer.OnInfoListener mInfoListener;
	private MediaPlayer.OnErrorListener mErrorListener;
	private MediaPlayer.OnCompletionListener mCompleteListener;
	/**
	 * Pending start offset in milliseconds, used by the next start and then reset to 0.
	 */
	private int mSeekToTime;
	private String mUrl;

	private static final int STATE_ERROR = -1;
	private static final int STATE_IDLE = 0;
	private static final int STATE_INITIALIZED = 1;
	private static final int STATE_PREPARING = 2;
	private static final int STATE_PREPARED = 3;
	private static final int STATE_PLAYING = 4;
	private static final int STATE_PAUSE = 5;
	private static final int STATE_END = 7;

	public CustomVideoView(Context context) {
		this(context, null);
	}

	public CustomVideoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Must run before setBackgroundColor, which uses mSurfaceView; the callback registered here is
	 * what later creates the player in surfaceCreated.
	 */
	public void initSurfaceView(Activity activity) {
		mSurfaceView = new SurfaceView(activity);
		FrameLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mSurfaceView.setLayoutParams(lp);
		addView(mSurfaceView);

		mHolder = mSurfaceView.getHolder();
		mHolder.setKeepScreenOn(true);
		mHolder.addCallback(this);
		mHolder.setFormat(PixelFormat.TRANSPARENT);
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	public void start() {
		if (isPlayState()) {
			// Seeking first makes an earlier seekTo count; for example, seekTo(5000) called before
			// preparation makes onPrepared begin playback at 5 s.
			mMediaPlayer.seekTo(mSeekToTime);
			mMediaPlayer.start(); // 播放视频
			mCurrentStatus = STATE_PLAYING;
			mSeekToTime = 0;
		}
	}

	public void pause() {
		if (isPlayState()) {
			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.pause();
				mCurrentStatus = STATE_PAUSE;
			}
		}
	}

	public void stopPlayback() {
		if (mMediaPlayer != null) {
			mMediaPlayer.reset();
			mMediaPlayer.release();
			mMediaPlayer = null;
			mCurrentStatus = STATE_END;
		}
	}

	public void destroy() {
		stopPlayback();
		if (mHolder != null) {
			mHolder.removeCallback(this);
		}
		if (mMediaPlayer != null) {
			mMediaPlayer.setOnPreparedListener(null);
			mMediaPlayer.setOnInfoListener(null);
			mMediaPlayer.setOnErrorListener(null);
			mMediaPlayer.setOnCompletionListener(null);
		}
	}

	public void seekTo(int time) {
		mSeekToTime = time;
	}

	private boolean isPlayState() {
		// Error, ended and still-preparing states fail this check, so a start call made before
		// onPrepared does nothing.
		return mMediaPlayer != null && mCurrentStatus != STATE_ERROR && mCurrentStatus != STATE_END && mCurrentStatus != STATE_PREPARING;
	}

	public boolean isPlaying() {
		return isPlayState() && mMediaPlayer.isPlaying();
	}

	public int getCurrentPosition() {
		if (mMediaPlayer != null) {
			return mMediaPlayer.getCurrentPosition();
		}
		return 0;
	}

	public void setDataSource(String url) {
		mUrl = url;
	}

	@Override
	public void setBackgroundColor(int color) {
		mSurfaceView.setBackgroundColor(color);
	}

	public void setOnInfoListener(MediaPlayer.OnInfoListener infoListener) {
		mInfoListener = infoListener;
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener errorListener) {
		mErrorListener = errorListener;
	}

	public void setOnCompletionListener(MediaPlayer.OnCompletionListener completeListener) {
		mCompleteListener = completeListener;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mHolder = holder;

		try {
			// The URL and listeners are read here, so they must be set before the surface exists;
			// later setter calls do not reach this player.
			mMediaPlayer = new MediaPlayer();
			mCurrentStatus = STATE_IDLE;
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mMediaPlayer.setDisplay(mHolder);
			mMediaPlayer.setOnErrorListener(mErrorListener);
			mMediaPlayer.setDataSource(mUrl);
			mMediaPlayer.setOnInfoListener(mInfoListener);
			mMediaPlayer.setOnCompletionListener(mCompleteListener);
			mMediaPlayer.setOnPreparedListener(this);
			mCurrentStatus = STATE_INITIALIZED;
			// Preparation finishes in onPrepared, which starts playback; the status becomes
			// PREPARING only after this call returns.
			mMediaPlayer.prepareAsync(); // 自动播放

			mCurrentStatus = STATE_PREPARING;
		} catch (IOException e) {
			WinLog.e(e);
			// An I/O failure goes to the caller's error listener with MEDIA_ERROR_UNKNOWN and
			// extra 0.
			mCurrentStatus = STATE_ERROR;
			if (mErrorListener != null) {
				mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		stopPlayback();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// The status must leave PREPARING first, or isPlayState would block the start call that
		// follows.
		mCurrentStatus = STATE_PREPARED;
		start();
	}
}
