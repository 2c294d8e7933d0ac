/*
 * Represents one page of collections from a paged reply: current, next and previous page numbers,
 * total pages and rows, and the entries under the key "data". Each Collect implements ICheck and
 * keeps a local check flag alongside its id, name and poi code.
 */
package zct.hsgd.component.protocol.zctsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.winbase.impl.ICheck;

public class CollectList {

    @SerializedName("nextPageNo")
    @Expose
    private int mNextPageNo;
    @SerializedName("pageNo")
    @Expose
    private int mPageNo;
    @SerializedName("previousPageNo")
    @Expose
    private int mPreviousPageNo;
    @SerializedName("totalPages")
    @Expose
    private int mTotalPages;
    @SerializedName("totalRows")
    @Expose
    private int mTotalRows;
    @SerializedName("data")
    @Expose
    private List<Collect> mCollectList;

    /**
     * Returns the collection entries despite the method's name.
     */
    public List<Collect> getProdList() {
        return mCollectList;
    }

    public int getNextPageNo() {
        return mNextPageNo;
    }

    public int getPageNo() {
        return mPageNo;
    }

    public int getPreviousPageNo() {
        return mPreviousPageNo;
    }

    public int getTotalPages() {
        return mTotalPages;
    }

    public int getTotalRows() {
        return mTotalRows;
    }

    public class Collect implements ICheck {
        /**
         * This flag has no JSON annotations and starts false. It is UI state changed only through
         * setCheckState.
         */
        private boolean mCheckState;
        @Expose
        @SerializedName("collectId")
        private String mCollectId;//	集合id	必填
        @Expose
        @SerializedName("collectName")
        private String mCollectName;//	String	集合名称	必填
        @Expose
        @SerializedName("poiCode")
        private String mPoiCode;//	集合关联的poi_code	必填

        public String getmCollectId() {
            return mCollectId;
        }

        public String getmCollectName() {
            return mCollectName;
        }

        public String getmPoiCode() {
            return mPoiCode;
        }

        @Override
        public String getName() {
            return mCollectName;
        }

        @Override
        public String getCode() {
            return mCollectId;
        }


        @Override
        public boolean getCheckState() {
            return mCheckState;
        }

        @Override
        public void setCheckState(boolean checkState) {
            mCheckState = checkState;
        }
    }
}
