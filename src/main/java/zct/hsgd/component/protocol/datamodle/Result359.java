/*
 * Dealer details with a page of drugstores, built by the static parseData from a JSON response.
 * The fields also carry JsonColumn annotations, three of them optional.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.winlog.WinLog;

public class Result359 {
	@JsonColumn
	public String dealerid;

	@JsonColumn
	public String dealername;

	@JsonColumn
	public String telephone;

	@JsonColumn
	public ArrayList<M359DrugStore> drugstore;

	@JsonColumn(opt = true)
	public String descrption;

	@JsonColumn(opt = true)
	public String dealerimg;

	@JsonColumn(opt = true)
	public String dealerbutton;

	public int pageno;

	public int pagesize;

	@JsonColumn
	public int total;

	/**
	 * Returns null on any JSONException, including a response with no drugstore array, since
	 * getJSONArray throws for a missing key. Otherwise the result always has a non-null list.
	 */
	public static Result359 parseData(String response) {
        Result359	_return = new Result359();
		try {
			JSONObject jsonobject = new JSONObject(response);
			// Scalar keys are optional and keep their defaults, null or 0, when absent;
			// descrption, dealerimg and dealerbutton are not read here.
			if (jsonobject.has("dealerid")){
				_return.dealerid = jsonobject.getString("dealerid");
			}
			if(jsonobject.has("dealername")){
				_return.dealername = jsonobject.getString("dealername");
			}
			if (jsonobject.has("telephone")){
				_return.telephone = jsonobject.getString("telephone");
			}

			if(jsonobject.has("pageno")){
				_return.pageno = jsonobject.getInt("pageno");
			}
			if (jsonobject.has("pagesize")){
				_return.pagesize = jsonobject.getInt("pagesize");
			}
			if (jsonobject.has("total")){
				_return.total = jsonobject.getInt("total");
			}


			ArrayList<M359DrugStore> drugstore = new ArrayList<M359DrugStore>();
			JSONArray jsonArray = jsonobject.getJSONArray("drugstore");
			int count = jsonArray.length();
			for (int i = 0; i < count; i++) {
				JSONObject jsonrep = jsonArray.getJSONObject(i);
				M359DrugStore md = new M359DrugStore();
				if (jsonrep.has("businessName")){
					md.setBusinessName(jsonrep.getString("businessName"));
				}
				if (jsonrep.has("businessid")){
					md.setBusinessid(jsonrep.getString("businessid"));
				}

                drugstore.add(md);
			}
			// The list is attached only after every element parses, so a failing element yields
			// null rather than a partial result.
			_return.drugstore=drugstore;
			return _return;
		} catch (JSONException e) {
			WinLog.e(e);
		}
		return null;

	}

}
