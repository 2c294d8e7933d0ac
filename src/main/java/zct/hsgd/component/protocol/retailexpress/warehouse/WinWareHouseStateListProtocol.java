package zct.hsgd.component.protocol.retailexpress.warehouse;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoPager;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoWareHouseState;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 仓点 对应的仓库状态
 */
public class WinWareHouseStateListProtocol extends
		WinWareHouseProtocol<WinPojoPager<WinPojoWareHouseState>> {
	/**
	 * The distributor id is sent as the "distributorId" query value, so the request depends on it
	 * being set by the caller.
	 */
	private String mDistributorId;
	/**
	 * Sent as text through string concatenation, so a value of 0 goes out as "0" and is never left
	 * out.
	 */
	private int mType;

	public WinWareHouseStateListProtocol(String id, int type) {
		mDistributorId = id;
		mType = type;
	}

	@Override
	protected Type getPojoType() {
		return new TypeToken<ResponseData<WinPojoPager<WinPojoWareHouseState>>>() {
		}.getType();
	}

	@Override
	protected HashMap<String, String> getParameter() {
		HashMap<String, String> parameter = new HashMap<String, String>();
		parameter.put("distributorId", mDistributorId);
		parameter.put("type", mType + "");

		return parameter;
	}

	@Override
	protected byte getProtocolType() {
		// Returns TYPE_GET, the same value the GET-style list protocols here use with query parameters,
		// unlike the certificate protocol, which returns TYPE_POST and sends a JSON body.
		return TYPE_GET;
	}

	@Override
	protected String getUrl() {
		return "api-ms/hph/warehouse/api/5011/v1/inventory/list";
	}

}
