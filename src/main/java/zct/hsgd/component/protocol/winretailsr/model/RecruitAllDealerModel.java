/*
 * Gson model for a paged list of dealers, each a DealerBean that Gson fills from "poiCode" and
 * "name" and that serves as a WinComIml item with a check flag held only in memory.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.widget.WinComIml;

public class RecruitAllDealerModel {
    @SerializedName("totalPages")
    @Expose
    public int totalPages;

    @SerializedName("data")
    @Expose
    public List<DealerBean> mDealerBeanList;

    /**
     * Inner (non-static) class, so constructing one with new needs an enclosing
     * RecruitAllDealerModel.
     */
    public class DealerBean implements WinComIml {
        @SerializedName("poiCode")
        @Expose
        private String code;
        @SerializedName("name")
        @Expose
        private String name;
        private boolean isChecked = false;

        @Override
        public String getId() {
            return code;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean isIsSelected() {
            return isChecked;
        }

        @Override
        public void setIsSelected(boolean b) {
            isChecked = b;
        }

        @Override
        public String getExt() {
            return "";
        }

        @Override
        public void setExt(String ext) {

        }

        /**
         * Two beans are equal only when both code and name match; TextUtils.equals treats two
         * nulls as equal, the getClass check keeps a subclass instance from ever being equal, and
         * the check flag is ignored.
         */
        @Override
        public boolean equals(Object o) {
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            DealerBean dealerBean = (DealerBean) o;

            return TextUtils.equals(code, dealerBean.code) && TextUtils.equals(name, dealerBean.name);
        }

        /**
         * Combines name and code, the same fields equals uses, so equal beans share a hash; for a
         * null name and code "A" the result is 31 * 0 + 65 = 65.
         */
        @Override
        public int hashCode() {
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (code != null ? code.hashCode() : 0);
            return result;
        }
    }


}
