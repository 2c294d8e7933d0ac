/*
 * Fetches a list of products to remind about that are not yet in the warehouse. The POST body is
 * an empty JSON object with no query parameters, sent to a fixed path on the ADDRESS6 base URL.
 * The reply is read as a list of product rows. The no-argument constructor only sets mServer, and
 * no condition object is kept.
 */
package zct.hsgd.component.protocol.newprotocol.salepolicy.shelfmanage;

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

public class RemindVtcNotWareProdList extends WinNProtocolBase<List<RemindVtcNotWareProdList.ZhgdRemindVtcNotWareHouseProdVO>>{
    public RemindVtcNotWareProdList() {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
    }
    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customerProduct/api/ProdLink/21369/v1/remindVtcNotWareProdList";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected JsonObject getPostBody() {
        // The request has no filter fields, so the client cannot narrow the returned list.
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        // The full generic type is kept by the anonymous TypeToken, so each list entry becomes a
        // ZhgdRemindVtcNotWareHouseProdVO.
        return new TypeToken<ResponseData<List<ZhgdRemindVtcNotWareHouseProdVO>>>() {
        }.getType();
    }

    /**
     * prodPrice is kept as a String, so parse it before any arithmetic.
     */
    public static class ZhgdRemindVtcNotWareHouseProdVO {
        public String prodId; //商品id
        public String prodName; //商品名称
        public String prodImgUrl; //商品图片（第一张图）
        public String prodPrice; //商品单价
        public String brandName; //商品品牌
        public int poiCode; //渠道poi编码
    }
}
