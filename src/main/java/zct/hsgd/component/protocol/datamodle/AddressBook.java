/*
 * Holds one customer address, filled from a JSON body by instance(), written back to nested JSON
 * by toJson(), passed between Android components as a Parcelable, and copied into a pre-order
 * address object. instance() and toJson() use the same keys, with province, city and area nested
 * under an areaInfo object. The parcel constructor and writeToParcel must handle the twenty fields
 * in exactly the same order, with the two booleans carried as strings. The checked flag travels
 * only through setChecked() and the parcel; neither JSON method reads or writes it.
 */
package zct.hsgd.component.protocol.datamodle;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M7xxBaseResponse;
import zct.hsgd.component.protocol.zctpack.model.PreOrderModel;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * The getString, getBoolean, getJSONObject and putJson helpers used below are not defined here and
 * come from the superclass.
 */
public class AddressBook extends M7xxBaseResponse implements Parcelable {

    private static final String TAG = "AddressBook";
    private String mUserId;
    private String mMobile;
    private String mPhone;
    private String mAddressId;
    private String mFirstName;
    private String mAddress1; // 详细地址
    private String mAddress2;
    /**
     * Read from the JSON key "default" and copied to isdefault in the pre-order copy.
     */
    private boolean mIsDefault;// 是否是默认的
    private String mZipCode;
    private String mCity;// 城市
    private String mProvince;// 省份
    private String mTown;// 区名称
    private String mAreaNo;// 区sysNo
    private String mCityNo;// 市sysNo
    private String mArea;// 区名称
    private String mRegionCode;
    private String mMiddleName;
    private String mLastName;
    private String mName;
    /**
     * Not part of either JSON form, so it survives only through the parcel or an explicit
     * setChecked() call.
     */
    private boolean mIsChecked;

    public String getMiddleName() {
        return mMiddleName;
    }

    public void setMiddleName(String MiddleName) {
        this.mMiddleName = MiddleName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String LastName) {
        this.mLastName = LastName;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        this.mMobile = mobile;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        this.mPhone = phone;
    }

    public String getAddressId() {
        return mAddressId;
    }

    public void setAddressId(String addressId) {
        this.mAddressId = addressId;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        this.mFirstName = firstName;
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public void setChecked(boolean isChecked) {
        this.mIsChecked = isChecked;
    }

    /**
     * Returns an empty string instead of null, so toPreOrderAddressBook never copies a null first
     * address line.
     */
    public String getAddress1() {
        return mAddress1 == null ? "" : mAddress1;
    }

    public void setAddress1(String address1) {
        this.mAddress1 = address1;
    }

    public String getAddress2() {
        return mAddress2 == null ? "" : mAddress2;
    }

    public void setRegionCode(String regionCode) {
        this.mRegionCode = regionCode;
    }

    public String getRegionCode() {
        return mRegionCode;
    }

    public void setAddress2(String address2) {
        this.mAddress2 = address2;
    }

    public boolean isDefault() {
        return mIsDefault;
    }

    public void setDefault(boolean isDefault) {
        this.mIsDefault = isDefault;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public String getZipCode() {
        return mZipCode;
    }

    public void setZipCode(String zipCode) {
        this.mZipCode = zipCode;
    }

    public String getProvince() {
        return mProvince;
    }

    public void setProvince(String province) {
        this.mProvince = province;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public String getArea() {
        return mArea;
    }

    public void setArea(String area) {
        this.mArea = area;
    }

    public String getTown() {
        return mTown;
    }

    public void setTown(String town) {
        this.mTown = town;
    }

    public String getAreaNo() {
        return mAreaNo;
    }

    public String getCityNo() {
        return mCityNo;
    }

    public void setCityNo(String cityNo) {
        this.mCityNo = cityNo;
    }

    public void setAreaNo(String areaNo) {
        this.mAreaNo = areaNo;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    /**
     * Overwrites this object's fields from a JSON string; nothing is returned, and callers read
     * the result through the getters.
     */
    public void instance(String body) {
        JSONObject obj = null;
        try {
            // If the body is not valid JSON, this throws before any field is assigned, so after
            // the catch below the object is unchanged.
            obj = new JSONObject(body);

            mUserId = getString(obj, "customerId");
            mMobile = getString(obj, "mobile");
            mPhone = getString(obj, "phone");
            mAddressId = getString(obj, "addressId");
            mFirstName = getString(obj, "firstName");
            mMiddleName = getString(obj, "middleName");
            mLastName = getString(obj, "lastName");
            mAddress1 = getString(obj, "address1");
            mAddress2 = getString(obj, "address2");
            mRegionCode = getString(obj, "regionCode");
            mIsDefault = getBoolean(obj, "default");
            mName = getString(obj, "name");
            mZipCode = getString(obj, "zip");
            // When areaInfo is absent, province, city and area fields are not touched and keep
            // whatever values they held before.
            JSONObject jsonObject = getJSONObject(obj, "areaInfo");

            if (jsonObject != null) {
                JSONObject province = getJSONObject(jsonObject, "province");

                if (province != null) {
                    mProvince = getString(province, "name");
                }

                JSONObject city = getJSONObject(jsonObject, "city");

                if (city != null) {
                    mCity = getString(city, "name");
                    mCityNo = getString(city, "sysNo");
                }

                JSONObject area = getJSONObject(jsonObject, "area");

                if (area != null) {
                    // Town and area both take the same area name, so after parsing getTown() and
                    // getArea() return the same value.
                    mTown = getString(area, "name");
                    mArea = getString(area, "name");
                    mAreaNo = getString(area, "sysNo");
                }
            }
        } catch (JSONException e) {
            // The exception is logged and not rethrown, so the caller gets no failure signal and
            // any fields set before the failure keep their new values.
            WinLog.e(e);
        }
    }

    /**
     * Empty instance for filling through the setters or instance().
     */
    public AddressBook() {

    }

    /**
     * Reads in exactly the order writeToParcel writes; moving one read would shift every later
     * field, for example putting the mobile number into the user ID.
     */
    public AddressBook(Parcel source) {
        mUserId = source.readString();
        mMobile = source.readString();
        mPhone = source.readString();
        mAddressId = source.readString();
        mFirstName = source.readString();
        mAddress1 = source.readString();
        mAddress2 = source.readString();
        // Boolean.parseBoolean is true only for the text "true" in any case, so a null or any
        // other string gives false.
        mIsDefault = Boolean.parseBoolean(source.readString());
        mZipCode = source.readString();
        mCity = source.readString();
        mProvince = source.readString();
        mTown = source.readString();
        mAreaNo = source.readString();
        mCityNo = source.readString();
        mArea = source.readString();
        mRegionCode = source.readString();
        mMiddleName = source.readString();
        mLastName = source.readString();
        mName = source.readString();
        mIsChecked = Boolean.parseBoolean(source.readString());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUserId);
        dest.writeString(mMobile);
        dest.writeString(mPhone);
        dest.writeString(mAddressId);
        dest.writeString(mFirstName);
        dest.writeString(mAddress1);
        dest.writeString(mAddress2);
        // Concatenation with an empty string gives "true" or "false", which the parcel constructor
        // turns back into a boolean.
        dest.writeString("" + mIsDefault);
        dest.writeString(mZipCode);
        dest.writeString(mCity);
        dest.writeString(mProvince);
        dest.writeString(mTown);
        dest.writeString(mAreaNo);
        dest.writeString(mCityNo);
        dest.writeString(mArea);
        dest.writeString(mRegionCode);
        dest.writeString(mMiddleName);
        dest.writeString(mLastName);
        dest.writeString(mName);
        dest.writeString("" + mIsChecked);
    }

    /**
     * Android uses this static field to rebuild AddressBook instances and arrays when
     * unmarshalling a parcel.
     */
    public static final Parcelable.Creator<AddressBook> CREATOR = new Parcelable.Creator<AddressBook>() {
        @Override
        public AddressBook createFromParcel(Parcel source) {
            return new AddressBook(source);
        }

        @Override
        public AddressBook[] newArray(int size) {
            return new AddressBook[size];
        }
    };

    /**
     * Builds the JSON form with the keys instance() reads, so the result can be fed back into
     * instance().
     */
    public JSONObject toJson() {
        JSONObject obj = null;
        try {
            // obj is assigned here before any put, and this constructor cannot throw, so the
            // returned object is never null even after a logged exception.
            obj = new JSONObject();

            putJson(obj, "customerId", mUserId);
            putJson(obj, "mobile", this.mMobile);
            putJson(obj, "phone", this.mPhone);
            putJson(obj, "addressId", this.mAddressId);
            putJson(obj, "firstName", this.mFirstName);
            putJson(obj, "middleName", this.mMiddleName);
            putJson(obj, "lastName", this.mLastName);
            putJson(obj, "address1", this.mAddress1);
            putJson(obj, "address2", this.mAddress2);
            // Written as a boolean so the "default" key reads back through getBoolean in
            // instance().
            putJson(obj, "default", this.mIsDefault);
            putJson(obj, "zip", this.mZipCode);
            putJson(obj, "regionCode", this.mRegionCode);

            // The areaInfo object and its province, city and area children are built on every
            // call, whichever location fields are set.
            JSONObject areaInfo = new JSONObject();
            JSONObject province = new JSONObject();

            putJson(province, "name", this.mProvince);
            putJson(areaInfo, "province", province);

            JSONObject city = new JSONObject();

            // For the city the name and mCityNo are written, matching what instance() reads.
            putJson(city, "name", this.mCity);
            putJson(city, "sysNo", this.mCityNo);
            putJson(areaInfo, "city", city);

            JSONObject area = new JSONObject();

            // The area name comes from mTown; mArea is not written anywhere in the JSON, so after
            // a round trip through instance() mArea equals mTown.
            putJson(area, "name", this.mTown);
            putJson(area, "sysNo", this.mAreaNo);
            putJson(areaInfo, "area", area);
            // mName and mIsChecked have no key here, so they are absent from the JSON output.
            putJson(obj, "areaInfo", areaInfo);
        } catch (JSONException e) {
            WinLog.e(e);
        }

        return obj;
    }

    /**
     * Copies six fields into a new pre-order address object; name, phone, zip and location fields
     * are not carried over.
     */
    public PreOrderModel.CustomerAddressBookVO toPreOrderAddressBook() {
        PreOrderModel.CustomerAddressBookVO customerAddressBookVO = new PreOrderModel.CustomerAddressBookVO();
        // Both address lines go through their getters, so a null address becomes an empty string
        // in the copy.
        customerAddressBookVO.address1 = getAddress1();
        customerAddressBookVO.address2 = getAddress2();
        customerAddressBookVO.firstName = getFirstName();
        customerAddressBookVO.addressId = getAddressId();
        customerAddressBookVO.mobile = getMobile();
        customerAddressBookVO.isdefault = isDefault();
        return customerAddressBookVO;
    }
}
