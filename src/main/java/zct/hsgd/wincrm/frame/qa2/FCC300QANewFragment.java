/*
 * Lets the user enter a question title and detail, checks both before recording a submit click
 * event, and shows a clickable image taken from the first child resource. onCreateView binds the
 * two inputs, the button and the image. onResourceDownloadSuccess fills the input hints from the
 * resource's descriptions and, when there are children, sets the image width and load type before
 * loading the child images. updateCurrentView then reads the first child's loaded bitmap with that
 * same load type and wires the image to run a navigation action.
 */
package zct.hsgd.wincrm.frame.qa2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import org.json.JSONException;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.object.ResourceObjParameter;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

public class FCC300QANewFragment extends WinResBaseFragment {

    private EditText mQstTitleV;
    private EditText mQstContV;
    private Button mSubmitButton;
    private ImageView mBtmImg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.crm_frgt_qa2_new_question);
        mQstTitleV = (EditText) findViewById(R.id.inputTitle);
        mQstContV = (EditText) findViewById(R.id.inputDetail);
        mSubmitButton = (Button) findViewById(R.id.buttonSubmit);
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Stays empty until updateCurrentView finds a loaded bitmap for the first child resource.
        mBtmImg = (ImageView) findViewById(R.id.acvt_qa2_new_qst_btm_img);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Both fields are trimmed, so input made only of spaces counts as empty and shows the toast;
     * when both are filled, only the title is passed to the click event.
     */
    private void submit() {
        String title = mQstTitleV.getText().toString().trim();
        String cont = mQstContV.getText().toString().trim();
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(cont)) {
            WinToast.show(mActivity, R.string.qa_input_full);
            return;
        }

        addClickEvent(mActivity, "FC_C300_SUBMIT", "", "", title);
    }
    
    @Override
    public void updateCurrentView() {
        if (mResObj == null || mResObj.getChildCount() <= 0) {
            return;
        }
        
        // Only the first child is used; a missing record or bad JSON is logged and leaves the
        // image unchanged, as does a bitmap that is not loaded yet, so a later call can still fill
        // it in.
        try {
            final ResourceObject ro = ResourceObject.get(mResObj.getChild(0));
            if (mWinResContent != null) {
                Bitmap bitmap = mWinResContent.getLoadedBitmap(ro, mWinResContent.getLoadImageType());
                if (bitmap != null) {
                    mBtmImg.setImageBitmap(bitmap);
                    
                    // The click builds a navigation action from this fragment's resource and the
                    // first child, then runs it.
                    mBtmImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NaviEngine ne = new NaviEngine(mResObj, ro, mActivity);
                            ne.doAction();
                        }
                    });
                }
            }
        } catch (NotExistInDBException e) {
            WinLog.e(e);
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

    @Override
    protected void onResourceDownloadSuccess() {
        mActivity.hideProgressDialog();
        
        // Each hint is replaced only when its description is non-empty, so otherwise the layout's
        // own hint stays.
        if (mResObj != null) {
            if (!TextUtils.isEmpty(mResObj.getResData().getDesc())) {
                mQstTitleV.setHint(mResObj.getResData().getDesc());
            }
            
            if (!TextUtils.isEmpty(mResObj.getResData().getLongDesc())) {
                mQstContV.setHint(mResObj.getResData().getLongDesc());
            }
            
            if (mResObj.getChildCount() <= 0) {
                return;
            }
            
            // The load type set here is the one updateCurrentView passes back to getLoadedBitmap,
            // and images are sized to the screen width.
            ResourceObjParameter rop = mResObj.getParam();
            if (rop != null && mWinResContent != null) {
                mWinResContent.setImageWidth(mScreenWidth);
                mWinResContent.setLoadImageType(rop.getLoadImageType());
                mWinResContent.loadAllChildsImage();
            }
        }
    }
}
