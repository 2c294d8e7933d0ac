/*
 * Common base for the self-sale protocols: each instance takes its server address from the
 * SERVICE_ADDRESS base URL when it is constructed, and sends no query parameters and an empty JSON
 * body unless a subclass overrides these.
 */
package zct.hsgd.component.protocol.selfsale;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/**
 * Function:自营协议基类，服务地址取自 SERVICE_ADDRESS
 *
 */
public abstract class WinSelfSaleProtocolBase<T> extends WinNProtocolBase<T> {
	public WinSelfSaleProtocolBase(){
		mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
	}

	@Override
	protected HashMap<String, String> getParameter() {
		return new HashMap<>();
	}

	@Override
	protected JsonObject getPostBody() {
		return new JsonObject();
	}
}
