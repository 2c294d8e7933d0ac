/*
 * Parses a contracts array from a JSON response into MFriendContracts entries holding an id, a
 * name and a current flag as strings. The constructor fills the public fdContracts list, which
 * getFriendContracts returns directly.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class Result316 {

    /**
     * Plain holder for one contract entry; its fields are public and also reachable through
     * accessors.
     */
    public static class MFriendContracts{
        public String  Contract_id;
        public String  contract_name;
        public String  Current_is;

        public String getContract_id() {
            return Contract_id;
        }

        public void setContract_id(String contract_id) {
            Contract_id = contract_id;
        }

        public String getContract_name() {
            return contract_name;
        }

        public void setContract_name(String contract_name) {
            this.contract_name = contract_name;
        }

        public String getCurrent_is() {
            return Current_is;
        }

        public void setCurrent_is(String current_is) {
            Current_is = current_is;
        }
    }

    private static final String TAG = "Result316";
    public List<MFriendContracts> fdContracts;
    private static final String CONTRACTS = "contracts";
    private static final String CONTRACT_ID = "contract_id";
    private static final String CONTRACT_NAME = "contract_name";
    private static final String CURRENT_IS = "current_is";

    public Result316(String response) {
        // The list is created before parsing, so it is never null afterwards, even when the
        // response is malformed or has no contracts key.
        if (fdContracts == null) {
            fdContracts = new ArrayList<MFriendContracts>();
        }

        try {
            JSONObject jsonObject = new JSONObject(response);

			if (jsonObject.has(CONTRACTS)){
				JSONArray  jsonArray = jsonObject.getJSONArray(CONTRACTS);
				if (jsonArray != null){
					if (jsonArray.length() > 0){
						int count = jsonArray.length();
						for (int i = 0; i < count; i++){
							MFriendContracts mFriendContracts = new MFriendContracts();
							// A non-object element throws JSONException and ends the loop. Entries
							// added before it are kept and later ones are lost.
							JSONObject fdContractObject = jsonArray.getJSONObject(i);
							// Each key is optional per entry, and an entry is still added with
							// null fields when keys are missing. The lower-case contract_id key
							// lands in the Contract_id field.
							if (fdContractObject.has(CONTRACT_ID)){
								mFriendContracts.setContract_id(fdContractObject.getString(CONTRACT_ID));
							}
							if (fdContractObject.has(CONTRACT_NAME)){
								mFriendContracts.setContract_name(fdContractObject.getString(CONTRACT_NAME));
							}
							if (fdContractObject.has(CURRENT_IS)){
								mFriendContracts.setCurrent_is(fdContractObject.getString(CURRENT_IS));
							}
							fdContracts.add(mFriendContracts);
						}
					}
				}
			}

        } catch (JSONException e) {
            WinLog.e(e);
        }
    }


    public List<MFriendContracts> getFriendContracts(){
        return fdContracts;
    }



}
