/*
 * Gson-mapped model of a first-level category entry: its id, code, name, level code, nested
 * second-level entries and ad entries. It exposes these through the IKindLeverOne interface,
 * mapping the level name and code onto itemName and itemCode.
 */
package zct.hsgd.component.protocol.p3xx.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.impl.IKindLeverOne;
import zct.hsgd.winbase.impl.IKindLeverTwo;

public class KindLevelOne implements IKindLeverOne {

    /**
     * Gson fills each field from the JSON key in its annotation, and a missing key leaves that
     * field null.
     */
    @SerializedName("id")
    private String mLevelOneId;
    @SerializedName("itemCode")
    private String mItemCode;
    @SerializedName("itemName")
    private String mItemName;
    @SerializedName("levelCode")
    private String mLevelOneCode;
    @SerializedName("list")
    private List<KindLevelTwo> mKindLevelTwos;
    @SerializedName("adList")
    private List<KindAdList> mKindAdLists;

    public String getItemCode() {
        return mItemCode;
    }

    public void setItemCode(String mItemCode) {
        this.mItemCode = mItemCode;
    }

    public String getItemName() {
        return mItemName;
    }

    /**
     * Returns the field itself, which may be null.
     */
    public List<KindLevelTwo> getKindLevelTwos() {
        return mKindLevelTwos;
    }

    public List<KindAdList> getKindAdLists() {
        return mKindAdLists;
    }

    /**
     * Builds a fresh list on each call so the interface type can be returned. It returns an
     * empty list when the JSON had no "list" key.
     */
    @Override
    public List<IKindLeverTwo> getKindLeverTwo() {
        List<IKindLeverTwo> list = new ArrayList<>();
        if (getKindLevelTwos() != null) {
            // Copies only the references, so adding to the returned list leaves mKindLevelTwos
            // unchanged.
            list.addAll(getKindLevelTwos());
        }
        return list;
    }

    @Override
    public String getLeverName() {
        return getItemName();
    }

    @Override
    public String getLeverCode() {
        return getItemCode();
    }

    @Override
    public int getLevel() {
        // Always 0 for this first-level type, whatever mLevelOneCode holds.
        return 0;
    }

}
