/*
 * Requests the account's brand list by POST to FIND_ACCOUNT_BRANDLIST and decodes a ResponseData
 * holding a list of Brand.
 */
package zct.hsgd.component.protocol.brilarex;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.brilarex.model.Brand;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 查询账号下的品牌列表
 */
public class FindAccountBrandList extends WinServiceAddressProtocolBase<List<Brand>> {

	/**
	 * Takes no parameters. Because getPostBody is not overridden, the body comes from the parent
	 * class.
	 */
	public FindAccountBrandList(){
	}

	@Override
	protected byte getProtocolType() {
		return TYPE_POST;
	}

	@Override
	protected String getUrl() {
		return BrandConstants.FIND_ACCOUNT_BRANDLIST;
	}

	@Override
	protected Type getPojoType() {
		return new TypeToken<ResponseData<List<Brand>>>(){}.getType();
	}
}
