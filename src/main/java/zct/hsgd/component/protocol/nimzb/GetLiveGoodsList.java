/*
 * Searches goods for a live session by POST, one page at a time, and decodes the reply as
 * ResponseData around GoodsBean. The constructor takes the page, dealer code, keyword and live
 * type. getPostBody writes them with a fixed page size under the key names the endpoint reads.
 */
package zct.hsgd.component.protocol.nimzb;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class GetLiveGoodsList extends WinNProtocolBase<GoodsBean> {

    private int mPageNo;
    private String mDealerCode;
    /**
     * This initial value and the one for mLiveType below are always replaced by the constructor
     * arguments, so they never reach the body.
     */
    private String mKeyWord = "";
    private int mLiveType = 1;

    public GetLiveGoodsList(int pageNo, String dealerCode, String keyWord, int liveType) {
        mPageNo = pageNo;
        mDealerCode = dealerCode;
        mKeyWord = keyWord;
        mLiveType = liveType;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected String getUrl() {
        return ZBCon.Companion.getCHOOSE_GOODS();
    }


    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<GoodsBean>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject body = new JsonObject();
        body.addProperty("dealerCode", mDealerCode);
        // Sent as pageNum although held as mPageNo; the keyword goes out as prodName and the live
        // type as liveSourceType.
        body.addProperty("pageNum", mPageNo);
        body.addProperty("liveSourceType", mLiveType);
        body.addProperty("prodName", mKeyWord);
        // Fixed at 10 items per page.
        body.addProperty("pageSize", 10);
        return body;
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
