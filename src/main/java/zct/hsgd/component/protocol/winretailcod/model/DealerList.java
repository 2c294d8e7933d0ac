/*
 * Maps a JSON object whose "dealerList" array holds dealer entries into read-only Dealer objects.
 * Each Dealer has five text fields: POI name, delivery time, after-sale service, quality safety
 * and tips. There are no setters, so values come only from deserialization, and any key missing
 * from the JSON leaves its field null.
 */
package zct.hsgd.component.protocol.winretailcod.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DealerList {
    @SerializedName("dealerList")
    @Expose
    private List<Dealer> mDealerList;

    public List<Dealer> getDealerList() {
        return mDealerList;
    }

    public class Dealer {
        @SerializedName("qualitySafe")
        @Expose
        private String mQualitySafe;
        @SerializedName("poiName")
        @Expose
        private String mPoiName;
        @SerializedName("deliveryTime")
        @Expose
        private String mDeliveryTime;
        @SerializedName("afterSaleService")
        @Expose
        private String mAfterSaleService;
        /**
         * The JSON key is the all-lowercase "dealertips", unlike the camel-case keys of the other
         * fields.
         */
        @SerializedName("dealertips")
        @Expose
        private String mDealertips;

        public String getAfterSaleService() {
            return mAfterSaleService;
        }

        public String getDealertips() {
            return mDealertips;
        }

        public String getDeliveryTime() {
            return mDeliveryTime;
        }

        public String getPoiName() {
            return mPoiName;
        }

        public String getQualitySafe() {
            return mQualitySafe;
        }
    }
}
