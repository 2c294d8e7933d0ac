/*
 * Builds a list of BaSchedule entries from a JSON string that holds a records array. The
 * constructor does all the parsing, and getDate reports the date of the first entry. Counter ids
 * are translated to counter names through the BainfoModel cached in DataCache.
 */
package zct.hsgd.component.protocol.datamodle;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M448Result {
	private static final String TAG = M448Result.class.getSimpleName();

	private static final String SCHEDULEID = "scheduleID";
	private static final String COUNTERID = "counterID";
	private static final String RESERVEID = "reserveID";
	private static final String DELFLAG = "delflag";
	private static final String START = "start";
	private static final String END = "end";
	private static final String RECORDS = "records";
	
	public List<BaSchedule> mBaSchedules;
	public String mDate;
	
	public M448Result(String result) {
		
		if(mBaSchedules == null){
			mBaSchedules = new ArrayList<BaSchedule>();
		}
		
		mBaSchedules.clear();
		try {
			JSONObject json = new JSONObject(result);
			
	 		// Skips parsing when records is absent, JSON null or an empty string, which leaves the
	 		// list empty.
	 		if (!json.isNull(RECORDS) && !TextUtils.isEmpty(json.getString(RECORDS))) {
				JSONArray jsonArray = json.getJSONArray(RECORDS);
				for(int m=0, len=jsonArray.length(); m<len; m++){
					JSONObject schedule = jsonArray.getJSONObject(m);
					BaSchedule baSchedule = new BaSchedule();
					if (!schedule.isNull(COUNTERID)) {
						String counterID = schedule.getString(COUNTERID);
						baSchedule.setCounterID(counterID);
						
						// 翻译成柜点名
						BainfoModel baInfo = DataCache.getInstance().getBainfo();
						if (baInfo != null) {
							List<Counters> counters = baInfo.getCounters();
							// Scans every counter for a case-insensitive id match. If several
							// counters match, the last one's name is kept.
							for (Counters counter : counters) {
								if (counterID.equalsIgnoreCase(counter.getCounterID())) {
									baSchedule.setCounterName(counter.getCounterName());
								}
							}
						}
					}
					if (!schedule.isNull(SCHEDULEID)) {
						baSchedule.setScheduleID(schedule.getString(SCHEDULEID));
					}
					if (!schedule.isNull(RESERVEID)) {
						baSchedule.setReserveID(schedule.getString(RESERVEID));
					}
					if (!schedule.isNull(DELFLAG)) {
						baSchedule.setDelflag(schedule.getString(DELFLAG));
					}
					if (!schedule.isNull(START)&&!schedule.isNull(END)) {
						String startStr = schedule.getString(START);
						String endStr = schedule.getString(END);
						// The date is the first 10 characters of start. The time joins characters
						// 11 and 12 of start and of end, so a start hour of 09 and an end hour of
						// 17 give "09-17". Both keys must be present, otherwise date and time stay
						// unset.
						baSchedule.setDate(startStr.substring(0, 10));
						baSchedule.setTime(startStr.substring(11, 13)+"-"+endStr.substring(11, 13));
					}

					mBaSchedules.add(baSchedule);
				}
			}  
	 		
		} catch (Exception e) {
			// Any failure is logged, and the schedules added before it stay in the list.
			WinLog.e(e);
		}
	}
	
	public List<BaSchedule> getBaSchedules() {
		return mBaSchedules;
	}
	
	public String getDate() {
		if (mBaSchedules != null && mBaSchedules.size() > 0) {
			BaSchedule baSchedule = mBaSchedules.get(0);
			return baSchedule.getDate();
		}else {
			return "";
		}
	}
}
