/*
 * Maps a data array of product classifications, each with a code, a level and a name, and lets
 * each entry be shown through the WeelIml interface.
 */
package zct.hsgd.component.protocol.selfsale.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.widget.WeelIml;

public class ProdCategory {
    @SerializedName("data")
    @Expose
    private List<ProdCategoryModel> mList;

    public List<ProdCategoryModel> getList() {
        return mList;
    }

    public void setList(List<ProdCategoryModel> list) {
        this.mList = list;
    }

    class ProdCategoryModel implements WeelIml {
        @SerializedName("classificationCode")
        @Expose
        private String mCode;
        @SerializedName("classificationLevel")
        @Expose
        private int mLevel;
        @SerializedName("classificationName")
        @Expose
        private String mName;

        /**
         * No id field exists here, so the id is always null; getCode is the only key this class
         * offers.
         */
        @Override
        public String getId() {
            return null;
        }

        @Override
        public String getName() {
            return mName;
        }

        @Override
        public String getCode() {
            return mCode;
        }

        /**
         * Selection is not stored: this reports false and setIsSelected ignores its argument, so
         * the state never changes.
         */
        @Override
        public boolean isIsSelected() {
            return false;
        }

        @Override
        public void setIsSelected(boolean isSelected) {
        }

        public void setCode(String code) {
            this.mCode = code;
        }

        /**
         * The level is an int, so an entry without classificationLevel reads as 0.
         */
        public int getLevel() {
            return mLevel;
        }

        public void setLevel(int level) {
            this.mLevel = level;
        }

        public void setName(String name) {
            this.mName = name;
        }
    }
}
