/*
 * Plain serializable holder for the check contract: name and code are filled through setters, and
 * the check flag lives in one field that setCheckState writes and both getCheckState and
 * isCheckState read.
 */
package zct.hsgd.winbase.impl;

import java.io.Serializable;

public class ICheckBase implements ICheck, Serializable {
    private String mName;
    private String mCode;
    /**
     * Starts as false until setCheckState is called.
     */
    private boolean mCheckState;

    public ICheckBase() {
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setCode(String mCode) {
        this.mCode = mCode;
    }

    /**
     * Returns the same field as getCheckState; the two getters always agree.
     */
    public boolean isCheckState() {
        return mCheckState;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getCode() {
        return mCode;
    }

    @Override
    public boolean getCheckState() {
        return mCheckState;
    }

    @Override
    public void setCheckState(boolean mCheckState) {
        this.mCheckState = mCheckState;
    }

}
