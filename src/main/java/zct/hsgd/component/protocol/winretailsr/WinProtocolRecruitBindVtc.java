/*
 * Sends a paged POST search by name or mobile, parsed as BindVtcOrSrModel. The constructor fixes
 * the search text, page and target, so each new search or page needs a new instance.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.BindVtcOrSrModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinProtocolRecruitBindVtc extends WinServiceAddressProtocolBase<BindVtcOrSrModel> {
    /**
     * These initializers are always overwritten by the only constructor.
     */
    private int mPage = 1;
    private String mText = "";
    private boolean mIsVtc = true;

    public WinProtocolRecruitBindVtc(String text, int page, boolean isVtc) {
        mText = text;
        mPage = page;
        mIsVtc = isVtc;
    }

    @Override
    protected String getUrl() {
        // True selects the dealer endpoint and false the sr endpoint. The same body shape goes to
        // both.
        return mIsVtc ? "api-dealer/api/recruitingPartners/15207/v1/findAllBindDealerData" : "api-sr/api/partnerRecruitment/130106/v1/findAllBindBusinessInfo";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<BindVtcOrSrModel>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("pageNo", mPage);
        jsonObject.addProperty("pageSize",20);
        jsonObject.addProperty("nameOrMobile",mText);
        return jsonObject;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }
}
