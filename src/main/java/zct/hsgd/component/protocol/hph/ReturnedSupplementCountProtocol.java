/*
 * Fetches the supplement and return counts for one dealer as a GET request. Its only parameter is
 * dealerCode from RequestPara, and the reply is parsed into ResponseData<SearchCountPojo>.
 */
package zct.hsgd.component.protocol.hph;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.hph.model.SearchCountPojo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 追货 退货 数量统计
 */

public class ReturnedSupplementCountProtocol extends WinProtocolReturnedSupplementBase<SearchCountPojo> {
	private RequestPara mRequest;

	public ReturnedSupplementCountProtocol(RequestPara request) {
		mRequest = request;
	}

	@Override
	protected String getUrl() {
		return HphConstants.SEARCH_COUNT;
	}

	@Override
	protected HashMap<String, String> getParameter() {
		// A fresh map is built on every call from mRequest, which must be non-null.
		return mRequest.getParams();
	}

	@Override
	protected Type getPojoType() {
		return new TypeToken<ResponseData<SearchCountPojo>>() {
		}.getType();
	}

	@Override
	protected byte getProtocolType() {
		return TYPE_GET;
	}

	public static class RequestPara {
		public String mDealerCode = "";
		public RequestPara(String dealerCode) {
			mDealerCode = dealerCode;
		}
		/**
		 * dealerCode is always put, so a null code is passed on as a null map value and is not
		 * dropped.
		 */
		public HashMap<String, String> getParams() {
			HashMap<String, String> data = new HashMap<String, String>();
			data.put("dealerCode",mDealerCode);
			return data;
		}
	}
}
