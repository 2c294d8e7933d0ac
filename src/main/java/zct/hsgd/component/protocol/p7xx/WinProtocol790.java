/*
 * Builds a paged query body for protocol 790 from an M790Request plus a page number and size.
 * keyword, dealerId and userid are always present and fall back to empty strings.
 * proxiedStoreCustomerId and taskId appear only when set, and sort is fixed at "0". The setters
 * let one instance change its page or request before the next getRequestInfo call.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M790Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 经销商现货列表查询
 * 
 */
public class WinProtocol790 extends WinProtocolBase {

	private M790Request mRequest;
	private int mPageNo;
	private int mPageSize;

	/**
	 * Sets only PID, leaving mRequest null and both paging values 0. setmRequest must run before
	 * getRequestInfo, which reads the request directly.
	 */
	public WinProtocol790(Context context) {
		super(context);
		PID = 790;
	}
	
	public WinProtocol790(Context context,M790Request request,int pageNo,int pageSize) {
		this(context);
		this.mRequest = request;
		this.mPageNo = pageNo;
		this.mPageSize = pageSize;
	}
	@Override
	public String getRequestInfo() {
		JSONObject json = new JSONObject();
		try {
			// Paging goes out as strings, e.g. pageNo 2 and pageSize 20 become "2" and "20".
			json.put("pageNo", Integer.toString(mPageNo));
			json.put("pageSize", Integer.toString(mPageSize));
			json.put("type", mRequest.getType());
			if(!TextUtils.isEmpty(mRequest.getKeyword())){
				json.put("keyword", mRequest.getKeyword());	
			}else{
				json.put("keyword", "");
			}
			if(!TextUtils.isEmpty(mRequest.getDelaerId())){
				json.put("dealerId", mRequest.getDelaerId());	
			}else{
				json.put("dealerId", "");//该字段必须有
			}
			if(!TextUtils.isEmpty(mRequest.getUserid())){
				json.put("userid", mRequest.getUserid());	
			}else{
				json.put("userid", "");
			}
			// Unlike the three keys above, this one is omitted rather than sent as an empty
			// string.
			if(!TextUtils.isEmpty(mRequest.getProxiedStoreCustomerId())) json.put("proxiedStoreCustomerId", mRequest.getProxiedStoreCustomerId());	
			json.put("sort", "0");
			if (!TextUtils.isEmpty(mRequest.getTaskId())) {
				json.put("taskId", mRequest.getTaskId());
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}

		return json.toString();
	}
	public M790Request getmRequest() {
		return mRequest;
	}
	public void setmRequest(M790Request mRequest) {
		this.mRequest = mRequest;
	}
	public int getmPageNo() {
		return mPageNo;
	}
	public void setmPageNo(int mPageNo) {
		this.mPageNo = mPageNo;
	}
	public int getmPageSize() {
		return mPageSize;
	}
	public void setmPageSize(int mPageSize) {
		this.mPageSize = mPageSize;
	}
	@Override
	public int getProtocalType() {
		return GET;
	}

	@Override
	public void onResult(int pid, Response response, String errorMsg) {
	}
}
