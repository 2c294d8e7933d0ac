/*
 * Inflates a recorder button, reserves a numbered video file for this widget when external storage
 * passes a space check, and on each tap either opens that file for playback or asks the
 * IRecorderListener to record. On Android M and later, recording waits for a permission request
 * whose result comes back through onPermissionGranted. keepRecording moves the recorder's shared
 * output file into this widget's file, and getValue then reports that path with the item's key,
 * name and types. setAvter shows a preview bitmap on the UI thread.
 */
package zct.hsgd.wincrm.frame.document;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.winbase.file.FileHelper;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.utils.UtilsPermission;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.utils.UtilsStorage;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.IPermissionListener;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;
import zct.hsgd.wincrm.R;

/**
 * Form widget that records a video into its own file and, once that file has content, plays it
 * back instead of recording again.
 */
public class DocumentVideoView extends DocumentBaseView<DocumentFormItem>
		implements View.OnClickListener, IPermissionListener {

	/* 表单布局 */
	protected LayoutInflater mInflater;
	protected View mLayoutView;
	protected Activity mOwnerActivity;
	private ImageView mImgRecorder;
	private ImageView mImageBg ;
	/**
	 * Given in dip and turned into pixels with dip2pix before being used as bottom padding.
	 */
	protected int mVerPadding = 0;
	private int mHorPadding = 0;
	private IRecorderListener mListener;

	public static final String FILEPATH = UtilsDir.getVideoPath();
	/**
	 * Stays null when the storage check in creatVideoFile fails; getValue then returns null,
	 * isPlayer returns false and keepRecording does nothing.
	 */
	private File mVideoFile;
	/** The recorder's output file; keepRecording moves a finished recording out of it. */
	public static final String FILENAME = "video.3gp";
	/** Numbers the widgets' own files, so no two widgets of one run share a file. */
	private static int sVideoCount;

	public DocumentVideoView(Activity ownerActivity, DocumentFormItem obj,
			IRecorderListener listener, boolean needs2Hide) {
		super(ownerActivity, obj);
		this.mListener = listener;
		// initView runs before mOwnerActivity is assigned, so nothing reached from initView may
		// use mOwnerActivity.
		initView();
		if (needs2Hide) {
			mVerPadding = 0;
		}

		mOwnerActivity = ownerActivity;

		if (mObj instanceof DocumentFormItem) {
			final DocumentFormItem item = mObj;
			final String sActionCode = item.getActionCode();
			if (!TextUtils.isEmpty(sActionCode)) {
				// A tap on the whole widget jumps by the action code, while the recorder image
				// keeps its own listener set in initView.
				this.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NaviTreecodeJump.jumpByTreecode(mOwnerActivity,
								sActionCode);
					}
				});
			}

			int bg = item.getBgColor();
			if (mLayoutView != null) {
				mLayoutView.setBackgroundColor(bg);

				// Both paddings start at 0, so hor and ver are 0 pixels unless a subclass changes
				// mVerPadding.
				int hor = UtilsScreen.dip2pix(getContext(), mHorPadding);
				int ver = UtilsScreen.dip2pix(getContext(), mVerPadding);

				int type = item.getType();
				switch (type) {
				case DocumentFormItem.TYPE_LABEL:
					setPadding(hor, 0, hor, ver);
					break;
				case DocumentFormItem.TYPE_IMAGE:
					// an image item keeps its default padding
					break;
				default:
					setPadding(hor, 0, hor, ver);
					break;
				}
			}
		}

	}

	@Override
	protected void setValue(JSONObject values) {

	}

	/**
	 * @return the recorded video path with the item description, or null when no video exists
	 */
	@Override
	protected JSONObject getValue() {
		JSONObject data = new JSONObject();

		JSONArray dataArray = new JSONArray();
		// A file that exists but is empty still yields a path, because only existence is checked
		// here.
		if (mVideoFile == null || !mVideoFile.exists()) {
			return null;
		}
		// The value is an array holding one path, under the key "data".
		dataArray.put(mVideoFile.getPath());
		try {
			data.put("data", dataArray);
		} catch (JSONException e) {
			WinLog.e(e);
		}

		try {
			data.put("itemkey", mObj.getKey());
			data.put("itemname", mObj.getName());
			data.put("itemtype", mObj.getTypeString(mObj.getType()));
			data.put("itemdatatype",
					mObj.getDataTypeString(mObj.getDatatype()));
		} catch (JSONException e) {
			WinLog.e(e);
		}

		return data;
	}

	@Override
	protected void clearValue() {
	}

	@Override
	protected boolean isRequired() {
		return mObj.getRequired();
	}

	@Override
	protected String getQuestionLable() {
		return "video";
	}

	@Override
	protected void initView() {
		mInflater = LayoutInflater.from(getContext());
		mLayoutView = mInflater.inflate(R.layout.document_wgt_video, this);
		mImgRecorder = (ImageView) mLayoutView.findViewById(R.id.img_recorder);
		mImageBg = (ImageView) mLayoutView.findViewById(R.id.img_bg_video);
		mImgRecorder.setOnClickListener(this);
		creatVideoFile();
	}

	private void creatVideoFile() {
		// The directory is created and the file is reserved only when a storage path exists and
		// that path has the given amount of space free.
		if (!TextUtils.isEmpty(UtilsStorage.getExternalStoragePath())
				&& UtilsStorage.isSpaceAvailable(
						UtilsStorage.getExternalStoragePath(),
						4194304L)) {
			File path = new File(FILEPATH);
			if (!path.exists()) {
				path.mkdirs();
			}
			// Every instance takes its own numbered file, so only a file of that name left by an
			// earlier run is discarded.
			mVideoFile = new File(UtilsDir.getVideoPath() + "video" + (++sVideoCount) + ".3gp");
			if (mVideoFile.exists()) {
				mVideoFile.delete();
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.img_recorder) {
			// Once this widget's file has content, taps only play it back and never start a new
			// recording.
			if (isPlayer()) {
				startPlay();
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (UtilsPermission.needPermission(mOwnerActivity, 3, 0)) {
						// If the activity is not a WinStatBaseActivity, a tap that needs
						// permission does nothing.
						if (mOwnerActivity instanceof WinStatBaseActivity) {
							((WinStatBaseActivity) mOwnerActivity)
									.setPermissionListener(this);
							UtilsPermission.requestPermission(mOwnerActivity, 3, 0);
						}
					} else {
						startRecorder();
					}
				} else {
					startRecorder();
				}

			}
		}
	}

	private void startPlay() {
		Intent intent = FileHelper.getOpenIntent(mOwnerActivity,
				mVideoFile.getPath());
		mOwnerActivity.startActivity(intent);
	}

	private void startRecorder() {
		// This view does not record itself. It passes no intent and hands itself to the listener,
		// which gets the recording done.
		mListener.recorder(null, this);
	}

	public boolean isPlayer() {
		boolean isExist = false;
		if (mVideoFile != null && mVideoFile.exists()) {
			int size = 0;
			InputStream is = null;
			try {
				is = new FileInputStream(mVideoFile);
				// available() on a file stream is taken as the file size. Any open or read error
				// leaves size at 0, so the video counts as not recorded.
				size = is.available();
			} catch (FileNotFoundException e) {
				WinLog.e(e);
			} catch (IOException e) {
				WinLog.e(e);
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						WinLog.e(e);
					}
				}
			}
			isExist = size > 0;
		}
		return isExist;
	}

	/**
	 * Moves a finished recording from the recorder's file into this widget's own file.
	 */
	public void keepRecording() {
		if (mVideoFile != null) {
			// Every widget renames the same recorder file, so the recording goes to whichever
			// widget calls this first. The result of renameTo is ignored, and a missing source
			// leaves mVideoFile unchanged.
			new File(FILEPATH + FILENAME).renameTo(mVideoFile);
		}
	}

	public void setAvter(final Bitmap bitmap) {
		if (bitmap != null) {
			// Posting to the UI thread lets a caller on a background thread hand over the bitmap.
			mOwnerActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					mImgRecorder.setImageBitmap(bitmap);
					mImageBg.setVisibility(View.VISIBLE);
				}
			});
		} else {
			WinLog.t("bitmap is null obj");
		}

	}

	public interface IRecorderListener {
		void recorder(Intent intent, DocumentVideoView view);
	}

	@Override
	public void onPermissionGranted(int permissionCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		// A refusal shows the permission dialog instead of recording.
		if (UtilsPermission.isSuccessfulGetPermission(permissionCode,
				grantResults)) {
			startRecorder();
		} else {
			UtilsPermission.permissionDialog(mOwnerActivity);
		}
	}
}
