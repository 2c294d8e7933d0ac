/*
 * Posts a shopping-cart choose-status change and reads back a list of per-seller results. The
 * constructor points mServer at the base URL that NaviHelper returns for BaseUrlType.ADDRESS6 and
 * keeps the condition. getPostBody records the condition's lat and lon through UtilsLocHistory,
 * then serializes the whole condition as the JSON body. getPojoType tells the parser to expect
 * ResponseData wrapping a list of ZhgdShopCarListOperateNumVO.
 */
package zct.hsgd.component.protocol.newprotocol.salepolicy.shoppingcart;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.utils.UtilsGson;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class UpdateChooseStatus extends WinNProtocolBase<List<UpdateChooseStatus.ZhgdShopCarListOperateNumVO>> {

    /**
     * Static, so each new instance replaces it for every instance; the body is built from
     * the condition passed to this instance.
     */
    public static ZhgdShopCarChooseStatusCondition condition;

    /**
     * Per-instance copy of the condition that getPostBody reads, so a later constructor call that
     * overwrites the static field does not change what this request sends.
     */
    private final ZhgdShopCarChooseStatusCondition mCondition;

    public UpdateChooseStatus(ZhgdShopCarChooseStatusCondition param) {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);

        condition = param;
        mCondition = param;
    }

    @Override
    protected String getUrl() {
        return "api-shopcar/api/shopCar/24398/v1/updateChooseStatus";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<String, String>();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        // Runs each time getPostBody builds the body, before serialization, and takes its
        // coordinates from the same condition that is sent.
        UtilsLocHistory.save("dpn", mCondition.lat, mCondition.lon);
        return UtilsGson.toJsonObject(mCondition);
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<List<ZhgdShopCarListOperateNumVO>>>() {}.getType();
    }

    public static class ZhgdShopCarListOperateNumVO {
        public String sellerPoiCode;

        public String gridWarehouseFlag;

        public String gridWarehouseTip;

        public String couponMessageTip;

        public String addCouponProdUrl;

        /**
         * Key that tells result rows apart: the seller code alone when gridWarehouseFlag is null
         * or empty, otherwise the code with the flag appended, e.g. sellerPoiCode "S1" with flag
         * "2" gives "S12", and with flag "" gives "S1".
         */
        public String getUniKey() {
            if (TextUtils.isEmpty(gridWarehouseFlag)) {
                return sellerPoiCode;
            } else {
                return sellerPoiCode + gridWarehouseFlag;
            }
        }
    }

    /**
     * getPostBody serializes this object as a whole through UtilsGson.toJsonObject, including both
     * lists and the two int fields.
     */
    public static class ZhgdShopCarChooseStatusCondition {
        /**
         * 以后下单ID
         */
        public String preOrderNo;
        /**
         * 经度
         */
        public String lon;
        /**
         * 纬度
         */
        public String lat;
        /**
         * 客户ID
         */
        public String proxiedCustomerId;
        /**
         * 活动ID
         */
        public int activityLiveId;
        /**
         * 1 选中 0 未选中
         */
        public int chooseStatus;

        public ArrayList<Integer> sellerPoiCodeList;

        public ArrayList<String> prodPolicyRecordIdList;
    }
}
