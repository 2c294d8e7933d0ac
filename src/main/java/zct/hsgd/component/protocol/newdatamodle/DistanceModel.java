/*
 * A distance result with a kilometre flag and value. It has no Gson annotations, so any JSON
 * mapping uses the field names themselves.
 */
package zct.hsgd.component.protocol.newdatamodle;

import java.math.BigDecimal;

public class DistanceModel {

    /**
     * kilometreIsTrue : true
     * kilometreValue : 2926
     */

    private BigDecimal gdDistance;
    private boolean kilometreIsTrue;
    private BigDecimal kilometreValue;
    private String gdLatitude;
    private String gdLongitude;

    public boolean isKilometreIsTrue() {
        return kilometreIsTrue;
    }

    public BigDecimal getKilometreValue() {
        return kilometreValue;
    }

}
