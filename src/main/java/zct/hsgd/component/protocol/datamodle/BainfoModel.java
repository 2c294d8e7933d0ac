/*
 * Converts a user profile JSON string into fields, can rebuild an equivalent JSONObject through
 * toJsonObj, and shares the most recent fully parsed profile through the static getInstance. The
 * parsing constructor uses three styles of read: isNull checks leave a field null when the key is
 * absent or JSON null, has checks fill a field whenever the key exists, and optString calls turn
 * an absent key into an empty string. The no-argument constructor fills nothing and does not touch
 * the shared instance. toJsonObj writes every field back under the key it was read from, so its
 * output can be passed to the parsing constructor again.
 */
package zct.hsgd.component.protocol.datamodle;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class BainfoModel {
    
    private static final String TAG = "BainfoModel";
    /**
     * Read from and written to the JSON key "baid".
     */
    private String userid;
    /**
     * Read from and written to the JSON key "avator".
     */
    private String mPhotourl;

    private String name;
    private ArrayList<Counters> counters;
    private String supervisor;
    private String entry_time;
    private String region;
    private String city;
    private String level;
    private String levelmax;//经销商等级最大值
    private String star;
    private String useScore, allScore, ration, rank, superior, trainer, contact, address;
    /**
     * Filled with optString, so after a complete parse these are never null; a missing key gives
     * an empty string.
     */
    private String telephone, roleCode, birthday, sex, created, hxUsername, hxPwd, msgSwitch, poicode;
    
    //用户基础信息是否填写完整的标识("ISCOMPLETELY":完整的)
    String useriscompletely; 
    
    /**
     * Null until a JSON constructor finishes without a JSONException; each later successful parse
     * replaces it with the newer object.
     */
    private static BainfoModel mBainfoModel ;
    
    public BainfoModel() {}
    
    /**
     * baid,name,counters,avator,supervisor,entry_time,region,city,level,star
     * @param jsonObj
     */
    public BainfoModel(String jsonObj, Context context) {
        super();
        try {
            JSONObject jsonObject = new JSONObject(jsonObj);
            if(!jsonObject.isNull("baid")){
             userid = jsonObject.getString("baid");
            };
            if(!jsonObject.isNull("name")){
             name = jsonObject.getString("name");
            };
           
            if(!jsonObject.isNull("avator")){
                mPhotourl = jsonObject.getString("avator");
            };
     
            // Each element of counters must be a JSON object: getJSONObject throws otherwise,
            // which skips every key after this point and leaves the shared instance unchanged. A
            // missing counterID or counterName is passed on as null, so [{"counterID":"c1"}]
            // yields one Counters built from "c1" and null.
            if (!jsonObject.isNull("counters")) {
            	JSONArray counterAar = jsonObject.getJSONArray("counters");
            	ArrayList<Counters> countersList = new ArrayList<Counters>();
            	for (int i = 0; i < counterAar.length(); i++) {
        			JSONObject obj = counterAar.getJSONObject(i);
        			String counterID = null;
                    if (!obj.isNull("counterID")) {
                        counterID = obj.getString("counterID");
                    }
                    String counterName = null;
                    if (!obj.isNull("counterName")) {
                        counterName = obj.getString("counterName");
                    }
                    Counters counter = new Counters(counterID, counterName);
                    countersList.add(counter);
        		}
            	// An empty array still sets an empty list here, whereas an absent or null key
            	// leaves counters null.
            	setCounters(countersList);
            }
            
            if (!jsonObject.isNull("supervisor")) {
                supervisor = jsonObject.getString("supervisor");
            }
            
            if(!jsonObject.isNull("entry_time")){
                entry_time  = jsonObject.getString("entry_time");
            }
            if(!jsonObject.isNull("region")){
                region = jsonObject.getString("region");
            };
            if(!jsonObject.isNull("city")){
                city = jsonObject.getString("city");
            }
            if(!jsonObject.isNull("level")){
                level = jsonObject.getString("level");
            };
            if(!jsonObject.isNull("levelmax")){
                levelmax = jsonObject.getString("levelmax");
            };
            if(!jsonObject.isNull("star")){
                star = jsonObject.getString("star");
                };
            // These eight keys use has instead of isNull, so they are copied whenever the key
            // exists.
            if (jsonObject.has("useScore")) {
                setUseScore(jsonObject.getString("useScore"));
            }
            if (jsonObject.has("allScore")) {
                setAllScore(jsonObject.getString("allScore"));
            }
            if (jsonObject.has("ration")) {
                setRation(jsonObject.getString("ration"));
            }
            if (jsonObject.has("rank")) {
                setRank(jsonObject.getString("rank"));
            }
            if (jsonObject.has("superior")) {
                setSuperior(jsonObject.getString("superior"));
            }
            if (jsonObject.has("trainer")) {
                setTrainer(jsonObject.getString("trainer"));
            }
            if (jsonObject.has("contact")) {
                setContact(jsonObject.getString("contact"));
            }
            if (jsonObject.has("address")) {
                setAddress(jsonObject.getString("address"));
            }
            // optString does not throw, so these last reads cannot stop the constructor before the
            // shared instance is set.
            telephone = jsonObject.optString("telephone","");
            roleCode = jsonObject.optString("roleCode","");
            birthday = jsonObject.optString("birthday","");
            sex = jsonObject.optString("sex","");
            created = jsonObject.optString("created","");
            hxUsername = jsonObject.optString("hxUsername","");
            hxPwd = jsonObject.optString("hxPwd","");
            msgSwitch = jsonObject.optString("msgSwitch","");
            poicode = jsonObject.optString("poicode", "");
            useriscompletely = jsonObject.optString("useriscompletely", "");
            
            
            // Assigned last, so getInstance only ever returns an object whose parse ran to the
            // end; a failure above keeps the previous instance.
            mBainfoModel = this;
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

    public JSONObject toJsonObj(){
        JSONObject j = new JSONObject();
        try {
            // put with a null value leaves the key out, so a field that was never filled is absent
            // from the output rather than written as JSON null.
            j.put("baid", userid);
            j.put("name", name);
            j.put("avator", mPhotourl);
            // Counters are written only when the list holds entries, so an object parsed from an
            // empty counters array produces output with no counters key, and parsing that output
            // again leaves counters null instead of empty.
            if (counters != null && !counters.isEmpty()) {
            	JSONArray counterArr = new JSONArray();
            	for (Counters counter : counters) {
            		JSONObject obj = new JSONObject();
            		obj.put("counterID", counter.getCounterID());
            		obj.put("counterName", counter.getCounterName());
            		counterArr.put(obj);
            	}
            	j.put("counters", counterArr);
            }
            j.put("supervisor", supervisor);
            j.put("entry_time", entry_time);
            j.put("region", region);
            j.put("city", city);
            j.put("level", level);
            j.put("levelmax", levelmax);
            j.put("star", star);
            j.put("useScore", useScore);
            j.put("allScore", allScore);
            j.put("ration", ration);
            j.put("rank", rank);
            j.put("superior", superior);
            j.put("trainer", trainer);
            j.put("contact", contact);
            j.put("address", address);
            j.put("telephone", telephone);
            j.put("roleCode", roleCode);
            j.put("birthday", birthday);
            j.put("sex", sex);
            j.put("created", created);
            j.put("hxUsername", hxUsername);
            j.put("hxPwd", hxPwd);
            j.put("msgSwitch", msgSwitch);
            j.put("poicode", poicode);
            j.put("useriscompletely", useriscompletely);
        } catch (Exception e) {
            // Any exception is logged and the object built so far is returned, never null.
            WinLog.e(e);
        }
        return j;
    }
    
    /**
     * Returns null until some profile has been parsed successfully.
     */
    public static BainfoModel getInstance() {
        return mBainfoModel;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getmPhotourl() {
        return mPhotourl;
    }

    public ArrayList<Counters> getCounters() {
        return counters;
    }
    /**
     * Stores the given list itself, so later changes to it show up in getCounters and toJsonObj.
     */
    public void setCounters(ArrayList<Counters> counters) {
        this.counters = counters;
    }
    public void setmPhotourl(String mPhotourl) {
        this.mPhotourl = mPhotourl;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    /**
     * This accessor and the three pairs after it read and write supervisor, entry_time, region and
     * city respectively, the same fields stored under those JSON keys.
     */
    public String getZhuguan() {
        return supervisor;
    }

    public void setZhuguan(String zhuguan) {
        this.supervisor = zhuguan;
        
    }
    public String getRuzhishijian() {
        return entry_time;
    }

    public void setRuzhishijian(String ruzhishijian) {
        this.entry_time = ruzhishijian;
        
    }
    public String getDidian() {
        return region;
    }

    public void setDidian(String didian) {
        this.region = didian;
        
    }
    public String getChenshi() {
        return city;
    }

    public void setChenshi(String chenshi) {
        this.city = chenshi;
        
    }
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
        
    }
    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
        
    }
    public String getUseScore() {
		return useScore;
	}

	public void setUseScore(String useScore) {
		this.useScore = useScore;
	}

	public String getAllScore() {
		return allScore;
	}

	public void setAllScore(String allScore) {
		this.allScore = allScore;
	}

	public String getRation() {
		return ration;
	}

	public void setRation(String ration) {
		this.ration = ration;
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public String getSuperior() {
		return superior;
	}

	public void setSuperior(String superior) {
		this.superior = superior;
	}

	public String getTrainer() {
		return trainer;
	}

	public void setTrainer(String trainer) {
		this.trainer = trainer;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
	
	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	/**
	 * sex and birthday have no setters; only the parsing constructor fills them.
	 */
	public String getSex() {
		return sex;
	}

	public String getBirthday() {
		return birthday;
	}
	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getHxUsername() {
		return hxUsername;
	}

	public void setHxUsername(String hxUsername) {
		this.hxUsername = hxUsername;
	}

	public String getHxPwd() {
		return hxPwd;
	}

	public void setHxPwd(String hxPwd) {
		this.hxPwd = hxPwd;
	}

	public String getMsgSwitch() {
		return msgSwitch;
	}

	public void setMsgSwitch(String msgSwitch) {
		this.msgSwitch = msgSwitch;
	}

	/**
	 * True only for the exact, case-sensitive text ISCOMPLETELY; the empty string set for a
	 * missing key, or null when no parse ran, gives false.
	 */
	public boolean isUseriscompletely() {
        return "ISCOMPLETELY".equals(useriscompletely);
    }

    /**
     * levelmax has no setter; it comes only from the "levelmax" key.
     */
    public String getLevelmax() {
        return levelmax;
    }
}
