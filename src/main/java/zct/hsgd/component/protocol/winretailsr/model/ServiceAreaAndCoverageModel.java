/*
 * Page of service areas: the JSON "data" array becomes AreaBean entries, alongside a page count.
 * Each AreaBean adapts a region code and name to the WinComIml interface, adds a local selection
 * flag, and bases equality on the code and name alone.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import zct.hsgd.widget.WinComIml;

public class ServiceAreaAndCoverageModel {

    @Expose
    @SerializedName("data")
    public List<AreaBean> mAreaBeanList;

    @Expose
    @SerializedName("totalPages")
    public int totalPages;

    public static class AreaBean implements WinComIml, Serializable {

        public String regionCode;

        public String regionName;

        /**
         * Local selection state that is not read from JSON. It is left out of equals and hashCode,
         * so a selected and an unselected copy of the same region compare equal.
         */
        private boolean isChecked = false;

        @Override
        public String getId() {
            return regionCode;
        }

        @Override
        public String getName() {
            return regionName;
        }

        @Override
        public boolean isIsSelected() {
            return isChecked;
        }

        @Override
        public void setIsSelected(boolean value) {
            isChecked = value;
        }

        /**
         * Always returns an empty string, and setExt discards its argument.
         */
        @Override
        public String getExt() {
            return "";
        }

        @Override
        public void setExt(String s) {

        }

        /**
         * Two beans are equal when they have the exact same class and both code and name match.
         * TextUtils.equals treats two nulls as equal, so two beans with null codes and the same
         * name match.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            AreaBean other = (AreaBean) obj;
            return TextUtils.equals(regionCode, other.regionCode)
                    && TextUtils.equals(regionName, other.regionName);
        }

        /**
         * Built from the same two fields as equals, so equal beans get equal hashes and work in a
         * HashSet or as HashMap keys.
         */
        @Override
        public int hashCode() {
            int result = (regionName == null) ? 0 : regionName.hashCode();
            result = 31 * result + ((regionCode == null) ? 0 : regionCode.hashCode());
            return result;
        }
    }

}
