/*
 * Lets a web page pick or take a photo and returns it in a form chosen by the image type string in
 * the first argument. Type 1 opens the system content picker, and onActivityResult answers with
 * the file path read from the media store. Type 0 shows a camera-or-album popup and type 2 opens
 * the camera directly. The TakeCropPhoto helper then hands a bitmap to addPhoto, which uploads it
 * and answers with the uploaded picture's URL through mImg. mPhotoType is shared state set by
 * every entry call and read later by addPhoto and onActivityResult.
 */
package zct.hsgd.winwebaction.webaction;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.couponsmgr.CouponsManager;
import zct.hsgd.component.libadapter.lbs.LocationHelper;
import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.wintakecropphoto.ITakePhotoActivity;
import zct.hsgd.component.libadapter.wintakecropphoto.TakeCropPhoto;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.manager.IImgImpl;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.datamodle.M898Response;
import zct.hsgd.component.protocol.p8xx.model.M898UploadRequest;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.IWinUserManager;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.component.widget.OpenCameraPopWindow;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.utils.UtilsBase64;
import zct.hsgd.winbase.utils.UtilsBitmap;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.IActivityProgressDialog;

public class takePhoto extends BaseWebAction {
    private final static String IMAGE_TYPE = "image/*";
    /**
     * These type codes are compared against the first argument: 0 is the popup flow and 1 the
     * system picker. The direct-camera type is written as the literal 2 in the code.
     */
    private final static String IMAGE_TYPE_HY = "0";
    private final static String IMAGE_TYPE_SYS = "1";
    private String mPhotoType;
    /**
     * Request code for the system picker. TakeCropPhoto's results arrive through the same
     * onActivityResult and are forwarded to it first.
     */
    private final static int IMAGE_CODE = 0;

    private TakeCropPhoto mTakeCropPhoto;

    @Override
    public boolean cordova(JSONArray args, CordovaCallback callback) throws JSONException {
        // Stored as on the bridge path: addPhoto and onActivityResult branch on it.
        String imageType = args.getString(0);
        mPhotoType = imageType;
        if (imageType.equals(IMAGE_TYPE_SYS)) {
            setImage();
        } else {
            // Every type other than 1 only builds the helper; this path opens no camera or album
            // itself.
            toTakePhoto(callback, null);
        }
        return true;
    }

    @Override
    public boolean jsbridge(String data, CallBackFunction callBackFunction) throws Exception {
        JSONObject parse = new JSONObject(data);
        // The page sends its arguments as a JSON object whose getInterfaceInfo array holds the
        // image type at index 0.
        JSONArray params = parse.getJSONArray("getInterfaceInfo");
        String imageType = params.getString(0);
        mPhotoType = imageType;
        if (IMAGE_TYPE_SYS.equals(imageType)) {
            setImage();
        } else if (IMAGE_TYPE_HY.equals(imageType)){
            toTakePhoto(null, callBackFunction);
            // 弹窗选择相机或相册
            new OpenCameraPopWindow(mActivity, mActivity.getWindow().getDecorView(), new OpenCameraPopWindow.IClickCallBack() {
                @Override
                public void clickOpenCreame() {
                    // 1 asks the helper for the camera and 2 for the album, matching the two popup
                    // choices.
                    mTakeCropPhoto.openBuzinessCamera(1);
                }

                @Override
                public void clickOpenAlbum() {
                    mTakeCropPhoto.openBuzinessCamera(2);
                }
            });
        } else if ("2".equals(imageType)) {
            // 直接拍照
            toTakePhoto(null, callBackFunction);
            mTakeCropPhoto.openBuzinessCamera(1);
        } else {
            // Any other type only builds the helper without opening anything.
            toTakePhoto(null, callBackFunction);
        }
        return true;
    }

    IImgImpl mImg = new IImgImpl() {
        @Override
        public void showImgsSuccess(String requestTag, String respJson, List<M898Response> respLists) {
            ((IActivityProgressDialog) mActivity).hideProgressDialog();
            // An empty list leaves the page unanswered. Otherwise only the first item of the first
            // response is used, and its purl is sent as {"photoImage": url}.
            if (!UtilsCollections.isEmpty(respLists)) {
                M898Response response = respLists.get(0);
                M898Response.M898ResponseItem responseItem = response.getItems().get(0);
                String purl = responseItem.getPurl();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("photoImage", purl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (mCallBackFunction != null) {
                    mCallBackFunction.onCallBack(jsonObject.toString());
                }
            }
        }


        @Override
        public void showError(String err) {
            ((IActivityProgressDialog) mActivity).hideProgressDialog();
            WinToast.show(mActivity, err);
        }

        @Override
        public void requestComplete() {
            ((IActivityProgressDialog) mActivity).hideProgressDialog();
        }
    };

    /**
     * 上传一张图片.
     */
    private void uploadBitmap(Bitmap bitmap) {
        ((IActivityProgressDialog) mActivity).showProgressDialog();
        // Each upload gets a fresh random UUID-based file name ending in .jpg.
        byte[] buf = UtilsBitmap.getByteFromBitmap(bitmap);
        UUID uuid = UUID.randomUUID();
        String id = uuid.toString() + ".jpg";

        IWinUserManager userMgr = WinUserManagerHelper.getUserManager(mActivity);
        IWinUserInfo winUserInfo = userMgr.getUserInfo();
        String userId = winUserInfo.getId();
        {
            M898UploadRequest request = new M898UploadRequest();
            request.setUserId(userId);
            request.setFilename(id);
            request.setFileByte(buf);
            request.setBsType("identity");
            // getLocInfo is called before latitude and longitude are read. Both are attached to
            // the upload request together with the identity business type.
            LocationHelper.getLocInfo();
            request.setLat(LocationHelper.getLatitude());
            request.setLon(LocationHelper.getLongitude());
            request.setDscr(null);

            // A new CouponsManager is made for each upload. Its results come back through mImg,
            // which hides the progress dialog shown above in all three outcomes.
            CouponsManager couponsMgr = new CouponsManager(mImg);
            couponsMgr.uploadBitmap(request);
        }
    }

    private void setImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(IMAGE_TYPE);
        NaviEngine.doJumpForwardWithResult(mActivity, intent, IMAGE_CODE);
    }

    /**
     * 调用相机或是相册选择图片
     */
    private void toTakePhoto(CordovaCallback cordovaCallback, CallBackFunction jsBridge) {
        // The helper is built once and kept. Its anonymous ITakePhotoActivity captures the
        // callbacks of that first call, so later calls reuse the helper and addPhoto answers
        // through those callbacks.
        if (mTakeCropPhoto == null) {
            mTakeCropPhoto = new TakeCropPhoto(mActivity, new ITakePhotoActivity() {
                @Override
                public void addPhoto(Bitmap b) {
                    if (b != null) {
                        // Branches on the type stored by the most recent entry call, not by the
                        // call that built the helper.
                        if (IMAGE_TYPE_SYS.equals(mPhotoType)) {
                            // 如果使用系统的方式选择图片，则将图片转成base64格式通过JS传给前端
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                            b.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            String imageBase64 = UtilsBase64.encodeToString(outputStream.toByteArray());
                            if (imageBase64 != null) {
                                // The bitmap is compressed to PNG and Base64-encoded, then
                                // prefixed with the data URI header shown.
                                String base64 = "data:image/jpeg;base64," + imageBase64;
                                if (cordovaCallback != null) {
                                    cordovaCallback.success(base64);
                                }
                                if (jsBridge != null) {
                                    jsBridge.onCallBack(base64);
                                }
                            }
                        } else if (IMAGE_TYPE_HY.equals(mPhotoType) || "2".equals(mPhotoType)) {
                            // Types 0 and 2 upload instead, and the page hears back only through
                            // mImg once the server replies.
                            uploadBitmap(b);
                        }
                    }
                }

                @Override
                public void jumpActivity(Intent intent, int requestCode) {
                    try {
                        // Navigation failures are logged rather than thrown back into the helper.
                        NaviEngine.doJumpForwardWithResult(mActivity, intent, requestCode);
                    } catch (Exception e) {
                        WinLog.t(e);
                    }
                }
            }, 200, 200);
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every result is passed to the helper first, whatever its request code.
        if (mTakeCropPhoto != null) {
            mTakeCropPhoto.onActivityResult(requestCode, resultCode, intent);
        }
        if (IMAGE_TYPE_SYS.equals(mPhotoType)) {
            // Only an accepted result for IMAGE_CODE reaches the media store lookup; cancels and
            // other codes fall through to the base class.
            if (requestCode == IMAGE_CODE && resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    Cursor cursor = null;
                    String path = null;
                    try {
                        Uri uri = intent.getData();
                        // Asks the content resolver for the DATA column of the chosen item, which
                        // is its file path on the device.
                        String[] proj = {MediaStore.Images.Media.DATA};
                        cursor = mActivity.getContentResolver().query(uri, proj, null, null, null);
                        // A null or empty cursor, or a missing column, leaves path null.
                        if (cursor != null && cursor.moveToFirst()) {
                            int colum = cursor.getColumnIndex(proj[0]);
                            if (colum >= 0) {
                                path = cursor.getString(colum);
                            }
                        }
                    } finally {
                        UtilsClose.close(cursor);
                    }
                    // Answered to the page that asked (bridge or Cordova); without a callback or a
                    // path the result falls through to the base class instead of being consumed.
                    if (mCallBackFunction != null && path != null) {
                        mCallBackFunction.onCallBack(path);
                        return true;
                    } else if (mCordovaCallback != null && path != null) {
                        mCordovaCallback.success(path);
                        return true;
                    }
                }
            }
        }
        return super.onActivityResult(requestCode, resultCode, intent);
    }

}
