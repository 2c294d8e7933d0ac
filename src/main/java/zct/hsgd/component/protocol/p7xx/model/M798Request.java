/*
 * Serializable request holder for a product id and a rel dealer id, both null until set, with no
 * checks.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.io.Serializable;

public class M798Request implements Serializable {

    private String mProId;
    private String mRelDealerId;

    public String getProId() {
        return mProId;
    }

    public void setProId(String proId) {
        mProId = proId;
    }

    public String getRelDealerId() {
        return mRelDealerId;
    }

    public void setRelDealerId(String relDealerId) {
        mRelDealerId = relDealerId;
    }


}
