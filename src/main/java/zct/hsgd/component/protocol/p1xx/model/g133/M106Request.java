/*
 * Holds request values as strings plus a cart list kept as a JSONArray, filled in by setters and
 * read back by getters with no validation or conversion. Most accessors carry an m prefix
 * (getmUserId, setmLat and so on) while the later ones do not, and callers must use the names as
 * they stand. Any field left unset reads as null.
 */
package zct.hsgd.component.protocol.p1xx.model.g133;

import org.json.JSONArray;

public class M106Request {
    private String mAreaSysNo;
    private String mUserId;
    private String mProdIds;
    private String mLat;
    private String mLon;
    /**
     * setmCartList stores the caller's JSONArray reference, not a copy, so changes made to that
     * array after the call are seen through getmCartList.
     */
    private JSONArray mCartList;
    private String mProxiedStoreCustomerId;
    private String mPreOrderNo;
    private String mDriverCustomerId;
    //退货单id号
    private String mReturnNo;

    public String getmAreaSysNo() {
        return mAreaSysNo;
    }

    public void setmAreaSysNo(String mAreaSysNo) {
        this.mAreaSysNo = mAreaSysNo;
    }

    public String getmUserId() {
        return mUserId;
    }

    public void setmUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getmProdIds() {
        return mProdIds;
    }

    public void setmProdIds(String mProdIds) {
        this.mProdIds = mProdIds;
    }

    public String getmLat() {
        return mLat;
    }

    public void setmLat(String mLat) {
        this.mLat = mLat;
    }

    public String getmLon() {
        return mLon;
    }

    public void setmLon(String mLon) {
        this.mLon = mLon;
    }

    public JSONArray getmCartList() {
        return mCartList;
    }

    public void setmCartList(JSONArray mCartList) {
        this.mCartList = mCartList;
    }

    public String getProxiedStoreCustomerId() {
        return mProxiedStoreCustomerId;
    }

    public void setProxiedStoreCustomerId(String proxiedStoreCustomerId) {
        mProxiedStoreCustomerId = proxiedStoreCustomerId;
    }

    public String getPreOrderNo() {
        return mPreOrderNo;
    }

    public void setPreOrderNo(String preOrderNo) {
        mPreOrderNo = preOrderNo;
    }

    public String getDriverCustomerId() {
        return mDriverCustomerId;
    }

    public void setDriverCustomerId(String driverCustomerId) {
        this.mDriverCustomerId = driverCustomerId;
    }

    public String getReturnNo() {
        return mReturnNo;
    }

    public void setReturnNo(String returnNo) {
        this.mReturnNo = returnNo;
    }
}
