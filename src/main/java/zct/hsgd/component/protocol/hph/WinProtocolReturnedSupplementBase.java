/*
 * Shared base for these order requests: the constructor points mServer at NaviHelper's ADDRESS1
 * base URL, and the defaults give an empty JSON body and an empty parameter map, which subclasses
 * override as needed.
 */
package zct.hsgd.component.protocol.hph;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/**
 * 追货 退货 数量统计 接口
 */

public abstract class WinProtocolReturnedSupplementBase<T> extends WinNProtocolBase<T> {
	public WinProtocolReturnedSupplementBase() {
		mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(
				BaseUrlType.ADDRESS1);
	}

	/**
	 * Each call builds a new object, so filling one body leaves other requests untouched.
	 */
	@Override
	protected JsonObject getPostBody() {
		return new JsonObject();
	}

	@Override
	protected HashMap<String, String> getParameter() {
		return new HashMap<>();
	}
}
