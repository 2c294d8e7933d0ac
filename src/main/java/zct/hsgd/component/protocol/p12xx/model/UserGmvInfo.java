/*
 * Holds one user's ranking entry: gmv value, store count, avatar URL, rank, name, user id, total
 * bonus and a level. The JSON constructor sets everything except the level, which keeps its
 * default until setLevel is called.
 */
package zct.hsgd.component.protocol.p12xx.model;

import org.json.JSONObject;

public class UserGmvInfo {
    private double mGmv;
    private int mNumOfStores;
    private String mHeadImg;
    private int mRanking;
    private String mName;
    private String mUserId;
    private double mTotalBonus;
    /**
     * Starts at 1 with either constructor, because the JSON constructor never reads a level key.
     */
    private int mLevel = 1;

    public UserGmvInfo() {
    }

    public UserGmvInfo(JSONObject jsonObject) {
        this.mGmv = jsonObject.optDouble("gmv");
        this.mNumOfStores = jsonObject.optInt("numOfStores");
        this.mHeadImg = jsonObject.optString("headImg");
        this.mRanking = jsonObject.optInt("ranking");
        this.mName = jsonObject.optString("name");
        // Unlike the other keys, the user id and total bonus are looked up under "mUserId" and
        // "mTotalBonus"; if the reply lacks them, the id becomes "" and the bonus NaN.
        this.mUserId = jsonObject.optString("mUserId");
        this.mTotalBonus = jsonObject.optDouble("mTotalBonus");

    }

    public double getGmv() {
        return mGmv;
    }

    public void setGmv(double mGmv) {
        this.mGmv = mGmv;
    }

    public int getNumOfStores() {
        return mNumOfStores;
    }

    public void setNumOfStores(int mNumOfStores) {
        this.mNumOfStores = mNumOfStores;
    }

    public String getHeadImg() {
        return mHeadImg;
    }

    public void setHeadImg(String mHeadImg) {
        this.mHeadImg = mHeadImg;
    }

    public int getRanking() {
        return mRanking;
    }

    public void setRanking(int mRanking) {
        this.mRanking = mRanking;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public double getTotalBonus() {
        return mTotalBonus;
    }

    public void setTotalBonus(double mTotalBonus) {
        this.mTotalBonus = mTotalBonus;
    }

    public int getLevel() {
        return mLevel;
    }

    public void setLevel(int mLevel) {
        this.mLevel = mLevel;
    }
}
