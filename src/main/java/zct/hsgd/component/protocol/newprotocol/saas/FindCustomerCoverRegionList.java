package zct.hsgd.component.protocol.newprotocol.saas;

import com.google.gson.Gson;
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

/**
 * The constructor stores a condition, and its fields are posted to the server as the request body.
 */
public class FindCustomerCoverRegionList  extends WinNProtocolBase<List<FindCustomerCoverRegionList.ZhgdCustomerCoverRegionVO>> {
    private final ZhgdCoverCustomerCondition condition;

    public FindCustomerCoverRegionList(ZhgdCoverCustomerCondition condition) {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.condition = condition;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();

        // Sends the fields of the condition passed in, or {} when there is none.
        if (condition != null) {
            jsonObject = new Gson().toJsonTree(condition).getAsJsonObject();
        }
        return jsonObject;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<List<ZhgdCustomerCoverRegionVO>>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/customerRegion/13130/v1/findCustomerCoverRegionList";
    }

    /**
     * The name prefix differs from the class; this type is only the request condition.
     */
    public static class ZhgdCoverCustomerCondition {
        public String token;     //                            否                              用于验证是否是本人操作
        public String lon;//经度 String
        public String lat;//纬度 String
        public String province;//省(代码)
        public String city;//市(名称)
        /**
         * The int fields default to 0 when unset; the pageNum comment treats 1 as the first page.
         */
        public int poiCode;//商店代码
        public String county;//县(名称)
        public String town;//镇(名称))
        public String village;
        public String custTitle;//String	 商店名称*
        /**
         * Per the field comment, 10 selects store customers and leaving it unset means all.
         */
        public String dealerSourceType; //String	经销商来源类型：10（规定10为门店客户）, 20（无传值默认全部）
        public boolean storeCountFlag; //	Boolean	 true那么统计商店数以及商店客户订单数，false（无传值默认）则不统计
        public int pageSize;//每页显示条数
        public int pageNum;//当前页，默认1

        /**
         * Region codes nest by prefix, for example province 4300, city 4301, county 430103.
         */
        public String provinceCode;//	String	 4300
        public String cityCode;//	String	 4301
        public String countyCode;//	String	 430103
        public String townCode;//	String	 43010302
        public String villageCode;//	String	 430103010
    }

    public static class ZhgdCustomerCoverRegionVO {
        public int regionLevel;
        public String regionCode;
        public String regionName;
        public int poiCode;// int	根据查询省市县三级的展示地址查询的地址（通过逆向地址获取到的三级地址）
    }
}
