/*
 * Gson model for a paged list of bind records, each a BindModel that also carries a selection flag
 * held only in memory.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class BindVtcOrSrModel {
    @SerializedName("totalPages")
    @Expose
    public int totalPages;
    @SerializedName("data")
    @Expose
    public List<BindModel> mBindList;

    //实体类
    public static class BindModel implements Serializable {
        @SerializedName("busName")// SR姓名 ---> 商家名称
        @Expose
        public String busName;
        @SerializedName("department")//	所在聚集地区 ---> 所在村庄
        @Expose
        public String department;
        @SerializedName("coverages")//	服务区代信息 ---> 所属镇
        @Expose
        public String coverages;
        @SerializedName("name")//	商家信息，等于busName
        @Expose
        public String name;
        @SerializedName("customerId")//	客户id
        @Expose
        public String customerId;
        @SerializedName("location")//	位置信息 ---> XX街XX号
        @Expose
        public String location;
        @SerializedName("poiCode")//	POI 编码
        @Expose
        public String poiCode;
        //是否被选择
        public boolean isSelected = false;

        /**
         * This object's poiCode picks the key: when it is null or empty (TextUtils.isEmpty),
         * customerIds are compared, and this side's customerId must then be non-null; otherwise
         * poiCodes are compared. For example, two models that both have an empty poiCode and
         * customerId "C1" are equal even if their names differ.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof BindModel)) return false;
            BindModel bindModel = (BindModel) o;

            if (TextUtils.isEmpty(poiCode)) {
                return customerId.equals(bindModel.customerId);
            }else {
                return poiCode.equals(bindModel.poiCode);
            }
        }

        /**
         * Hashes the same key that equals picks, so equal models that chose the same key fall in
         * the same HashSet or HashMap bucket; isSelected plays no part in either method.
         */
        @Override
        public int hashCode() {
            if (TextUtils.isEmpty(poiCode)) {
                return Objects.hash(customerId);
            }else {
                return Objects.hash(poiCode);
            }
        }
    }


}
