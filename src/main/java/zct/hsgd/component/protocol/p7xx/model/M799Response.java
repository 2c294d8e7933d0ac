/*
 * Parses two JSON arrays, cityList and hotCityList, into CityList entries that each take cityName,
 * cityCode and provinceCode, reading a missing field as an empty string. Both lists are public,
 * created at declaration and filled in place, so an absent key leaves an empty list rather than
 * null. Each array is read in its own try block: a bad element or a non-array value logs the error
 * and keeps the entries added before it, and the other list is still parsed.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M799Response extends M7xxBaseResponse {

    /**
     * Public and mutable: the field and getCityList hand out the same list, so a change made
     * through either is seen through both.
     */
    public List<CityList> mCityList = new ArrayList<CityList>();
    public List<CityList> mHotCityList = new ArrayList<CityList>();

    public M799Response(JSONObject jsonObject) {
        super();
            if(jsonObject.has("cityList")){
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("cityList");
                    // Example: [{"cityName":"A"},42] adds one entry (A, "", ""), then
                    // getJSONObject(1) throws, so the list ends with that single entry.
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject object = jsonArray.getJSONObject(i);
                        CityList list = new CityList();
                        list.setCityName(object.optString("cityName", ""));
                        list.setCityCode(object.optString("cityCode", ""));
                        list.setProvinceCode(object.optString("provinceCode", ""));
                        mCityList.add(list);
                    }
                } catch ( JSONException e ) {
                    WinLog.e(e);
                }
            }

            if(jsonObject.has("hotCityList")){
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("hotCityList");
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject object = jsonArray.getJSONObject(i);
                        CityList list = new CityList();
                        list.setCityName(object.optString("cityName", ""));
                        list.setCityCode(object.optString("cityCode", ""));
                        list.setProvinceCode(object.optString("provinceCode", ""));
                        mHotCityList.add(list);
                    }
                } catch ( JSONException e ) {
                    WinLog.e(e);
                }
            }
    }

    public List<CityList> getCityList() {
        return mCityList;
    }

    public List<CityList> getHotCityList() {
        return mHotCityList;
    }

    /**
     * Serializable city entry; mSortLetters is never set from JSON and stays null until
     * setSortLetters is called.
     */
    public static class CityList implements Serializable {
        private String mCityName;
        private String mCityCode;
        private String mProvinceCode;
        private String mSortLetters;

        public String getSortLetters() {
            return mSortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.mSortLetters = sortLetters;
        }

        public String getCityName() {
            return mCityName;
        }

        public void setCityName(String mCityName) {
            this.mCityName = mCityName;
        }

        public String getCityCode() {
            return mCityCode;
        }

        public void setCityCode(String mCityCode) {
            this.mCityCode = mCityCode;
        }

        public String getProvinceCode() {
            return mProvinceCode;
        }

        public void setProvinceCode(String mProvinceCode) {
            this.mProvinceCode = mProvinceCode;
        }
    }


}
