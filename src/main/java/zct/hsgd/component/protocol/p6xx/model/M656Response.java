/*
 * Holds one bank card record. The JSON constructor copies eleven string fields out of a JSONObject
 * by fixed keys, and getters and setters expose them. It is Serializable, so it can go through
 * Java serialisation. The card-type constants let callers compare the card type without writing
 * literals.
 */
package zct.hsgd.component.protocol.p6xx.model;

import java.io.Serializable;

import org.json.JSONObject;

public class M656Response implements Serializable
{

    private static final String KEY_BANKTYPE = "banktype";/*[string] 银行类型  HK-恒生银行、CCB-建设银行、CMB-招商银行、BOC-中国银行、BCM-交通银行、ICBC-工商银行、ABC-农业银行、PSBC-邮政储蓄、CMBC-中国民生*/
    private static final String KEY_CARDNUM = "cardnum";/*[string] 卡号*/
    private static final String KEY_CARDUSERNAME = "cardusername";/*[string] 用户姓名*/
    private static final String KEY_CARDUSERID = "carduserid";/*[string] 身份证号*/
    private static final String KEY_CARDIDENTI = "cardidenti";/*[string] 身份标识*/
    private static final String KEY_BANKTELEPHONE = "banktelephone";/*[string] 用户手机号*/
    private static final String KEY_CARDTYPE = "cardtype";/*[string] 卡类型 1-储蓄卡、2-信用卡*/
    private static final String KEY_ISDEFAULT = "isdefault";/*[string] 是否默认 0-否、 1-是 */
    private static final String KEY_ISVERIFY = "isverify";/*[string] 是否需要验证 0-否、 1-是*/
    private static final String KEY_ID = "id";/*[string] 银行卡id */
    private static final String KEY_BANKTYPEID = "banktypeid";/*[string] 银行卡表id */
    /**
     * Compare these against getmCardtype(); they match the "1" and "2" codes listed for the
     * cardtype key.
     */
    public static final String CARDTYPE_DEBIT_CARD = "1";
    public static final String CARDTYPE_CREDIT_CARD = "2";

    /**
     * Each field holds the raw string for its KEY_ constant; flags such as isdefault and isverify
     * stay text like "0" or "1" and are never parsed to numbers or booleans.
     */
    private String mBankType;
    private String mCardnum;
    private String mCardusername;
    private String mCarduserid;
    private String mCardidenti;
    private String mBanktelephone;
    private String mCardtype;
    private String mIsdefault;
    private String mIsverify;
    private String mId;
    private String mBanktypeid;

    /**
     * Leaves every field null, unlike the JSON constructor; callers fill it through the setters.
     */
    public M656Response()
    {
    }

    /**
     * optString never returns null: a missing key gives an empty string, and a non-string value
     * becomes its text, so a number 2 is stored as "2". The object itself must be non-null.
     */
    public M656Response(JSONObject object)
    {
        mBankType = object.optString(KEY_BANKTYPE);
        mCardnum = object.optString(KEY_CARDNUM);
        mCardusername = object.optString(KEY_CARDUSERNAME);
        mCarduserid = object.optString(KEY_CARDUSERID);
        mCardidenti= object.optString(KEY_CARDIDENTI);
        mBanktelephone = object.optString(KEY_BANKTELEPHONE);
        mCardtype = object.optString(KEY_CARDTYPE);
        mIsdefault = object.optString(KEY_ISDEFAULT);
        mIsverify = object.optString(KEY_ISVERIFY);
        mId = object.optString(KEY_ID);
        mBanktypeid = object.optString(KEY_BANKTYPEID);
    }

    public String getmBankType()
    {
        return mBankType;
    }

    public void setmBankType(String mBankType)
    {
        this.mBankType = mBankType;
    }

    public String getmCardnum()
    {
        return mCardnum;
    }

    public void setmCardnum(String mCardnum)
    {
        this.mCardnum = mCardnum;
    }

    public String getmCardusername()
    {
        return mCardusername;
    }

    public void setmCardusername(String mCardusername)
    {
        this.mCardusername = mCardusername;
    }

    public String getmCarduserid()
    {
        return mCarduserid;
    }

    public void setmCarduserid(String mCarduserid)
    {
        this.mCarduserid = mCarduserid;
    }

    public String getmCardidenti()
    {
        return mCardidenti;
    }

    public void setmCardidenti(String mCardidenti)
    {
        this.mCardidenti = mCardidenti;
    }

    public String getmBanktelephone()
    {
        return mBanktelephone;
    }

    public void setmBanktelephone(String mBanktelephone)
    {
        this.mBanktelephone = mBanktelephone;
    }

    public String getmCardtype()
    {
        return mCardtype;
    }

    public void setmCardtype(String mCardtype)
    {
        this.mCardtype = mCardtype;
    }

    public String getmIsdefault()
    {
        return mIsdefault;
    }

    public void setmIsdefault(String mIsdefault)
    {
        this.mIsdefault = mIsdefault;
    }

    /**
     * Reads the isverify flag; callers reach it through the name gemIsverify.
     */
    public String gemIsverify()
    {
        return mIsverify;
    }

    public void setmIsverify(String mIsverify)
    {
        this.mIsverify = mIsverify;
    }

    public String getmId()
    {
        return mId;
    }

    public void setmId(String mId)
    {
        this.mId = mId;
    }

    /**
     * These two accessors drop the m prefix used by the others, so search for getBanktypeid when
     * tracing the bank type id.
     */
    public String getBanktypeid()
    {
        return mBanktypeid;
    }

    public void setBanktypeid(String mBanktypeid)
    {
        this.mBanktypeid = mBanktypeid;
    }
}
