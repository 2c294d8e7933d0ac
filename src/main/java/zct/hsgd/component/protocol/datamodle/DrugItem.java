/*
 * Plain record of one medication entry for a customer: the pill, its dose, its time slot and its
 * upload state.
 */
package zct.hsgd.component.protocol.datamodle;

public class DrugItem {

    public static final int TIME_TYPE_MORNING = 0;
    public static final int TIME_TYPE_NOON = 1;
    public static final int TIME_TYPE_EVENING = 2;
    public static final int TIME_TYPE_BEDTIME = 3;

    /**
     * Labels indexed by the TIME_TYPE_ values, so TIME_TYPES[TIME_TYPE_BEDTIME] is the last of the
     * four entries.
     */
    public static final String[] TIME_TYPES = new String[]{"早上", "中午", "晚上", "睡前"};

    public static final int DRUG_ITEM_SAVE = 0;
    public static final int DRUG_ITEM_DEL = 1;

    public static final int DRUG_UPLOAD_FAIL = 0;
    public static final int DRUG_UPLOAD_SUCCESS = 1;

    public String mDrugType;
    public String mPillName;
    public int mIntegerTimeType;
    public String mTimeType;
    public String mPillNum;
    public int mIndex;

    public int mDeleteFlag;

    public String mUuid;
    public String mCustomerId;
    public String mUpLoadDate;
    public int mUpLoad;
}
