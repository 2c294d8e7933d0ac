/*
 * Posts to the dealer-by-user endpoint with no request fields of its own, and reads a DealerList.
 * It overrides neither getPostBody nor getParameter, so what it sends comes entirely from
 * WinAllotBaseProtocol.
 */
package zct.hsgd.component.protocol.winretailcod;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailcod.model.DealerList;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 根据用户获取店铺信息
 *
 */
public class GetDealerInfoByUserId extends WinAllotBaseProtocol<DealerList> {

    public GetDealerInfoByUserId(boolean isSpecialChannel) {
        super(isSpecialChannel);
    }
    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<DealerList>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/allot/11501/v1/getDealerInfoByUserId";
    }

}
