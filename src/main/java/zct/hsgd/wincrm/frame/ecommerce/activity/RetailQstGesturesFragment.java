/*
 * Captures a finger-drawn signature in a landscape GesturesView, saves it to an image file,
 * uploads it and returns the resulting picture URL to the calling screen. The title bar's save
 * button checks that something was drawn, has the view write the drawing to a fixed file, loads it
 * back as a Bitmap and hands it to uploadBitmap, which sends the bytes from a new thread. On
 * success the URL is kept in mUploadPhoto, put into the result intent under
 * "component_param_guest", and the screen jumps back. The title back button and the hardware back
 * key share one path: a drawn signature triggers a confirm dialog, otherwise goBack decides.
 */
package zct.hsgd.wincrm.frame.ecommerce.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoImg;
import zct.hsgd.component.resmgr.object.ResourceObjTitle;
import zct.hsgd.component.widget.GesturesView;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsBitmap;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.mall.manager.MallManager;
import zct.hsgd.wingui.windialog.WinDialog;
import zct.hsgd.wingui.windialog.WinDialogHelper;
import zct.hsgd.wingui.windialog.WinDialogParam;

public class RetailQstGesturesFragment extends WinResBaseFragment implements
        View.OnClickListener {

    private GesturesView mGestureView;
    /**
     * Every save targets the same path, built from the image directory and this name.
     */
    private static final String QSTGESTURES = "qstgestures.jpg";

    /**
     * Built once in initView and passed to GesturesView.save on each save attempt.
     */
    private Uri mSaveUri;

    /**
     * Save is ignored while this is true; the shown code only sets it to false, in initData.
     */
    private boolean mRestStart;
    /**
     * Read from the launching intent's DISPLAY_MODE extra and passed to the view unchanged; it is
     * null if the extra is absent.
     */
    private String mDisplayMode;

    /**
     * Used both as the intent extra key and as the event name given to addClickEvent after a
     * successful upload.
     */
    private static final String DISPLAY_MODE = "DISPLAY_MODE";

    /**
     * Null until an upload succeeds; goBack branches on whether it is empty.
     */
    private String mUploadPhoto;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must be set before initView, because initView resolves the gestureView from
        // it.
        setContentView(R.layout.crm_frgt_gusture_view);
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Forced once the host activity exists, so drawing always happens in landscape.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onInitTitleBar(ResourceObjTitle mTitleData) {
        super.onInitTitleBar(mTitleData);
        mTitleBarView.setRightBtnVisiable(View.VISIBLE);
        mTitleBarView.initRightTitleBar(R.string.saveuse);
        mTitleBarView.setRightBtnListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Flow: untouched view gives an empty-signature toast; a touched view is saved to
                // mSaveUri, reloaded, and uploaded; if reloading yields null a failure toast is
                // shown and nothing is uploaded.
                if (!mRestStart) {
                    if (isTouched()) {
                        Bitmap signPic = UtilsBitmap.loadBitmapFromFile(
                                getSavePath(mSaveUri), 3.0F);
                        if (signPic != null) {
                            uploadBitmap(signPic, null);
                        } else {
                            WinToast.show(mActivity,
                                    R.string.user_sign_failed_img);
                        }
                    } else {
                        WinToast.show(mActivity,
                                R.string.dealer_sign_guster_empty);
                    }
                }
            }
        });
        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a drawing present the confirm dialog's OK leaves without uploading; with
                // none, goBack chooses between a dialog and returning a result.
                if (isTouched()) {
                    showMessage(getString(R.string.dealer_guesture_quit_hint));
                } else {
                    goBack(getString(R.string.dealer_guesture_write_name));
                }
            }
        });
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the title back button; returning true consumes the key so the base class does
        // not navigate as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isTouched()) {
                showMessage(getString(R.string.dealer_guesture_quit_hint));
            } else {
                goBack(getString(R.string.dealer_guesture_write_name));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        mGestureView = (GesturesView) this.findViewById(R.id.gestureView);
        mSaveUri = Uri.fromFile(new File(UtilsDir.getImgPath(), QSTGESTURES));
        mDisplayMode = getIntent().getStringExtra(DISPLAY_MODE);
        mGestureView.setDispalyMode(mDisplayMode);
        initData();
    }

    private void initData() {
        mGestureView.setVisibility(View.VISIBLE);
        mRestStart = false;
    }

    /**
     * 画图是否触摸
     */
    private boolean isTouched() {
        return mGestureView.getTouched();
    }

    /**
     * 获取保存图片地址
     */
    private String getSavePath(Uri uri) {
        // Returns the path string the view reports after writing the drawing to the URI; onClick
        // passes it straight to the bitmap loader.
        return mGestureView.save(uri, false, 10);
    }

    /**
     * 清除
     */
    private void clean() {
        mGestureView.clear();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the drawing after the base teardown.
        clean();
    }

    private void uploadBitmap(final Bitmap bitmap, final String cusCode) {
        // Shown before the worker starts; both onSuccessful and onFailure hide it.
        showProgressDialog(getString(R.string.dealer_upload_guster_message));
        new Thread() {
            @Override
            public void run() {
                // Bitmap-to-byte conversion runs on the worker thread; the bytes are sent as a
                // single part keyed "file".
                byte[] bb = UtilsBitmap.getByteFromBitmap(bitmap);
                HashMap<String, byte[]> imgs = new HashMap<>();
                imgs.put("file", bb);
                // onDone releases the wrapped callback through removeStrongReference once the
                // request finishes.
                MallManager.upLoadImg(imgs, getWRP(new IProtocolCallback() {
                    @Override
                    public void onSuccessful(ResponseData responseData) {
                        hideProgressDialog();
                        List<WinPojoImg> imgs = (List<WinPojoImg>) responseData.getData();
                        // If the response list is null or empty, only the progress dialog is
                        // hidden and the screen stays open.
                        if (!UtilsCollections.isEmpty(imgs)) {
                            // Only the first returned image's URL is used.
                            mUploadPhoto = imgs.get(0).getmPurl();
                            WinToast.appendB(new WinToastParam()
                                    .setMsgid(R.string.dealer_user_update_guster_success));
                            Intent intent = new Intent();
                            intent.putExtra("component_param_guest", mUploadPhoto);
                            setResult(Activity.RESULT_OK, intent);
                            // Records the event with the tree codes and the uploaded URL.
                            addClickEvent(DISPLAY_MODE, mTreeCode, mPTreeCode, mUploadPhoto);
                            WinLog.t(mUploadPhoto);
                            NaviEngine.doJumpBack(mActivity);
                        }
                    }

                    @Override
                    public void onFailure(ResponseData responseData) {
                        hideProgressDialog();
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

    private void goBack(String confirm) {
        // A non-empty mUploadPhoto shows the confirm text; otherwise the screen returns RESULT_OK
        // with mUploadPhoto, empty or null, under "component_param_guest" and jumps back.
        if (!TextUtils.isEmpty(mUploadPhoto)) {
            showMessage(confirm);
        } else {
            Intent intent = new Intent();
            intent.putExtra("component_param_guest", mUploadPhoto);
            WinLog.t(mUploadPhoto);
            setResult(Activity.RESULT_OK, intent);
            NaviEngine.doJumpBack(mActivity);
        }
    }

    private void showMessage(String confirm) {
        // A confirm dialog is used here with OK and Cancel handlers; OK leaves the screen, Cancel
        // only closes the dialog.
        WinDialogParam param = new WinDialogParam(WinDialogParam.CONFIRM_NORMAL);
        param.setMsgTxt(confirm);
        param.setmMsgViewGravity(Gravity.CENTER);
        param.setOkOnClick(new WinDialog.IWinDialogOnClick() {

            @Override
            public void onClick(WinDialog dlg) {
                dlg.dismiss();
                NaviEngine.doJumpBack(mActivity);
            }
        });
        param.setCancelOnClick(new WinDialog.IWinDialogOnClick() {
            @Override
            public void onClick(WinDialog dlg) {
                dlg.dismiss();
            }
        });
        // The dialog is built against mActivity, so it belongs to the hosting activity.
        WinDialog dialog = WinDialogHelper.create(mActivity, param);
        dialog.show();
    }

}
