/*
 * Shows one activity approval and lets the user pass or reject it. The approval id, list type and
 * an optional message id come from the launching intent; the message is marked read and an H5
 * detail page is embedded in ll_webview. Pass submits at once, while reject first opens a dialog
 * that needs a reason of up to 100 characters. A successful submit returns a result with
 * refresh=true and goes back, which the list screen uses to reload, and results sent to this
 * fragment are handed on to the embedded web fragment.
 */
package brilarex.zct.hsgd.wincrm.frame.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import brand.zct.hsgd.wincrm.R;

import java.util.ArrayList;
import java.util.List;

import brilarex.zct.hsgd.wincrm.frame.RetailConstants;
import brilarex.zct.hsgd.wincrm.frame.message.MsgboxUpdateReadStatusProtocol;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.brilarex.GetApprovalControl;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.wingui.windialog.WinDialogParam;

/**
 * Desc: 活动审批详情页面
 */

public class BrandApprovalDetailFragment extends WinResBaseFragment implements View.OnClickListener {

    /**
     * 活动审批列表id
     */
    private String mId;

    /**
     * 是否刷新
     */
    private boolean mIsRefresh = false;

    /**
     * 活动审批详情H5地址
     */
    private String mUrl;

    /**
     * 准入按钮
     */
    private Button mPassBtn;

    /**
     * 驳回按钮
     */
    private Button mRejectBtn;

    /**
     * 操作控制view
     */
    private LinearLayout mControlLL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below, since the buttons and the
        // control row are looked up in it.
        setContentView(R.layout.brand_frgt_approval_detail);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // These defaults apply when the intent has no extras; with msgId left null, no read-status
        // request is sent.
        int type = 0;
        String msgId = null;
        if (null != extras) {
             mId = extras.getString("id");
             type = extras.getInt("approval");
             msgId = extras.getString("msgId");
        }
        mPassBtn = (Button) findViewById(R.id.btn_pass);
        mRejectBtn = (Button) findViewById(R.id.btn_reject);
        mControlLL = (LinearLayout) findViewById(R.id.ll_control);
        // For items that are already approved, only the detail is shown; hiding this row removes
        // both the Pass and Reject buttons.
        if (type == RetailConstants.TYPE_APPROVALED) {
            mControlLL.setVisibility(View.GONE);
        }
        mPassBtn.setOnClickListener(this);
        mRejectBtn.setOnClickListener(this);
        // msgId is parsed as a decimal long, and Long.parseLong throws NumberFormatException for
        // non-numeric text.
        if (!TextUtils.isEmpty(msgId)) {
            changeMsgStatus(Long.parseLong(msgId));
        }
        // This runs after the extras are read, because the H5 URL is built from mId.
        showH5Detail();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Marks this single message as read. All three callbacks are empty, so the request's outcome
     * never changes the page.
     */
    private void changeMsgStatus(long msgId) {
        List<Long> list = new ArrayList<>();
        list.add(new Long(msgId));
        MsgboxUpdateReadStatusProtocol protocol = new MsgboxUpdateReadStatusProtocol(list, 0, 0);
        protocol.setCallback(getWRP(new IProtocolCallback<Object>() {
            @Override
            public void onSuccessful(ResponseData<Object> response) {

            }

            @Override
            public void onFailure(ResponseData response) {
            }

            @Override
            public void onDone() {


            }
        }));
        protocol.sendRequest();
    }

    /**
     * 设置详情H5页面
     */
    private void showH5Detail() {
        // The URL is the H5 base address plus "audit_detail/#/?activityId=" plus mId. For example,
        // id 42 gives "<base>audit_detail/#/?activityId=42". A null mId is concatenated as the
        // text "null".
        mUrl = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.H5_ADDRESS) + "audit_detail/#/?activityId=" + mId;
        // The web container class comes from the JS bridge helper and is created by reflection, so
        // it needs an accessible no-argument constructor.
        Class frg = WinJSBridgeHelper.getBridgeContentFragment();
        try {
            WinResBaseFragment winResBaseFragment = (WinResBaseFragment) frg.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("contentdir", mUrl);
            winResBaseFragment.setArguments(bundle);
            // The web fragment is placed through the activity's fragment manager, not a child
            // manager, so onActivityResult below finds it there by R.id.ll_webview.
            FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.ll_webview, winResBaseFragment);
            ft.commit();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 详情H5页面的动作（如选图）由页面所在的activity收到结果，转给该页面
        Fragment webFragment = mActivity.getSupportFragmentManager().findFragmentById(R.id.ll_webview);
        if (webFragment != null) {
            webFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        mTitleBarView.setTitle(getResources().getString(R.string.work_approval_detail));
    }

    @Override
    public void onClick(View v) {
        // Pass submits at once with an empty reason, while Reject goes through the reason dialog
        // first.
        if (v == mPassBtn) {
            submitStatus(RetailConstants.TYPE_PASS, "");
        } else if (v == mRejectBtn) {
            showIntroDialog();
        }
    }

    /**
     * 驳回弹框
     */
    private void showIntroDialog() {

        final View introView = LayoutInflater.from(mActivity).inflate(R.layout.brand_dlg_reject_layout, null, false);
        final EditText sReasonET = (EditText) introView.findViewById(R.id.et_reason);
        final Dialog dialog = mActivity.createDialog(new WinDialogParam(21)
                .setmMainView(introView)
                .setmMsgViewGravity(Gravity.CENTER)
                .setOkBtnTxt(getResources().getString(R.string.work_complete))
                .setOnOK(
                        new Runnable() {
                            @Override
                            public void run() {
                                String sReason = sReasonET.getText().toString();
                                // An empty reason never reaches submitStatus, which matches the OK
                                // button staying disabled while the field is empty.
                                if (!TextUtils.isEmpty(sReason)) {
                                    submitStatus(RetailConstants.TYPE_REJECT, sReason);
                                }
                            }
                        }
                ));
        // OK starts disabled; the watcher below switches it to enabled with color C410 when there
        // is text and back to disabled with C12 when the field is empty.
        final Button sOkBtn = (Button) dialog.findViewById(R.id.win_dialog_right_btn);
        sOkBtn.setTextColor(ContextCompat.getColor(mActivity, R.color.C410));
        Button sCancelBtn = (Button) dialog.findViewById(R.id.win_dialog_left_btn);
        sCancelBtn.setTextColor(ContextCompat.getColor(mActivity, R.color.C12));
        sOkBtn.setEnabled(false);
        sReasonET.addTextChangedListener(new TextWatcher() {
            private CharSequence enterWords;
            private int enteredWords;
            private int maxLength = 100;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enterWords = s;
                if (!TextUtils.isEmpty(enterWords)) {
                    // Enabling depends only on whether the text is non-empty, so a single
                    // character is enough to allow submitting.
                    sOkBtn.setEnabled(true);
                    sOkBtn.setTextColor(ContextCompat.getColor(mActivity, R.color.C410));
                } else {
                    sOkBtn.setEnabled(false);
                    sOkBtn.setTextColor(ContextCompat.getColor(mActivity, R.color.C12));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                enteredWords = maxLength - s.length();
                selectionStart = sReasonET.getSelectionStart();
                selectionEnd = sReasonET.getSelectionEnd();
                // Past 100 characters, the character just before the cursor is removed and the
                // cursor steps back. For example, typing a 101st character at the end gives
                // selection 101, so delete(100,101) runs and the cursor moves to 100. The setText
                // call fires the watcher again, but the length is then 100 and nothing more is
                // removed.
                if (enterWords.length() > maxLength) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    sReasonET.setText(s);
                    sReasonET.setSelection(tempSelection);
                }

            }
        });

        dialog.show();
    }

    /**
     * 提交
     */
    private void submitStatus(int status, String reasonText) {
        // The progress dialog shown here is hidden in onDone, after either success or failure.
        showProgressDialog();
        GetApprovalControl.RequestPara para = new GetApprovalControl.RequestPara();
        // mId is sent as activityIds; status is TYPE_PASS or TYPE_REJECT, and the reason is empty
        // for a pass.
        para.activityIds = mId;
        para.auditStatus = status;
        para.auditInstructions = reasonText;
        GetApprovalControl getApprovalControl = new GetApprovalControl(para);
        getApprovalControl.setCallback(getWRP(new IProtocolCallback<String>() {
            @Override
            public void onSuccessful(ResponseData<String> response) {
                // The result carries refresh=true, and the list screen reloads from page 1 when it
                // receives it.
                mIsRefresh = true;
                Intent intent = new Intent();
                intent.putExtra("refresh", mIsRefresh);
                setResult(Activity.RESULT_OK, intent);
                NaviEngine.doJumpBack(mActivity);
            }

            @Override
            public void onFailure(ResponseData response) {
                // On failure the page stays open; a toast appears only when the response has a
                // non-empty sub-message.
                if (null != response && !TextUtils.isEmpty(response.getSubMessage())) {
                    WinToast.show(mActivity, response.getSubMessage());
                }
            }

            @Override
            public void onDone() {
                hideProgressDialog();
            }
        }));
        getApprovalControl.sendRequest();
    }
}
