/*
 * Builds the POST request for one address-book entry's details, keyed by an account id and a store
 * code, and parses the reply as ResponseData wrapping CrmAddressBookDetailVO. The constructor
 * points the request at the ADDRESS6 base URL and keeps the condition. getPostBody serializes that
 * condition, and no query parameters are sent. The class also holds the role codes and their
 * display labels.
 */
package zct.hsgd.component.protocol.p11xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.component.protocol.p11xx.model.CrmAddressBookDetailVO;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.utils.UtilsGson;

public class FindAddressBookDetail extends WinNProtocolBase<CrmAddressBookDetailVO> {
    /**
     * 经销商
     */
    public static final String DEALER = "dealer";
    /**
     * 门店
     */
    public static final String SALER = "saler";
    /**
     * 掌柜
     */
    public static final String SR = "sr";
    /**
     * 伙伴
     */
    public static final String VTC = "vtc";
    /**
     * Display labels for the four role codes above, in the same order: DEALERC goes with DEALER,
     * SALERC with SALER, SRC with SR, and VTCC with VTC.
     */
    public static final String DEALERC = "经销商";
    public static final String SALERC = "门店";
    public static final String SRC = "掌柜";
    public static final String VTCC = "伙伴";
    /**
     * Public and read only when the body is built, so it may be replaced or edited after
     * construction.
     */
    public AddressBookDetailCondition condition;


    public FindAddressBookDetail(AddressBookDetailCondition condition) {
        super();
        // The server base comes from the navigation helper using the application context, so the
        // constructor needs no Context argument.
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.condition = condition;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/addressBook/135002/v1/findAddressBookDetail";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        return UtilsGson.toJsonObject(condition);
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // A new empty map is returned on each call, so all input travels in the POST body.
        return new HashMap<>();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<CrmAddressBookDetailVO>>() {
        }.getType();
    }

    public static class AddressBookDetailCondition {
        // 用户账号
        public String accid;
        // 门店编码
        public String poiCode;
    }


}
