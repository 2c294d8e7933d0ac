/*
 * Parses a JSON product-list reply into ProdInfo lists and string totals. instance reads the main
 * prodInfos array and marks in-stock items. It then reads the recProdInfos array and flags each
 * entry as recommended, and finally reads the price and count fields. Callers read the results
 * through the getters after instance returns.
 */
package zct.hsgd.component.protocol.p7xx.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.datamodle.ProdInfo;
import zct.hsgd.winbase.winlog.WinLog;

public class M704Response extends M7xxBaseResponse {

	private static final String TAG = "M704Response";

	private List<ProdInfo> prodInfos;
	private List<ProdInfo> recProdInfos;
	private String rePrice;
	private String selectPromNum;
	/**
	 * These defaults hold only until instance reaches the totals, which overwrite them with
	 * whatever getString returns for each key.
	 */
	private String totalPrice = "0.00";
	private String totalProdCate = "0";
	private String totalProdNum = "0";

	public List<ProdInfo> getProdInfos() {
		return prodInfos;
	}

	public void setProdInfos(List<ProdInfo> prodInfos) {
		this.prodInfos = prodInfos;
	}

	public List<ProdInfo> getRecProdInfos() {
		return recProdInfos;
	}

	public void setRecProdInfos(List<ProdInfo> recProdInfos) {
		this.recProdInfos = recProdInfos;
	}

	public String getRePrice() {
		return rePrice;
	}

	public void setRePrice(String rePrice) {
		this.rePrice = rePrice;
	}

	public String getSelectPromNum() {
		return selectPromNum;
	}

	public void setSelectPromNum(String selectPromNum) {
		this.selectPromNum = selectPromNum;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void instance(String json)
	{
		try {
			JSONObject body = new JSONObject(json);
			
			String prodiInfosStr = getString(body, "prodInfos");

			// The list is replaced with a fresh one on each call, so repeated instance calls do
			// not accumulate items; if the JSON text itself fails to parse, this line is never
			// reached and the old list remains.
			prodInfos = new ArrayList<ProdInfo>();
			if (!TextUtils.isEmpty(prodiInfosStr)) {
				JSONArray prodInfoArray=new JSONArray(prodiInfosStr);
				if (prodInfoArray.length() >0) {
					for (int i = 0; i < prodInfoArray.length(); i++) {
						ProdInfo prodInfo=new ProdInfo();
						prodInfo.instance(prodInfoArray.getJSONObject(i).toString());
						// This is a plain string comparison, not a numeric one: "1" or "5" sort at
						// or above "0" and lock the item, while "" or "-1" sort below and leave it
						// unchanged.
						if (prodInfo.getStockStatus().compareTo("0")>=0)
						{
							prodInfo.setCheckLocakState(true);
						}
						prodInfos.add(prodInfo);
					}
				}
			}

			String recProdInfofStr = getString(body, "recProdInfos");

			recProdInfos = new ArrayList<ProdInfo>();

			if (!TextUtils.isEmpty(recProdInfofStr)) {
				JSONArray prodInfoArray=new JSONArray(recProdInfofStr);
				if (prodInfoArray.length() >0) {
					for (int i = 0; i < prodInfoArray.length(); i++) {
						ProdInfo prodInfo=new ProdInfo();
						prodInfo.instance(prodInfoArray.getJSONObject(i).toString());
						prodInfo.setIsRecProd(true);
						recProdInfos.add(prodInfo);
					}
				}
			}


			rePrice = getString(body, "rePrice");
			selectPromNum = getString(body, "selectPromNum");
			totalPrice = getString(body, "totalPrice");
			setTotalProdCate(getString(body, "prodcatnum"));
			totalProdNum = getString(body, "totalprodnum");

		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public String getTotalProdCate() {
		return totalProdCate;
	}

	public void setTotalProdCate(String totalProdCate) {
		this.totalProdCate = totalProdCate;
	}

	public String getTotalProdNum() {
		return totalProdNum;
	}

	public void setTotalProdNum(String totalProdNum) {
		this.totalProdNum = totalProdNum;
	}
}
