/*
 * Turns a JSON response into a list of activity records: newInstance reads each object of the
 * results array into a new Result376Acvt through its setters. Numeric fields are parsed from
 * strings and text fields are copied as they are. The start date is built later, on demand, from
 * year, month, day and time. eventId, remindId and acvtStartDate are not read from JSON and are
 * set only through their setters.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class Result376Acvt {
	
	private static final String SRESULTS = "results";
	private static final String SACVTID = "acvtId";
	private static final String SACVTYEAR = "acvtYear";
	private static final String SACVTMONTH = "acvtMonth";
	private static final String SACVTDAY = "acvtDay";
	private static final String SACVTSITE = "acvtSite";
	private static final String SBRANDTYPE = "brandType";
	private static final String SACVTTHEME = "acvtTheme";
	private static final String SACVTPEOPLENUM = "acvtPeopleNum";
	private static final String SACVTCONTENT = "acvtContent";
	private static final String SACVTCODE = "acvtCode";
	private static final String SACVTTIME = "acvtTime";
	private static final String SACVTBEFOREMINUTES = "acvtBeforeMinutes";
	private static final String SACVTENDDATE = "acvtEndDate";
	
	private static final String TAG = "Result376Acvt";
	private String acvtId;
	private int acvtYear;
	private int acvtMonth ;
	private int acvtDay;
	private String brandType;
	private String acvtSite;
	private String acvtTheme;
	private int acvtPeopleNum; //活动人数
	private String acvtContent;
	private String acvtCode;
	private String acvtTime; //活动时间
	private int acvtAlertBefore; //活动前几分钟提醒
	private String acvtEndDate; // 该活动的截止有效日期
	/**
	 * Cached text built by getAcvtStartDate, unless it was set directly.
	 */
	private String acvtStartDate;
	/**
	 * Not read from JSON; holds whatever setEventId stored, 0 by default.
	 */
	private long eventId;
	/**
	 * Not read from JSON; holds whatever setRemindId stored, 0 by default.
	 */
	private long remindId;
	/**
	 * Returns a new list that is empty when the text is not valid JSON or has no results key. A
	 * JSONException part way through, such as an element that is not an object, ends the loop but
	 * keeps the records already added.
	 */
	public static List<Result376Acvt> newInstance(String content) {
		List<Result376Acvt> acvts = new ArrayList<Result376Acvt>();
		try {
			JSONObject jsonObject = new JSONObject(content);
			if (jsonObject.has(SRESULTS)) {
				JSONArray arrays = jsonObject.getJSONArray(SRESULTS);
				for (int i = 0; i < arrays.length(); i++) {
					JSONObject acvtObject = arrays.getJSONObject(i);
					Result376Acvt result376Acvt = new Result376Acvt();
					if (acvtObject.has(SACVTID)) {
						result376Acvt.setAcvtId(acvtObject.getString(SACVTID));
					}
					// The five numeric fields are parsed in this order inside one try, so the
					// first non-numeric value skips it and every later numeric field, leaving them
					// at 0. For example, an acvtMonth of "x" keeps the year but leaves month, day,
					// people count and alert minutes at 0. The text fields below are still read.
					try{
						if (acvtObject.has(SACVTYEAR)) {
							result376Acvt.setAcvtYear(Integer.parseInt(acvtObject.getString(SACVTYEAR)));
						}
						if (acvtObject.has(SACVTMONTH)) {
							result376Acvt.setAcvtMonth(Integer.parseInt(acvtObject.getString(SACVTMONTH)));
						}
						if (acvtObject.has(SACVTDAY)) {
							result376Acvt.setAcvtDay(Integer.parseInt(acvtObject.getString(SACVTDAY)));
						}
						if (acvtObject.has(SACVTPEOPLENUM)) {
							result376Acvt.setAcvtPeopleNum(Integer.parseInt(acvtObject.getString(SACVTPEOPLENUM)));
						}
						// The JSON key acvtBeforeMinutes fills acvtAlertBefore.
						if (acvtObject.has(SACVTBEFOREMINUTES)) {
							result376Acvt.setAcvtAlertBefore(Integer.parseInt(acvtObject.getString(SACVTBEFOREMINUTES)));
						}
					} catch (NumberFormatException e) {
						WinLog.e(e);
					}
					
					
					
					if (acvtObject.has(SBRANDTYPE)) {
						result376Acvt.setBrandType(acvtObject.getString(SBRANDTYPE));
					}
					if (acvtObject.has(SACVTSITE)) {
						result376Acvt.setAcvtSite(acvtObject.getString(SACVTSITE));
					}
					if (acvtObject.has(SACVTTHEME)) {
						result376Acvt.setAcvtTheme(acvtObject.getString(SACVTTHEME));
					}
					if (acvtObject.has(SACVTCONTENT)) {
						result376Acvt.setAcvtContent(acvtObject.getString(SACVTCONTENT));
					}
					if (acvtObject.has(SACVTCODE)) {
						result376Acvt.setAcvtCode(acvtObject.getString(SACVTCODE));
					}
					if (acvtObject.has(SACVTTIME)) {
						result376Acvt.setAcvtTime(acvtObject.getString(SACVTTIME));
					}
					if (acvtObject.has(SACVTENDDATE)) {
						result376Acvt.setAcvtEndDate(acvtObject.getString(SACVTENDDATE));
					}
					acvts.add(result376Acvt);
				}
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}

		return acvts;
	}
	
	

	public String getAcvtId() {
		return acvtId;
	}

	public void setAcvtId(String acvtId) {
		this.acvtId = acvtId;
	}

	public int getAcvtYear() {
		return acvtYear;
	}

	public void setAcvtYear(int acvtYear) {
		this.acvtYear = acvtYear;
	}

	public int getAcvtMonth() {
		return acvtMonth;
	}

	public void setAcvtMonth(int acvtMonth) {
		this.acvtMonth = acvtMonth;
	}

	public int getAcvtDay() {
		return acvtDay;
	}

	public void setAcvtDay(int acvtDay) {
		this.acvtDay = acvtDay;
	}

	public String getBrandType() {
		return brandType;
	}

	public void setBrandType(String brandType) {
		this.brandType = brandType;
	}

	public String getAcvtSite() {
		return acvtSite;
	}

	public void setAcvtSite(String acvtSite) {
		this.acvtSite = acvtSite;
	}

	public String getAcvtTheme() {
		return acvtTheme;
	}

	public void setAcvtTheme(String acvtTheme) {
		this.acvtTheme = acvtTheme;
	}

	public int getAcvtPeopleNum() {
		return acvtPeopleNum;
	}

	public void setAcvtPeopleNum(int acvtPeopleNum) {
		this.acvtPeopleNum = acvtPeopleNum;
	}

	public String getAcvtContent() {
		return acvtContent;
	}

	public void setAcvtContent(String acvtContent) {
		this.acvtContent = acvtContent;
	}

	public String getAcvtCode() {
		return acvtCode;
	}

	public void setAcvtCode(String acvtCode) {
		this.acvtCode = acvtCode;
	}

	public String getAcvtTime() {
		return acvtTime;
	}

	public void setAcvtTime(String acvtTime) {
		this.acvtTime = acvtTime;
	}

	public int getAcvtAlertBefore() {
		return acvtAlertBefore;
	}

	public void setAcvtAlertBefore(int acvtAlertBefore) {
		this.acvtAlertBefore = acvtAlertBefore;
	}

	public String getAcvtEndDate() {
		return acvtEndDate;
	}

	public void setAcvtEndDate(String acvtEndDate) {
		this.acvtEndDate = acvtEndDate;
	}


	/**
	 * Builds the value only while it is still null: year, month and day are joined with hyphens,
	 * then the time is added after a space, with no zero padding. A null acvtTime appends the text
	 * null. The result is cached, so later changes to those fields show up only after
	 * setAcvtStartDate(null).
	 */
	public String getAcvtStartDate() {
		if( acvtStartDate == null ){
			acvtStartDate = acvtYear + "-" + acvtMonth + "-" + acvtDay + " " + acvtTime;
		}
		return acvtStartDate;
	}



	/**
	 * Setting null makes the next getAcvtStartDate call rebuild the text from the current fields.
	 */
	public void setAcvtStartDate(String acvtStartDate) {
		this.acvtStartDate = acvtStartDate;
	}



	public long getEventId() {
		return eventId;
	}



	public void setEventId(long eventId) {
		this.eventId = eventId;
	}



	public long getRemindId() {
		return remindId;
	}



	public void setRemindId(long remindId) {
		this.remindId = remindId;
	}
	
	
	
	

}
