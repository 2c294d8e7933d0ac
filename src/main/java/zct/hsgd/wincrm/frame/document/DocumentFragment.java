/*
 * Loads a form template for a resource, lets the user fill it in (including photos and video),
 * submits the answers with location data, and then shows either a result image or a dialog that
 * can start a share. Template requests go through DocumentFormManager.getTemplate with
 * MyGetDocumentListener, then onGetProgress, then DocHandler, then getTemplateDone. Submissions go
 * from onClick through uploadDocumentResult with MyPostDocumentListener, then onPostProgress, then
 * DocHandler, then sendTemplateDone. The mApplied flag is shared by these paths and decides
 * whether onPause and onDestroy save the unsent answers as a draft. Local broadcasts for share
 * results and finish requests close the page.
 */
package zct.hsgd.wincrm.frame.document;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.lbs.LocationHelper;
import zct.hsgd.component.libadapter.winshare.WinShareSDKHelper;
import zct.hsgd.component.libadapter.wintakecropphoto.ITakePhotoActivity;
import zct.hsgd.component.libadapter.wintakecropphoto.TakeCropPhoto;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.datamodle.AcvtDetails;
import zct.hsgd.component.protocol.datamodle.JobsLayer;
import zct.hsgd.component.resmgr.image.ResourceImageHelper;
import zct.hsgd.component.resmgr.object.ResourceObjTitle;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.widget.ResizeableImageView;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.libadapter.winsharesdk.ShareParam;
import zct.hsgd.winbase.libadapter.winsharesdk.ShareResultListenerType;
import zct.hsgd.winbase.libadapter.winsharesdk.WinShareResultListener;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.shared.WinBaseShared;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsResource;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.windialog.WinDialogHelper;
import zct.hsgd.wingui.windialog.WinDialogParam;
import zct.hsgd.wincrm.R;

public class DocumentFragment extends WinResBaseFragment implements View.OnClickListener, DocumentPhotoView.ITakePhotoListener, DocumentVideoView.IRecorderListener {

    /**
     * When the resource description equals this value, getTemplateDone sets the apply button to
     * GONE after the template is shown.
     */
    private static final String HIDDEN_APPLY_BTN = "-1";
    /**
     * The message's what codes for DocHandler. GET_TEMPLATE_DONE carries only the result code in
     * arg1. SEND_TEMPLATE_DONE also carries the server's response string in obj.
     */
    private static final int GET_TEMPLATE_DONE = 0;
    private static final int SEND_TEMPLATE_DONE = 1;
    /**
     * Built at field initialisation and holding only a weak reference to this fragment, so a
     * progress callback that arrives after the fragment is collected is dropped.
     */
    MyPostDocumentListener mPostDocumentListener = new MyPostDocumentListener(
            this);
    MyGetDocumentListener mGetDocumentListener = new MyGetDocumentListener(
            this);


    private DocumentContainer mContainer;
    private Button mApplyBtn;

    private DocHandler mHandler;

    private DocumentFormManager mDocumentFormManager;
    private String mObjId;
    private G394DocumentForm mDocumentForm;
    /**
     * Becomes true only after a template has been applied in getTemplateDone.
     * onResourceDownloadSuccess requests the template again while it is false.
     */
    private boolean mLoadedTemplate;
    private String mDefaultTitle;
    private TakeCropPhoto mTakeCropPhoto;
    /**
     * The labels shown in the photo source dialog, kept in a field so mOnPicItemClickListener can
     * map the clicked index back to a label.
     */
    private List<String> mPhotoForm;

    /**
     * True after a successful submit or after the title bar's right button is pressed. While true,
     * onPause and onDestroy do not call saveResult.
     */
    private boolean mApplied = false;
    private ResizeableImageView mResulrImageView;
    private Bitmap mResultBmp;
    /**
     * Keyed by ResourceImageType ordinal and filled in onResourceDownloadSuccess. A non-empty show
     * entry, together with the shared flag, makes the page show the result image instead of the
     * form.
     */
    private SparseArray<String> mUrls = new SparseArray<>();
    /**
     * Read once from TempData in initFragment. On a share success it chooses which itemid value is
     * stored.
     */
    private boolean mIsFromVideo = false;
    /**
     * These four share fields are filled from the submit response JSON in sendTemplateDone and
     * read when the success dialog's OK starts a share.
     */
    private String mShareUrl = "";
    private String mMessage = "";
    private String mShareImageUrl = "";
    private String mShareTitle = "";
    private AcvtDetails mAcvtDetails;
    private JobsLayer mJobsLayer;


    /**
     * Registered on LocalBroadcastManager in initFragment and unregistered in onDestroy. Both
     * FINISH actions simply leave the page. SINA_AUTH_NOTICE_MSG is in the filter but matches no
     * branch here, so it is ignored.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;

            if (TextUtils.equals(intent.getAction(), "FINISH_QA_FROM_DOCUMENT_ACTIVITY")) {
                NaviEngine.doJumpBack(mActivity);
            } else if (TextUtils.equals(intent.getAction(), "SHARE_SUCCESS")) {

                // itemid is written only while WinShareSDKHelper's flag is set, and initFragment
                // clears that flag. The value is "7" when the page was opened from video.
                // Otherwise it is "6", plus the JobsLayer tree code when one was handed over.
                if (WinShareSDKHelper.getFlag()) {
                    if (mIsFromVideo) {
                        TempData.put("itemid", "7");
                    } else {
                        TempData.put("itemid", "6");
                        if (mJobsLayer != null) {
                            TempData.put("mmbr.file.md5",mJobsLayer.treecode);
                        }
                    }

                }
            } else if(TextUtils.equals(intent.getAction(),"SHARE_FAILED")) {
                // getStringResIdByName gives 0 when no such string exists, and then the dialog
                // shows an empty message. Pressing OK leaves the page either way.
                int tipStrId = UtilsResource.getStringResIdByName("share_fail");
                mActivity.createDialog(new WinDialogParam(WinDialogParam.MESSAGE_NORMAL).setMsgTxt(tipStrId != 0 ? mActivity.getString(tipStrId) : "").setOnOK(new Runnable() {
                    @Override
                    public void run() {
                        NaviEngine.doJumpBack(mActivity);
                    }
                })).show();
            } else if (TextUtils.equals(intent.getAction(),"FINISH_QA_ACTIVITY")){
                NaviEngine.doJumpBack(mActivity);
            }

        }
    };

    private MyWinShareResultListener mShareResultListener = new MyWinShareResultListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup contentGroup = (ViewGroup) mActivity.findViewById(android.R.id.content);
        View mChildOfContent = contentGroup.getChildAt(0);
        // Pan mode moves the window so the focused field stays above the soft keyboard instead of
        // resizing the form.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is set and its views are looked up before delegating. The view that is
        // returned comes from the base class.
        setContentView(R.layout.document_frgt_fcx004);
        mResulrImageView = (ResizeableImageView) findViewById(R.id.result_img);
        mContainer = (DocumentContainer) findViewById(R.id.doc_container);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        // The fromVideo flag is removed right after reading, so a later opening of this page does
        // not inherit it.
        mIsFromVideo = TempData.getBool("fromVideo", false);
        TempData.remove("fromVideo");
        int rtid = UtilsResource.getStringResIdByName("group_name");
        // The form manager is obtained for the group name taken from resources. Its listeners are
        // cleared again in onDestroy.
        mDocumentFormManager = DocumentFormManager.getInstance(mActivity, mActivity.getString(rtid));
        mDefaultTitle = getString(R.string.doc_default_title);
        if (!TextUtils.isEmpty(mDefaultTitle)) {
            mTitleBarView.setTitle(mDefaultTitle);
        }
        mContainer.setOwnerActivity(mActivity);
        mContainer.lsetTakePhotoListener(this);
        mContainer.lsetRecorderListener(this);
        mApplyBtn = mContainer.getApplyBtn();
        // Hidden until a template arrives. getTemplateDone makes it visible for the first template
        // it applies.
        mApplyBtn.setVisibility(View.INVISIBLE);
        mApplyBtn.setOnClickListener(this);
        Intent intent = mActivity.getIntent();
        // The optional bundledata bundle supplies the object id and video id, which
        // getTemplateDone stamps onto the loaded form.
        Bundle bundle = intent.getBundleExtra("bundledata");
        if (bundle != null) {
            mObjId = (String) bundle.get("resdesc");
            mVideoId = bundle.getString("videoid");
        }
        mHandler = new DocHandler(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("FINISH_QA_FROM_DOCUMENT_ACTIVITY");
        filter.addAction("SHARE_SUCCESS");
        filter.addAction("SHARE_FAILED");
        filter.addAction("FINISH_QA_ACTIVITY");
        filter.addAction("SINA_AUTH_NOTICE_MSG");
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mReceiver, filter);
        // Cleared on opening, so the receiver's itemid writes depend on the flag being set again
        // after this page starts.
        WinShareSDKHelper.setFlag(false);

        // JobsLayer is handed over through TempData and removed once read. The receiver reads its
        // tree code on a share success.
        mJobsLayer = (JobsLayer) TempData.get(JobsLayer.class.getSimpleName());
        TempData.remove(JobsLayer.class.getSimpleName());
        Bundle bundle2 = mActivity.getIntent().getExtras();
        // The acvt details, when present, add an actid field to the submitted JSON in onClick.
        mAcvtDetails = (AcvtDetails) bundle2.getSerializable("acvt");
        // addPhoto ignores a result when there is no output path or no pending photo view.
        // Otherwise it refreshes the location and passes the photo path together with "latitude
        // longitude" (joined by two spaces) to the view that asked for it.
        mTakeCropPhoto = new TakeCropPhoto(mActivity, new ITakePhotoActivity() {
            @Override
            public void addPhoto(Bitmap photo) {
                if (null == mTakeCropPhoto.outUriPath() || null == mCurrentPhotoView) {
                    return;
                }
                LocationHelper.getLocInfo();
                String loc = LocationHelper.getLatitudeStr() + "  " + LocationHelper.getLongitudeStr();
                mCurrentPhotoView.addPhoto(mTakeCropPhoto.outUriPath(), loc);
            }

            @Override
            public void jumpActivity(Intent intent, int requestCode) {
                // Launched with a result, so the reply returns to onActivityResult, which hands
                // every code other than RECORDER_CODE back to mTakeCropPhoto.
                NaviEngine.doJumpForwardWithResult(mActivity, intent, requestCode);
            }
        }, 320, 320);

    }

    @Override
    public void onInitTitleBar(final ResourceObjTitle resourceTitle) {
        // Scans the right-side title objects for FC code FC_9007. Only when it is found does the
        // right button mark the page as applied and leave, which skips the draft save. The back
        // colour is set in either case.
        if (resourceTitle != null) {
            boolean hasFC = false;
            ArrayList<ResourceObject> listRightObjs = resourceTitle.getRightObjs();
            if (listRightObjs != null && listRightObjs.size() > 0) {
                for (ResourceObject object : listRightObjs) {
                    ResourceObject winResObject = object;
                    if (winResObject.getFCCode().equals("FC_9007")) {
                        hasFC = true;
                        break;
                    }
                }
            }

            mTitleBarView.initRightTitleBar();
            if (hasFC) {
                mTitleBarView.setRightBtnListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mApplied = true;
                        NaviEngine.doJumpBack(mActivity);
                    }
                });
            }
            mTitleBarView.setBackColor(ContextCompat.getColor(mActivity, R.color.C51));
        }
    }

    @Override
    public void onDestroy() {
        // Unsent answers are saved here unless the page was applied. onPause does the same, so a
        // draft is also written on every pause.
        if (!mApplied) {
            mContainer.saveResult();
        }
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);
        // Both listeners are detached from the shared manager so it no longer calls into this
        // fragment.
        mDocumentFormManager.cleanuploadDocumentResultListener();
        mDocumentFormManager.cleanGetDocumentResultListener();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mApplied) return;
        mContainer.saveResult();
    }

    /**
     * Called through MyWinShareResultListener. A failure only shows a toast, and the user stays on
     * the page. A success shows a toast unless the channel is null, Email or ShortMessage, and
     * then leaves. A missing WeChat client, or any other outcome, shows a toast and leaves.
     */
    public void onResults(String type, ShareResultListenerType returnValue) {
        if (ShareResultListenerType.SHARE_FAILED.equals(returnValue)) {
            WinToast.show(mActivity, R.string.doc_share_failed);
        } else if (ShareResultListenerType.SHARE_SUCCESS.equals(returnValue)) {
            if (null != type && !"Email".equals(type) && !"ShortMessage".equals(type)) {
                WinToast.show(mActivity, R.string.doc_share_completed);
            }

            NaviEngine.doJumpBack(mActivity);
        } else if (ShareResultListenerType.WECHAT_UNINSTALL.equals(returnValue)) {
            WinToast.show(mActivity, R.string.doc_wechat_client_is_not_installed_correctly);
            NaviEngine.doJumpBack(mActivity);
        } else {
            WinToast.show(mActivity, mActivity.getString(R.string.doc_share_failed));
            NaviEngine.doJumpBack(mActivity);
        }

    }

    /**
     * A label equal to doc_from_photo opens the camera with 1. Any other label opens it with 2.
     * This matches takePhoto, where photoFrom "0" maps to 1 and "1" maps to 2.
     */
    private DialogInterface.OnClickListener mOnPicItemClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            String item = mPhotoForm.get(which);
            if (mActivity.getString(R.string.doc_from_photo).equals(item)) {
                mTakeCropPhoto.openBuzinessCamera(1);
            } else {
                mTakeCropPhoto.openBuzinessCamera(2);
            }
        }
    };


    @Override
    public void takePhoto(DocumentPhotoView currentPhotoView) {
        // Nothing happens unless the location check passes, so every photo can be tagged with
        // coordinates in addPhoto.
        if (!LocationHelper.checkZctLocation(mActivity)) {
            return;
        }
        // Remembered so the asynchronous addPhoto callback knows which view receives the picture.
        mCurrentPhotoView = currentPhotoView;
        String photoFrom = mCurrentPhotoView.getPhotoFrom();
        if ("1".equals(photoFrom)) {
            mTakeCropPhoto.openBuzinessCamera(2);
        } else if ("0".equals(photoFrom)) {
            mTakeCropPhoto.openBuzinessCamera(1);
        } else {
            // Any photoFrom value other than "0" or "1", including null, lets the user choose the
            // source from a dialog.
            mPhotoForm = new ArrayList<>();
            mPhotoForm.add(mActivity.getString(R.string.doc_from_photo));
            mPhotoForm.add(mActivity.getString(R.string.doc_from_gallery));
            mActivity.showDialog(WinDialogHelper.showSelectDialog(mActivity, mPhotoForm.toArray(new String[mPhotoForm.size()]), mOnPicItemClickListener));
        }
    }

    /**
     * The request code used by recorder. onActivityResult uses it to split video results from
     * photo results.
     */
    private static final int RECORDER_CODE = 5;

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // 视频录制
        if (request == RECORDER_CODE) {
            if (result == Activity.RESULT_OK) {
                // The thumbnail of the fixed recording file is built on a new thread. The current
                // video view then takes over the recording and gets the thumbnail as its picture.
                Thread myThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(DocumentVideoView.FILEPATH + "video.3gp", MediaStore.Video.Thumbnails.MICRO_KIND);
                        if (mCurrentVideoView != null) {
                            // The recording moves into the current widget's own file.
                            mCurrentVideoView.keepRecording();
                            mCurrentVideoView.setAvter(bitmap);
                        } else
                            WinLog.t("mCurrentVideoView is null obj");
                    }
                });

                myThread.start();
            } else {
                // A cancelled or failed recording has its fixed file deleted, so a later thumbnail
                // cannot come from that leftover recording.
                File outFile = new File(DocumentVideoView.FILEPATH + "video.3gp");
                if (outFile.exists()) {
                    outFile.delete();
                }
            }
        } else {
            // Every other request code is handed to mTakeCropPhoto, which ends in the addPhoto
            // callback built in initFragment.
            mTakeCropPhoto.onActivityResult(request, result, data);
        }
    }


    /**
     * A static class with a weak reference does not hold the fragment. Template progress goes to
     * onGetProgress only while the fragment is still reachable.
     */
    static class MyGetDocumentListener implements DocumentFormManager.IDocumentFormListener {

        private WeakReference<DocumentFragment> mRef;

        public MyGetDocumentListener(DocumentFragment frag) {
            mRef = new WeakReference<>(frag);
        }

        @Override
        public void onProgress(int progress, String msg) {
            DocumentFragment frag = mRef.get();
            if (frag != null) {
                frag.onGetProgress(progress, msg);
            }
        }
    }

    /**
     * Same pattern for submit progress, which is forwarded to onPostProgress.
     */
    static class MyPostDocumentListener implements DocumentFormManager.IDocumentFormListener {

        private WeakReference<DocumentFragment> mRef;

        public MyPostDocumentListener(DocumentFragment frag) {
            mRef = new WeakReference<>(frag);
        }

        @Override
        public void onProgress(int progress, String msg) {
            DocumentFragment frag = mRef.get();
            if (frag != null) {
                frag.onPostProgress(progress, msg);
            }
        }
    }

    /**
     * Same pattern for share results, which are forwarded to onResults.
     */
    static class MyWinShareResultListener implements WinShareResultListener {

        private WeakReference<DocumentFragment> mRef;

        public MyWinShareResultListener(DocumentFragment frag) {
            mRef = new WeakReference<>(frag);
        }

        @Override
        public void onResults(final String channelName, final ShareResultListenerType type) {
            DocumentFragment frag = mRef.get();
            if (frag != null) {
                frag.onResults(channelName, type);
            }
        }
    }

    /**
     * Clears the double-submit guard so the apply button can be used again. The result code and
     * the raw response are then posted to mHandler, so sendTemplateDone runs on the thread that
     * created the handler in initFragment.
     */
    public void onPostProgress(int progress, String msg) {
        mIsCommitting = false;
        mActivity.hideProgressDialog();
        WinLog.t("receive get document result: " + progress);
        mHandler.sendMessage(mHandler.obtainMessage(
                SEND_TEMPLATE_DONE, progress, 0, msg));
    }

    /**
     * Only the result code is posted. getTemplateDone reads the template itself from the manager.
     */
    public void onGetProgress(int progress, String msg) {
        mActivity.hideProgressDialog();
        WinLog.t("receive get document result: " + progress);
        mHandler.sendMessage(mHandler.obtainMessage(
                GET_TEMPLATE_DONE, progress, 0));
    }

    /**
     * Resolves the weak reference for each message and drops the message once the fragment is
     * gone. It then dispatches on what to the template or submit handler.
     */
    private static class DocHandler extends Handler {
        private final WeakReference<DocumentFragment> mWrf;

        public DocHandler(DocumentFragment frag) {
            mWrf = new WeakReference<>(frag);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            DocumentFragment obj = mWrf.get();
            if (obj == null) {
                return;
            }
            switch (msg.what) {
                case GET_TEMPLATE_DONE:
                    obj.getTemplateDone(msg.arg1);

                    break;
                case SEND_TEMPLATE_DONE:
                    obj.sendTemplateDone(msg);

                    break;
            }
        }
    }

    /**
     * A result of 0 plus a cached template for the current sap code applies the form. The first
     * form also reveals the apply button, and a later form first clears the old views. The form
     * then gets the tree code, object id and video id. Any other result, or a missing template,
     * shows the server error dialog, but only if that string exists and the activity is still
     * alive.
     */
    private void getTemplateDone(int result) {

        if (result == 0) {
            G394DocumentForm template = mDocumentFormManager
                    .getTemplate(getSapCode());
            if (template != null) {
                if (mDocumentForm == null) {
                    mContainer.lsetDocumentForm(template);
                    mApplyBtn.setVisibility(View.VISIBLE);
                } else {
                    mContainer.clearAllView();
                    mContainer.lsetDocumentForm(template);
                }
                if(mResObj != null && HIDDEN_APPLY_BTN.equals(mResObj.getResData().getDesc())) {
                    mApplyBtn.setVisibility(View.GONE);
                }
                mDocumentForm = template;
                mDocumentForm.setTreeCode(mResObj.getResData().getTreeCode());
                if (mObjId != null) {
                    mDocumentForm.setObjId(mObjId);
                }
                if(!TextUtils.isEmpty(mVideoId)) {
                    mDocumentForm.setVideoId(mVideoId);
                }
                mLoadedTemplate = true;
            } else {
                int tipStrId = UtilsResource.getStringResIdByName("error_with_server");
                if (!mActivity.isDestroyed() && tipStrId != 0) {
                    mActivity.createDialog(new WinDialogParam(WinDialogParam.MESSAGE_NORMAL).setMsgTxt(mActivity.getString(tipStrId))).show();
                }
            }
        } else {
            int tipStrId = UtilsResource.getStringResIdByName("error_with_server");
            if (!mActivity.isDestroyed() && tipStrId != 0) {
                mActivity.createDialog(new WinDialogParam(WinDialogParam.MESSAGE_NORMAL).setMsgTxt(mActivity.getString(tipStrId))).show();
            }
        }
    }

    private void sendTemplateDone(Message msg) {
        mApplyBtn.setEnabled(true);
        String titleValue = null;
        // These four result codes are all handled the same way as a successful submit.
        if (msg.arg1 == 0 || msg.arg1 == 43010 || msg.arg1 == 43011 || msg.arg1 == 43012) {
            titleValue = mActivity.getString(R.string.doc_submit_succ);
            if (null != msg.obj) {
                String data = (String) msg.obj;
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.has("msg")) {
                        String messageValue = json.getString("msg");
                        if (!TextUtils.isEmpty(messageValue)) {
                            // Literal backslash-r and backslash-n pairs in the server text become
                            // real line breaks. For example, a response of "a\nb" written as text
                            // displays as two lines.
                            mMessage = messageValue.replace("\\r", "\r").replace("\\n", "\n");
                        }
                    }
                    // optString returns an empty string for a missing key, so an absent url leaves
                    // mShareUrl empty and the dialog then offers plain OK instead of share.
                    mShareUrl = json.optString("url");
                    mShareImageUrl = json.optString("urls");
                    mShareTitle = json.optString("title");

                } catch (JSONException e) {
                    WinLog.e(e);
                }
            }
            // When a show image URL is known and its bitmap was loaded, the shared flag is stored
            // under the form code and the result image replaces the form. No dialog is shown in
            // that case.
            if (!TextUtils.isEmpty(mUrls.get(ResourceImageHelper.ResourceImageType.show.ordinal())) && mResultBmp != null) {
                WinBaseShared.setShared(mActivity, mDocumentForm.getCode(), true);
                showResultImage();
            } else {
                mActivity.createDialog(new WinDialogParam(WinDialogParam.MESSAGE_NORMAL).setTitleTxt(titleValue).setMsgTxt(mMessage).setOnOK(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(mShareUrl)) {
                            ShareParam shareParam = new ShareParam();
                            if (!TextUtils.isEmpty(mShareUrl)) {
                                StringBuilder builder = new StringBuilder();
                                Uri uri = Uri.parse(NaviHelper.getInstance(mActivity).getLoginUrl());
                                builder.append(Uri.parse("http://" + uri.getHost() + (uri.getPort() != -1 ? ":" + uri.getPort() : "")).toString());
                                builder.append(mShareUrl);
                                if (mShareUrl.contains("?")) {
                                    builder.append("&userid=");
                                } else {
                                    builder.append("?&userid=");
                                }
                                builder.append(mUserInfo != null ? mUserInfo.getId() : "");
                                shareParam.setUrl(builder.toString());
                            }
                            if (!TextUtils.isEmpty(mShareTitle)) {
                                shareParam.setTitle(mShareTitle);
                                shareParam.setWechatMomentsTitle(mShareTitle);
                            } else {
                                // Without a returned title, the app name is used. In that case the
                                // WeChat Moments title is left unset.
                                int rtid = UtilsResource.getStringResIdByName("app_name");
                                shareParam.setTitle(mActivity.getString(rtid));
                            }
                            if (!TextUtils.isEmpty(mMessage)) {
                                shareParam.setShareText(mMessage);
                                shareParam.setWechatMomentsText(mMessage);
                            }
                            if (!TextUtils.isEmpty(mShareImageUrl)) {
                                shareParam.setImageUrl(mShareImageUrl);
                            }
                            WinShareSDKHelper.startShare(mActivity, shareParam, mShareResultListener);
                        }
                        if (!TextUtils.isEmpty(mResObj.getResData().getJump())) {
                            NaviEngine.doJumpBack(mActivity);
                        } else {
                            NaviEngine.doJumpBack(mActivity);
                        }
                    }
                }).setOnDismiss(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(mResObj.getResData().getJump())) {
                            NaviEngine.doJumpBack(mActivity);
                        } else {
                            NaviEngine.doJumpBack(mActivity);
                        }
                    }
                }).setOkBtnTxt(mActivity.getResources().getString(TextUtils.isEmpty(mShareUrl) ? R.string.ok : R.string.share))).show();
                // Asks for the template again without a progress dialog. Because mDocumentForm is
                // already set, getTemplateDone clears the container and shows a fresh form.
                getDocumentForm(false);
            }
            // The stored draft is cleared and the page is marked applied, so the later onPause and
            // onDestroy do not save the submitted answers again.
            mContainer.clearResult();
            mApplied = true;
        } else {
            // On failure, the title comes from the response's msg field. An unparsable response is
            // shown as is. An empty title falls back to doc_submit_fail.
            if (null != msg.obj) {
                String data = (String) msg.obj;
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.has("msg")) {
                        titleValue = json.getString("msg");
                    }
                } catch (JSONException e) {
                    WinLog.e(e);
                    titleValue = data;
                }
            }
            if (TextUtils.isEmpty(titleValue)) {
                titleValue = mActivity.getString(R.string.doc_submit_fail);
            }
            mActivity.createDialog(new WinDialogParam(WinDialogParam.MESSAGE_NORMAL).setMsgTxt(titleValue)).show();
        }
    }

    private void showResultImage() {
        mContainer.setVisibility(View.GONE);
        mResulrImageView.setVisibility(View.VISIBLE);
        mResulrImageView.setImageBitmap(mResultBmp);
        // Keeps the bitmap's aspect ratio at screen width. For example, a 600x900 bitmap on a
        // 1080-wide screen gives 900*1080/600 = 1620. Multiplying before dividing keeps integer
        // precision.
        int height = mResultBmp.getHeight() * mScreenWidth / mResultBmp.getWidth();
        mResulrImageView.setSize(mScreenWidth, height);
    }

    @Override
    public void updateCurrentView() {
        // Runs only after onResourceDownloadSuccess has recorded image URLs. The ressub image
        // becomes the background, and the show image is kept for showResultImage. If the shared
        // flag for the current sap code is set, the result image is shown at once.
        if (mUrls.size() > 0 && mWinResContent != null) {
            Bitmap bitmap = mWinResContent.loadBitmapByType(mResObj, ResourceImageHelper.ResourceImageType.ressub);
            if (bitmap != null) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(mActivity.getResources(), bitmap);
                mFragmentView.setBackgroundDrawable(bitmapDrawable);
            }
            mResultBmp = mWinResContent.loadBitmapByType(mResObj, ResourceImageHelper.ResourceImageType.show);
            boolean isshared = WinBaseShared.getBooleanShared(mActivity, getSapCode(), false);
            if (isshared && mResultBmp != null) {
                showResultImage();
            }
        }
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
    }

    @Override
    protected void onResourceDownloadSuccess() {
        // Records the ressub and show URLs and starts loading them. The template is fetched unless
        // a show URL exists and the shared flag is already set. While no template has been
        // applied, another request goes out, with a progress dialog only if no form exists yet.
        if (mResObj != null) {
            mActivity.hideProgressDialog();
            ArrayList<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(mResObj.getResData()
                    .getResSubUrl())) {
                mUrls.put(ResourceImageHelper.ResourceImageType.ressub.ordinal(), mResObj
                        .getResData().getResSubUrl());
                list.add(mResObj.getResData().getResSubUrl());
            }
            if(!TextUtils.isEmpty(mResObj.getResData().getShowUrl())){
                mUrls.put(ResourceImageHelper.ResourceImageType.show.ordinal(), mResObj
                        .getResData().getShowUrl());
                list.add(mResObj.getResData().getShowUrl());
            }
            if (!UtilsCollections.isEmpty(list) && null != mWinResContent) {
                mWinResContent.loadAllImageByUrl(list);
            }

            String sapCode = getSapCode();
            if (TextUtils.isEmpty(mUrls.get(ResourceImageHelper.ResourceImageType.show.ordinal())) || !WinBaseShared.getBooleanShared(mActivity, sapCode, false)) {
                getDocumentForm(true);

            }

            if (!TextUtils.isEmpty(mDefaultTitle)) {
                mTitleBarView.setTitle(mDefaultTitle);
            }

            if (!mLoadedTemplate) {
                getDocumentForm(mDocumentForm == null);
                if (!TextUtils.isEmpty(mDefaultTitle)) {
                    mTitleBarView.setTitle(mDefaultTitle);
                }


            }


            // The product code, when present, becomes the apply button's label. Color.parseColor
            // throws IllegalArgumentException for a colour string it cannot parse.
            if (!TextUtils.isEmpty(mResObj.getResData().getProductCode())) {
                mApplyBtn.setText(mResObj.getResData().getProductCode());
            }
            String color = mResObj.getResData().getTitleBtnColor();
            if (!TextUtils.isEmpty(color)) {
                mTitleBarView.setInitedRightTitleViewTextColor(Color.parseColor(color));
                mTitleBarView.setBackDrawableLeftAsBlack();
            }
        }

    }

    /**
     * The reply arrives through mGetDocumentListener, then onGetProgress, then getTemplateDone.
     * The progress dialog is hidden in onGetProgress.
     */
    private void getDocumentForm(boolean needProgress) {
        if (needProgress) {
            mActivity.showProgressDialog();
        }
        mDocumentFormManager.getTemplate(getSapCode(), mContainer.getUserId(), mGetDocumentListener);
    }

    /**
     * Prefixes the language and an underscore outside Chinese locales. For example, language en
     * and sap code X1 give en_X1, while Chinese gives X1. The same key is used to fetch the
     * template and to read the shared flag.
     */
    @NonNull
    private String getSapCode() {
        StringBuilder builde = new StringBuilder();
        String lang = Locale.getDefault().getLanguage();
        if (!Locale.CHINESE.getLanguage().equals(lang)) {
            builde.append(lang);
            builde.append("_");
        } else {
            WinLog.t();
        }
        builde.append(mResObj.getResData().getSapCode());
        return builde.toString();
    }

    /**
     * Set once an upload has been started and cleared in onPostProgress, so repeated taps cannot
     * send the same answers twice.
     */
    private boolean mIsCommitting = false;

    @Override
    public void onClick(View v) {
        if(mIsCommitting) {
            return;
        }
        // A null result from getValues stops the submit before any progress dialog or upload.
        JSONObject jo = mContainer.getValues(true);
        if (jo != null) {
            mActivity.showProgressDialog();

            byte[] fileData = mContainer.getUploadZip(true);
            mApplyBtn.setEnabled(false);

            // The tree code is looked up in TempData by the resource's tree code, then by its
            // parent tree code. If both are empty, the resource object's own tree code is used.
            String treecode = TempData.getString(mResObj.getResData().getTreeCode());
            if(TextUtils.isEmpty(treecode)) {
                treecode = TempData.getString(mResObj.getResData().getParentTreeCode());
            }
            try {
                jo.put("treecode", TextUtils.isEmpty(treecode) ? mResObj.getTreeCode() : treecode);
            } catch (JSONException e) {
                WinLog.e(e);
            }

            if(null != mAcvtDetails) {
                try {
                    jo.put("actid", mAcvtDetails.getActivitiesid());
                } catch (JSONException e) {
                    WinLog.e(e);
                }
            }

            try {
                // Coordinates are sent only when both are non-empty. Otherwise "0" and "0" are
                // sent. The address is always added.
                if(!TextUtils.isEmpty(LocationHelper.getLatitudeStr()) && !TextUtils.isEmpty(LocationHelper.getLongitudeStr())) {
                    jo.put("lat", LocationHelper.getLatitudeStr());
                    jo.put("lon", LocationHelper.getLongitudeStr());
                } else {
                    jo.put("lat", "0");
                    jo.put("lon", "0");
                }
                jo.put("photoLocation", LocationHelper.getAddress());
            } catch (JSONException e) {
                WinLog.e(e);
            }

            // A file name is added only when the zip has at least one byte, matching the data
            // passed to uploadDocumentResult.
            if(null != fileData && 0 < fileData.length) {
                try {
                    jo.put("uploadFileName",mContainer.getFileName());
                } catch (JSONException e) {
                    WinLog.e(e);
                }
            }

            mDocumentFormManager.uploadDocumentResult(jo, fileData, mPostDocumentListener);
            mIsCommitting = true;
        }
    }

    /**
     * Set by takePhoto and recorder, and read later by the photo and video result callbacks.
     */
    private DocumentPhotoView mCurrentPhotoView;
    private DocumentVideoView mCurrentVideoView;
    private String mVideoId;

    /**
     * The incoming intent is not used. DocumentVideoFragment is launched with RECORDER_CODE, and
     * onActivityResult handles its outcome.
     */
    @Override
    public void recorder(Intent intent, DocumentVideoView currentVideoView) {
        mCurrentVideoView = currentVideoView;
        Intent intent1 = new Intent(mActivity, DocumentVideoFragment.class);
        NaviEngine.doJumpForwardWithResult(mActivity, intent1, RECORDER_CODE);
    }
}
