/*
 * Target type for Gson: it maps the pstList array to a list of DealerPstInfo, each holding an id,
 * a mobile number and a name. The SerializedName annotations give the JSON keys, so renaming a
 * field does not change the wire format.
 */
package zct.hsgd.component.protocol.p12xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 推广 PST 信息
 */
public class M12004Response {

    /**
     * Stays null when the key is absent, so callers must check before iterating.
     */
    @SerializedName("pstList")
    @Expose
    private List<DealerPstInfo> mPstList;

    public List<DealerPstInfo> getPstList() {
        return mPstList;
    }

    public void setPstList(List<DealerPstInfo> mPstList) {
        this.mPstList = mPstList;
    }


    /**
     * Declared static, so it can be created without an enclosing M12004Response instance.
     */
    public static class DealerPstInfo {

        /**
         * Expose takes effect only when the Gson instance is built to require it; otherwise every
         * field is mapped anyway.
         */
        @SerializedName("pstId")
        @Expose
        private String mPstId;

        @SerializedName("pstMobile")
        @Expose
        private String mPstMobile;

        @SerializedName("pstName")
        @Expose
        private String mPstName;

        public String getPstMobile() {
            return mPstMobile;
        }

        public void setPstMobile(String mPstMobile) {
            this.mPstMobile = mPstMobile;
        }

        public String getPstName() {
            return mPstName;
        }

        public void setPstName(String mPstName) {
            this.mPstName = mPstName;
        }

        public String getPstId() {
            return mPstId;
        }

        public void setPstId(String mPstId) {
            this.mPstId = mPstId;
        }
    }
}
