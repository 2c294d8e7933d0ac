/*
 * Serializable record of one dealer's details in public fields, mostly strings plus Double
 * coordinates that may be null; toString returns only the name.
 */
package zct.hsgd.winbase.libadapter.winkeep;

import java.io.Serializable;

/**
 * 经销商
 */
public class Dealer implements Serializable {

    /**
     * A fixed serialVersionUID lets stored forms still deserialize after compatible field changes,
     * where a computed one would change with them.
     */
    private static final long serialVersionUID = 9061305759485130315L;

    public String name;

    public String dealerId;
    public String number;
    public String address;
    public String dealertips;
    public String distance;
    public Double lat;
    public Double lon;
    public String afterSaleService;
    public String headPic;
    public String qualitySafe;
    public String contact;
    public String dealerSourceType;
    public String deliveryTime;
    public String extraInfo;

    @Override
    public String toString() {
        return name;
    }
}
