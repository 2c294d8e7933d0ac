/*
 * Carries the payment parameters returned for one order: WeChat prepay fields, mini-program target
 * fields, an Alipay order string and URL, and a free-form JSON object of mini-program parameters.
 * Gson maps all of them from the annotated keys, and getters expose them. Java serialization
 * writes the twelve string fields as declared default data, then the JSON object as text, and
 * readObject reads them back in that order.
 */
package zct.hsgd.component.protocol.newdatamodle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;

public class DirectPayModel implements Serializable {

    @Expose
    @SerializedName("orderNo")
    private String mOrderNo;// 订单号

    @Expose
    @SerializedName("wxPrepayId")
    private String mWxPrepayId; // 微信返回预交易id

    @Expose
    @SerializedName("nonceStr")
    private String mNonceStr; // 随机字符串

    @Expose
    @SerializedName("packageStr")
    private String mPackageStr;// 固定值, (初始化 req.package = ‘Sign=WXPay’;)

    @Expose
    @SerializedName("sign")
    private String mSign;// 签名值

    @Expose
    @SerializedName("miniProgramUserName")
    private String mMiniProgramUserName;//拉卡拉小程序 userName

    @Expose
    @SerializedName("miniProgramPath")
    private String mMiniProgramPath;//拉卡拉小程序 Path

    @Expose
    @SerializedName("miniProgramChannel")
    private String mMiniProgramChannel;//拉卡拉小程序 渠道编号

    @Expose
    @SerializedName("partnerId")
    private String mPartnerId;//微信合作单位ID

    @Expose
    @SerializedName("timeStamp")
    private String mTimestamp; // 时间戳

    @Expose
    @SerializedName("aliParamInfo")
    private String mRequestJson; //大金额支付宝交易 orderInfo

    /**
     * Left out of serialPersistentFields, so its state survives serialization only through the
     * extra string handled in writeObject and readObject.
     */
    @Expose
    @SerializedName("lakalaDirectHelp")
    private JsonObject mLaKaLaPay;  //	小程序参数

    @Expose
    @SerializedName("alipayUrl")
    private String mAlipayUrl;

    /**
     * Declares exactly which fields default serialization writes: the twelve strings, by name and
     * type. Each name must match a declared field. A field added to the class but not to this list
     * is not written, and it comes back at its default value after deserialization.
     */
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("mOrderNo", String.class),
            new ObjectStreamField("mWxPrepayId", String.class),
            new ObjectStreamField("mNonceStr", String.class),
            new ObjectStreamField("mPackageStr", String.class),
            new ObjectStreamField("mSign", String.class),
            new ObjectStreamField("mMiniProgramUserName", String.class),
            new ObjectStreamField("mMiniProgramPath", String.class),
            new ObjectStreamField("mMiniProgramChannel", String.class),
            new ObjectStreamField("mPartnerId", String.class),
            new ObjectStreamField("mTimestamp", String.class),
            new ObjectStreamField("mRequestJson", String.class),
            new ObjectStreamField("mAlipayUrl", String.class)
    };

    /**
     * Writes the listed fields first, then one extra object: the JSON text of mLaKaLaPay, or null.
     * readObject must read in this same order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(mLaKaLaPay == null ? null : mLaKaLaPay.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String laKaLaPay = (String) in.readObject();
        // Null text gives a null object; otherwise the text must parse as a JSON object, or the
        // parsing call throws.
        mLaKaLaPay = laKaLaPay == null ? null : new JsonParser().parse(laKaLaPay).getAsJsonObject();
    }

    public String getPartnerId() {
        return mPartnerId;
    }

    public String getWxPrepayId() {
        return mWxPrepayId;
    }

    public String getOrderNo() {
        return mOrderNo;
    }

    public String getNonceStr() {
        return mNonceStr;
    }

    public String getPackageStr() {
        return mPackageStr;
    }

    public String getSign() {
        return mSign;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public String getRequestJson() {
        return mRequestJson;
    }

    public String getMiniProgramUserName() {
        return mMiniProgramUserName;
    }

    public String getMiniProgramPath() {
        return mMiniProgramPath;
    }

    public String getMiniProgramChannel() {
        return mMiniProgramChannel;
    }

    /**
     * Null when the JSON had no lakalaDirectHelp value, or when the serialized text was null.
     */
    public JsonObject getLaKaLaPay() {
        return mLaKaLaPay;
    }

    public String getAlipayUrl() {
        return mAlipayUrl;
    }
}
