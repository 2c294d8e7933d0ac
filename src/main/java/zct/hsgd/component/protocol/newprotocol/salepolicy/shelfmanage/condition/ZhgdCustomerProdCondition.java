/*
 * Holds the public-field criteria for a product query: search text, location, category codes, id
 * lists, paging, flags and per-entry manage conditions. Every field is plain data with no logic,
 * and unset ints stay at Java's default of 0.
 */
package zct.hsgd.component.protocol.newprotocol.salepolicy.shelfmanage.condition;

import java.util.List;

public class ZhgdCustomerProdCondition {
    public String brandName;
    public String prodBarcode;
    public String prodSku;
    public String prodName;
    public String ownerType;
    public int poiCode;
    public String regionName;
    public String lon;
    public String lat;
    public String firstCategoryCode;
    public String secondCategoryCode;
    public String thirdCategoryCode;
    public String makerName;
    public String poiName;
    public List<String> prodIdList;
    public List<Integer> prodLinkIdList;
    public int shelfStatus;
    public int webRequest;
    public int pageNum;
    public int pageSize;
    //0查询正常数据库，1查询共建共享数据库
    public int selectPage;
    
    //是否接口商直接请求  1是  0不是 默认0
    public int appRequest;
    public String mobile;
    public List<String> brandCodeList;
    public String subBrandName;
   
    /**
     * Uses the same ZhgdCustomerManageProdCondition element type as
     * ZhgdCustomerPricetypeProdShelfCondition, so entries can be shared between the two
     * conditions.
     */
    public List<ZhgdCustomerManageProdCondition> zhgdCustomerManageProdConditionList;
    
}
