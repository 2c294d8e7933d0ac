/*
 * Reads the extras of the intent that started the main tab activity and uses the integer under
 * "key_page_type" to open one page: a chat, order info, a video player, a web view or a tree-code
 * page. Every page is started for a result with the same request code, REQUEST_JUMPPAGEBYINTENT. A
 * branch either finishes the task at once with its own numeric code, or it starts a page. A
 * started page ends the task in one of two ways: onActivityResult sees the shared request code and
 * reports 99, or a helper calls abort on the supplied WinTaskResult. Several branches add keys to
 * the bundle before passing it on.
 */
package zct.hsgd.component.common.mainuitask.task.newpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import zct.hsgd.component.R;
import zct.hsgd.component.WinTreeCodeCon;
import zct.hsgd.component.common.MainTabFragmentActivity;
import zct.hsgd.component.common.mainuitask.MainUITaskRequestCode;
import zct.hsgd.component.libadapter.nimhelper.entiy.ChatProtocolEntity;
import zct.hsgd.component.libadapter.qcloud.WinQCloudHelper;
import zct.hsgd.component.libadapter.winframe.WinSyncUIRunnable;
import zct.hsgd.component.libadapter.winim.IWinChatIF;
import zct.hsgd.component.libadapter.winim.ImChatInfo;
import zct.hsgd.component.libadapter.winim.WinChatParserHelper;
import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.utils.UtilsBase64;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winif.WinTaskResult;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * A one-shot UI task that routes from the launch intent's extras to a page and reports the outcome
 * through notifyTaskFinished codes.
 */
public class JumpToPageByIntent extends WinSyncUIRunnable {

    /**
     * Host activity; it supplies the launch intent and string resources and is the context that
     * every jump starts from.
     */
    MainTabFragmentActivity mActivity;

    public JumpToPageByIntent(MainTabFragmentActivity act) {
        mActivity = act;
    }

    @Override
    public void run() {

        // When the automate_test string resource is "yes", no page is opened and the task finishes
        // at once with code 30.
        if (TextUtils.equals(mActivity.getString(R.string.automate_test), "yes")) {
            notifyTaskFinished(30);
            return;
        }

        //jump by intent
        Bundle bundle = mActivity.getIntent().getExtras();
        // An activity started without extras ends with code 1 and opens nothing.
        if (bundle != null) {
            // Both values default to -1 when absent. A missing page type reaches the default
            // branch and finishes with code 2. businessType is only read by the order info branch.
            int pageType = bundle.getInt("key_page_type", -1);
            int businessType = bundle.getInt("businessType", -1);
            switch (pageType) {
                // Chat route. Without key_chat_classname, the chat library picks the screen from
                // sessionType. With a class name, that class is launched directly with the whole
                // bundle.
                case 100:
                    String toChatUsername = bundle.getString("toChatUsername");
                    String strClassName = bundle.getString("key_chat_classname");
                    if (TextUtils.isEmpty(strClassName)) {
                        String sessionType = bundle.getString("sessionType");
                        IWinChatIF chatimpl = WinChatParserHelper.getWinChatLibHelper();
                        // No chat library available ends the task with code 8.
                        if (chatimpl != null) {
                            ImChatInfo imInfo = new ImChatInfo();
                            imInfo.setUserHxId(toChatUsername);
                            imInfo.setEntity(new ChatProtocolEntity());
                            imInfo.setActivity(mActivity);
                            // The literal is on the left, so a null or unknown sessionType reaches
                            // the final else branch with code 7. Both the p2p and team starts
                            // report 11 on abort.
                            if ("p2p".equals(sessionType)) {
                                chatimpl.jumpChatActivityWithResult(imInfo, MainUITaskRequestCode.REQUEST_JUMPPAGEBYINTENT, new WinTaskResult() {
                                    @Override
                                    public void abort() {
                                        notifyTaskFinished(11);
                                    }
                                });
                            } else if ("team".equals(sessionType)) {
                                chatimpl.startTeamChattingWithResult(imInfo, MainUITaskRequestCode.REQUEST_JUMPPAGEBYINTENT, new WinTaskResult() {
                                    @Override
                                    public void abort() {
                                        notifyTaskFinished(11);
                                    }
                                });
                            } else {
                                notifyTaskFinished(7);
                            }
                        } else {
                            notifyTaskFinished(8);
                        }
                    } else {
                        try {
                            // Class.forName serves as a presence check on the named class; a
                            // missing class is logged and finishes with code 10.
                            Class classImp = Class.forName(strClassName);
                            // An empty or absent toChatUsername finishes with code 9, even when
                            // the class exists.
                            if (!TextUtils.isEmpty(toChatUsername)) {
                                Intent intent = new Intent();
                                if (classImp != null) {
                                    intent.setClassName(mActivity, strClassName);
                                }
                                intent.putExtras(bundle);
                                NaviEngine.doJumpForwardWithResult(mActivity, intent, MainUITaskRequestCode.REQUEST_JUMPPAGEBYINTENT);
                            } else {
                                notifyTaskFinished(9);
                            }
                        } catch (ClassNotFoundException e) {
                            WinLog.e(e);
                            notifyTaskFinished(10);
                        }
                    }

                    break;

                // Page types 3, 8 and 12 share the order info page. It receives the whole bundle
                // plus businessType (-1 if absent), and an abort reports 3.
                case 3:
                case 8:
                case 12:

                    Intent mIntent = new Intent();
                    WinRetailHelper.gotoOrderInfoFragmentWithResult(mActivity, mIntent, bundle, businessType, MainUITaskRequestCode.REQUEST_JUMPPAGEBYINTENT, new WinTaskResult() {
                        @Override
                        public void abort() {
                            notifyTaskFinished(3);
                        }
                    });


                    break;
                // Types 4 and 5 open nothing and finish with codes 5 and 6.
                case 4:
                    notifyTaskFinished(5);
                    break;
                case 5:
                    notifyTaskFinished(6);
                    break;
                // The video id is passed exactly as read, and it may be null when key_Video_id is
                // absent. An abort reports 11.
                case 6: //qcloud video.
                    String video_id = bundle.getString("key_Video_id");
                    WinQCloudHelper.toPlayerActivityWithResult(video_id, mActivity, false, MainUITaskRequestCode.REQUEST_JUMPPAGEBYINTENT, new WinTaskResult() {
                        @Override
                        public void abort() {
                            notifyTaskFinished(11);
                        }
                    });
                    break;

                case 7:
                    // This route only runs when Project.isWinretailD() is true; otherwise it
                    // finishes with code 4. The break inside the if leaves the switch.
                    if (!Project.isWinretailD()) {
                        notifyTaskFinished(4);
                        break;
                    }
                    Intent mintent = new Intent();
                    // No WinTaskResult is supplied here, so this branch finishes only through
                    // onActivityResult. The same holds for types 10, 13, 14, 17 and 0 and for the
                    // class-name chat path.
                    WinRetailHelper.toDealerListRetailWithResult(mActivity, mintent, bundle, MainUITaskRequestCode.REQUEST_JUMPPAGEBYINTENT);

                    break;

                case 10:

                    // The intent carries the bundle's extras but no target class, unlike the
                    // class-name chat path.
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    NaviEngine.doJumpForwardWithResult(mActivity, intent, MainUITaskRequestCode.REQUEST_JUMPPAGEBYINTENT);

                    break;

                case 11: //other mine.

                    Intent otherMineIntent = new Intent();
                    // Only key_other_id is forwarded, renamed to user_code. A null bundle is
                    // passed, so the rest of the extras are dropped.
                    otherMineIntent.putExtra("user_code", bundle.getString("key_other_id"));
                    WinRetailHelper.toHuiTvMineOtherWithResult(mActivity, otherMineIntent, null, MainUITaskRequestCode.REQUEST_JUMPPAGEBYINTENT, new WinTaskResult() {
                        @Override
                        public void abort() {
                            notifyTaskFinished(11);
                        }
                    });

                    break;

                case 13: //replace order.
                    Intent repalceOrderIntent = new Intent();
                    // The bundle is changed before launch: the "page" value is copied under
                    // repalce_order_num and the origin is tagged, so the page reads both from its
                    // bundle.
                    bundle.putString("repalce_order_num", bundle.getString("page"));
                    bundle.putString("repalce_order_from", "repalce_order_from_nim");
                    WinRetailHelper.toReplaceOrderWithResult(mActivity, repalceOrderIntent, bundle, MainUITaskRequestCode.REQUEST_JUMPPAGEBYINTENT);
                    break;
                case 14:
                    Intent retailIntent = new Intent();
                    // Neither the bundle nor any extras are forwarded; the page gets an empty
                    // intent.
                    WinRetailHelper.toRetailSalerMyInfowinTaskResult(mActivity, retailIntent, null, MainUITaskRequestCode.REQUEST_JUMPPAGEBYINTENT);
                    break;

                case 17: //product info by html.
                    String productStr = bundle.getString("page");
                    // A missing "page" value finishes with code 2, the same code as an unknown
                    // page type.
                    if (productStr == null) {
                        notifyTaskFinished(2);
                        break;
                    }
                    Intent productIntent = new Intent();
                    // The "page" string is Base64-decoded into contentdir, and the title comes
                    // from a string resource. The full bundle is passed along as well.
                    productIntent.putExtra("contentdir", UtilsBase64.decodeToStringSafe(productStr.getBytes()));
                    productIntent.putExtra("contenttitle", mActivity.getString(R.string.product_detial_info_title));
                    WinRetailHelper.getBridgewebViewFragmentWithResult(mActivity, productIntent, bundle, MainUITaskRequestCode.REQUEST_JUMPPAGEBYINTENT);
                    // Runs right after the launch call returns, resetting the shared preference
                    // repalce_order_num to an empty string.
                    UtilsSharedPreferencesCommonSetting.setStringValue("repalce_order_num", "");
                    break;

                case 18:
                    String buffershoporder = bundle.getString("customerId");
                    // With no customerId, the SR stead-deal tree code opens with the bundle as is,
                    // and an abort reports 12. Otherwise the bundle is enriched and a different
                    // tree code opens, with an abort reporting 13.
                    if (TextUtils.isEmpty(buffershoporder)) {
                        NaviTreecodeJump jump = new NaviTreecodeJump(mActivity);
                        jump.setTaskResult(new WinTaskResult() {
                            @Override
                            public void abort() {
                                notifyTaskFinished(12);
                            }
                        });
                        jump.setExtraBundle(bundle);
                        jump.doJump(WinTreeCodeCon.TREE_CODE_SR_STEAD_DEAL, MainUITaskRequestCode.REQUEST_JUMPPAGEBYINTENT);
                    } else {
                        String dealerCode = bundle.getString("key_dealer");
                        // The current user's info supplies brandCode and, when needed, the dealer.
                        IWinUserInfo useInfo = WinUserManagerHelper.getUserManager(mActivity).getUserInfo();
                        bundle.putString("salerId", buffershoporder);
                        bundle.putString("brandCode", useInfo.getString("brandcode"));
                        // A dealer from the intent wins. For example, key_dealer "D1" stays "D1",
                        // while an absent or empty one is replaced by the user's srDealerId.
                        if (!TextUtils.isEmpty(dealerCode)) {
                            bundle.putString("key_dealer", dealerCode);
                        } else {
                            bundle.putString("key_dealer", useInfo.getString("srDealerId"));
                        }
                        NaviTreecodeJump jump = new NaviTreecodeJump(mActivity);
                        jump.setTaskResult(new WinTaskResult() {
                            @Override
                            public void abort() {
                                notifyTaskFinished(13);
                            }
                        });
                        jump.setExtraBundle(bundle);
                        jump.doJump("sryhxdgggn", MainUITaskRequestCode.REQUEST_JUMPPAGEBYINTENT);
                    }


                    break;

                case 19:

                    // This tree-code jump forwards the whole bundle unchanged, and an abort
                    // reports 14.
                    NaviTreecodeJump jump = new NaviTreecodeJump(mActivity);
                    jump.setTaskResult(new WinTaskResult() {
                        @Override
                        public void abort() {
                            notifyTaskFinished(14);
                        }
                    });
                    jump.setExtraBundle(bundle);
                    jump.doJump("FailedPhoto", MainUITaskRequestCode.REQUEST_JUMPPAGEBYINTENT);

                    break;

                case 0:
                    // Type 0 opens the web view with only the bundle. Unlike type 17, it sets no
                    // contentdir or title on the intent.
                    Intent h5Intent = new Intent();
                    WinRetailHelper.getBridgewebViewFragmentWithResult(mActivity, h5Intent, bundle, MainUITaskRequestCode.REQUEST_JUMPPAGEBYINTENT);
                    break;
                default:
                    // Any other page type, including the -1 default, finishes with code 2.
                    notifyTaskFinished(2);
                    break;
            }
        } else {
            notifyTaskFinished(1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass is called first. Only the shared request code ends this task, with 99,
        // whatever resultCode or data hold. Other request codes leave the task running.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MainUITaskRequestCode.REQUEST_JUMPPAGEBYINTENT) {
            notifyTaskFinished(99);
        }
    }
}
