/*
 * Declares shared getters and setters for a SKU-style item, so callers can handle different SKU
 * classes through one type. It covers identity, name, category, price hint, image, expiry,
 * inventory, sale price, detail text and the list of store product records.
 */
package zct.hsgd.component.protocol.winretailrb.shelf;

import java.math.BigDecimal;
import java.util.List;

import zct.hsgd.component.protocol.winretailrb.GetMyCommondity;

/**
 * 定义sku一般属性的接口
 */

public interface ISkuItem {
    String getSkuCode();

    String getProdName();

    String getCategoryId();

    BigDecimal getPriceTip();

    void setPriceTip(BigDecimal priceTip);

    String getSkuAttributeOption();

    List<GetMyCommondity.MyCommondityPojo.Products> getStoreProductItemList();

    void setStoreProductItemList(List<GetMyCommondity.MyCommondityPojo.Products> list);

    String getSkuImage();

    String getExpirationDate();

    int getInventory();

    void setInventory(int count);

    String getSellMoney();

    void setSellMoney(String sellMoney);

    /**
     * The sale price appears both as text and as a BigDecimal, and nothing in this interface keeps
     * the two in step.
     */
    BigDecimal getSellMoneyBigDecimal();

    void setSellBigMoney(BigDecimal money);

    String getProdDetail();

    void setProdDetail(String detail);

}
