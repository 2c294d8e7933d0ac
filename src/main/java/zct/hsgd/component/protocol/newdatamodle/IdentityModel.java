/*
 * Holds one person's identity record parsed from JSON by Gson: name, identity card id, an integer
 * edit flag and a signer role. The class is Serializable, so the record can be passed around
 * whole, and the selection flag carries UI state alongside the parsed data.
 */
package zct.hsgd.component.protocol.newdatamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IdentityModel implements Serializable{

    @SerializedName("name")
    @Expose
    private String mName;
    @SerializedName("identityCardId")
    @Expose
    private String mIdentityCardId;
    @SerializedName("isEdit")
    @Expose
    private int mIsEdit;
    @SerializedName("signerRole")
    @Expose
    private String mSignerRole;

    private boolean mIsSelect;

    public boolean isSelect() {
        return mIsSelect;
    }

    public void setSelect(boolean mIsSelect) {
        this.mIsSelect = mIsSelect;
    }

    public String getName() {
        return mName;
    }

    public String getIdentityCardId() {
        return mIdentityCardId;
    }

    /**
     * Returns the raw int from the isEdit key, which stays 0 when the key is absent.
     */
    public int getMisEdit() {
        return mIsEdit;
    }

    public String getSignerRole() {
        return mSignerRole;
    }

    public void setSignerRole(String mSignerRole) {
        this.mSignerRole = mSignerRole;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setIdentityCardId(String identityCardId) {
        mIdentityCardId = identityCardId;
    }

    public void setMisEdit(int misEdit) {
        mIsEdit = misEdit;
    }
}
