/*
 * Holds only the integer request type, set and read through plain accessors.
 */
package zct.hsgd.winbase.model;

/**
 * 网页通过 jsbridge 交给原生处理的请求，type 区分请求的动作。
 */
public class BridgeModel {

    private int mType;

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }
}
