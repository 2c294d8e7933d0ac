/*
 * Fetches a list of products to remind about taking down from the shelf. The POST body is always
 * an empty JSON object, and there are no query parameters. The request goes to a fixed path on the
 * ADDRESS6 base URL, and the reply is read as a list of product rows. The no-argument constructor
 * only sets mServer.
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

public class RemindVtcDownShelfProdList extends WinNProtocolBase<List<RemindVtcDownShelfProdList.ZhgdRemindVtcShelfProdVO>>{
    public RemindVtcDownShelfProdList() {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
    }
    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customerProduct/api/pricetypeProd/21405/v1/remindVtcDownShelfProdList";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected JsonObject getPostBody() {
        // A new empty object is returned each time, so nothing the client sets can narrow the list
        // that comes back.
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken keeps the generic List element type, so Gson fills each entry as
        // a ZhgdRemindVtcShelfProdVO.
        return new TypeToken<ResponseData<List<ZhgdRemindVtcShelfProdVO>>>() {
        }.getType();
    }

    /**
     * prodPrice is a String, so parse it before any arithmetic.
     */
    public static class ZhgdRemindVtcShelfProdVO {
        public String prodId; //商品ID
        public String prodName; //商品名称
        public String prodPrice; //商品单价
        public String brandName; //商品品牌
        public int poiCode; //渠道poi编码
        public String prodImgUrl; //商品图片（第一张图）
    }
}
