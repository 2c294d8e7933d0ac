/*
 * Parses a JSON product-list reply whose products are grouped by dealer. instance turns each
 * element of prodInfosByDealers into a ProdClass. Each ProdClass holds a DealerInfo parsed from
 * that element and, when present, that dealer's ProdInfo list. instance then reads recProdInfos as
 * a flat recommended list and finally the price and count strings. Results are read through the
 * getters after instance returns.
 */
package zct.hsgd.component.protocol.p7xx.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.datamodle.DealerInfo;
import zct.hsgd.component.protocol.datamodle.ProdClass;
import zct.hsgd.component.protocol.datamodle.ProdInfo;
import zct.hsgd.winbase.winlog.WinLog;

public class M704ResponseNew extends M7xxBaseResponse {
	private static final String TAG = "M704ResponseNew";
	/**
	 * getProdInfos returns this field, although it holds dealer groups rather than ProdInfo items.
	 */
	private List<ProdClass> mProdClasses;
	private List<ProdInfo> mRecProdInfos;
	private String mRePrice;
	private String mSelectPromNum;
	private String mTotalPrice = "0.00";
	private String mTotalProdCate = "0";
	private String mTotalProdNum = "0";

	public List<ProdClass> getProdInfos() {
		return mProdClasses;
	}

	public void setProdInfos(List<ProdClass> prodInfos) {
		mProdClasses = prodInfos;
	}

	public List<ProdInfo> getRecProdInfos() {
		return mRecProdInfos;
	}

	public void setRecProdInfos(List<ProdInfo> recProdInfos) {
		this.mRecProdInfos = recProdInfos;
	}

	public String getRePrice() {
		return mRePrice;
	}

	public void setRePrice(String rePrice) {
		this.mRePrice = rePrice;
	}

	public String getSelectPromNum() {
		return mSelectPromNum;
	}

	public void setSelectPromNum(String selectPromNum) {
		this.mSelectPromNum = selectPromNum;
	}

	public String getTotalPrice() {
		return mTotalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.mTotalPrice = totalPrice;
	}

	public void instance(String json) {
		try {
			JSONObject body = new JSONObject(json);

			String prodiInfosStr = getString(body, "prodInfosByDealers");

			if (!TextUtils.isEmpty(prodiInfosStr)) {
				JSONArray dearArray = new JSONArray(prodiInfosStr);
				if (dearArray.length() > 0) {
					// This list is created only for a non-empty dealer array, so mProdClasses
					// stays null, or keeps an earlier call's list, when prodInfosByDealers is
					// missing or empty; mRecProdInfos, by contrast, is always reset.
					mProdClasses = new ArrayList<ProdClass>();
					for (int i = 0; i < dearArray.length(); i++) {
						ProdClass prodInfoes = new ProdClass();
						DealerInfo dealerInfo = new DealerInfo();

						// The whole dealer element, its nested prodInfos included, is handed to
						// DealerInfo; isRecommend is then forced to false for every dealer in this
						// list.
						dealerInfo.instance(dearArray.get(i).toString());
						dealerInfo.setIsRecommend(false);

						prodInfoes.setDealerInfo(dealerInfo);

						// The cast requires every array element to be a JSON object; any other
						// element raises ClassCastException, which the JSONException handler below
						// does not catch.
						String prodiInfoStr = getString(
								(JSONObject) dearArray.get(i), "prodInfos");
						if (!TextUtils.isEmpty(prodiInfoStr)) {
							JSONArray prodInfoArray = new JSONArray(prodiInfoStr);
							if (prodInfoArray.length() > 0) {

								List<ProdInfo> prodInfos = new ArrayList<ProdInfo>();
								for (int j = 0; j < prodInfoArray.length(); j++) {
									ProdInfo prodInfo = new ProdInfo();
									prodInfo.instance(prodInfoArray
											.getJSONObject(j).toString());
									// This is the same string comparison as in the flat reply: "1"
									// locks the item, while "" or "-1" do not.
									if (prodInfo.getStockStatus().compareTo("0") >= 0) {
										prodInfo.setCheckLocakState(true);
									}
									prodInfos.add(prodInfo);
								}
								// A dealer with a missing or empty product array keeps whatever
								// product list ProdClass starts with, yet it is still added below.
								prodInfoes.setProdInfos(prodInfos);
							}
						}

						mProdClasses.add(prodInfoes);

					}
				}
			}

			String recProdInfofStr = getString(body, "recProdInfos");

			mRecProdInfos = new ArrayList<ProdInfo>();

			if (!TextUtils.isEmpty(recProdInfofStr)) {
				JSONArray prodInfoArray = new JSONArray(recProdInfofStr);
				if (prodInfoArray.length() > 0) {
					for (int i = 0; i < prodInfoArray.length(); i++) {
						ProdInfo prodInfo = new ProdInfo();
						prodInfo.instance(prodInfoArray.getJSONObject(i)
								.toString());
						prodInfo.setIsRecProd(true);
						mRecProdInfos.add(prodInfo);
					}
				}
			}

			mRePrice = getString(body, "rePrice");
			mSelectPromNum = getString(body, "selectPromNum");
			mTotalPrice = getString(body, "totalPrice");
			setTotalProdCate(getString(body, "prodcatnum"));
			mTotalProdNum = getString(body, "totalprodnum");

		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public String getTotalProdCate() {
		return mTotalProdCate;
	}

	public void setTotalProdCate(String totalProdCate) {
		this.mTotalProdCate = totalProdCate;
	}

	public String getTotalProdNum() {
		return mTotalProdNum;
	}

	public void setTotalProdNum(String mTotalProdNum) {
		this.mTotalProdNum = mTotalProdNum;
	}
}
