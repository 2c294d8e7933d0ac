/*
 * Sends a POST that searches the child groups for a customer by keyword and region, one page at a
 * time. The reply is parsed as ResponseData wrapping GroupModel. The three inputs are fixed at
 * construction and read again on every body build.
 */
package zct.hsgd.component.protocol.winretailsaler;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class ChooseGroupProtocol extends WinServiceAddressProtocolBase<GroupModel> {

    private String mSearchKey;
    private String mRegionCode;
    private int mPage;

    /**
     * The arguments come in the order search key, region code, page; the page is sent under the
     * key pageNum.
     */
    public ChooseGroupProtocol(String mSearchKey, String regionCode,int mPage){
        this.mPage=mPage;
        this.mSearchKey=mSearchKey;
        this.mRegionCode=regionCode;
    }

    @Override
    protected Type getPojoType() { return new TypeToken<ResponseData<GroupModel>>() {}.getType(); }

    @Override
    protected JsonObject getPostBody() {
        // A new object is built on every call; a null searchKey or regionCode is written as JSON
        // null rather than left out.
        JsonObject postBody = new JsonObject();
        postBody.addProperty("searchKey", mSearchKey);
        postBody.addProperty("pageNum", mPage);
        postBody.addProperty("regionCode", mRegionCode);
        //目前填死
        postBody.addProperty("pageSize", 20);
        return postBody;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sr/api/partnerGroup/13805/v1/findBusinessAllChildGroupByCustomer";
    }
}
