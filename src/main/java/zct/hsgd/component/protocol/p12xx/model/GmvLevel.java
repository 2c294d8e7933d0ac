/*
 * Holds one reward level read from JSON: an id, a GMV threshold, a store count, a ratio and a
 * level number.
 */
package zct.hsgd.component.protocol.p12xx.model;

import org.json.JSONObject;

public class GmvLevel {
     
    private int mId;
    private double mLvGmv;
    private int mLvNumOfStores;
    private double mLvRatio;
    private int mLevel;

    
    /**
     * The JSON keys do not match the field names: orderMoney goes to mLvGmv, storeNumber to
     * mLvNumOfStores, pushMoney to mLvRatio and rewardLevel to mLevel. With optDouble, a missing
     * orderMoney or pushMoney becomes NaN, while missing integer keys become 0.
     */
    public GmvLevel(JSONObject jo){
        this.mId = jo.optInt("id");
        this.mLvGmv = jo.optDouble("orderMoney");
        this.mLvNumOfStores = jo.optInt("storeNumber");
        this.mLvRatio = jo.optDouble("pushMoney");
        this.mLevel = jo.optInt("rewardLevel");
    }

    public int getId() {
        return mId;
    }


    public void setmId(int mId) {
        this.mId = mId;
    }


    public double getLvGmv() {
        return mLvGmv;
    }


    public void setLvGmv(double mLvGmv) {
        this.mLvGmv = mLvGmv;
    }


    public int getLvNumOfStores() {
        return mLvNumOfStores;
    }


    public void setLvNumOfStores(int mLvNumOfStores) {
        this.mLvNumOfStores = mLvNumOfStores;
    }


    public double getLvRatio() {
        return mLvRatio;
    }


    public void setLvRatio(double mLvRatio) {
        this.mLvRatio = mLvRatio;
    }


    public int getLevel() {
        return mLevel;
    }


    public void setLevel(int mLevel) {
        this.mLevel = mLevel;
    }



}
