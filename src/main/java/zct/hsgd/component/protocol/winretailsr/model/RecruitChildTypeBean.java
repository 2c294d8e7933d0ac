/*
 * Gson model for a paged list of item code and name pairs; ChildType is an inner class, so
 * creating one with new needs an enclosing RecruitChildTypeBean.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * SR招募用到实体类
 */
public class RecruitChildTypeBean {
    @SerializedName("totalPages")
    @Expose
    public int totalPages;
    @SerializedName("data")
    @Expose
    public List<ChildType> mChildTypes;

    public class ChildType{
        @SerializedName("itemCode")
        @Expose
        public String itemCode;
        @SerializedName("itemName")
        @Expose
        public String itemName;
    }
}
