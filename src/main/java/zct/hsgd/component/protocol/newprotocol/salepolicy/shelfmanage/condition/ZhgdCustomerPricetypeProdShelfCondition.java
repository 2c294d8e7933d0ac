/*
 * Groups a pricetypeId with product and shelf id lists and a list of per-entry poiCode, shelf and
 * product conditions; it holds data only and has no logic.
 */
package zct.hsgd.component.protocol.newprotocol.salepolicy.shelfmanage.condition;

import java.util.List;

public class ZhgdCustomerPricetypeProdShelfCondition {
    public int pricetypeId;
    public List<String> prodIdList;
    public List<Integer> shelfIdList;
    //是否接口商直接请求  1是  0不是 默认0
    public int appRequest;
    
    public List<ZhgdCustomerManageProdCondition> zhgdCustomerManageProdConditionList;

}
