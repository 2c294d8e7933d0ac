/*
 * Parses the contractlist array of a JSON response into MContract objects in the constructor,
 * keeping only entries with a non-null contractid. Each contract also keeps the whole element's
 * JSON text as its content. A JSONException is logged, and the entries read before it are kept.
 */
package zct.hsgd.component.protocol.datamodle;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class ResultContract312 {

	private static final String TAG = "ResultContract312";

	private static final String CONTRACTLIST = "contractlist";
	private static final String CONTRACTID = "contractid";
	private static final String COMPLETE_PERCENT = "complete_percent";
	private static final String IS_PRIZE_ARCHIVE = "is_prize_archive";
	private static final String ADD_DATE = "add_date";
	private static final String CONTRACT_TYPE = "contract_type";
	public List<MContract> contracts = null;

	public ResultContract312(String content) {
		// The list is created here, so it exists after construction even when parsing fails.
		if (contracts == null)
			contracts = new ArrayList<MContract>();
		try {
			JSONObject jsonObject = new JSONObject(content);
			if (jsonObject.has(CONTRACTLIST)) {
				JSONArray arrays = jsonObject.getJSONArray(CONTRACTLIST);
				if (arrays != null && arrays.length() > 0) {
					int length = arrays.length();

					for (int i = 0; i < length; i++) {
						MContract contract = new MContract();
						JSONObject objArrays = arrays.getJSONObject(i);
						if (!objArrays.isNull(CONTRACTID)) {
							if (objArrays.has(CONTRACTID)) {
								contract.setId(objArrays.getString(CONTRACTID));
							}
							// Stores the element's full JSON text, not just a single field.
							contract.setContent(arrays.getString(i));

							if (objArrays.has(COMPLETE_PERCENT)) {
								// An empty complete_percent gives 0; otherwise it is parsed as a
								// float, so "75.5" gives 75.5. A non-numeric value throws
								// NumberFormatException, which the catch below does not handle.
								if (!TextUtils.isEmpty(objArrays.getString(COMPLETE_PERCENT))) {
									contract.setPercent(Float
											.parseFloat(objArrays.getString(COMPLETE_PERCENT)));
								} else {
									contract.setPercent(0);
								}
							}
							if (objArrays.has(IS_PRIZE_ARCHIVE)) {
								// is_prize_archive and contract_type are parsed with
								// Integer.parseInt and fail the same way on non-numeric text.
								contract.setIsGainPrize(Integer
										.parseInt(objArrays
												.getString(IS_PRIZE_ARCHIVE)));
							}
							if (objArrays.has(ADD_DATE)) {
								contract.setAddTime(objArrays
										.getString(ADD_DATE));
							}
							if (objArrays.has(CONTRACT_TYPE)) {
								contract.setType(Integer.parseInt(objArrays
										.getString(CONTRACT_TYPE)));
							}
							contracts.add(contract);
						}
					}
				}
			}

		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public List<MContract> getContracts() {
		return contracts;
	}

}
