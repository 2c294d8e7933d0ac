/*
 * One area item, read from a table row or from JSON, with region code, name, parent code p and
 * update time held as public fields.
 */
package zct.hsgd.winlocatearea.areadatadb;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 地理位置Model
 */
public class AreaDataEntity implements Serializable{
	
	public static final String KEY_REGIONCODE = "regionCode";
	public static final String KEY_NAME = "name";
	public static final String KEY_P = "p";
	public static final String KEY_UPDATE = "update";
	/**地区代码**/
    public String mRegionCode;  
    /**地区名称**/
    public String mName;
    /**上集代码**/
    public String mP;
    /*标识村使用*/
    private int mVillageType ;
    
    public String mUpdate;
    
    /**
     * Each getter reads its field while it is still null, so all three fields stay null.
     */
    public AreaDataEntity(){
    	mRegionCode = getmRegionCode();
    	mName = getmName();
    	mP = getmP();
    }
    public AreaDataEntity(String regionCode,String name,String p){
    	mRegionCode = regionCode;
    	mName = name;
    	mP = p;
    }
    
    /**
     * Missing string keys become empty strings through optString, and a missing villageType
     * becomes 0; mVillageType is set only here and has no setter.
     */
    public static AreaDataEntity creatByJson(JSONObject obj) {
    	
    	AreaDataEntity areaDataEntity = new AreaDataEntity();
    	areaDataEntity.mRegionCode = obj.optString(KEY_REGIONCODE);
    	areaDataEntity.mName       = obj.optString(KEY_NAME);
    	areaDataEntity.mP          = obj.optString(KEY_P);
    	areaDataEntity.mVillageType = obj.optInt("villageType");
		return areaDataEntity;
	}
    
    public String getmRegionCode() {
		return mRegionCode;
	}

	public void setmRegionCode(String mRegionCode) {
		this.mRegionCode = mRegionCode;
	}

	public String getmName() {
		return mName;
	}

	public void setmName(String mName) {
		this.mName = mName;
	}	

	public String getmP() {
		return mP;
	}

	public void setmP(String mP) {
		this.mP = mP;
	}
	
	public int getVillageType() {
		return mVillageType;
	}
}
