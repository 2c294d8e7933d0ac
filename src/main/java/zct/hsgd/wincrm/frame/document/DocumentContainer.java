/*
 * A scrolling container that turns a G394DocumentForm into a column of question views, restores
 * and saves draft answers, and builds the upload payload. lsetDocumentForm reads any draft stored
 * in WinBaseShared under the group string plus the form code, creates one DocumentBaseView per
 * item and feeds each view its saved value. getValues walks the views to assemble the answer JSON,
 * which saveResult stores as a draft under the same key. getUploadZip zips the photo and video
 * files that those views list. The owner activity and the photo and recorder listeners must be set
 * before lsetDocumentForm, because the views receive them when they are created.
 */
package zct.hsgd.wincrm.frame.document;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.shared.WinBaseShared;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.utils.UtilsFile;
import zct.hsgd.winbase.utils.UtilsStream;
import zct.hsgd.winbase.utils.UtilsZip;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

/**
 * 问卷的容器
 */
public class DocumentContainer extends ScrollView {


    private Context mContext;

    // 定义的容器View
    private LinearLayout mContainerView;

    // 问卷的主体数据
    private G394DocumentForm mForm;

    private Activity mOwnerActivity;
    private Button mApplyBtn;

    // 头部保存的结果
    private HashMap<String, JSONObject> mResultMap;

    private LayoutInflater mInflater;
    private View mLayout;
    /**
     * Holds every question view added by lsetDocumentForm, in order; clearAllView removes exactly
     * these from mContainerView.
     */
    private List<View> mViews;
    private TextView mNumTxt;

    // 定义一个ITakePhotophotographListener监听
    private DocumentPhotoView.ITakePhotoListener mTakePhotoListener;

    //定义一个ITakePhotoRecorder录像的监听
    private DocumentVideoView.IRecorderListener mRecorderListener;

    // 定义用于保存的zip名字
    private String mZipName;

    // 定义一个集合装载需要上传的文件地址
    private ArrayList<String> mUploadFilePath;


    public DocumentContainer(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    public DocumentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        initView();
    }

    public DocumentContainer(Context context) {
        super(context, null);
        mContext = context;

        initView();
    }

    /*
       初始化数据和View
     */
    private void initView() {

        mInflater = LayoutInflater.from(getContext());

        // Inflated with this view as the root, so the layout becomes the ScrollView's content; the
        // question container, the apply button and the number text are looked up inside it.
        mLayout = mInflater.inflate(R.layout.component_wgt_dcmt_container_layout, this);

        mViews = new ArrayList<>();

        mContainerView = (LinearLayout) mLayout.findViewById(R.id.document_container);

        mApplyBtn = (Button) mLayout.findViewById(R.id.applybtn);
        mNumTxt = (TextView) mLayout.findViewById(R.id.numtxt);

    }

    public Button getApplyBtn() {
        return mApplyBtn;
    }


    public void setOwnerActivity(Activity ownerActivity) {
        mOwnerActivity = ownerActivity;
    }

    /*
        设置问卷并根据每项类型生成控件，恢复之前保存的结果
     */
    public void lsetDocumentForm(G394DocumentForm form) {
        mForm = form;
        // The draft key is the group string followed by the form code; saveResult writes under the
        // same key and clearResult erases it.
        String value = WinBaseShared.getShared(mContext, WinBase.getGroupString() + mForm.getCode());
        // Reset so that a form without a draft does not reuse the answers of a previous form.
        mResultMap = null;
        if (!TextUtils.isEmpty(value)) {
            mResultMap = new HashMap<String, JSONObject>();
            try {
                JSONObject resultobj = new JSONObject(value);
                JSONArray data = resultobj.optJSONArray("data");
                if (data != null && data.length() > 0) {
                    int size = data.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject obj = data.getJSONObject(i);
                        // Entries are keyed by itemname, which holds the question name, so the
                        // lookup by item.getName() below finds them. If two entries share a name,
                        // the later one wins. A parse error keeps the entries read so far.
                        mResultMap.put(obj.optString("itemname"), obj);
                    }
                }
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }

        ArrayList<DocumentFormItem> itemlist = mForm.getParams();

        if (!UtilsCollections.isEmpty(itemlist)) {

            for (int i = 0; i < itemlist.size(); i++) {
                DocumentFormItem item = itemlist.get(i);
                DocumentBaseView<DocumentFormItem> view = null;
                // Unknown types fall back to a label view, so every item produces a view and the
                // views stay aligned with the item list.
                switch (item.getType()) {
                    case DocumentFormItem.TYPE_EDIT:

                        //对这个最后一个View判断，如果是最后一个View/-1..将isLastView设置为true
                        view = new DocumentEditView(mOwnerActivity, item, i == itemlist.size() - 1);
                        break;
                    case DocumentFormItem.TYPE_LABEL:
                        view = new DocumentLabelView(mOwnerActivity, item, i == itemlist.size() - 1);

                        break;
                    case DocumentFormItem.TYPE_RADIO:
                        view = new DocumentRadioView(mOwnerActivity, item, i == itemlist.size() - 1);

                        break;

                    case DocumentFormItem.TYPE_CHECK:
                        view = new DocumentCheckView(mOwnerActivity, item, i == itemlist.size() - 1);

                        break;
                    case DocumentFormItem.TYPE_IMAGE:
                        view = new DocumentImageView(mOwnerActivity, item, i == itemlist.size() - 1);

                        break;

                    case DocumentFormItem.TYPE_EVALUATE:
                        view = new DocumentRatingBarView(mOwnerActivity, item, i == itemlist.size() - 1);

                        break;
                    case DocumentFormItem.TIPE_PHOTO:
                        // The photo and video views receive whatever listeners are set at this
                        // moment; setting a listener later does not reach views that are already
                        // built.
                        view = new DocumentPhotoView(mOwnerActivity, item, mTakePhotoListener, i == itemlist.size() - 1);

                        break;
                    case DocumentFormItem.TIPE_VIDEO:
                        view = new DocumentVideoView(mOwnerActivity, item, mRecorderListener, i == itemlist.size() - 1);

                        break;
                    default:
                        view = new DocumentLabelView(mOwnerActivity, item, i == itemlist.size() - 1);

                        break;
                }
                if (null != mResultMap) {
                    JSONObject valueobj = mResultMap.get(item.getName());
                    if (null != valueobj) {
                        // Restores the draft answer; for a check view this re-checks the saved
                        // options.
                        view.setValue(valueobj);
                    }
                }
                // Inserted at position i, so the questions appear in form order, ahead of any
                // other children of the container.
                mContainerView.addView(view, i);
                mViews.add(view);
            }
        }
        setNumberString(mForm.getNumber());

        invalidate();
    }

    /**
     * 删除待上传的文件并清除保存的结果
     */
    public void clearResult() {
        // The paths come from the last getUploadZip call, so this deletes the local photo and
        // video files that were zipped.
        if (null!= mUploadFilePath && !mUploadFilePath.isEmpty()){
            for (String s:mUploadFilePath){
                UtilsFile.delFile(s);
            }
        }

        // Overwrites the draft key with null. mForm must already be set, because its code forms
        // the key.
        WinBaseShared.setShared(mContext, WinBase.getGroupString() + mForm.getCode(), null);

    }

    public void saveResult() {
        if (mForm != null) {
            // check_required is false, so the required test is skipped and the result cannot be
            // null here. Partial answers are kept, and photo and video items keep their file paths
            // under data.
            JSONObject resultobj = getValues(false);
            WinBaseShared.setShared(mContext, WinBase.getGroupString() + mForm.getCode(), resultobj.toString());
        }
    }


    /**
     * 收集所有控件的结果
     *
     * @return 结果的JSON对象，检查必填项且有必填项为空时返回null.
     */
    public JSONObject getValues(boolean check_required) {
        // acvtcode and acvtmode are written first; the data array and the user, tree, object and
        // video ids are added at the end only if no required item was missing.
        JSONObject resultobj = new JSONObject();
        JSONArray resultarray = new JSONArray();
        try {
            resultobj.put("acvtcode", mForm.getCode());
            resultobj.put("acvtmode", mForm.getMode());

            // 通过child的Count 获取单个条目的子项，再通过条目获取总数
            int childcount = mContainerView.getChildCount();
            for (int i = 0; i < childcount; i++) {
                View view = mContainerView.getChildAt(i);
                if (view instanceof DocumentBaseView) {
                    JSONObject temp;
                    DocumentBaseView baseView = (DocumentBaseView) view;

                    //如果子项目有值，就将分类拿出来..
                    if (null != baseView.getValue()) {

                        int documentType = baseView.getDocumentType();

                        switch (documentType) {
                            case DocumentFormItem.TIPE_PHOTO:
                            case DocumentFormItem.TIPE_VIDEO:
                                // For an upload (check_required), photo and video entries replace
                                // their "data" list with this zip file name; a saved draft keeps the
                                // file paths. getUploadZip reads the same field, so getValues must
                                // run first.
                                mZipName = "documentFile.zip";
                                temp = baseView.getValue();
                                //这里判断构造数据的时候 判断一下Data中有无数据，重新添加值。
                                if (check_required && temp.has("data")) {
                                    temp.put("itemvalue", mZipName);
                                    temp.remove("data");
                                }
                                resultarray.put(temp);
                                break;
                            default:
                                resultarray.put(baseView.getValue());
                                break;
                        }
                    } else {
                        //如果值为空让我们检测他是不是选填的. 为选填则直接跳过...
                        if (baseView.isRequired() && check_required) {
                            resultobj = null;
                            String labeltxt = baseView.getQuestionLable();
                            // Fallback message for any type not listed in the switch below.
                            String tips = mContext.getString(R.string.doc_no_required);
                            switch (baseView.getDocumentType()) {
                                case DocumentFormItem.TYPE_EDIT:
                                    tips = String.format(mContext.getString(R.string.doc_no_edit), labeltxt);
                                    break;
                                case DocumentFormItem.TYPE_RADIO:
                                case DocumentFormItem.TYPE_CHECK:
                                    tips = String.format(mContext.getString(R.string.doc_no_choice), labeltxt);
                                    break;
                                case DocumentFormItem.TYPE_EVALUATE:
                                    tips = String.format(mContext.getString(R.string.doc_no_evaluate), labeltxt);
                                    break;
                                case DocumentFormItem.TIPE_PHOTO:
                                    tips = mContext.getString(R.string.doc_upload_photo);
                                    break;
                                case DocumentFormItem.TIPE_VIDEO:
                                    tips = mContext.getString(R.string.doc_upload_video);
                                    break;
                            }
                            WinToast.show(mOwnerActivity, tips);
                            break;
                        }
                    }
                }
            }

            if (null != resultobj) {
                resultobj.put("data", resultarray);
                resultobj.put("userId", getUserId());
                resultobj.put("treecode", mForm.getTreeCode());
                resultobj.put("objId", mForm.getObjId());
                resultobj.put("videoid", mForm.getVideoId());
            }
        } catch (JSONException e1) {
            WinLog.e(e1);
        }
        return resultobj;
    }

    /**
     * Falls back to the literal "unknown" when the user manager has no user info.
     */
    protected String getUserId() {
        IWinUserInfo userobj = WinUserManagerHelper.getUserManager(mContext).getUserInfo();
        if (null != userobj) {
            return userobj.getId();
        } else {
            return "unknown";
        }
    }


    public void setNumberString(String num) {
    }


    public void clearAllView() {
        // Removes only the question views recorded in mViews; any other children of mContainerView
        // stay.
        if (mViews == null || mViews.size() == 0) return;
        // 从容器中移除所有问卷控件
        for (int i = 0; i < mViews.size(); i++) {
            mContainerView.removeView(mViews.get(i));
        }
    }

    /**
     * Must be called before lsetDocumentForm, because the listener is handed to each
     * DocumentPhotoView when it is built.
     */
    public void lsetTakePhotoListener(DocumentPhotoView.ITakePhotoListener takePhotoListener) {
        this.mTakePhotoListener = takePhotoListener;
    }

    /**
     * Must be called before lsetDocumentForm, because the listener is handed to each
     * DocumentVideoView when it is built.
     */
    public void lsetRecorderListener(DocumentVideoView.IRecorderListener recorderListener) {
        mRecorderListener = recorderListener;
    }


    /**
     * 返回保存的文件名
     * @return
     */
    public String getFileName(){
        // Null until getValues has met a photo or video item with an answer; after that it is the
        // fixed zip name that getUploadZip uses.
        return mZipName;
    }


    /**
     * Collects the local file paths of all photo and video answers, zips them and returns the
     * archive bytes. check_required enforces answers only on required photo and video items.
     */
    public byte[] getUploadZip(boolean check_required) {

        // Rebuilt on every call; clearResult later deletes the files listed here.
        mUploadFilePath = new ArrayList<>();

        //上传多个图片的URL的时候，判断所有有没有一个是空的并且选填过.
        // 通过child的Count 获取单个条目的子项，再通过条目获取总数
        int childcount = mContainerView.getChildCount();
        for (int i = 0; i < childcount; i++) {
            View view = mContainerView.getChildAt(i);
            if (view instanceof DocumentBaseView) {
                JSONObject temp;
                DocumentBaseView baseView = (DocumentBaseView) view;
                // 判断是图片视频模块的时候
                if ((baseView.getDocumentType() == DocumentFormItem.TIPE_PHOTO) ||
                        baseView.getDocumentType() == DocumentFormItem.TIPE_VIDEO) {

                    // 拿到照片数据
                    if (null != baseView.getValue()) {
                        // Adds each path string from the view's data array; an item without data
                        // adds nothing.
                        temp = baseView.getValue();
                        //判断遍历的JsonObj对象的Key
                        if (temp.has("data")) {
                            JSONArray photoarray = temp.optJSONArray("data");
                            for (int j = 0; j < photoarray.length(); j++) {
                                mUploadFilePath.add(photoarray.optString(j));
                            }
                        }
                    } else {
                        //如果值为空让我们检测他是不是选填的. 为选填则直接跳过...
                        if (baseView.isRequired() && check_required) {
                            mUploadFilePath.clear();
                            baseView.getQuestionLable();
                            String tips = mContext.getString(R.string.doc_no_required);
                            switch (baseView.getDocumentType()) {

                                case DocumentFormItem.TIPE_PHOTO:
                                    tips = String.format(mContext.getString(R.string.doc_upload_photo));
                                    break;
                                case DocumentFormItem.TIPE_VIDEO:
                                    tips = String.format(mContext.getString(R.string.doc_upload_video));
                                    break;
                            }
                            WinToast.show(mOwnerActivity, tips);
                            break;
                        }
                    }
                }
            }
        }

        if (null!= mUploadFilePath && !mUploadFilePath.isEmpty()){

            String last_Saved_Name = mZipName;

            String[] last_Selected_Photo = mUploadFilePath.toArray(new String[mUploadFilePath.size()]);
            // Zips every collected path into an archive named by mZipName. The bytes are then read
            // back from a file of that name in the image directory, and the zip is deleted, so
            // only the in-memory bytes remain.
            UtilsZip.zipUpload(last_Selected_Photo, last_Saved_Name);

            File targetFile = new File(UtilsDir.getImgPath(), last_Saved_Name);
            byte[] pInfoBytes = UtilsStream.fileToBytes(targetFile);

            //删除zip文件
            UtilsZip.deletezip(last_Saved_Name);

            return pInfoBytes;

        }else{

            // Null when no photo or video files were found, or when a required one was missing.
            return null;

        }
    }


}
