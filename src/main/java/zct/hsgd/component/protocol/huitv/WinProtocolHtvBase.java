/*
 * Abstract base for the HTV protocols in this package, with mServer chosen at construction. Its
 * defaults are an empty JSON body and an empty parameter map, which subclasses override as needed.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public abstract class WinProtocolHtvBase<T> extends WinNProtocolBase<T> {
	public WinProtocolHtvBase() {
		// Looks up the SMSR base URL through NaviHelper using WinBase's application context, so
		// that context must be available before any subclass is constructed.
		this.mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).
				getBaseUrl(BaseUrlType.SMSR);
	}

	@Override
	protected JsonObject getPostBody() {
		return new JsonObject();
	}

	@Override
	protected HashMap<String, String> getParameter() {
		return new HashMap<>();
	}
}
