/*
 * Gson model for a paged list of groups used in recruitment; each OrgBean serves as a WinComIml
 * item whose id is the group id, whose name is the short group name and whose ext is the business
 * channel.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.widget.WinComIml;

/**
 * SR招募用到实体类
 */
public class RecruitBelongOrgModel {

    @SerializedName("totalPages")
    @Expose
    public int totalPages;

    @SerializedName("data")
    @Expose
    public List<OrgBean> mBelongOrgList;

    public static class OrgBean implements WinComIml {
        //组ID   ---  不能传给后台
        @Expose
        @SerializedName("srGroupId")
        public String code;

        //组名称简称 ---> 能传给后台的
        @Expose
        @SerializedName("groupName")
        public String name;

        //组名称全称 --->展示给用户看的，不用传
        @Expose
        @SerializedName("groupFullName")
        public String fullName;

        //渠道
        @Expose
        @SerializedName("groupBusType")
        public String busType;

        /**
         * Not mapped from JSON, so it stays false until setIsSelected is called.
         */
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

        /**
         * getExt returns busType, while setExt discards its argument, so ext cannot be changed
         * through the interface.
         */
        @Override
        public String getExt() {
            return busType;
        }

        @Override
        public void setExt(String ext) {

        }

        /**
         * Only code decides equality, so two beans with the same srGroupId but different names or
         * channels are equal and a set keeps just one of them; two null codes also count as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            OrgBean orgBean = (OrgBean) o;

            return TextUtils.equals(code, orgBean.code);
        }

        /**
         * Hashes only code to stay consistent with equals; a null code hashes to 0.
         */
        @Override
        public int hashCode() {
            return code != null ? code.hashCode() : 0;
        }

    }


}
