/*
 * Provides a form widget that collects photos in a grid and reports their file paths as JSON. The
 * shared list mListPhotos always holds the ADDITEM placeholder at index 0, and the adapter reads
 * that same list object, so every change is followed by notifyDataSetChanged. Tapping the
 * placeholder asks the ITakePhotoListener to capture a photo, unless the limit is reached. The
 * capturer then passes the file path to addPhoto, which stamps a watermark, the time and the user
 * name onto the image, overwrites the file and inserts the path at index 1. getValue turns the
 * real paths into JSON, and clearValue resets the list to the placeholder alone.
 */
package zct.hsgd.wincrm.frame.document;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.activity.ShowImagePageFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.utils.UtilsBitmap;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsFile;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

public class DocumentPhotoView extends DocumentBaseView<DocumentFormItem> implements AdapterView.OnItemClickListener {
	
	public static final String PHOTOFROM_PHOTO =  "0";
	public static final String PHOTOFROM_GALLERY =  "1";
	public static final String PHOTOFROM_ALL =  "2";
	/**
	 * Holds one grid entry: a file path, or the ADDITEM sentinel for the add tile.
	 */
	static class Photo {
		public Photo(String path) {
			mPath = path;
		}
		public String mPath;
	}
	
	/**
	 * Keeps the caller's list by reference, so changes the view makes to mListPhotos show up after
	 * notifyDataSetChanged.
	 */
	static class PhotoAdapter extends BaseAdapter {

		public PhotoAdapter(Context ctx, List<Photo> photoList) {
			mInflater = LayoutInflater.from(ctx);
			mPhotoList = photoList;
		}
		private List<Photo> mPhotoList;
		private LayoutInflater mInflater;
		
		@Override
		public int getCount() {
			return mPhotoList.size();
		}

		@Override
		public Photo getItem(int position) {
			return mPhotoList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are always 0, so onItemClick relies on the position instead.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PhotoHolder holder = null;
			// Reuses recycled rows; the holder is cached in the tag so findViewById runs once per
			// row.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.component_wgt_dcmt_photo_item_layout, null);
				holder = new PhotoHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (PhotoHolder) convertView.getTag();
			}
			
			Photo photo = getItem(position);
			
			if (ADDITEM.equals(photo.mPath)) {
				holder.mImageView.setImageResource(R.drawable.component_bg_addphoto);
			} else {
				// Decodes the file again on every bind, including when a recycled row is rebound.
				Bitmap bmp = UtilsBitmap.createBitmap(photo.mPath, 0);
				holder.mImageView.setImageBitmap(bmp);
			}
			
			return convertView;
		}
		
	}
	
	private static final String TAG = "DocumentPhotoView";
	
	/**
	 * Sentinel path that marks the add tile; the adapter, getValue and onItemClick compare against
	 * it with equals.
	 */
	private final static String ADDITEM = "addItem";
	
	private LinkedList<Photo> mListPhotos;
	private GridView mGvPhotos;
	private PhotoAdapter mPhotoAdapter;
	private ITakePhotoListener mTakePhotoListener;

	public interface ITakePhotoListener {
		public void takePhoto(DocumentPhotoView photoView);
	}
	
	protected LayoutInflater mInflater;
	protected View mLayoutView;
	protected int mVerPadding = 0;
	private int mHorPadding = 0;
	protected Activity mOwnerActivity;

	public DocumentPhotoView(Activity context, DocumentFormItem obj, ITakePhotoListener takePhotoListener, boolean isFirstItem) {
		super(context, obj);
		initView();
		if (isFirstItem) {
			mVerPadding = 0;
		}
		mOwnerActivity = context;
		if (mObj instanceof DocumentFormItem) {
			DocumentFormItem item = mObj;
			final String sActionCode = item.getActionCode();
			if (!TextUtils.isEmpty(sActionCode)) {
				setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						NaviTreecodeJump.jumpByTreecode(mOwnerActivity, sActionCode);

					}
				});
			}

			// Background colour and padding are applied only when the layout was inflated.
			int intBgColor = item.getBgColor();
			if (mLayoutView != null) {
				mLayoutView.setBackgroundColor(intBgColor);
				int horPadding = UtilsScreen.dip2pix(getContext(), mHorPadding);
				int verPadding = UtilsScreen.dip2pix(getContext(), mVerPadding);
				int type = item.getType();

				switch (type) {
				case DocumentFormItem.TYPE_LABEL:
					setPadding(horPadding, 0, horPadding, verPadding);
					break;
				case DocumentFormItem.TYPE_IMAGE:
					// an image item leaves the padding unchanged
					break;
				default:
					setPadding(horPadding, 0, horPadding, verPadding);
					break;
				}
			}
		}
		mTakePhotoListener = takePhotoListener;
	}

	@Override
	protected void initView() {
		mInflater = LayoutInflater.from(getContext());
		mLayoutView = mInflater.inflate(R.layout.component_wgt_dcmt_photo_layout, this);
		
		mGvPhotos = (GridView)findViewById(R.id.gv_photos);
		mListPhotos = new LinkedList<Photo>();
		
		// Puts the placeholder at index 0, which addPhoto and the count check in onItemClick
		// depend on.
		mListPhotos.add(new Photo(ADDITEM));
		mPhotoAdapter = new PhotoAdapter(getContext(), mListPhotos); 
				
		mGvPhotos.setAdapter(mPhotoAdapter);
		mGvPhotos.setOnItemClickListener(this);
	}

	@Override
	protected JSONObject getValue() {
		
		// Size 1 means only the placeholder is present, so there are no photos: [add] gives null,
		// while [add, p1] gives data ["p1"].
		if (mListPhotos.size() < 2) {
			return null;
		}
		
		JSONObject obj = new JSONObject();
		
		JSONArray photoArray = new JSONArray();
		
		try {
			for (Photo photo : mListPhotos) {
				if (ADDITEM.equals(photo.mPath)) {
					continue;
				}
				photoArray.put(photo.mPath);
			}
			if (photoArray.length() > 0) {
				obj.put("data", photoArray);
			}
			
			// Item metadata is added even when no path was written.
			obj.put("itemkey", mObj.getKey());
			obj.put("itemname", mObj.getName());
			obj.put("itemtype",		mObj.getTypeString(mObj.getType()));
			obj.put("itemdatatype",	mObj.getDataTypeString(mObj.getDatatype()));
		} catch (JSONException e) {
			WinLog.e(e);
		}
		
		return obj;
	}

	/**
	 * Does nothing, so a saved value does not restore any photos.
	 */
	@Override
	protected void setValue(JSONObject obj) {
		
	}

	@Override
	protected boolean isRequired() {
		return mObj.getRequired();
	}

	@Override
	protected void clearValue() {
		// The placeholder is put back after clearing, so the grid keeps its add tile.
		mListPhotos.clear();
		mListPhotos.add(new Photo(ADDITEM));
		mPhotoAdapter.notifyDataSetChanged();
	}
	
	static class PhotoHolder {
		public PhotoHolder(View view) {
			mImageView = (ImageView)view.findViewById(R.id.iv_photo);
		}
		public ImageView mImageView;
	}
	
	/**
	 * Uses the item's value length as the photo limit.
	 */
	public int getMaxPhotoCount() {
		return mObj.getValueLen();
	}
	
	public String getPhotoFrom() {
		return mObj.getValue();
	}
	
	/**
	 * Decodes the file, draws the watermark and then the text, and overwrites the file only when a
	 * bitmap came out. If decoding fails, both helpers return null and the path is still listed
	 * unchanged. Inserting at index 1 puts the newest photo first, right after the add tile.
	 */
	public void addPhoto(String path , String userName) {
		
		Resources res = getContext().getResources();
		
		Bitmap bitmapOrg = BitmapFactory.decodeFile(path);
		 // 加水印 
		Bitmap bitmapWater = BitmapFactory.decodeResource(res, R.drawable.component_winretail_watermark);
		bitmapOrg = createWaterMaskImage(bitmapOrg, bitmapWater);
		
		//添加时间
		String time = UtilsDate.getNow();
		
		bitmapOrg =  drawTextToBitmap(getContext(),bitmapOrg, time, userName);
		if (bitmapOrg != null) {
			UtilsFile.delFile(path);
			UtilsBitmap.saveBitmap(bitmapOrg, path, null);
		}
		
		mListPhotos.add(1, new Photo(path));
		mPhotoAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		Photo photo = mListPhotos.get(position);
		if (ADDITEM.equals(photo.mPath)) {
			// The size includes the placeholder. With a limit of 3, [add,p1,p2] has size 3 and may
			// take another photo, while [add,p1,p2,p3] has size 4 and shows the toast.
			if (mListPhotos.size() > getMaxPhotoCount()) {
				WinToast.show(getContext(), R.string.doc_photo_maxcount);
				return;
			}
			
			if (mTakePhotoListener != null) {
				mTakePhotoListener.takePhoto(this);
			}
		} else {
			// Opens the image viewer with the file path as the "bitmapPath" extra. The cast holds
			// because the constructor takes an Activity.
			Intent intent = new Intent(getContext(), ShowImagePageFragment.class);  
			intent.putExtra("bitmapPath", photo.mPath); 
			NaviEngine.doJumpForward((Activity)getContext(), intent);
		}
		
	}
	
	/**
	 * The name depends on the current milliseconds, so two calls in the same millisecond return
	 * the same name.
	 */
	public String getImageName() {
		return "photo"+System.currentTimeMillis() + ".jpg";
	}
	
	/**
	 * Draws src onto a new ARGB_8888 bitmap of the same size, then draws the watermark with its
	 * top-left corner at 33% of the width and 83% of the height. For a 1000x800 image that is
	 * (330, 664).
	 */
	private Bitmap createWaterMaskImage(Bitmap src, Bitmap watermark) {
		if (src == null) {
			return null;
		}
		int w = src.getWidth();
		int h = src.getHeight();
		
		Bitmap newb = Bitmap.createBitmap(w,h, Bitmap.Config.ARGB_8888);
		Canvas cv = new Canvas(newb);
		//draw src into
		cv.drawBitmap(src, 0, 0, null);
		cv.drawBitmap(watermark, w * 33/100f, h * 83/100f, null);
		cv.save();
		cv.restore();
		
		return newb;
	}

	/**
	 * Copies the bitmap into a mutable one, because a Canvas needs a mutable target. It draws the
	 * time with its baseline at 50% of the width and 86% of the height, and the user name at 90%.
	 * For a 1000x800 image that is (500, 688) and (500, 720). The text size is 8 scaled by the
	 * display's font scale.
	 */
	private Bitmap drawTextToBitmap(Context gContext,Bitmap bitmap, String time, String userName) {
		if (bitmap == null) {
			return null;
		}
		final float scale = gContext.getResources().getDisplayMetrics().scaledDensity;
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        if (bitmapConfig == null) {
			bitmapConfig = Bitmap.Config.ARGB_8888;
		}
        // set default bitmap config if none
        bitmap = bitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#e5e1da"));
        paint.setTextSize(8 * scale);
        paint.setDither(true);  //获取跟清晰的图像采样
        paint.setFilterBitmap(true);//过滤一些
        Rect bounds = new Rect();
        paint.getTextBounds(time,0,time.length(),bounds);
        canvas.drawText(time,bmpWidth * 50/100f, bmpHeight * 86/100f, paint);
        if (!TextUtils.isEmpty(userName)) {
        	paint.getTextBounds(userName,0,userName.length(),bounds);
        	canvas.drawText(userName,bmpWidth * 50/100f, bmpHeight * 90/100f, paint);
		}
       
        return bitmap;
    }

	/**
	 * The label is fixed rather than taken from the item's name.
	 */
	@Override
	protected String getQuestionLable() {
		return "photo";
	}

}
