/*
 * Collects photos of the front and back of an ID card, uploads each one and returns their server
 * URLs to the caller. Tapping a card image records the side in mImgType and opens a camera or
 * album chooser. TakeCropPhoto handles capture and cropping, receiving the activity results
 * forwarded from onActivityResult. Each cropped bitmap is uploaded on a background thread, and a
 * successful upload stores the returned URL and flags that side as done. Save returns both URLs
 * only when both flags are set; the back button and back key go through goBack, which asks for
 * confirmation once anything has been uploaded.
 */
package zct.hsgd.wincrm.frame.ecommerce.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.wintakecropphoto.ITakePhotoActivity;
import zct.hsgd.component.libadapter.wintakecropphoto.TakeCropPhoto;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoImg;
import zct.hsgd.component.resmgr.object.ResourceObjTitle;
import zct.hsgd.component.widget.OpenCameraPopWindow;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsBitmap;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.mall.manager.MallManager;
import zct.hsgd.wingui.windialog.WinDialog;
import zct.hsgd.wingui.windialog.WinDialogHelper;
import zct.hsgd.wingui.windialog.WinDialogParam;

public class RetailPersonIdCardFragment extends WinResBaseFragment implements View.OnClickListener {
    /**
     * Also used as the click event name in goBack.
     */
    private static final String TAG = "RetailPersonIdCardFragment";
    private ImageView mIdPositiveImg;
    private ImageView mIdOppositeImg;
    private TakeCropPhoto mTakeCropPhoto;
    /**
     * Set only after that side uploads successfully; mFaceUploadPhoto and mBackUploadPhoto hold
     * the returned URLs.
     */
    private boolean mIsFaceUploadPhoto = false;
    private boolean mIsBackUploadPhoto = false;
    private String mFaceUploadPhoto;
    private String mBackUploadPhoto;
    /**
     * The card side the next captured photo belongs to; the image tap sets it before the chooser
     * opens, and addPhoto passes it on to the upload.
     */
    private String mImgType;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.crm_frgt_mmbr_id_card);

        mIdPositiveImg = (ImageView) findViewById(R.id.img_id_positive);
        mIdOppositeImg = (ImageView) findViewById(R.id.img_id_opposite);

        mIdPositiveImg.setOnClickListener(this);
        mIdOppositeImg.setOnClickListener(this);


        initTakeCropPhoto();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInitTitleBar(ResourceObjTitle resourceObjData) {
        super.onInitTitleBar(resourceObjData);
        mTitleBarView.setTitle(getResources().getString(R.string.saler_id_card));
        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        mTitleBarView.setRightBtnVisiable(View.VISIBLE);
        mTitleBarView.initRightTitleBar(R.string.saveuse);
        mTitleBarView.setRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The front is checked before the back, so with neither uploaded the front-side
                // message is the one shown.
                if (!mIsFaceUploadPhoto) {
                    WinToast.show(mActivity, R.string.saler_id_positive_face);
                } else if (!mIsBackUploadPhoto) {
                    WinToast.show(mActivity, R.string.saler_id_positive_back);
                } else {
                    Intent data = new Intent();
                    data.putExtra("component_param_face", mFaceUploadPhoto);// uploaded photo URL
                    data.putExtra("component_param_back", mBackUploadPhoto);
                    setResult(Activity.RESULT_OK, data);
                    NaviEngine.doJumpBack(mActivity);
                }
            }
        });
    }

    private void goBack() {
        // A finished upload would be discarded by leaving, so the user must confirm first;
        // confirming leaves without setting a result.
        if (mIsFaceUploadPhoto || mIsBackUploadPhoto) {
            // confirm dialog
            WinDialogParam param = new WinDialogParam(WinDialogParam.CONFIRM_NORMAL);
            param.setMsgTxt(getString(R.string.dealer_idcard_quit_hint));
            param.setmMsgViewGravity(Gravity.CENTER);
            param.setOkOnClick(new WinDialog.IWinDialogOnClick() {
                @Override
                public void onClick(WinDialog dialog) {
                    dialog.dismiss();
                    NaviEngine.doJumpBack(mActivity);
                }

            });
            param.setCancelOnClick(new WinDialog.IWinDialogOnClick() {
                @Override
                public void onClick(WinDialog dialog) {
                    dialog.dismiss();
                }
            });
            WinLog.t();
            WinDialogHelper.create(mActivity, param).show();
        } else {
            // With nothing uploaded both extras are null, yet RESULT_OK is still set.
            Intent data = new Intent();
            data.putExtra("component_param_face", mFaceUploadPhoto);
            data.putExtra("component_param_back", mBackUploadPhoto);
            setResult(Activity.RESULT_OK, data);

            addClickEvent(TAG, mTreeCode, mPTreeCode, mFaceUploadPhoto);

            WinLog.t(mFaceUploadPhoto);
            // nothing uploaded, exit directly
            NaviEngine.doJumpBack(mActivity);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The hardware back key takes the same path as the title bar back button; returning
            // true consumes the key.
            case KeyEvent.KEYCODE_BACK:
                goBack();
                return true;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void initTakeCropPhoto() {
        // The null guard lets repeated calls, including the one in onActivityResult, reuse the
        // same instance.
        if (mTakeCropPhoto == null) {
            mTakeCropPhoto = new TakeCropPhoto(mActivity, new ITakePhotoActivity() {

                @Override
                public void addPhoto(Bitmap bitmap) {
                    // A null bitmap is ignored, so no upload and no progress dialog start.
                    if (bitmap != null) {
                        uploadBitmap(bitmap, mImgType);
                    }
                }

                @Override
                public void jumpActivity(Intent intent, int i) {
                    try {
                        // If starting the capture or crop activity throws, the error is logged and
                        // nothing else happens.
                        NaviEngine.doJumpForwardWithResult(mActivity, intent,
                                i);
                    } catch (Exception e) {
                        WinLog.t(e);
                    }
                }
            }, 792, 500);
            mTakeCropPhoto.setScale(792, 500);
        }
    }

    @Override
    public void onClick(View v) {
        // Any other view leaves mImgType as the previous tap set it.
        if (v.getId() == R.id.img_id_positive) {
            mImgType = "salerIdentityFace";
        } else if (v.getId() == R.id.img_id_opposite) {
            mImgType = "salerIdentityBack";
        }
        // show the camera / album chooser
        new OpenCameraPopWindow(mActivity, mActivity.getWindow().getDecorView(), new OpenCameraPopWindow.IClickCallBack() {
            @Override
            public void clickOpenCreame() {
                // Argument 1 is used by the camera choice and 2 by the album choice.
                mTakeCropPhoto.openBuzinessCamera(1);
            }

            @Override
            public void clickOpenAlbum() {
                mTakeCropPhoto.openBuzinessCamera(2);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The instance is recreated here if missing, so the forwarded result always reaches a
        // TakeCropPhoto.
        initTakeCropPhoto();
        mTakeCropPhoto.onActivityResult(requestCode, resultCode, data);
    }

    private void uploadBitmap(final Bitmap bitmap, final String imgType) {
        showProgressDialog(getString(R.string.upload_idcard_message));
        new Thread() {
            @Override
            public void run() {
                // The bitmap's bytes are sent as a single "file" entry.
                byte[] bitmapByteArray = UtilsBitmap.getByteFromBitmap(bitmap);
                HashMap<String, byte[]> params = new HashMap<String, byte[]>();
                params.put("file", bitmapByteArray);
                // The callback is wrapped by getWRP, and onDone releases it again through
                // removeStrongReference.
                MallManager.upLoadImg(params, (IProtocolCallback) getWRP(new IProtocolCallback() {
                    @Override
                    public void onSuccessful(ResponseData responseData) {
                        hideProgressDialog();
                        List<WinPojoImg> imgPojos = (List<WinPojoImg>) responseData.getData();
                        // An empty image list changes nothing except closing the progress dialog.
                        if (!UtilsCollections.isEmpty(imgPojos)) {
                            // imgType was fixed when the photo arrived, so a later tap on the
                            // other side cannot redirect this result.
                            if (imgType.equals("salerIdentityFace")) {
                                mIsFaceUploadPhoto = true;
                                // Only the first returned image's URL is kept.
                                mFaceUploadPhoto = imgPojos.get(0).getmPurl();
                                mIdPositiveImg.setImageBitmap(bitmap);
                            } else if (imgType.equals("salerIdentityBack")) {
                                mIsBackUploadPhoto = true;
                                mBackUploadPhoto = imgPojos.get(0).getmPurl();
                                mIdOppositeImg.setImageBitmap(bitmap);
                            }
                            // The toast appears only while the fragment is attached, because
                            // getString needs an attached fragment.
                            if (isAdded()) {
                                WinToast.show(mActivity, getString(R.string.user_update_id_success));
                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseData responseData) {
                        hideProgressDialog();
                        // On failure the server's sub-message is shown and both flags stay
                        // unchanged.
                        WinToast.show(mActivity, responseData.getSubMessage());
                    }

                    @Override
                    public void onDone() {
                        removeStrongReference(this);
                    }
                }));
            }
        }.start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both upload flags are reset when the fragment is destroyed.
        mIsFaceUploadPhoto = false;
        mIsBackUploadPhoto = false;
    }
}
