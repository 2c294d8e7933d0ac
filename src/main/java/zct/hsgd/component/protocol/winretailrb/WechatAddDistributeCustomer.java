/*
 * Registers a distribution customer linked to a WeChat user by POSTing the user's openid, avatar
 * and nickname along with the given name, phone and current customer id. The WeChat user arrives
 * as JSON text and is parsed only when the body is built. The reply is read as
 * AddDistributeCustomer, which holds a distId.
 */
package zct.hsgd.component.protocol.winretailrb;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

/**
 * zct add distribute customer
 */
public class WechatAddDistributeCustomer extends WinProtocolRBBase<WechatAddDistributeCustomer.AddDistributeCustomer> {

    /**
     * Public and mutable, so any value set after construction is the one sent.
     */
    public  String customerName;
    public  String customerTelphone;
    /**
     * Raw JSON text of the WeChat user, parsed into WeChatUserInfo in getPostBody.
     */
    public String muserinfo;        //wechat user info

    public WechatAddDistributeCustomer( String userinfo, String customerName, String customerTelphone) {
        this.muserinfo = userinfo;
        this.customerName = customerName;
        this.customerTelphone = customerTelphone;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<String, String>();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        // When parsing yields null, the whole block is skipped and an empty JSON object is posted.
        WeChatUserInfo wechat = UtilsGson.parseJsonWithGson(muserinfo, WeChatUserInfo.class);
        if (wechat!=null) {
            jsonObject.addProperty("bcustomerId",WinBase.getCustomerId());
            // The flags are checked in order and the first match sets dealerSourceType. When none
            // matches, the key is left out.
            if(Project.isWinretailzctsaler()){
                jsonObject.addProperty("dealerSourceType","SALER");
            }else if(Project.isWinretailzctsr()||Project.isWinretailzctNewSR()){
                jsonObject.addProperty("dealerSourceType","SR");
            }else if(Project.isWinretailzctdealer()){
                jsonObject.addProperty("dealerSourceType","DEALER");
            }else if (Project.isWinretailzctvtc()) {
                jsonObject.addProperty("dealerSourceType","VTC");

            }
            // Only openid, headimgurl and nickname are taken from the WeChat data, so sex, region,
            // privilege and unionid are parsed but not sent.
            jsonObject.addProperty("openid", wechat.getOpenid());
            jsonObject.addProperty("wechatHeadImg", wechat.getHeadimgurl());
            jsonObject.addProperty("wechatName", wechat.getNickname());
            jsonObject.addProperty("customerName", this.customerName);
            jsonObject.addProperty("customerTelphone", this.customerTelphone);

        }

        return jsonObject;

    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<RBResponseData<AddDistributeCustomer>>() {}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
        }

    @Override
    protected String getUrl() {
        return "api-distribute/customer/security/13102/v1/addDistributeCustomerB";
    }


    /**
     * A non-static inner class, unlike WeChatUserInfo, so each instance is tied to an enclosing
     * request object.
     */
    public class AddDistributeCustomer implements Serializable {
        @SerializedName("distId")
        @Expose
        public String distId;

    }
    /**
     * Gson target for the WeChat user JSON, whose fields are public and also have getters.
     */
    public static class WeChatUserInfo implements Serializable {

        @SerializedName("openid")
        @Expose
        public   String  openid      ;
        @SerializedName("nickname")
        @Expose
        public   String  nickname    ;
        @SerializedName("sex")
        @Expose
        public   String  sex         ;
        @SerializedName("province")
        @Expose
        public   String  province    ;
        @SerializedName("city")
        @Expose
        public   String  city        ;
        @SerializedName("country")
        @Expose
        public   String  country     ;
        @SerializedName("headimgurl")
        @Expose
        public   String  headimgurl  ;
        @SerializedName("privilege")
        @Expose
        public   List<String>  privilege   ;
        @SerializedName("unionid")
        @Expose
        public   String  unionid     ;

        public String getOpenid(){
            return openid;
        }
        public String getNickname(){
            return nickname;
        }
        public String getSex(){
            return sex;
        }
        public String getProvince(){
            return province;
        }
        public String getCity(){
            return city;
        }
        public String getCountry(){
            return country;
        }
        public String getHeadimgurl(){
            return headimgurl;
        }
        public String getUnionid(){
            return unionid;
        }

    }
}
