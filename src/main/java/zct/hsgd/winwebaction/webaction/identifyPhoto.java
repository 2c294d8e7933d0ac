/*
 * Takes a photo requested by an H5 page, runs OCR on it according to the document type, uploads
 * the image to OSS and reports the outcome to the page as a JSON string through the JS bridge
 * callback. jsbridge stores the requested type, creates one TakeCropPhoto on first use and opens
 * the camera. The captured bitmap returns through addPhoto, which calls operatePhoto, and
 * operatePhoto dispatches to a recognizer on the shared OcrHelper. Recognizer successes call
 * uploadBitmap and failures report code 110, with every reply built by a handResult overload.
 * onActivityResult must forward camera results to TakeCropPhoto for the flow to continue.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.aliyunosshelper.IOssServiceListener;
import zct.hsgd.component.libadapter.aliyunosshelper.OssHelper;
import zct.hsgd.component.libadapter.ocrhelper.IOcrInitListener;
import zct.hsgd.component.libadapter.ocrhelper.IOcrListener;
import zct.hsgd.component.libadapter.ocrhelper.OcrEntity;
import zct.hsgd.component.libadapter.ocrhelper.OcrHelper;
import zct.hsgd.component.libadapter.ocrhelper.OcrIDCardParam;
import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.wintakecropphoto.ITakePhotoActivity;
import zct.hsgd.component.libadapter.wintakecropphoto.TakeCropPhoto;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsBitmap;
import zct.hsgd.winbase.utils.UtilsDevice;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;
import zct.hsgd.winwebaction.R;

/**
 * H5->native action，拍照识别证件并上传图片
 */
public class identifyPhoto extends BaseWebAction {

    /**
     * Application context read once in the constructor and used for the upload progress text.
     */
    private Context mContext;
    /**
     * Created on the first jsbridge call and reused afterwards; its outUriPath() supplies the file
     * path used both for OCR and for upload.
     */
    public TakeCropPhoto mTakeCropPhoto;
    /**
     * Stays -1 until jsbridge sets it. addPhoto reads the field when the photo arrives, so a later
     * request changes the type used for that photo.
     */
    public int mPhotoType = -1;
    private static final int TYPE_ID_CARD_FRONT = 1;    //身份证正面
    private static final int TYPE_ID_CARD_BACK = 2;     //身份证反面
    private static final int TYPE_BUSINESS_LICENSE = 3; //营业执照
    private static final int TYPE_BANK_CARD = 4;        //银行卡

    /**
     * Token init failures are reported with type 0 and code 110, and the message is prefixed with
     * "[ocr]".
     */
    private final IOcrInitListener mIOcrInitListener = new IOcrInitListener() {
        @Override
        public void onInitError(int errorCode, String msg) {
            handResult(0, 110, "[ocr]" + msg);
        }
    };

    private OcrHelper mOcrHelper;

    /**
     * Token fetching starts as soon as the action is constructed, before any photo is taken.
     */
    public identifyPhoto() {
        mContext = WinBase.getApplicationContext();
        //初始化OcrAccessToken
        mOcrHelper = new OcrHelper();
        mOcrHelper.initOcrAccessToken(mIOcrInitListener);
    }

    @Override
    public boolean jsbridge(String info, CallBackFunction callback) throws Exception {
        JSONObject infoObj = new JSONObject(info);

        // The request must carry "getInterfaceInfo" as an array whose first element is the type as
        // a string. A missing array does nothing, and a non-numeric value throws
        // NumberFormatException.
        JSONArray array = infoObj.optJSONArray("getInterfaceInfo");
        if (array != null) {
            //文件类型：1.身份证正面 2.身份证反面 3.营业执照 4.银行卡
            mPhotoType = Integer.parseInt(array.getString(0));
            if (mTakeCropPhoto == null) {
                mTakeCropPhoto = new TakeCropPhoto(mActivity, new ITakePhotoActivity() {
                    @Override
                    public void addPhoto(Bitmap bitmap) {
                        // A null bitmap ends the flow without any callback to the page.
                        if (bitmap == null) {
                            return;
                        }

                        //图片存储路径
                        String outPath = mTakeCropPhoto.outUriPath();
                        operatePhoto(mPhotoType, outPath, bitmap);
                    }

                    @Override
                    public void jumpActivity(Intent intent, int requestCode) {
                        // Camera intents are launched for a result through NaviEngine, so the
                        // reply arrives in onActivityResult.
                        NaviEngine.doJumpForwardWithResult(mActivity, intent, requestCode);
                    }
                }, 200, 200);
            }
            mTakeCropPhoto.openBuzinessCamera(1);
        }
        return true;
    }

    @Override
    public boolean cordova(JSONArray info, CordovaCallback callback) throws JSONException {
        // Cordova calls return true but take no photo.
        info.length();
        return true;
    }

    public void operatePhoto(int mPhotoType, String path, Bitmap bitmap) {
        // Without a token, the user gets a toast and a new token request starts, but recognition
        // below still proceeds in this same call.
        if (!mOcrHelper.isHasGotToken()) {
            WinToast.show(R.string.action_ocr_error);
            mOcrHelper.initOcrAccessToken(mIOcrInitListener);
        }

        showProgressDialog(WinBase.getApplicationContext().getString(R.string.action_ocr_progress));

        // Types 1 and 2 go to ID card recognition with the front flag set or cleared, 3 goes to
        // business licence and 4 goes to bank card; any other value dispatches nothing.
        switch (mPhotoType) {
            case TYPE_ID_CARD_FRONT://身份证正面
                recIdCard(true, mPhotoType, path, bitmap);
                break;
            case TYPE_ID_CARD_BACK:
                recIdCard(false, mPhotoType, path, bitmap);
                break;
            case TYPE_BUSINESS_LICENSE:
                recBusinessLicense(mPhotoType, path, bitmap);
                break;
            case TYPE_BANK_CARD:
                recBankCard(mPhotoType, path, bitmap);
                break;
            default:
                break;
        }
    }

    /**
     * 识别营业执照
     *
     * @param mPhotoType
     * @param path
     */
    private void recBusinessLicense(final int mPhotoType, String path, final Bitmap bitmap) {
        // On success the OCR progress is hidden and the upload starts with its own progress text;
        // on failure the OCR message is reported with code 110.
        mOcrHelper.recBusinessLicense(path, new IOcrListener() {
            @Override
            public void onResult(OcrEntity entity) {
                hideProgressDialog();
                uploadBitmap(mPhotoType, entity, bitmap);
            }

            @Override
            public void onFailResult(String message) {
                hideProgressDialog();
                handResult(mPhotoType, 110, message);
            }
        });
    }

    /**
     * 识别身份证正反面
     *
     * @param isFront
     * @param mPhotoType
     * @param path
     */
    private void recIdCard(final boolean isFront, final int mPhotoType, String path, final Bitmap bitmap) {
        // The front flag travels in the parameter, so one helper call serves both sides, and both
        // result branches upload the same way.
        OcrIDCardParam vo = new OcrIDCardParam();
        vo.setFilePath(path);
        vo.setFront(isFront);
        mOcrHelper.recIdCard(vo, new IOcrListener() {
            @Override
            public void onResult(OcrEntity entity) {
                hideProgressDialog();
                if (isFront) {
                    uploadBitmap(mPhotoType, entity, bitmap);
                } else {
                    uploadBitmap(mPhotoType, entity, bitmap);
                }
            }

            @Override
            public void onFailResult(String message) {
                hideProgressDialog();
                handResult(mPhotoType, 110, message);
            }
        });
    }

    /**
     * 识别银行卡
     *
     * @param mPhotoType
     * @param path
     */
    public void recBankCard(final int mPhotoType, String path, final Bitmap bitmap) {
        // Follows the same hide-then-upload or hide-then-report pattern as the other recognizers.
        mOcrHelper.recBankCard(path, new IOcrListener() {
            @Override
            public void onResult(OcrEntity entity) {
                hideProgressDialog();
                uploadBitmap(mPhotoType, entity, bitmap);
            }

            @Override
            public void onFailResult(String message) {
                hideProgressDialog();
                handResult(mPhotoType, 110, message);
            }
        });
    }

    /**
     * The success payload holds type, the uploaded image URL, the OCR result JSON from the entity,
     * code 0 and an empty message. A JSONException is only printed, and the page then gets no
     * callback.
     */
    private void handResult(int mPhotoType, String imageUrl, OcrEntity entity, int errorCode, String errorMessage) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", mPhotoType);
            json.put("imageUrl", imageUrl);
            json.put("result", entity.getResJson());
            json.put("errorCode", errorCode);
            json.put("errorMsg", errorMessage);

            mCallBackFunction.onCallBack(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The error payload carries only type, code and message, with no imageUrl or result keys.
     */
    private void handResult(int mPhotoType, int errorCode, String errorMessage) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", mPhotoType);
            json.put("errorCode", errorCode);
            json.put("errorMsg", errorMessage);

            mCallBackFunction.onCallBack(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void uploadBitmap(final int type, final OcrEntity ocrEntity, final Bitmap bitmap) {
        // The bitmap is converted to bytes and stored under the OSS picture path. The file name is
        // the md5 of the device pseudo id joined with the current time, giving
        // <ossPicPath><md5>.png.
        showProgressDialog(mContext.getString(R.string.action_uploading_image));
        byte[] data = UtilsBitmap.getByteFromBitmap(bitmap);
        String imageUrl = OssHelper.getInstance().getOssPicPath()
                + UtilsDevice.md5(UtilsDevice.getUniquePsuedoID() + System.currentTimeMillis()) + ".png";
        OssHelper.getInstance().asyncPutImageByBeijingEndPoint(4, imageUrl, data, mTakeCropPhoto.outUriPath(), new IOssServiceListener() {
            @Override
            public void onPutSusscess(String imageUrl) {
                // Dialog and callback work is posted to the main thread because the upload
                // listener is not assumed to run there.
                UtilsThread.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        handResult(type, imageUrl, ocrEntity, 0, "");
                    }
                });
            }

            @Override
            public void onPutFail(String errorMsg) {
                // Upload failure reports error code 111, while OCR failures use 110. The progress
                // dialog is hidden on the main thread on this path too.
                UtilsThread.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        handResult(type, 111, errorMsg);
                    }
                });
            }
        });
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is forwarded to TakeCropPhoto so captured photos reach addPhoto,
        // and the base class then handles it as well.
        mTakeCropPhoto.onActivityResult(requestCode, resultCode, data);
        return super.onActivityResult(requestCode, resultCode, data);
    }

    private void showProgressDialog(String hint) {
        // Progress is shown only when the host is a WinStatBaseActivity; other hosts get no
        // dialog.
        if (mActivity instanceof WinStatBaseActivity) {
            ((WinStatBaseActivity) mActivity).showProgressDialog(hint);
        }
    }

    private void hideProgressDialog() {
        if (mActivity instanceof WinStatBaseActivity) {
            ((WinStatBaseActivity) mActivity).hideProgressDialog();
        }
    }


}
