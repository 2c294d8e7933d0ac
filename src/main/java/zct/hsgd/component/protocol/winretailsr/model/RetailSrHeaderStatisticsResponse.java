/*
 * Wraps the header data of a home-screen response: a block of four counters under
 * "srHomeStatisticsVo" and a list of hot-selling product entries under "srHotSalerProductListVO".
 * Both parts can only be read through getters once the constructor or Gson has set them.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetailSrHeaderStatisticsResponse {

    /**
     * Counter block; each int stays 0 when its key is missing, so a real zero cannot be told apart
     * from an absent value.
     */
    public class SrHomeStatisticsVo {
        @Expose
        @SerializedName("goodsCount")
        private int mGoodsCount;
        @Expose
        @SerializedName("singularCount")
        private int mSingularCount;
        @Expose
        @SerializedName("allStoresCount")
        private int mAllStoresCount;
        @Expose
        @SerializedName("taskCount")
        private int mTaskCount;

        public int getGoodsCount() {
            return mGoodsCount;
        }

        public int getSingularCount() {
            return mSingularCount;
        }

        public int getAllStoresCount() {
            return mAllStoresCount;
        }

        public int getTaskCount() {
            return mTaskCount;
        }
    }

    @Expose
    @SerializedName("srHomeStatisticsVo")
    private SrHomeStatisticsVo mSrHomeStatisticsVo;

    @Expose
    @SerializedName("srHotSalerProductListVO")
    private List<RetailSrMyStoreHotGoodsInfo> mSrHotSalerProductListVO;

    /**
     * Stores both references as given and does not copy the list, so later changes to the caller's
     * list show through getSrHotSalerProductListVO.
     */
    public RetailSrHeaderStatisticsResponse(SrHomeStatisticsVo srHomeStatisticsVo, List<RetailSrMyStoreHotGoodsInfo> srHotSalerProductListVO) {
        mSrHomeStatisticsVo = srHomeStatisticsVo;
        mSrHotSalerProductListVO = srHotSalerProductListVO;
    }

    public SrHomeStatisticsVo getSrHomeStatisticsVo() {
        return mSrHomeStatisticsVo;
    }

    public List<RetailSrMyStoreHotGoodsInfo> getSrHotSalerProductListVO() {
        return mSrHotSalerProductListVO;
    }
}
