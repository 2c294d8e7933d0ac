/*
 * A debug screen with three buttons, each of which starts a take-and-crop photo flow and shows the
 * resulting bitmap in its own image view. When TESTCC is true, each button passes CCTakeCropPhoto
 * its own callback, which fills that button's view and toasts the returned path. Otherwise the
 * shared TakeCropPhoto built in initFragment runs, and mPhotoType tells its single callback which
 * view to fill. Results come back through onActivityResult, which forwards them to whichever
 * helper the flag selects.
 */
package zct.hsgd.wincrm.frame.debug;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.wintakecropphoto.CCTakeCropPhoto;
import zct.hsgd.component.libadapter.wintakecropphoto.ICCTakePhotoActivity;
import zct.hsgd.component.libadapter.wintakecropphoto.ITakePhotoActivity;
import zct.hsgd.component.libadapter.wintakecropphoto.TakeCropPhoto;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.wincrm.R;

public class DebugBizinessTakePhotoFragment extends WinResBaseFragment {

	ImageView imageView;
	ImageView imageView1;
	ImageView imageView2;

	TakeCropPhoto mTakeCropPhoto;
	
	CCTakeCropPhoto mCCTakeCropPhoto=new CCTakeCropPhoto();
	/**
	 * Picks the helper both when a flow starts and when its result arrives, so the two must agree.
	 */
	private boolean TESTCC = true;
	/**
	 * Set by each button before it starts a flow (2, 1 and 0 in button order) and read only by the
	 * TakeCropPhoto callback to choose a target view.
	 */
	int mPhotoType;
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		setContentView(R.layout.wincrm_acvt_debug_takephoto_layout);

		imageView = (ImageView) findViewById(R.id.photoview);
		Button bt = (Button) findViewById(R.id.takephotobutton);
		bt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mPhotoType = 2;
				if(TESTCC){
					// All three buttons pass the same arguments except the last one, which matches
					// the value just stored in mPhotoType.
					mCCTakeCropPhoto.openBuzinessCamera(mActivity, new ICCTakePhotoActivity() {
						
						@Override
						public void jumpActivity(Intent intent, int requestCode) {
							// Started with a request code so the result can return through
							// onActivityResult.
							NaviEngine.doJumpForwardWithResult(mActivity, intent, requestCode);
						}
						
						@Override
						public void addPhoto(Bitmap bm, String strPath) {
							// A null bitmap leaves the old image in place, but the path toast is
							// still shown.
							if (bm != null) {
								imageView.setImageBitmap(bm);
							}
							WinToast.appendF(new WinToastParam().setMsg(strPath));
						}
					}, 400, 400, 3.0f, 300f, 300f, 2);
				}else{

					// Depends on initFragment having already created mTakeCropPhoto.
					mTakeCropPhoto.openBuzinessCamera(2);
				}
			}
		});

		imageView1 = (ImageView) findViewById(R.id.photoview1);
		Button bt1 = (Button) findViewById(R.id.takephotobutton1);
		bt1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mPhotoType = 1;
				if(TESTCC){
					mCCTakeCropPhoto.openBuzinessCamera(mActivity, new ICCTakePhotoActivity() {
						
						@Override
						public void jumpActivity(Intent intent, int requestCode) {
							NaviEngine.doJumpForwardWithResult(mActivity, intent, requestCode);
						}
						
						@Override
						public void addPhoto(Bitmap bm, String strPath) {
							if (bm != null) {
								imageView1.setImageBitmap(bm);
							}
							WinToast.appendF(new WinToastParam().setMsg(strPath));
						}
					}, 400, 400, 3.0f, 300f, 300f, 1);
				}else{
				mTakeCropPhoto.openBuzinessCamera(1);
			}
		}
		});
		imageView2 = (ImageView) findViewById(R.id.photoview2);
		Button bt2 = (Button) findViewById(R.id.takephotobutton2);
		bt2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mPhotoType = 0;
				if(TESTCC){
					mCCTakeCropPhoto.openBuzinessCamera(mActivity, new ICCTakePhotoActivity() {
						
						@Override
						public void jumpActivity(Intent intent, int requestCode) {
							NaviEngine.doJumpForwardWithResult(mActivity, intent, requestCode);
						}
						
						@Override
						public void addPhoto(Bitmap bm, String strPath) {
							if (bm != null) {
								imageView2.setImageBitmap(bm);
							}
							WinToast.appendF(new WinToastParam().setMsg(strPath));
						}
					}, 400, 400, 3.0f, 300f, 300f, 0);
				}else{
					mTakeCropPhoto.openBuzinessCamera(0);
				}
			}
		});
		 // Makes the second and third views and buttons visible whatever the layout sets.
		 imageView1.setVisibility(View.VISIBLE);
		 imageView2.setVisibility(View.VISIBLE);
		 bt1.setVisibility(View.VISIBLE);
		 bt2.setVisibility(View.VISIBLE);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onInitTitleBar() {
		super.onInitTitleBar();
		
		mTitleBarView.setBackListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The back arrow closes the screen.
				finish();
			}
		});
		mTitleBarView.setTitle("拍照");
	}
	
	@Override
	protected void initFragment() {
		super.initFragment();
		 // Target sizes are 400 by 400. Because one callback serves all three buttons, it relies
		 // on mPhotoType. For example, 1 goes to imageView1, 2 goes to imageView, and 0 or any
		 // other value falls through to imageView2.
		 mTakeCropPhoto=new TakeCropPhoto(mActivity, new ITakePhotoActivity() {
			
			@Override
			public void jumpActivity(Intent intent, int requestCode) {
				NaviEngine.doJumpForwardWithResult(mActivity, intent, requestCode);
			}
			
			@Override
			public void addPhoto(Bitmap bitmap) {
				if (bitmap != null) {
					// Its return value is not used here. The call runs only when a bitmap arrived.
					mTakeCropPhoto.outUriPath();
					switch (mPhotoType) {
					case 1:
						imageView1.setImageBitmap(bitmap);
						break;

					case 2:
						imageView.setImageBitmap(bitmap);
						break;

					default:
						imageView2.setImageBitmap(bitmap);
						break;
					}
				}
			}
		}, 400, 400);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// The base class sees the result first, then the chosen helper handles it.
		super.onActivityResult(requestCode, resultCode, data);
		if(TESTCC){
			mCCTakeCropPhoto.onActivityResult(requestCode, resultCode, data);
		}else{
		
		mTakeCropPhoto.onActivityResult(requestCode, resultCode, data);
		}
	}
}
