/*
 * Fetches the hx account record for a customer over WinHxInfoProtocol and, in the two open
 * methods, turns a successful result into a jump to the chat screen. getHxInfo builds the protocol
 * and wraps a protocol callback with getWRP. That callback forwards only the payload to the
 * caller's IManagerCallback on success, and the whole response on failure. openStoreHx and
 * openDealerHx differ only in the type string they pass, TYPE_STORE or TYPE_DEALER, and share the
 * same success and failure handling.
 */
package zct.hsgd.component.manager.hxinfomanager.impl;

import android.app.Activity;
import android.text.TextUtils;

import zct.hsgd.component.libadapter.winim.IWinChatIF;
import zct.hsgd.component.libadapter.winim.ImChatInfo;
import zct.hsgd.component.libadapter.winim.WinChatParserHelper;
import zct.hsgd.component.manager.hxinfomanager.IHxInfoManager;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoHxInfo;
import zct.hsgd.component.protocol.retailexpress.hxinfo.WinHxInfoProtocol;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.libadapter.newframe.IManagerCallback;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.wingui.winactivity.IShareWinWeakReferenceHelper;
import zct.hsgd.wingui.winactivity.WRPBasePresenter;

/**
 * 获取环信账号
 */
public class HxInfoManager extends WRPBasePresenter implements IHxInfoManager {
    /**
     * 类型 dealer-经销商，store-门店
     */
    public   static final String   TYPE_DEALER  = "dealer";
    /**
     * Passed as the type argument of getHxInfo by openStoreHx; TYPE_DEALER is the one openDealerHx
     * uses.
     */
    public   static final String   TYPE_STORE   = "store";

    /**
     * The weak-reference helper goes straight to WRPBasePresenter, which supplies the getWRP and
     * removeStrongReference calls that getHxInfo uses.
     */
    public HxInfoManager(IShareWinWeakReferenceHelper winWeakReferenceHelper) {
        super(winWeakReferenceHelper);
    }

    @Override
    public void getHxInfo(String customerId, String type, final IManagerCallback<WinPojoHxInfo> callback) {
        // A fresh protocol object is built per call, so each lookup carries its own callback.
        WinHxInfoProtocol protocol = new WinHxInfoProtocol(customerId, type);

        // The callback must be set before sendRequest below; it is wrapped with getWRP from the
        // presenter base.
        protocol.setCallback(getWRP(new IProtocolCallback<WinPojoHxInfo>() {
            @Override
            public void onSuccessful(ResponseData<WinPojoHxInfo> data) {
                // Only the payload is passed on, so callers receive a WinPojoHxInfo, which the
                // open methods still check for null.
                callback.onSuccessful(data.getData());
            }

            @Override
            public void onFailure(ResponseData data) {
                callback.onFailure(data);
            }

            @Override
            public void onDone() {
                // Drops this callback from the presenter's strong references via
                // removeStrongReference once the request is done.
                removeStrongReference(this);
            }
        }));

        protocol.sendRequest();
    }

    public void openStoreHx(final Activity activity, String customerId) {
        getHxInfo(customerId, TYPE_STORE,
                new IManagerCallback<WinPojoHxInfo>() {
                    @Override
                    public void onSuccessful(WinPojoHxInfo arg) {
                        // Nothing happens when the result is null or its account is empty, so the
                        // user gets no message in that case.
                        if (arg != null && ! TextUtils.isEmpty(arg.getHxAccount())){

                            IWinChatIF winChatIF = WinChatParserHelper.getWinChatLibHelper();
                            // If no chat library helper is available, the jump is skipped
                            // silently.
                            if (winChatIF != null) {
                                ImChatInfo info = new ImChatInfo();
                                // The account is lowercased before use as the chat id, e.g.
                                // "Store01" becomes "store01"; nick, customer id and poi name are
                                // copied as given.
                                info.setUserHxId(arg.getHxAccount().toLowerCase());
                                info.setUserNick(arg.getNickName());
                                info.setUserCustomId(arg.getCustomerId());
                                info.setUserName(arg.getPoiName());

                                // jumpChatActivity receives the calling activity inside the info
                                // object.
                                info.setActivity(activity);
                                winChatIF.jumpChatActivity(info);
                            }

                        }
                    }

                    @Override
                    public void onFailure(ResponseData arg) {
                        // Failures show the response's sub-message as a toast on the same
                        // activity.
                        WinToast.show(activity, arg.getSubMessage());
                    }
                }
        );
    }

    /**
     * Same flow as openStoreHx, but asks for the dealer record by passing TYPE_DEALER.
     */
    public void openDealerHx(final Activity activity, String customerId) {
        getHxInfo(customerId, TYPE_DEALER,
                new IManagerCallback<WinPojoHxInfo>() {
                    @Override
                    public void onSuccessful(WinPojoHxInfo arg) {
                        // 跳转聊天页面
                        if (arg != null && ! TextUtils.isEmpty(arg.getHxAccount())){

                            IWinChatIF winChatIF = WinChatParserHelper.getWinChatLibHelper();
                            if (winChatIF != null) {
                                ImChatInfo info = new ImChatInfo();
                                info.setUserHxId(arg.getHxAccount().toLowerCase());
                                info.setUserNick(arg.getNickName());
                                info.setUserCustomId(arg.getCustomerId());
                                info.setUserName(arg.getPoiName());

                                info.setActivity(activity);
                                winChatIF.jumpChatActivity(info);
                            }

                        }
                    }

                    @Override
                    public void onFailure(ResponseData arg) {
                        WinToast.show(activity, arg.getSubMessage());
                    }
                }
        );
    }
}
