/*
 * Gson-mapped list response whose "data" array becomes ItemPerson entries, each giving a
 * customer's id, nickname, mobile, title and organization id as strings. Any other response fields
 * come from BaseListPojo.
 */
package zct.hsgd.component.protocol.nimzb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import zct.hsgd.component.protocol.huitv.model.BaseListPojo;

public class PersonBean extends BaseListPojo {
    @Expose
    @SerializedName("data")
    public List<ItemPerson> mDataList;
    public class ItemPerson implements Serializable {
        @Expose
        @SerializedName("customerId")
        public String customerId;
        @Expose
        @SerializedName("nickName")
        public String nickName;
        @Expose
        @SerializedName("mobile")
        public String mobile;
        @Expose
        @SerializedName("custTitle")
        public String custTitle;
        @Expose
        @SerializedName("orgId")
        public String orgId;
    }
}
