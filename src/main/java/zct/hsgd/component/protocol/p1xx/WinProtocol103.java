/*
 * Builds the GET request for protocol 103 from an M103Request holding account, profile, work,
 * location and name fields. A reply with error code 0 is recorded in a shared setting.
 * setOtherProp can overwrite position, company and roleCode on that request, and getRequestInfo
 * reads the request each time it runs, so the order of calls matters. The core fields are put as
 * they are, while location and the optional fields go in only when non-empty. Building the body
 * also stores the latitude and longitude in UtilsLocHistory under "103".
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONObject;

import zct.hsgd.winbase.libadapter.winkeep.M103Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsLocHistory;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol103 extends WinProtocolBase {

    public static final  String PWD="pwd";
    public static final  String MOBILE="userMobile";
    public static final  String EMAIL="userEmail";
    public static final String SMCODE="smsCode";
    public static final String INVITECODE="invitecode";
    public static final String NICKNAME="nickname";
    /**
     * With a null request, getRequestInfo logs the failure and returns "{}", while getMobile and
     * getHashedPassward throw.
     */
    private M103Request mRequest;

    /**经纬度标示完善*/
    public static final  String LAT="lat";
    public static final  String LNG="lon";
    public static final String POI="poi";

    //loc
    public static final String  LAC ="accuracy";
    public static final String LAT_CURRENT ="latCurrent";
    public static final String  LON_CURRENT="lonCurrent";
    public static final String  LCO = "coordinate";

    //工作信息相关
    public static final String COMPANY = "company";
    public static final String KEY_POSITION = "position";
    public static final String KEY_ROLECODE = "roleCode";
    public static final String CITY = "cityId";


    //增加 firstName  middleName lastName babyName babyBrithday babyGender
    public static final String FIRSTNAME = "firstName";
    public static final String MIDDLENAME = "middleName";
    public static final String LASTNAME = "lastName";
    public static final String BABY_NAME = "babyName";
    public static final String BABY_BRITHDAY = "babyBrithday";
    public static final String BABY_GENDER = "babyGender";

    public WinProtocol103(Context context, M103Request request) {
        super(context);
        initID();
        this.mRequest=request;
    }

    private void initID() {
        PID = 103;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // These fields are put without checks; with org.json a null value removes the key, so
            // absent values simply do not appear.
            jsonObject.put(PWD, mRequest.getPassword());
            jsonObject.put(MOBILE, mRequest.getMobile());
            jsonObject.put(EMAIL,mRequest.getEmail());
            jsonObject.put(SMCODE,mRequest.getSmCode());
            jsonObject.put(INVITECODE,mRequest.getInviteCode());
            jsonObject.put(NICKNAME,mRequest.getNickName());

            jsonObject.put(COMPANY,mRequest.getCompany());
            jsonObject.put(CITY,mRequest.getCity());
            jsonObject.put(BABY_NAME,mRequest.getBabyName());
            jsonObject.put(BABY_BRITHDAY,mRequest.getBabyBirth());
            jsonObject.put(BABY_GENDER,mRequest.getBabyGender());

            // poi is put without an empty check, unlike the coordinates that follow.
            jsonObject.put(POI,mRequest.getPoi());
            if(!TextUtils.isEmpty(mRequest.getLongitude())){
                jsonObject.put(LNG,mRequest.getLongitude());
            }
            if(!TextUtils.isEmpty(mRequest.getLatitude())){
                jsonObject.put(LAT,mRequest.getLatitude());
            }
            // Runs on every build, even when both coordinates are empty. If it throws, every
            // optional field after it is skipped.
            UtilsLocHistory.save("103", mRequest.getLatitude(), mRequest.getLongitude());
            if(!TextUtils.isEmpty(mRequest.getLatCurrent())){
                jsonObject.put(LAT_CURRENT,mRequest.getLatCurrent());
            }
            if(!TextUtils.isEmpty(mRequest.getLonCurrent())){
                jsonObject.put(LON_CURRENT,mRequest.getLonCurrent());
            }

            if(!TextUtils.isEmpty(mRequest.getLocAccuracy())){
                jsonObject.put(LAC,mRequest.getLocAccuracy());
            }
            if(!TextUtils.isEmpty(mRequest.getCoordinateType())){
                jsonObject.put(LCO,mRequest.getCoordinateType());
            }
            // position and roleCode may come from setOtherProp; empty values are left out.
            if(!TextUtils.isEmpty(mRequest.getPosition())){
                jsonObject.put(KEY_POSITION,mRequest.getPosition());
            }
            if(!TextUtils.isEmpty(mRequest.getRoleCode())){
                jsonObject.put(KEY_ROLECODE,mRequest.getRoleCode());
            }
            if(!TextUtils.isEmpty(mRequest.getFirstName())){
                jsonObject.put(FIRSTNAME,mRequest.getFirstName());
            }
            if(!TextUtils.isEmpty(mRequest.getMiddleName())){
                jsonObject.put(MIDDLENAME,mRequest.getMiddleName());
            }
            if(!TextUtils.isEmpty(mRequest.getLastName())){
                jsonObject.put(LASTNAME,mRequest.getLastName());
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
        return jsonObject.toString();
    }


    /**
     * Read straight from the request, so it reflects any later change to it.
     */
    public String getMobile() {
        return mRequest.getMobile();
    }

    public String getHashedPassward() {
        return mRequest.getPassword();
    }

    @Override
    public void onResult(int pid, Response resp, String data) {
        // Only an error code of 0 sets first_register_login; a failed reply leaves the flag as it
        // was.
        if (resp.mError == 0) {
            UtilsSharedPreferencesCommonSetting.setBooleanValue("first_register_login", true);
        }
    }

    /**
     * Copies only the three known keys. A key that is present with a null value still overwrites
     * the field with null. A null or empty map does nothing.
     */
    public void setOtherProp(HashMap<String,String> prop){
       if(prop==null||prop.isEmpty()){
           return;
       }
        if(prop.containsKey(KEY_POSITION)){
            mRequest.setPosition(prop.get(KEY_POSITION));
        }
        if(prop.containsKey(COMPANY)){
            mRequest.setCompany(prop.get(COMPANY));
        }
        if(prop.containsKey(KEY_ROLECODE)){
            mRequest.setRoleCode(prop.get(KEY_ROLECODE));
        }
    }
    @Override
    public int getProtocalType() {
        return GET;
    }
}
