/*
 * Holds one schedule entry, filled either through setters or from a JSON string whose keys are the
 * constants below. Deletion permission is worked out from the text of delflag. Equality and
 * hashing look only at scheduleID and ignore its case.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class BaSchedule implements Serializable {
    private static final String TAG = "BaSchedule";
    private static final long serialVersionUID = 1L;
    
    private static final String SCHEDULEID = "scheduleID";
    private static final String DATE = "date";
    private static final String TIME = "time";
    private static final String COUNTERID = "counterID";
    private static final String COUNTERNAME = "counterName";
    private static final String RESERVEID = "reserveID";
    private static final String DELFLAG = "delflag";
    
    /**
     * Sole identity key for equals and hashCode, so changing it while the object sits in a HashSet
     * or HashMap key makes it unreachable there.
     */
    private String scheduleID;
    private String counterID;
    private String counterName;
    
    private String date;
    private String time;
    private String reserveID;
    private String delflag = "0"; //1不可以删除，0或者非0可删除删除
    
    /**
     * Not read from JSON and not part of equality; starts false.
     */
    private boolean isChecked = false;
    
    public BaSchedule() {
    }
    
    /**
     * Absent or null keys leave fields at their defaults, so {"scheduleID":"A1","delflag":null}
     * sets only scheduleID and delflag stays "0". If parsing fails partway, the fields already set
     * are kept and the error is only logged.
     */
    public BaSchedule(String jsonString) {
        try {
        	JSONObject jsonObject = new JSONObject(jsonString);
        	
        	if (!jsonObject.isNull(SCHEDULEID)) {
        	    setScheduleID(jsonObject.getString(SCHEDULEID));
            }
        	if (!jsonObject.isNull(DATE)) {
        	    setDate(jsonObject.getString(DATE));
            }
        	if (!jsonObject.isNull(TIME)) {
        	    setTime(jsonObject.getString(TIME));
            }
        	if (!jsonObject.isNull(COUNTERID)) {
        	    setCounterID(jsonObject.getString(COUNTERID));
            }
        	if (!jsonObject.isNull(COUNTERNAME)) {
        	    setCounterName(jsonObject.getString(COUNTERNAME));
            }
        	if (!jsonObject.isNull(RESERVEID)) {
        	    setReserveID(jsonObject.getString(RESERVEID));
            }
        	if (!jsonObject.isNull(DELFLAG)) {
        	    setDelflag(jsonObject.getString(DELFLAG));
            }
		} catch (JSONException e) {
			WinLog.e(e);
		}
    }

    public String getScheduleID() {
        return scheduleID;
    }

    public void setScheduleID(String scheduleID) {
        this.scheduleID = scheduleID;
    }

    public String getDate() {
        return date;
    }
    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public String getReserveID() {
        return reserveID;
    }

    public void setReserveID(String reserveID) {
        this.reserveID = reserveID;
    }

    public String getCounterName() {
        return counterName;
    }

    public void setCounterName(String counterName) {
        this.counterName = counterName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Only a value that parses to exactly 1 forbids deletion. "0", "2" or "-1" return true. Null,
     * " 1" or "abc" make parseInt throw; the exception is logged and true is returned.
     */
    public boolean isAbleDel() {
        boolean ret = true;
        try {
            int flag = Integer.parseInt(delflag);
            ret = (flag != 1);
        } catch (Exception e) {
            WinLog.e(e);
        }
        return ret;
    }

    /**
     * Accepts any string, including null, and does not validate it; the string is only interpreted
     * by isAbleDel.
     */
    public void setDelflag(String delflag) {
        this.delflag = delflag;
    }
    
    @Override
    public boolean equals(Object o) {
    	try {
    		// A null own scheduleID, a null argument or a non-BaSchedule argument throws here; the
    		// exception is caught, logged and the result is false. An entry without an ID is
    		// therefore equal only to itself.
    		if (o == this || getScheduleID().equalsIgnoreCase(((BaSchedule)o).getScheduleID())) {
    			return true;
    		}
    	} catch (Exception e) {
    		WinLog.e(e);
    	}
    	
    	return false;
    }
    @Override
    public int hashCode() {
    	// Hashes the ID with case folded per character, matching equals which ignores case.
    	if (scheduleID == null) {
    		// A fixed value is enough here, because equals never matches a null ID to another
    		// object.
    		return 23;
    	}
    	// For "Ab" this gives 31*97+98 = 3105, the same as "aB".
    	int h = 0;
    	for (char c : scheduleID.toCharArray()) {
    		h = 31 * h + Character.toLowerCase(Character.toUpperCase(c));
    	}
    	return h;
    }
}
