/*
 * Holds the city code, bank code and search keyword for an M729 request as plain strings, with no
 * checks; unset fields stay null.
 */
package zct.hsgd.component.protocol.p7xx.model;

public class M729Request {
    private String mCityCode;
    private String mBankCode;
    private String mKeyWord;

    public String getCityCode() {
        return mCityCode;
    }

    public void setCityCode(String cityCode) {
        this.mCityCode = cityCode;
    }

    public String getBankCode() {
        return mBankCode;
    }

    public void setBankCode(String bankCode) {
        this.mBankCode = bankCode;
    }

    public String getKeyWord() {
        return mKeyWord;
    }

    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }
}
