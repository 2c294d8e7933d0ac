/*
 * Sends users from a chat head panel to a dealer page, an all-orders page, a phone-call dialog or
 * a map screen. The dealer and order jumps use the dealer id passed in when it is non-empty.
 * Otherwise they, like the map jump, send a WinProtocol399 request built from the yxId and act
 * only in its callback. The callback reads the first element of the JSON "list" array. A non-zero
 * error or empty content produces a toast and a log line instead of a jump. Each method returns
 * before the reply arrives, and its Bundle is final so the callback can fill it.
 */
package com.netease.nim.uikit.session.module.head;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.nim.uikit.cache.WinFriendUserInfoCache;
import com.netease.nimlib.sdk.RequestCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.lbs.MapHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.p11xx.model.WinNimUserInfo;
import zct.hsgd.nimsdk.R;
import zct.hsgd.nimsdk.utils.UtilsCallPhoneDialog;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.datasrc.entity.DataSrcEntity;
import zct.hsgd.winbase.datasrc.protocol.WinProtocol399;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 头部面板的跳转与拨号工具类
 */
public class HeadPanelUtils {
    /**
     * Opens the page with tree code "yhxdgggn", passing the dealer id under "key_dealer". When
     * dealerId is empty, that id is the "orgId" of the first list entry in the reply.
     */
    public static void jumpToWharehouse(final Activity activity, final String dealerId, String yxId) {
        final Bundle sBundle = new Bundle();
        if (TextUtils.isEmpty(dealerId)) {
            DataSrcEntity dataSrcEntity = DataSrcEntity.getDataSrcEntity(yxId);
            WinProtocol399 protocol = new WinProtocol399(activity, dataSrcEntity);
            protocol.setCallback(new IOnResultCallback() {
                @Override
                public void onProtocolResult(int requestId, Response protocol, String transStr) {
                    int error = protocol.mError;
                    // An mError of 0 means success. Any other code is turned into a user-facing
                    // message by ErrorInfoConstants.getErrMsg.
                    if (error == 0) {
                        String resultStr = protocol.mContent;
                        if (!TextUtils.isEmpty(resultStr)) {
                            try {
                                JSONObject originObj = new JSONObject(resultStr);
                                // getJSONArray throws JSONException when "list" is absent, and
                                // getJSONObject(0) throws when the list is empty. Either case
                                // lands in the catch below, which only logs, so no jump and no
                                // toast happen.
                                JSONArray dataArr = originObj.getJSONArray("list");
                                JSONObject obj = dataArr.getJSONObject(0);
                                // optString returns "" when "orgId" is missing, so the jump still
                                // happens with an empty dealer id.
                                final String orgId = obj.optString("orgId");

                                sBundle.putString("key_dealer", orgId);
                                // The jump is posted to the activity's UI thread because it is
                                // started from inside the protocol callback.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new NaviTreecodeJump(activity).setExtraBundle(sBundle).doJump("yhxdgggn");
                                    }
                                });
                            } catch (JSONException e) {
                                WinLog.e(e);
                            }
                        } else {
                            WinToast.show(activity, activity.getString(R.string.server_return_null_obj));
                            WinLog.t("content is empty");
                        }
                    } else {
                        WinToast.show(activity, ErrorInfoConstants.getErrMsg(protocol.mError));
                        WinLog.t(protocol.mError);
                    }
                }
            });
            protocol.sendRequest(true);
        } else {
            sBundle.putString("key_dealer", dealerId);
            new NaviTreecodeJump(activity).setExtraBundle(sBundle).doJump("yhxdgggn");
        }

    }

    /**
     * Picks the number to dial in this order: the phone argument, then the mobile of the cached
     * user info for id, then a remote lookup. Whichever source answers first is shown in
     * UtilsCallPhoneDialog.
     */
    public static void callPhone(final Activity activity, String phone, String id) {
        final UtilsCallPhoneDialog sUtilsCallPhoneDialog = new UtilsCallPhoneDialog(activity);
        //如果手机号码为空,则先从缓存、再从Remote服务器中的userInfo中获取
        if (TextUtils.isEmpty(phone)) {
            WinNimUserInfo userInfo = WinFriendUserInfoCache.getInstance().getUserInfo(id);
            // A cached entry without a mobile number falls through to the remote lookup, as a
            // missing entry does.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getMobile())) {
                sUtilsCallPhoneDialog.show(activity, userInfo.getMobile());
            } else {
                WinFriendUserInfoCache.getInstance().getUserInfoFromRemote(id, new RequestCallback<WinNimUserInfo>() {
                    @Override
                    public void onSuccess(WinNimUserInfo userInfo) {
                        // The dialog is shown with whatever mobile the remote user info carries;
                        // it is not checked for emptiness here.
                        sUtilsCallPhoneDialog.show(activity, userInfo.getMobile());
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        WinToast.show(activity, "获取电话号码发生异常" + errorCode);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        WinToast.show(activity, "获取电话号码发生异常");
                    }
                });
            }
        } else {
            sUtilsCallPhoneDialog.show(activity, phone);
        }
    }

    /**
     * Opens the all-orders page chosen by getAllOrderTreeCode. With a dealerId, the Bundle gets
     * "resdesc" and "salerId" set to that id plus "orderStatus" 0. Without one, the callback path
     * sets only "resdesc", to the "orgId" of the first list entry.
     */
    public static void jumpToAllOrder(final Activity activity, String dealerId, String yxId) {
        final Bundle sBundle = new Bundle();
        if (TextUtils.isEmpty(dealerId)) {
            DataSrcEntity dataSrcEntity = DataSrcEntity.getDataSrcEntity(yxId);
            WinProtocol399 protocol = new WinProtocol399(activity, dataSrcEntity);
            protocol.setCallback(new IOnResultCallback() {
                @Override
                public void onProtocolResult(int requestId, Response protocol, String transStr) {
                    int error = protocol.mError;
                    if (error == 0) {
                        String resultStr = protocol.mContent;
                        if (!TextUtils.isEmpty(resultStr)) {
                            try {
                                JSONObject originObj = new JSONObject(resultStr);
                                JSONArray dataArr = originObj.getJSONArray("list");
                                JSONObject obj = dataArr.getJSONObject(0);
                                String salerId = obj.optString("orgId");
                                sBundle.putString("resdesc", salerId);
                                // Unlike jumpToWharehouse, this callback calls the static doJump
                                // directly rather than posting a Runnable to the UI thread.
                                NaviTreecodeJump.doJump(activity, sBundle, getAllOrderTreeCode());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            WinToast.show(activity, activity.getString(R.string.server_return_null_obj));
                            WinLog.t("content is empty");
                        }
                    } else {
                        WinToast.show(activity, ErrorInfoConstants.getErrMsg(protocol.mError));
                        WinLog.t(protocol.mError);
                    }
                }
            });
            protocol.sendRequest(true);
        } else {
            sBundle.putString("resdesc", dealerId);
            sBundle.putString("salerId", dealerId);
            sBundle.putInt("orderStatus", 0);
            NaviTreecodeJump.doJump(activity, sBundle, getAllOrderTreeCode());
        }
    }

    /**
     * The target depends on the build's project. The zct dealer project gets "jxsqbdd"; every
     * other project gets the second code.
     */
    private static String getAllOrderTreeCode() {
        if (Project.isWinretailzctdealer()) {
            return "jxsqbdd";
        } else {
            return "e7b829e7-24a0-45a1-bdaa-c788b484080d";
        }
    }

    /**
     * Always sends the request, unlike the two jumps above. It reads address, latitude and
     * longitude from the first list entry and opens the map screen class that MapHelper loads.
     */
    public static void jumpToLocation(final Activity activity, String yxId) {
        DataSrcEntity dataSrcEntity = DataSrcEntity.getDataSrcEntityByYxId(yxId);
        WinProtocol399 protocol = new WinProtocol399(activity, dataSrcEntity);
        protocol.setCallback(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response protocol, String transStr) {
                String resultStr = protocol.mContent;
                int error = protocol.mError;
                if (error == 0) {
                    if (!TextUtils.isEmpty(resultStr)) {
                        try {
                            JSONObject originObj = new JSONObject(resultStr);
                            JSONArray dataArr = originObj.getJSONArray("list");
                            JSONObject obj = dataArr.getJSONObject(0);
                            String address = obj.optString("address");
                            String latitude = obj.optString("latitude");
                            String longitude = obj.optString("longitude");
                            // loadMapFragment may return null; in that case only a log line is
                            // written and the user sees nothing.
                            Class clazz = MapHelper.loadMapFragment();
                            if (clazz != null) {
                                Intent intent = new Intent(activity, clazz);
                                // parseDouble throws NumberFormatException, not JSONException, on
                                // a missing or empty coordinate, because optString returns "".
                                // That exception is caught below together with JSONException.
                                intent.putExtra("latitude", Double.parseDouble(latitude));
                                intent.putExtra("longitude", Double.parseDouble(longitude));
                                // The coordinates are marked as WGS84 for the map screen.
                                intent.putExtra("cortype", "wgs84");
                                intent.putExtra("address", address);
                                NaviEngine.doJumpForward(activity, intent);
                            } else {
                                WinLog.t("load map failed");
                            }
                        } catch (JSONException | NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else {
                        WinToast.show(activity, activity.getString(R.string.server_return_null_obj));
                        WinLog.t("content is empty");
                    }
                } else {
                    WinToast.show(activity, ErrorInfoConstants.getErrMsg(protocol.mError));
                    WinLog.t(protocol.mError);
                }
            }
        });
        protocol.sendRequest(true);
    }

}
