package zct.hsgd.component.protocol.p11xx.manager;

import android.content.Context;

import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.p11xx.FindAddressBookDetail;
import zct.hsgd.component.protocol.p11xx.model.CrmAddressBookDetailVO;

/**
 * Sends an address-book detail lookup keyed by one account id and hands the result to the caller's
 * callback.
 */
public class WinImUserInfoManager {

	/**
	 * The context argument is not used; the request is built only from the account id.
	 */
	public static void getImUserInfo(Context context, String accid, IProtocolCallback<CrmAddressBookDetailVO> callback) {

		//构造查询条件
		FindAddressBookDetail.AddressBookDetailCondition condition = new FindAddressBookDetail.AddressBookDetailCondition();
		condition.accid = accid;

		//进行查询请求
		FindAddressBookDetail findAddressBookList = new FindAddressBookDetail(condition);
		// The callback is set before the request is sent so that no response can arrive without a
		// listener.
		findAddressBookList.setCallback(callback);
		findAddressBookList.sendRequest();
	}
}
