/*
 * Parses a small JSON string into a product price, a price type and a stock status, all kept as
 * strings. It is Serializable so that it can be passed between components.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class ProdPriceResponse implements Serializable {

    private static final String TAG = "ProdPriceResponse";
    private String prodprice;
    private String pricetype;
    private String stockstatus;


    public String getProdprice() {
        return prodprice;
    }

    public void setProdprice(String prodprice) {
        this.prodprice = prodprice;
    }

    public String getPricetype() {
        return pricetype;
    }

    public void setPricetype(String pricetype) {
        this.pricetype = pricetype;
    }

    public String getStockstatus() {
        return stockstatus;
    }

    public void setStockstatus(String stockstatus) {
        this.stockstatus = stockstatus;
    }

    /**
     * Each field is overwritten only when its key is present, so parsing a second string keeps
     * earlier values for missing keys; invalid JSON is logged and all fields stay unchanged.
     */
    public void parser(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("prodprice")) {
                prodprice = jsonObject.getString("prodprice");
            }
            if (jsonObject.has("pricetype")) {
                pricetype = jsonObject.getString("pricetype");
            }
            // The JSON key is camel-case "stockStatus", while the field and its accessors use
            // "stockstatus".
            if (jsonObject.has("stockStatus")) {
                stockstatus = jsonObject.getString("stockStatus");
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }
}
