/*
 * Requests one page of partner groups matching a search keyword within a region, parsed as
 * ResponseData wrapping GroupModel. The constructor stores the keyword, region and page, and
 * getPostBody sends them with a fixed page size.
 */
package zct.hsgd.component.protocol.winretailpack;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsaler.GroupModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class PackChooseGroupProtocol extends WinServiceAddressProtocolBase<GroupModel>
{
	private int mPage;
	private String mSearchKey;
	private String mRegionCode;
	
	public PackChooseGroupProtocol(String keyword, String regionCode, int page)
	{
		this.mPage = page;
		this.mSearchKey = keyword;
		this.mRegionCode = regionCode;
	}
	
	@Override
	protected Type getPojoType()
	{
		return new TypeToken<ResponseData<GroupModel>>() {}.getType();
	}
	
	@Override
	protected JsonObject getPostBody()
	{
		final JsonObject ret = new JsonObject();
		// A null keyword or region is added as JSON null instead of being left out of the body.
		ret.addProperty("searchKey", mSearchKey);
		ret.addProperty("pageNum", mPage);
		ret.addProperty("regionCode", mRegionCode);
		// The page size is fixed at 20; only the page number comes from the caller.
		ret.addProperty("pageSize", 20);
		
		return ret;
	}
	
	@Override
	protected byte getProtocolType()
	{
		return TYPE_POST;
	}
	
	@Override
	protected String getUrl()
	{
		return "api-sr/api/partnerGroup/13805/v1/findBusinessAllChildGroupByCustomer";
	}
}
