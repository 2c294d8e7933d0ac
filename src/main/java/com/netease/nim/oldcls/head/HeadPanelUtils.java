/*
 * Static helpers behind contact actions in a chat screen: opening a dealer's warehouse, dialing a
 * contact, opening an order list, and showing a contact's location on a map. Most take an id and
 * look first at WinFriendUserInfoCache's local detail record, then fall back to a remote fetch
 * through the same cache. The action therefore runs either right away or inside the
 * IProtocolCallback's onSuccessful, and a failed fetch shows the response message as a toast.
 * Bundle keys and target tree codes depend on which Project flavor is active. The location helper
 * instead sends WinProtocol399 and reads the first entry of its JSON "list" before starting the
 * map screen.
 */
package com.netease.nim.oldcls.head;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.nim.uikit.impl.cache.WinFriendUserInfoCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.lbs.MapHelper;
import zct.hsgd.component.libadapter.winim.ImChatInfo;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.p11xx.model.CrmAddressBookDetailVO;
import zct.hsgd.component.utils.UtilsVersion;
import zct.hsgd.nimsdk.R;
import zct.hsgd.nimsdk.utils.UtilsCallPhoneDialog;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.datasrc.entity.DataSrcEntity;
import zct.hsgd.winbase.datasrc.protocol.WinProtocol399;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.winlog.WinLog;

public class HeadPanelUtils {

    /**
     * A non-empty dealerId is used directly. Otherwise the dealer code is the poiCode of userId's
     * cached or remotely fetched detail. Version 3 builds store it under "dealerId" and others
     * under "key_dealer". The same key choice is repeated in all three branches, so a key change
     * must be made in each one.
     */
    public static void jumpToWharehouse(Activity activity, String dealerId, String userId) {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(dealerId)) {
            CrmAddressBookDetailVO dealerInfo = WinFriendUserInfoCache.getInstance().getDetailUserInfo(userId);
            if (dealerInfo == null) {
                WinFriendUserInfoCache.getInstance().getUserInfoFromRemote(userId, new IProtocolCallback<CrmAddressBookDetailVO>() {
                    @Override
                    public void onSuccessful(ResponseData<CrmAddressBookDetailVO> data) {
                        // The remote result is applied through runOnUiThread before the Bundle is
                        // filled and the navigation happens.
                        activity.runOnUiThread(() -> {
                            if (Project.isVersion3()) {
                                bundle.putString("dealerId", data.getData().poiCode);
                            } else {
                                bundle.putString("key_dealer", data.getData().poiCode);
                            }
                            UtilsVersion.toDealerWarehouse(activity, bundle);
                        });
                    }

                    @Override
                    public void onFailure(ResponseData data) {
                        WinToast.appendB(new WinToastParam().setMsg(data.getMessage1()));
                    }

                    @Override
                    public void onDone() {
                    }
                });
            } else {
                // The cached path also goes through runOnUiThread, so it navigates when the posted
                // task runs, while the explicit-dealerId branch below navigates synchronously.
                activity.runOnUiThread(() -> {
                    if (Project.isVersion3()) {
                        bundle.putString("dealerId", dealerInfo.poiCode);
                    } else {
                        bundle.putString("key_dealer", dealerInfo.poiCode);
                    }
                    UtilsVersion.toDealerWarehouse(activity, bundle);
                });
            }
        } else {
            if (Project.isVersion3()) {
                bundle.putString("dealerId", dealerId);
            } else {
                bundle.putString("key_dealer", dealerId);
            }
            UtilsVersion.toDealerWarehouse(activity, bundle);
        }
    }

    /**
     * The number is chosen in this order: the explicit phone, then the cached profile's mobile,
     * then a remote fetch. Unlike jumpToWharehouse, a cached record whose mobile is empty still
     * triggers the remote fetch.
     */
    public static void callPhone(final Activity activity, String phone, String userId) {
        UtilsCallPhoneDialog dialog = new UtilsCallPhoneDialog(activity);
        if (TextUtils.isEmpty(phone)) {
            CrmAddressBookDetailVO userInfo = WinFriendUserInfoCache.getInstance().getDetailUserInfo(userId);
            if (userInfo == null || TextUtils.isEmpty(userInfo.mobile)) {
                WinFriendUserInfoCache.getInstance().getUserInfoFromRemote(userId, new IProtocolCallback<CrmAddressBookDetailVO>() {
                    @Override
                    public void onSuccessful(ResponseData<CrmAddressBookDetailVO> data) {
                        dialog.show(activity, data.getData().mobile);
                    }

                    @Override
                    public void onFailure(ResponseData data) {
                        WinToast.appendB(new WinToastParam().setMsg(data.getMessage1()));
                    }

                    @Override
                    public void onDone() {
                    }
                });
            } else {
                dialog.show(activity, userInfo.mobile);
            }
        } else {
            dialog.show(activity, phone);
        }
    }

    /**
     * The tel argument becomes the "pick_item" or "salerId" value. The contact profile only
     * decides the branch through isSeller4me, or supplies poiCode. For example, in a dealer or vtc
     * build, isSeller4me == 1 gives pick_item=tel and "purchase_mp", and any other value gives
     * salerId=tel and "markets_mp". A build matching none of the flavor checks does nothing, even
     * after a successful fetch.
     */
    public static void jumpToAllOrder(Activity activity, ImChatInfo imChatInfo, String tel) {
        Bundle gBundle = new Bundle();
        CrmAddressBookDetailVO userInfo = WinFriendUserInfoCache.getInstance().getDetailUserInfo(imChatInfo.getUserHxId());
        if (userInfo != null) {
            // The saler flavor never reads the profile, but it still reaches this branch only when
            // a cached record exists or the remote fetch succeeds.
            if (Project.isWinretailzctsaler()) {
                gBundle.putString("pick_item", tel);
                NaviTreecodeJump.doJump(activity, gBundle, "purchase_mp");
            } else if (Project.isWinretailzctdealer() || Project.isWinretailzctvtc()) {
                if (userInfo.isSeller4me == 1) {
                    gBundle.putString("pick_item", tel);
                    NaviTreecodeJump.doJump(activity, gBundle, "purchase_mp");
                } else {
                    gBundle.putString("salerId", tel);
                    NaviTreecodeJump.doJump(activity, gBundle, "markets_mp");
                }
            } else if (Project.isWinretailsr()) {
                // This flavor keys the order list by the contact's poiCode, putting it under both
                // "resdesc" and "salerId", with orderStatus 0.
                gBundle.putString("resdesc", userInfo.poiCode);
                gBundle.putString("salerId", userInfo.poiCode);
                gBundle.putInt("orderStatus", 0);
                NaviTreecodeJump.doJump(activity, gBundle, getAllOrderTreeCode());
            }
        } else {
            // Each branch in this callback mirrors the cached branch above, reading data.getData()
            // in place of the cached record, so changes must be made in both places.
            WinFriendUserInfoCache.getInstance().getUserInfoFromRemote(imChatInfo.getUserHxId(), new IProtocolCallback<CrmAddressBookDetailVO>() {
                @Override
                public void onSuccessful(ResponseData<CrmAddressBookDetailVO> data) {
                    if (Project.isWinretailzctsaler()) {
                        gBundle.putString("pick_item", tel);
                        NaviTreecodeJump.doJump(activity, gBundle, "purchase_mp");
                    } else if (Project.isWinretailzctdealer() || Project.isWinretailzctvtc()) {
                        if (data.getData().isSeller4me == 1) {
                            gBundle.putString("pick_item", tel);
                            NaviTreecodeJump.doJump(activity, gBundle, "purchase_mp");
                        } else {
                            gBundle.putString("salerId", tel);
                            NaviTreecodeJump.doJump(activity, gBundle, "markets_mp");
                        }
                    } else if (Project.isWinretailsr()) {
                        gBundle.putString("resdesc", data.getData().poiCode);
                        gBundle.putString("salerId", data.getData().poiCode);
                        gBundle.putInt("orderStatus", 0);
                        NaviTreecodeJump.doJump(activity, gBundle, getAllOrderTreeCode());
                    }
                }

                @Override
                public void onFailure(ResponseData data) {
                    WinToast.appendB(new WinToastParam().setMsg(data.getMessage1()));
                }

                @Override
                public void onDone() {
                }
            });
        }
    }

    /**
     * Returns "jxsqbdd" when the dealer flavor check passes and the fixed identifier string
     * otherwise. Its only callers are the isWinretailsr branches of jumpToAllOrder.
     */
    private static String getAllOrderTreeCode() {
        if (Project.isWinretailzctdealer()) {
            return "jxsqbdd";
        } else {
            return "e7b829e7-24a0-45a1-bdaa-c788b484080d";
        }
    }

    /**
     * Builds a DataSrcEntity from yxId, sends WinProtocol399 with it, and does all of its work in
     * the result callback.
     */
    public static void jumpToLocation(Activity activity, String yxId) {
        DataSrcEntity dataSrcEntityByYxId = DataSrcEntity.getDataSrcEntityByYxId(yxId);
        WinProtocol399 winProtocol399 = new WinProtocol399(activity, dataSrcEntityByYxId);
        winProtocol399.setCallback(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response response, String info) {
                String content = response.mContent;
                // An mError of 0 is treated as success. Any other code is turned into a user
                // message through ErrorInfoConstants, then shown and logged.
                if (response.mError == 0) {
                    if (!TextUtils.isEmpty(content)) {
                        JSONObject jsonObj = null;
                        try {
                            jsonObj = new JSONObject(content);
                            JSONArray jsonArray = jsonObj.getJSONArray("list");
                            // Only the first element of "list" is used. A missing "list" or an
                            // empty array throws JSONException, which the catch below swallows, so
                            // no screen opens.
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String add = jsonObject.optString("address");
                            // optString yields an empty string for an absent field.
                            // Double.parseDouble then throws NumberFormatException, which is
                            // caught alongside JSONException.
                            String lat = jsonObject.optString("latitude");
                            String lng = jsonObject.optString("longitude");

                            // The map screen class is resolved at run time. A null result is only
                            // logged, and the user gets no toast.
                            Class<?> mapClass = MapHelper.loadMapFragment();
                            if (mapClass != null) {
                                Intent intent = new Intent(activity, mapClass);
                                intent.putExtra("latitude", Double.parseDouble(lat));
                                intent.putExtra("longitude", Double.parseDouble(lng));
                                // Marks the coordinates as WGS84 so the map screen can read the
                                // latitude and longitude extras in that system.
                                intent.putExtra("cortype", "wgs84");
                                intent.putExtra("address", add);
                                NaviEngine.doJumpForward(activity, intent);
                            } else {
                                WinLog.t("load map failed");
                            }
                        } catch (JSONException | NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Success with an empty body shows the generic "server returned null"
                        // string resource.
                        WinToast.show(activity, activity.getString(R.string.server_return_null_obj));
                        WinLog.t("content is empty");
                    }
                } else {
                    WinToast.show(activity, ErrorInfoConstants.getErrMsg(response.mError));
                    WinLog.t(response.mError);
                }
            }
        });
        winProtocol399.sendRequest(true);
    }

}
