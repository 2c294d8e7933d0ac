/*
 * Sends a POST to the suggested order count endpoint and parses the reply as ResponseData wrapping
 * a String. It overrides no body or parameter method, so what it sends is left to
 * WinServiceAddressProtocolBase.
 */
package zct.hsgd.component.protocol.winretailsaler;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class SuggestOrderCntProtocol extends WinServiceAddressProtocolBase<String> {

	@Override
	protected Type getPojoType() {
		return new TypeToken<ResponseData<String>>(){}.getType();
	}

	@Override
	protected byte getProtocolType() {
		return TYPE_POST;
	}

	@Override
	protected String getUrl() {
		return "api-order/api/preorder/107/v1/suggestOrderCnt";
	}
}
