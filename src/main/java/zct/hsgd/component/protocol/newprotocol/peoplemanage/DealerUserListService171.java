/*
 * Fetches the accounts under one customer. The POST body carries only the customer id, and the
 * reply is parsed as ResponseData wrapping a DealerUserListService171VO whose items list holds one
 * DealerUserListService171ItemVO per account. The server comes from the ADDRESS6 base URL,
 * resolved once in the constructor. CrmRetailCustomerService170 uses the same item type for the
 * single record it returns. clone171 yields a separate instance with the same values.
 */
package zct.hsgd.component.protocol.newprotocol.peoplemanage;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class DealerUserListService171 extends WinNProtocolBase<DealerUserListService171.DealerUserListService171VO> {
    /**
     * Read when getPostBody runs, not at construction, so it must be non-null by then.
     */
    public DealerUserListService171Condition condition;

    public DealerUserListService171(DealerUserListService171Condition condition) {
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
        this.condition = condition;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // No query parameters are sent.
        return new HashMap<>();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        // The key is lower-case customerid, unlike the customerId key that
        // FindZhgdAppManagementByRoleCode posts; a null id goes out as JSON null.
        jsonObject.addProperty("customerid", condition.customerid);
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<DealerUserListService171.DealerUserListService171VO>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/customerManager/1300171/v1/dealerUserListService171";
    }

    public static class DealerUserListService171VO {
        /**
         * Filled by Gson from the reply's items array and left null when that key is absent, so
         * callers should check it before iterating.
         */
        public List<DealerUserListService171ItemVO> items;
    }


    public static class DealerUserListService171Condition {
        public String customerid;//客户编码
    }

    /**
     * Implements Serializable, so it can go through Java serialization. Every field is a string,
     * including the code-valued identity and the Y/N permission flags.
     */
    public static class DealerUserListService171ItemVO implements Serializable {
        public String customerid;// 客户ID
        public String nickname;// 账号
        public String identity;// 身份 10=经销商(老板) 20=电子导购 30=经销商(店长) 40=经销商(导购) 50=亲情账户 60=子账户（兼容老展架专用）70=导购
        public String headpic;// 头像URL
        public String mobile;//手机号
        public String tag;//标签
        public String canEditPrice;// 是否有修改零售价权限 Y有；N无；（可以赋值为不填，后台处理问题）
        public String canEditQuantity;//	是否可以修改赠品数量 Y可以，N不可以；只有管理员可以设置分配零售价权限或禁止零售价权限，设为Y后表示可以修改零售价权限
        public String userTag;

        /**
         * Copies all nine fields into a new instance. Strings are immutable, so after this the
         * copy and the original change independently through the setters. A field added to the
         * class must also be copied here, or copies will lose it.
         */
        public DealerUserListService171ItemVO clone171() {
            DealerUserListService171ItemVO vo = new DealerUserListService171ItemVO();
            vo.customerid = this.customerid;
            vo.nickname = this.nickname;
            vo.identity = this.identity;
            vo.headpic = this.headpic;
            vo.mobile = this.mobile;
            vo.tag = this.tag;
            vo.canEditPrice = this.canEditPrice;
            vo.canEditQuantity = this.canEditQuantity;
            vo.userTag = this.userTag;
            return vo;
        }

        public String getCustomerid() {
            return customerid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIdentity() {
            return identity;
        }

        public String getHeadpic() {
            return headpic;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTag() {
            return tag;
        }

        public String getCanEditPrice() {
            return canEditPrice;
        }

        public String getCanEditQuantity() {
            return canEditQuantity;
        }

        public String getUserTag() {
            return userTag;
        }

        /**
         * Setters change only this instance; a value edited on a clone171 copy does not reach the
         * original.
         */
        public void setCustomerid(String customerid) {
            this.customerid = customerid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setCanEditPrice(String canEditPrice) {
            this.canEditPrice = canEditPrice;
        }

        public void setCanEditQuantity(String canEditQuantity) {
            this.canEditQuantity = canEditQuantity;
        }

        public void setUserTag(String userTag) {
            this.userTag = userTag;
        }
    }

}
