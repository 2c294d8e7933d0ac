/*
 * Declares four getters that a product type implements to expose its name, count, price and small
 * image address.
 */
package zct.hsgd.component.protocol.newprotocol.winsr;

public interface IProduct {
   
    String getProdName();

    int getProdNum();

    double getProdPrice();

    String getProdImgSmallUrl();
}
