/*
 * Posts a dealer code to the ZBCon PERSON_MANAGE path. The reply's data is read as a bare
 * List<PersonBean.ItemPerson> with no page wrapper, so the whole list comes back in one response.
 */
package zct.hsgd.component.protocol.nimzb;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class GetPersonManageList extends WinNProtocolBase<List<PersonBean.ItemPerson>> {

    /**
     * The constructor always overwrites this default, and a null code is sent as JSON null.
     */
    private String mDealerCode = "";

    public GetPersonManageList(String dealerCode) {
        this.mDealerCode = dealerCode;

        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected String getUrl() {
        return ZBCon.Companion.getPERSON_MANAGE();
    }

    @Override
    protected Type getPojoType() {
        // This TypeToken subclass is what keeps the ItemPerson element type of the nested List at
        // runtime. A plain List.class would lose it.
        return new TypeToken<ResponseData<List<PersonBean.ItemPerson>>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dealerCode", mDealerCode);

        return jsonObject;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }


    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }
}
