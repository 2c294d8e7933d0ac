/*
 * Fetches one IM contact's address-book detail by account id and delivers it through a callback,
 * either as the raw CrmAddressBookDetailVO or as a WinNimUserInfo. The converting overload wraps
 * its IMallCallback in an IProtocolCallback and reuses the raw request path. Conversion builds a
 * JSONObject from the detail for WinNimUserInfo's constructor, then copies role and tag directly.
 */
package zct.hsgd.component.protocol.p11xx.manager;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.p11xx.FindAddressBookDetail;
import zct.hsgd.component.protocol.p11xx.model.CrmAddressBookDetailVO;
import zct.hsgd.component.protocol.p11xx.model.WinNimUserInfo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.winif.IMallCallback;
import zct.hsgd.winbase.winlog.WinLog;

public class WinImUserInfoManager {

	/**
	 * Only accid is set on the query, and the caller's callback receives the reply.
	 */
	public static void getImUserInfo(Context context, String accid, IProtocolCallback<CrmAddressBookDetailVO> callback) {

		//构造查询条件
		FindAddressBookDetail.AddressBookDetailCondition condition = new FindAddressBookDetail.AddressBookDetailCondition();
		condition.accid = accid;

		//进行查询请求
		FindAddressBookDetail findAddressBookList = new FindAddressBookDetail(condition);
		findAddressBookList.setCallback(callback);
		findAddressBookList.sendRequest();
	}

	/**
	 * Same lookup, with the detail converted to a WinNimUserInfo for callers that cache IM users.
	 * A reply without data is passed on as a success with a null user.
	 */
	public static void getImUserInfo(Context context, String accid, final IMallCallback<WinNimUserInfo> callback) {
		getImUserInfo(context, accid, new IProtocolCallback<CrmAddressBookDetailVO>() {
			@Override
			public void onSuccessful(ResponseData<CrmAddressBookDetailVO> rData) {
				CrmAddressBookDetailVO vo = rData == null ? null : rData.getData();
				callback.onSucc(toNimUserInfo(vo), null);
			}

			@Override
			public void onFailure(ResponseData rData) {
				// With no response data, the failure code is -1 and both messages are null.
				if (rData == null) {
					callback.onFail(-1, null, null);
				} else {
					callback.onFail(rData.getSubCode(), rData.getSubMessage(), rData.getMessage());
				}
			}

			@Override
			public void onDone() {

			}
		});
	}

	private static WinNimUserInfo toNimUserInfo(CrmAddressBookDetailVO vo) {
		if (vo == null) {
			return null;
		}
		JSONObject json = new JSONObject();
		try {
			json.put("nickName", vo.nickName);
			json.put("avatarUrl", vo.avatarUrl);
			// The int id is written as text; for example, 1024 becomes "1024".
			json.put("customerId", String.valueOf(vo.customerId));
			json.put("userAccid", vo.userAccid);
			json.put("mobile", vo.mobile);
			json.put("ext", vo.ext);
		} catch (Exception e) {
			// A failed put is only logged, and the user is still built from the keys set so far.
			WinLog.e(e);
		}
		WinNimUserInfo info = new WinNimUserInfo(json);
		info.userRole = vo.userRole;
		info.userTag = vo.userTag;
		return info;
	}
}
