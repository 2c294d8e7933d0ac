/*
 * Payment outcome holder: isSuccess reads mCode according to mPayType. Four PAY_ constants each
 * select a success code; any other pay type, null included, counts as failure.
 */
package zct.hsgd.winbase.model;

public class WinPayResult {
    private String mCode;
    private String mMsg;
    private String mPayType;
    public static final String PAY_WECHAT_SDK = "61";
    public static final String PAY_ALIPAY_SDK = "62";
    public static final String PAY_YI_BAO_WECHAT_SDK = "66";
    public static final String PAY_YI_BAO_ALIPAY_SDK = "65";


    public String getPayType() {
        return mPayType;
    }

    public void setPayType(String mPayType) {
        this.mPayType = mPayType;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }
    /**
     * Example: PAY_ALIPAY_SDK with code 2000 succeeds, while the other three types succeed only on
     * 0. equals is called on mCode, so it must be set whenever mPayType is one of the known types.
     */
    public boolean isSuccess() {
        if (PAY_ALIPAY_SDK.equals(mPayType)) {
            return mCode.equals("2000");
        } else if (PAY_YI_BAO_WECHAT_SDK.equals(mPayType) || PAY_WECHAT_SDK.equals(mPayType)) {
            return mCode.equals("0");
        } else if (PAY_YI_BAO_ALIPAY_SDK.equals(mPayType)){
            return mCode.equals("0");
        }
        return false;
    }
}
