/*
 * Shows one pushed IM message in a dialog-style screen with a title and a body, and on "view"
 * opens a page chosen by the page type that came with the launching extras. onCreate reads the
 * message, notification id, page type, business type and running flag from the extras. It then
 * stores the message text and its parsed extension in the static fields and wires both buttons.
 * jump builds one bundle of page parameters and then does one of two things: if the app is not
 * running, it relaunches the app with that bundle; if it is, it opens the target page directly.
 * onDestroy clears the static fields only while they still hold this instance's message.
 */
package zct.hsgd.nimsdk.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.nio.charset.StandardCharsets;

import zct.hsgd.component.libadapter.hxhelper.PageTypeConstant;
import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviEngineBase;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.nimsdk.ParseExtMsg;
import zct.hsgd.nimsdk.R;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 * IM 推送消息弹窗：显示管理员推送消息的标题和内容，"查看"按页面类型跳转，"关闭"只关掉弹窗。
 * <p>
 * mMsgContent / extMsg 记录当前弹窗显示的消息，DispatchLanchIntentReceiver 据此不重复弹出同一条消息；
 * 弹窗关闭后清空，同样的消息再来时会再弹出。
 */
public class WinMsgDialogActivity extends WinStatBaseActivity {

    /**
     * Static, so every instance shares it; the most recently created dialog with a message
     * overwrites whatever an earlier one stored.
     */
    public static String mMsgContent;//当前弹窗的消息内容
    public static ParseExtMsg extMsg;//自定义消息解析出来的信息

    private IMMessage mMessage;
    private int mNotifyId;
    private int mPageType = -1;
    private int mBusinessType = -1;
    private boolean mAppRunning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_acvt_msg_dialog);
        // A touch outside the window does not finish the dialog.
        setFinishOnTouchOutside(false);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mMessage = (IMMessage) bundle.getSerializable("key_message");
            mNotifyId = bundle.getInt("notifyID");
            // Both default to -1 when the extra is absent; in jump a page type that matches no
            // case takes the tree-code default branch.
            mPageType = bundle.getInt("key_page_type", -1);
            mBusinessType = bundle.getInt("businessType", -1);
            mAppRunning = bundle.getBoolean("appRunning");
        }
        // With no message there is nothing to show; the static fields are left as they were, and
        // onDestroy's null check then skips clearing them.
        if (mMessage == null) {
            NaviEngine.doJumpBack(mActivity);
            return;
        }
        mMsgContent = mMessage.getContent();
        extMsg = new ParseExtMsg(mMessage);

        TextView tvTitle = (TextView) findViewById(R.id.nim_msg_dialog_title);
        TextView tvContent = (TextView) findViewById(R.id.nim_msg_dialog_content);
        // The extension's title is used when non-empty; otherwise a fixed string resource is
        // shown.
        if (!TextUtils.isEmpty(extMsg.getTitle())) {
            tvTitle.setText(extMsg.getTitle());
        } else {
            tvTitle.setText(R.string.nim_msg_dialog_title);
        }
        tvContent.setText(mMsgContent);

        findViewById(R.id.nim_msg_dialog_close).setOnClickListener(v -> NaviEngine.doJumpBack(mActivity));
        findViewById(R.id.nim_msg_dialog_view).setOnClickListener(v -> {
            // Cancels the notification whose id came with the extras.
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(mNotifyId);
            }
            // jump runs before doJumpBack, so the page is opened while this dialog's fields are
            // still set.
            jump();
            NaviEngine.doJumpBack(mActivity);
        });
    }

    /**
     * 应用在前台时直接打开目标页；否则带上页面参数拉起应用，由启动流程跳转。
     */
    private void jump() {
        String page = extMsg.getPage();
        // For this page type the version-based tree code replaces the plain page value.
        if (mPageType == PageTypeConstant.JUMP_TREE_CODE_BY_VERSION) {
            page = extMsg.getTreeCodeByVersion();
        }
        Bundle bundle = new Bundle();
        bundle.putString("page", page);
        // The same page string goes under both keys.
        bundle.putString("key_orderno", page);
        bundle.putInt("businessType", mBusinessType);

        Activity mainActivity = WinBase.getMainTabActivity();
        // key_page_type is put into the bundle only on this path, because here the launch flow,
        // not this switch, decides where to go.
        if (!mAppRunning || mainActivity == null) {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getApplicationInfo().packageName);
            // If the package has no launchable activity, nothing is opened.
            if (launch == null) {
                return;
            }
            bundle.putInt("key_page_type", mPageType);
            launch.putExtras(bundle);
            NaviEngineBase.changeIntent(this, launch);
            startActivity(launch);
            return;
        }
        switch (mPageType) {
            case PageTypeConstant.JUMP_ORDER_INFO:
            case PageTypeConstant.JUMP_ORDER_INFO_RB:
            case PageTypeConstant.JUMP_ORDER_INFO_RB_SYSTEM_NOTICE: { //订单详情
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WinRetailHelper.gotoOrderInfoFragment(this, intent, bundle, mBusinessType);
                break;
            }
            case PageTypeConstant.JUMP_WEBVIEW_DECODE: { //h5页面, page 为 base64 编码的地址
                if (TextUtils.isEmpty(page)) {
                    break;
                }
                String url;
                try {
                    // Decoded with DEFAULT flags; a value that is not valid Base64 raises
                    // IllegalArgumentException, and the page string is then used as the URL
                    // unchanged.
                    url = new String(Base64.decode(page, Base64.DEFAULT), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException e) {
                    url = page;
                }
                Intent intent = new Intent();
                bundle.putString("contentdir", url);
                WinRetailHelper.getBridgewebViewFragment(this, intent, bundle);
                break;
            }
            default: //按 treecode 跳转
                // With an empty page nothing is opened, yet the dialog still closes after jump
                // returns.
                if (!TextUtils.isEmpty(page)) {
                    NaviTreecodeJump.doJump(mainActivity, null, page);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the fields only when they still carry this message's text. For example, if dialog
        // A opens and then dialog B, A's onDestroy finds B's text and leaves it, unless the two
        // texts are equal.
        if (mMessage != null && TextUtils.equals(mMsgContent, mMessage.getContent())) {
            mMsgContent = null;
            extMsg = null;
        }
    }
}
