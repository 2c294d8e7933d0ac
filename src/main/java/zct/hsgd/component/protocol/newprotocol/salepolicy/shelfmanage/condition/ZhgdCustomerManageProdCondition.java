/*
 * Holds a poiCode, shelfId and prodId together as one public-field entry.
 */
package zct.hsgd.component.protocol.newprotocol.salepolicy.shelfmanage.condition;

public class ZhgdCustomerManageProdCondition {
    public int poiCode;
    public int shelfId;
    public String prodId;
}
