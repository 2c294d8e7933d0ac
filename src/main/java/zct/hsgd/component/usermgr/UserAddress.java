/*
 * Holds one user address as plain fields and converts it to and from org.json objects. The private
 * constructor, reached through getInstance, parses a JSON string and reads only the keys that are
 * present; toJSON writes the fields back and skips null strings. Keys mostly match field names,
 * with three exceptions: province and city carry the province and city ids, phoneExt carries
 * mPhoneEx, and the area id is read as areaId or areaid but written only as areaid. Parse errors
 * are logged through WinLog rather than thrown, so callers always get an object, possibly only
 * partly filled.
 */
package zct.hsgd.component.usermgr;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 用户地址
 * 
 *
 */
public class UserAddress
{
	private static final String TAG = UserAddress.class.getSimpleName();

	private String mAddressId;
	private String mCustomerId;
	/**
	 * Stays false when the JSON has no default key, when the value is empty, or when it holds
	 * anything Boolean.valueOf does not read as true.
	 */
	private boolean mIsDefault;
	private String mFirstName;
	private String mMiddleName;
	private String mLastName;
	private String mBirthday;
	private String mGender;
	private String mProvinceId;
	private String mCityId;
	private String mAddress1;
	private String mAddress2;
	private String mZip;
	private String mPhone;
	private String mPhoneEx;
	private String mEmail;
	private String mId;
	private String mMobile;
	private String mArea;
	private String mAreaId;
	private String mRegionCode;
    /**
     * Stays 0.0 after the no-argument constructor. The parsing constructor sets it to NaN when
     * latitude is missing or not numeric, because optDouble returns NaN in those cases.
     */
    private double mLatitude;
    /**
     * Read from and written to the longitude key; it follows the same NaN rule as mLatitude.
     */
    private double mLongtitude;

	/**
	 * Builds an address from a JSON string and never returns null, even for unparseable input,
	 * because the constructor catches JSONException.
	 */
	public static UserAddress getInstance(Context context, String json)
	{
		return new UserAddress(context, json);
	}

	/**
	 * Serializes a non-null address into a new JSONObject and adds each string field only when it
	 * is non-null. An address from the no-argument constructor therefore yields just default,
	 * latitude and longitude.
	 */
	public static JSONObject toJSON(UserAddress userAddress)
	{
		JSONObject jsObj = new JSONObject();

		try
		{
			if (userAddress.mAddressId != null)
			{
				jsObj.put("addressId", userAddress.mAddressId);
			}
			if (userAddress.mCustomerId != null)
			{
				jsObj.put("customerId", userAddress.mCustomerId);
			}

			// Always written, as the string true or false rather than a JSON boolean; the parsing
			// constructor reads it back through getString and Boolean.valueOf.
			jsObj.put("default", String.valueOf(userAddress.mIsDefault));

			if (userAddress.mFirstName != null)
			{
				jsObj.put("firstName", userAddress.mFirstName);
			}
            if (userAddress.mMiddleName != null)
            {
                jsObj.put("middleName", userAddress.mMiddleName);
            }
			if (userAddress.mLastName != null)
			{
				jsObj.put("lastName", userAddress.mLastName);
			}
			if (userAddress.mBirthday != null)
			{
				jsObj.put("birthday", userAddress.mBirthday);
			}

			if (userAddress.mGender != null)
			{
				jsObj.put("gender", userAddress.mGender);
			}
			if (userAddress.mProvinceId != null)
			{
				jsObj.put("province", userAddress.mProvinceId);
			}
			if (userAddress.mCityId != null)
			{
				jsObj.put("city", userAddress.mCityId);
			}
			if (userAddress.mAddress1 != null)
			{
				jsObj.put("address1", userAddress.mAddress1);
			}
			if (userAddress.mAddress2 != null)
			{
				jsObj.put("address2", userAddress.mAddress2);
			}
			if (userAddress.mZip != null)
			{
				jsObj.put("zip", userAddress.mZip);
			}
			if (userAddress.mPhone != null)
			{
				jsObj.put("phone", userAddress.mPhone);
			}
			if (userAddress.mPhoneEx != null)
			{
				jsObj.put("phoneExt", userAddress.mPhoneEx);
			}
			if (userAddress.mEmail != null)
			{
				jsObj.put("email", userAddress.mEmail);
			}
			if (userAddress.mId != null)
			{
				jsObj.put("id", userAddress.mId);
			}
			if (userAddress.mMobile != null)
			{
				jsObj.put("mobile", userAddress.mMobile);
			}
			if (userAddress.mArea != null)
			{
				jsObj.put("area", userAddress.mArea);
			}
			if (userAddress.mAreaId != null)
			{
				// Written only under the lowercase areaid key, which the parser also accepts when
				// areaId is absent.
				jsObj.put("areaid", userAddress.mAreaId);
			}
			if (userAddress.mRegionCode != null)
			{
				jsObj.put("regionCode", userAddress.mRegionCode);
			}
            // Both coordinates are always written. put rejects NaN with JSONException, so an
            // address parsed without a latitude lands in the catch below: the returned object
            // lacks latitude and longitude but keeps every key added earlier.
            jsObj.put("latitude", userAddress.mLatitude);
            jsObj.put("longitude", userAddress.mLongtitude);

		}
		catch (JSONException e)
		{
			// The error is only logged, and the object is returned with whatever keys were added
			// before the failure.
			WinLog.e(e);
		}

		return jsObj;
	}

	/**
	 * Empty address meant to be filled through the setters: all strings are null, the default flag
	 * is false and the coordinates are 0.0.
	 */
	public UserAddress()
	{

	}

	/**
	 * Copies each known key that is present in json; an absent key leaves its field at the default
	 * value.
	 */
	private UserAddress(Context context, String json)
	{
		JSONObject jsObj = null;

		try
		{
			// A malformed string throws here and no field is set. A failure on a later key keeps
			// the fields already read.
			jsObj = new JSONObject(json);

			if (jsObj.has("addressId"))
			{
				mAddressId = jsObj.getString("addressId");
			}

			if (jsObj.has("customerId"))
			{
				mCustomerId = jsObj.getString("customerId");
			}

			if (jsObj.has("default"))
			{
				// Boolean.valueOf returns true only for "true" in any letter case, so "TRUE" gives
				// true while "1" or "yes" give false; an empty value gives false.
				String defaultStr = jsObj.getString("default");
				if(!defaultStr.equals("")){
					mIsDefault = Boolean.valueOf(defaultStr);
				}else {
					mIsDefault = false;
				}
			}

			if (jsObj.has("firstName"))
			{
				mFirstName = jsObj.getString("firstName");
			}
            if (jsObj.has("middleName"))
            {
                mMiddleName = jsObj.getString("middleName");
            }
			if (jsObj.has("lastName"))
			{
				mLastName = jsObj.getString("lastName");
			}

			if (jsObj.has("birthday"))
			{
				mBirthday = jsObj.getString("birthday");
			}

			if (jsObj.has("gender"))
			{
				mGender = jsObj.getString("gender");
			}

			if (jsObj.has("province"))
			{
				mProvinceId = jsObj.getString("province");
			}

			if (jsObj.has("city"))
			{
				mCityId = jsObj.getString("city");
			}

			if (jsObj.has("address1"))
			{
				mAddress1 = jsObj.getString("address1");
			}

			if (jsObj.has("address2"))
			{
				mAddress2 = jsObj.getString("address2");
			}

			if (jsObj.has("zip"))
			{
				mZip = jsObj.getString("zip");
			}

			if (jsObj.has("phone"))
			{
				mPhone = jsObj.getString("phone");
			}

			if (jsObj.has("phoneExt"))
			{
				mPhoneEx = jsObj.getString("phoneExt");
			}

			if (jsObj.has("email"))
			{
				mEmail = jsObj.getString("email");
			}

			if (jsObj.has("id"))
			{
				mId = jsObj.getString("id");
			}

			if (jsObj.has("mobile"))
			{
				mMobile = jsObj.getString("mobile");
			}

			if (jsObj.has("area"))
			{
				mArea = jsObj.getString("area");
			}

			// areaId takes precedence, and areaid is read only when areaId is absent; toJSON
			// writes back only areaid.
			if (jsObj.has("areaId"))
			{
				mAreaId = jsObj.getString("areaId");
			}
			else if (jsObj.has("areaid"))
			{
				mAreaId = jsObj.getString("areaid");
			}

			if (jsObj.has("regionCode"))
			{
				mRegionCode = jsObj.getString("regionCode");
			}

            // optDouble returns NaN for a missing or non-numeric value and also parses numeric
            // strings such as "31.2".
            mLatitude = jsObj.optDouble("latitude");
            mLongtitude = jsObj.optDouble("longitude");
		}

		catch (JSONException e)
		{
			// The error is only logged; the object keeps every field parsed before the exception.
			WinLog.e(e);
		}
	}

	public String getAddressId()
	{
		return mAddressId;
	}

	public void setAddressId(String addressId)
	{
		mAddressId = addressId;
	}

	public String getCustomerId()
	{
		return mCustomerId;
	}

	public void setCustomerId(String customerId)
	{
		mCustomerId = customerId;
	}

	public boolean isDefault()
	{
		return mIsDefault;
	}

	public void setDefault(boolean isDefault)
	{
		mIsDefault = isDefault;
	}

	public String getFirstName()
	{
		return mFirstName;
	}

	public void setFirstName(String firstName)
	{
		mFirstName = firstName;
	}

	public String getLastName()
	{
		return mLastName;
	}

	public void setLastName(String lastName)
	{
		mLastName = lastName;
	}

	public String getBirthday()
	{
		return mBirthday;
	}

	public void setBirthday(String birthday)
	{
		mBirthday = birthday;
	}

	public String getGender()
	{
		return mGender;
	}

	public void setGender(String gender)
	{
		mGender = gender;
	}

	public String getProvinceId()
	{
		return mProvinceId;
	}

	public void setProvinceId(String provinceId)
	{
		mProvinceId = provinceId;
	}

	public String getCityId()
	{
		return mCityId;
	}

	public void setCityId(String cityId)
	{
		mCityId = cityId;
	}

	public String getAddress1()
	{
		return mAddress1;
	}

	public void setAddress1(String address1)
	{
		mAddress1 = address1;
	}

	public String getAddress2()
	{
		return mAddress2;
	}

	public void setAddress2(String address2)
	{
		mAddress2 = address2;
	}

	public String getZip()
	{
		return mZip;
	}

	public void setZip(String zip)
	{
		mZip = zip;
	}

	public String getPhone()
	{
		return mPhone;
	}

	public void setPhone(String phone)
	{
		mPhone = phone;
	}

	public String getPhoneEx()
	{
		return mPhoneEx;
	}

	public void setPhoneEx(String phoneEx)
	{
		mPhoneEx = phoneEx;
	}

	public String getEmail()
	{
		return mEmail;
	}

	public void setEmail(String email)
	{
		mEmail = email;
	}

	public String getId()
	{
		return mId;
	}

	public void setId(String id)
	{
		mId = id;
	}

	public String getMobile()
	{
		return mMobile;
	}

	public void setMobile(String mobile)
	{
		mMobile = mobile;
	}

	public String getArea()
	{
		return mArea;
	}

	public void setArea(String area)
	{
		mArea = area;
	}

	public String getAreaId()
	{
		return mAreaId;
	}

	public void setAreaId(String areaId)
	{
		mAreaId = areaId;
	}

	public String getRegionCode()
	{
		return mRegionCode;
	}

	public void setRegionCode(String regionCode)
	{
		mRegionCode = regionCode;
	}

    public String getMiddleName() {
        return mMiddleName;
    }

    public void setMiddleName(String mMiddleName) {
        this.mMiddleName = mMiddleName;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    /**
     * Holds the value read from the longitude key, which toJSON writes back under longitude.
     */
    public double getLongtitude() {
        return mLongtitude;
    }

    public void setLongtitude(double mLongtitude) {
        this.mLongtitude = mLongtitude;
    }
}
