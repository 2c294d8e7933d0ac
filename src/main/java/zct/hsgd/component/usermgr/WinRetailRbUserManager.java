/*
 * Wraps two requests to the retail RB service and the clearing of its token. login sends protocol
 * 1000, and getPermissionList sends the store home request with default parameters. Both relay
 * success, failure and onDone to the caller's callback unchanged, except that a successful store
 * home response carrying data is first saved to preferences under "maplist".
 */
package zct.hsgd.component.usermgr;

import android.content.Context;

import zct.hsgd.component.protocol.winretailrb.IRBProtocolCallback;
import zct.hsgd.component.protocol.winretailrb.WinGetStoreHomeProtocol;
import zct.hsgd.component.protocol.winretailrb.p10xx.WinProtocol1000;
import zct.hsgd.component.protocol.winretailrb.p10xx.model.M1007Response;
import zct.hsgd.winbase.libadapter.rbnetwork.RBNetworkHeaderUtils;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;
import zct.hsgd.winbase.utils.UtilsGson;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;

public class WinRetailRbUserManager implements IWinretailRbUserManager {

    @Override
    public void login(final IRBProtocolCallback callback) {
        WinProtocol1000 protocol1000 = new WinProtocol1000();
        protocol1000.setCallback(new IRBProtocolCallback() {
            @Override
            public void onSuccessful(RBResponseData data) {
                callback.onSuccessful(data);
            }

            @Override
            public void onFailure(RBResponseData error) {
                callback.onFailure(error);
            }

            @Override
            public void onDone() {
                callback.onDone();
            }
        });
        protocol1000.sendRequest();
    }

    @Override
    public void clearUserInfo(Context context) {
        // Overwrites the token header with an empty string instead of removing it; nothing else is
        // cleared.
        RBNetworkHeaderUtils.saveHeaderParams(context, "token", "");
    }

    @Override
    public void getPermissionList(final IRBProtocolCallback callback) {
        WinGetStoreHomeProtocol.GetStoreRequestParams params = new WinGetStoreHomeProtocol.GetStoreRequestParams();
        WinGetStoreHomeProtocol protocol = new WinGetStoreHomeProtocol(params);
        protocol.setCallback(new IRBProtocolCallback() {
            @Override
            public void onSuccessful(RBResponseData data) {
                // The data is saved before the callback runs, so code that reads "maplist" inside
                // onSuccessful sees the new value. A null payload leaves the previous entry in
                // place. Serialising with nulls keeps every field's key in the stored JSON.
                if (null != data.getData()) {
                    UtilsSharedPreferencesCommonSetting.setStringValue("maplist",
                            UtilsGson.toJsonWithSerializeNulls((M1007Response) data.getData()));
                }
                callback.onSuccessful(data);
            }

            @Override
            public void onFailure(RBResponseData error) {
                callback.onFailure(error);
            }

            @Override
            public void onDone() {
                callback.onDone();
            }
        });
        protocol.sendRequest();
    }
}
