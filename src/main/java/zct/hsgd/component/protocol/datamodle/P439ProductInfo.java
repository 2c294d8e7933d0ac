/*
 * Serializable bag of public product text fields with no parsing or logic; callers read and write
 * the fields directly.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;

public class P439ProductInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -7711331838765696733L;
    public String             mTreenCode;
    public String             mProdcode;
    public String             mSerial;
    public String             mSerialDesc;
    public String             mSpec;
    public String             mSapcode;
    public String             mMix;
    public String             mPrice;
    public String             mResdesc;
    public String             mResname;
    public String             mResurl;
    public String             mResSuburl;
    public String             mCategory;
    public String             mResLongdesc;
    public String             mGuide;
    public String             mGuideurl;
    public String             mTmallurl;
}
