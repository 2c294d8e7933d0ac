/*
 * Keeps an app-wide in-memory cache, reached through a lazily created singleton, for customers and
 * their return visits, tags and remarks, and for a working set of BaSchedule items. The schedule
 * list mBaScheduleDatas is the master copy; after each change resetAllDatas rebuilds
 * mAllResertDatas, one SparseArray group per date, and resertParentClickState then syncs
 * mClickPatentItemDates, the dates whose group counts as fully checked. That order matters because
 * the parent-state pass reads the freshly built groups. Check flags live on the cached BaSchedule
 * objects, and deleting checked items depends on mCheckedSches as filled by
 * getAllCheckedBaSchedules.
 */
package zct.hsgd.component.protocol.datamodle;

import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 增加缓存管理，将客户信息存入到内存中，需要修改客户信息时候，通过过滤更新缓存和UI
 *
 */
public class DataCache {

	private static DataCache sDataCache;
	private List<Customer> customers = null;
	private HashMap<String, Customer.ReturnVisit> mReturnVisit = new HashMap<String, Customer.ReturnVisit>();
	private HashMap<String, List<String>> mMmbrTags = new  HashMap<String, List<String>>();
	private HashMap<String, String> mMmbrRemarks = new HashMap<String, String>();
	//ba资料信息
	private BainfoModel mBainfo;

	/**
	 * Keys inside each date group in mAllResertDatas: SCHE_KEY_CODE maps to the date string and
	 * SCHE_VALUE_CODE to an ArrayList of that date's BaSchedule items.
	 */
	public static final int SCHE_KEY_CODE = 0x2013;
	public static final int SCHE_VALUE_CODE = 0x2014;
	private List<BaSchedule> mBaScheduleDatas;
	private List<SparseArray<Object>> mAllResertDatas;
	private List<String> mClickPatentItemDates;
	private List<BaSchedule> mCheckedSches;

	private DataCache() {
	}

	public static DataCache getInstance() {
		if (sDataCache == null) {
			sDataCache = new DataCache();
		}
		return sDataCache;
	}

	public boolean isHasCustomersCache() {
		if (customers != null && customers.size() >= 1) {
			return true;
		}
		return false;
	}

	/**
	 * 根据member id，获取Customer对象
	 *
	 */
	public Customer getCustomerById(String customerid) {
		// customerid must be non-null once a list is set, since equals is called on it; the first
		// customer with a matching id wins.
		if (customers != null) {
			for (Customer customer : customers) {
				if (customerid.equals(customer.getCustomer_id())) {
					return customer;
				}
			}
		}
		return null;
	}


	/**
	 * 获取客户列表
	 *
	 */
	public List<Customer> getCustomer() {
		return customers;
	}

	/**
	 * 设置客户列表
	 */
	public void setCustomer(List<Customer> customers) {
		this.customers = customers;
		// Tags and remarks are copied per customer id into their maps, overwriting earlier entries
		// for the same id but keeping entries for ids no longer in the list.
		if (customers != null){
			addAllMmbrTag(customers);
			addAllMmbrRemark(customers);
		}
	}

	/**
	 * 获取客户的回访
	 *
	 */
	public Customer.ReturnVisit getReturnVisit(String customerid) {
		return mReturnVisit.get(customerid);
	}

	/**
	 * 缓存客户的回访
	 *
	 */
	public void addReturnVisit(String customerid, Customer.ReturnVisit returnvisit) {
		mReturnVisit.put(customerid, returnvisit);
	}

	public List<String> getMmbrTag(String customerId) {
		return mMmbrTags.get(customerId);
	}

	public void addMmbrTag(String customerId,List<String> tagList) {
		mMmbrTags.put(customerId, tagList);
	}

	public void addAllMmbrTag(List<Customer> customerList) {
		for (Customer customer : customerList) {
			mMmbrTags.put(customer.getCustomer_id(), customer.getTags());
		}
	}

	public String getMmbrRemark(String customerId) {
		return mMmbrRemarks.get(customerId);
	}

	public void addMmbrRemark(String customerid, String remark) {
		mMmbrRemarks.put(customerid, remark);
	}

	public void addAllMmbrRemark (List<Customer> customerList) {
		for (Customer customer : customerList) {
			mMmbrRemarks.put(customer.getCustomer_id(), customer.getRemark());
		}
	}

	public BainfoModel getBainfo() {
		return mBainfo;
	}

	public void setBainfo(BainfoModel bainfo){
		mBainfo = bainfo;
	}

	private long mAccessMsgBoxTime = 0;

	public long getAccessMsgBoxTime() {
		return mAccessMsgBoxTime;
	}

	public void setAccessMsgBoxTime(long accessMsgBoxTime) {
		mAccessMsgBoxTime = accessMsgBoxTime;
	}

	/**
	 * get BaSchedule Datas
	 *
	 */
	public List<BaSchedule> getAllBaScheduleDatas() {
		if(mBaScheduleDatas != null && mBaScheduleDatas.size() > 0){
			return mBaScheduleDatas;
		}
		return null;
	}

	/**
	 * 初始 化所有数据集合
	 *
	 */
	public void addAllBaScheduleDatas(List<BaSchedule> schedules) {
		if (mBaScheduleDatas == null) {
			mBaScheduleDatas = new ArrayList<>();
		}
		// Example: cache [A, B] and incoming [B, C, B] become [B, C], where B is the cached
		// instance found by equals, so its local check state survives, and A is dropped.
		filteSerDatas(schedules);
		resetAllDatas(mBaScheduleDatas);
		resertParentClickState();
	}

	/**
	 * 过滤掉本地缓存中已经有的数据
	 *
	 */
	private void filteSerDatas(List<BaSchedule> schedules) {
		// An empty cache just appends the incoming list as given, duplicates included; only the
		// non-empty branch removes duplicates and drops schedules missing from the input.
		if (mBaScheduleDatas.size() <= 0) {
			mBaScheduleDatas.addAll(schedules);
		} else {
			BaSchedule localSche;
			List<BaSchedule> mResultSches = new ArrayList<>();
			for (BaSchedule bas : schedules) {
				if (!mResultSches.contains(bas)) {
					if (mBaScheduleDatas.contains(bas)) {
						localSche = getCacheBaScheById(bas);
						mResultSches.add(localSche);
					} else{
						mResultSches.add(bas);
					}
				}
			}
			mBaScheduleDatas.clear();
			mBaScheduleDatas.addAll(mResultSches);
		}
	}

	/**
	 * 清除被删除的父条目集合
	 *
	 */
	private void resertParentClickState() {
		String resert_date;
		List<String> removeDates = new ArrayList<>();
		// mAllResertDatas must already be built, so callers run resetAllDatas first; a date is
		// added when its group is fully checked and removed from the clicked set otherwise.
		for (SparseArray<Object> mResetDatas : mAllResertDatas) {
			resert_date = (String) mResetDatas.get(SCHE_KEY_CODE);
			if (isCheckedWithDate(resert_date)) {
				addClickPatentItemDates(resert_date);
			} else {
				if (mClickPatentItemDates != null) {
					if (mClickPatentItemDates.contains(resert_date)) {
						if (!removeDates.contains(resert_date)) {
							removeDates.add(resert_date);
						}
					}
				}
			}
		}
		if (removeDates.size() > 0) {
			mClickPatentItemDates.removeAll(removeDates);
		}
	}

	/**
	 * del BaSchedule
	 *
	 */
	public void delBaScheduleItem(String scheID) {
		// mBaScheduleDatas must be non-null here. The loop keeps the last case-insensitive id
		// match; with no match, remove is called with null.
		if(TextUtils.isEmpty(scheID)){
			return;
		}else{
			BaSchedule removeSche = null;
			for (BaSchedule bs : mBaScheduleDatas) {
				if(scheID.equalsIgnoreCase(bs.getScheduleID())){
					removeSche = bs;
				}

			}
			mBaScheduleDatas.remove(removeSche);
			resetAllDatas(mBaScheduleDatas);
			resertParentClickState();
		}
	}


	/**
	 * add BaSchedule
	 *
	 */
	public void addBaScheduleItems(List<BaSchedule> schedules) {
		if (mBaScheduleDatas == null) {
			mBaScheduleDatas = new ArrayList<>();
		}
		for (BaSchedule bas : schedules) {
			// Membership is by equals, so an incoming schedule equal to a cached one is ignored
			// and the cached instance, with its check state, is kept.
			if(!mBaScheduleDatas.contains(bas)){
				mBaScheduleDatas.add(bas);
			}
		}
		resetAllDatas(mBaScheduleDatas);
		resertParentClickState();
	}

	/**
	 * update Baschedule by date
	 *
	 */
	public void updateBaScheduleItems(String serviceDate, List<BaSchedule> newSches) {
		// Every cached schedule whose date matches serviceDate, ignoring case, is removed before
		// newSches are added, so a date's items are replaced as a whole; a null argument makes
		// this a no-op.
		if(serviceDate != null && newSches != null){
			List<BaSchedule> resertSches = new ArrayList<>();
			for (BaSchedule bs : mBaScheduleDatas) {
				if (serviceDate.equalsIgnoreCase(bs.getDate())) {
					if(!resertSches.contains(bs)){
						resertSches.add(bs);
					}
				}
			}
			mBaScheduleDatas.removeAll(resertSches);
			addBaScheduleItems(newSches);
			resetAllDatas(mBaScheduleDatas);
			resertParentClickState();
		}
	}

	public List<SparseArray<Object>> getResertDatas() {
		return mAllResertDatas;
	}

	private void resetAllDatas(List<BaSchedule> baSchedules) {
		if (mAllResertDatas == null) {
			mAllResertDatas = new ArrayList<>();
		}
		mAllResertDatas.clear();
		if (baSchedules != null && baSchedules.size() > 0) {
			List<String> reset_date_list = new ArrayList<>();
			String reset_date;
			for (BaSchedule bs : baSchedules) {
				reset_date = bs.getDate();
				if (!reset_date_list.contains(reset_date)) {
					reset_date_list.add(reset_date);
				}
			}

			// Distinct dates are collected first, and MemberBiz.filterLists decides which dates
			// get a group and in what order; a null result leaves mAllResertDatas empty. Each
			// group then gathers that date's schedules in master-list order.
			List<String> mReulst_Dates = MemberBiz.getInstance().filterLists(reset_date_list,
					true, true);
			if (mReulst_Dates != null) {
				SparseArray<Object> mResetDatas;// 【当前时间后】--【day后】--【月分布在上后】
				for (String fromDate : mReulst_Dates) {
					ArrayList<BaSchedule> baScheduleList = new ArrayList<>();
					for (BaSchedule bs : baSchedules) {
						if (bs.getDate().equalsIgnoreCase(fromDate)) {
							baScheduleList.add(bs);
						}
					}
					mResetDatas = new SparseArray<>();
					mResetDatas.put(SCHE_KEY_CODE, fromDate);
					mResetDatas.put(SCHE_VALUE_CODE, baScheduleList);
					mAllResertDatas.add(mResetDatas);
				}
			}
		}
	}

	/**
	 * Returns the index of the group whose date equals date, ignoring case, or -1; date must be
	 * non-null when groups exist.
	 */
	public int getPositionByDate(String date) {
		if (mAllResertDatas != null) {
			String showTime;
			int mSize = mAllResertDatas.size();
			for (int i = 0; i < mSize; i++) {
				showTime = (String) mAllResertDatas.get(i).get(SCHE_KEY_CODE);
				if (date.equalsIgnoreCase(showTime)) {
					return i;
				}
			}
		}
		return -1;
	}

	public int getCurPositionByDate() {
		if (mAllResertDatas != null) {
			String showTime;
			int mSize = mAllResertDatas.size();
			for (int i = 0; i < mSize; i++) {
				showTime = (String) mAllResertDatas.get(i).get(SCHE_KEY_CODE);
				long mFromDate = UtilsDate.getLongFromyyyyMMdd(showTime);
				// A group counts as current while now is no more than 86,400,000 ms past the time
				// parsed from its date; the first such group is returned, else the last index, or
				// -1 when there are no groups.
				if (mFromDate + 24 * 60 * 60 * 1000 >= System.currentTimeMillis()) {
					return i;
				}
			}
			if (mSize > 0){
				return mSize - 1;
			}
		}
		return -1;
	}

	public SparseArray<Object> getOneResertDataByPosition(int position) {
		if (mAllResertDatas != null) {
			if (mAllResertDatas.size() > 0 && position < mAllResertDatas.size()) {
				if (position >= 0) {
					return mAllResertDatas.get(position);
				}
			}
		}
		return null;
	}

	/** 根据排序后的数据集合，从总集合中获取到排序后的数据(只排序<日期>单位) */
	public void resertSortedDatas(LinkedList<SparseArray<Object>> dateSortDatas) {
		// The caller's list is refilled with the cache's own group objects for each of its dates,
		// in the caller's order; dates the cache lacks are dropped.
		List<SparseArray<Object>> result = new ArrayList<>();
		int position;
		String time;
		for (SparseArray<Object> one_d : dateSortDatas) {
			time = (String) one_d.get(SCHE_KEY_CODE);
			position = getPositionByDate(time);
			if (position >= 0) {
				result.add(mAllResertDatas.get(position));
			}
		}
		dateSortDatas.clear();
		dateSortDatas.addAll(result);
	}

	/**
	 * 更新选中状态
	 */
	public void updateScheCheckState(List<BaSchedule> schedules, boolean isChecked) {
		// Only deletable schedules without a reserve ID change state; groups are rebuilt, but
		// mClickPatentItemDates is not recomputed here.
		BaSchedule bs;
		int size = mBaScheduleDatas.size();
		for (int i = 0; i < size; i++) {
			bs = mBaScheduleDatas.get(i);
			if (schedules.contains(bs)) {
				//排除不能被删除的item和未解绑的成员档期
				if(bs.isAbleDel() && TextUtils.isEmpty(bs.getReserveID())){
					bs.setChecked(isChecked);
					mBaScheduleDatas.set(i, bs);
				}
			}
		}
		resetAllDatas(mBaScheduleDatas);
	}

	/**更新选中状态**/
	public void updateScheCheckState(String scheID, boolean isChecked) {
		// Unlike the list overload, this sets the flag on every id match regardless of isAbleDel
		// or reserve ID.
		BaSchedule bs;
		int size = mBaScheduleDatas.size();
		for (int i = 0; i < size; i++) {
			bs = mBaScheduleDatas.get(i);
			if (scheID.equalsIgnoreCase(bs.getScheduleID())) {
				bs.setChecked(isChecked);
				mBaScheduleDatas.set(i, bs);
			}
		}
		resetAllDatas(mBaScheduleDatas);
	}

	public List<BaSchedule> getAllCheckedBaSchedules() {
		if(mBaScheduleDatas != null && mBaScheduleDatas.size() > 0){
			// The same mCheckedSches instance is cleared and refilled on each call, so a list
			// returned earlier changes too; null is returned when the cache is empty.
			if (mCheckedSches == null) {
				mCheckedSches = new ArrayList<>();
			}
			mCheckedSches.clear();
			for (BaSchedule sche : mBaScheduleDatas) {
				if (sche.isChecked() && !mCheckedSches.contains(sche)) {
					mCheckedSches.add(sche);
				}
			}
			return mCheckedSches;
		}
		return null;
	}

	/**
	 * 删除全部选中的条目
	 */
	public void delAllCheckedBaSchedules(List<String> scheIDs) {
		// Works on mCheckedSches as last filled by getAllCheckedBaSchedules; if it is null or
		// empty, nothing happens.
		if(mCheckedSches != null && mCheckedSches.size() > 0){
			List<BaSchedule> remveSches = new ArrayList<>();
			if(scheIDs != null && scheIDs.size() >0){
				// Ids in scheIDs are not deleted: those schedules get delflag "1", are unchecked
				// and taken out of the checked set. Example: checked [A, B, C] with scheIDs [B]
				// keeps B, flagged, in the cache and removes A and C.
				for (String sche_id : scheIDs) {
					for (BaSchedule bs : mBaScheduleDatas) {
						if(sche_id.equalsIgnoreCase(bs.getScheduleID())){
							bs.setDelflag("1");
							bs.setChecked(false);
						}
					}
					for(BaSchedule sche:mCheckedSches){
						if(sche_id.equalsIgnoreCase(sche.getScheduleID())){
							if(!remveSches.contains(sche)){
								remveSches.add(sche);
							}
						}
					}
				}
				mCheckedSches.removeAll(remveSches);
			}
			List<BaSchedule> mDelSches = new ArrayList<>();
			for(BaSchedule sche:mCheckedSches){
				if(!mDelSches.contains(sche)){
					mDelSches.add(sche);
				}
			}
			mBaScheduleDatas.removeAll(mDelSches);
			resetAllDatas(mBaScheduleDatas);
			resertParentClickState();
		}
	}

	private BaSchedule getCacheBaScheById(BaSchedule schedule) {
		if(schedule != null && mBaScheduleDatas != null){
			for (BaSchedule bs : mBaScheduleDatas) {
				if(bs.equals(schedule)){
					return bs;
				}
			}
		}
		return null;
	}

	public List<String> getClickPatentItemDates() {
		return mClickPatentItemDates;
	}

	public void addClickPatentItemDates(String ed_date) {
		if (mClickPatentItemDates == null) {
			mClickPatentItemDates = new ArrayList<>();
		}
		if (!mClickPatentItemDates.contains(ed_date)) {
			mClickPatentItemDates.add(ed_date);
		}
	}

	public void removeClickPatentItemDates(String date) {
		if (mClickPatentItemDates != null) {
			mClickPatentItemDates.remove(date);
		}
	}

	public boolean isCheckedWithDate(String date){
		boolean result = false;
		try{
			// An unknown date gives position -1, the get throws, and the catch returns false.
			// Otherwise the result is true only when at least one child is selectable (deletable
			// with no reserve ID) and every selectable child is checked.
			int position = getPositionByDate(date);
			List<BaSchedule> child_data = (List<BaSchedule>) mAllResertDatas
					.get(position).get(DataCache.SCHE_VALUE_CODE);
			if(!isAllNoAbleChecked(child_data)){
				result = true;
				for (BaSchedule sche : child_data) {
					//至少有一个不能选中,并且是可以选中的item
					if (sche.isAbleDel() && TextUtils.isEmpty(sche.getReserveID())
							&& !sche.isChecked()) {
						result = false;
						break;
					}
				}
			}
		}catch (Exception e){
			WinLog.e(e);
		}
		return result;
	}

	/**
	 * 一组条目都是被禁止操作的条目，父条目也无法显示选中
	 */
	private boolean isAllNoAbleChecked(List<BaSchedule> child_data){
		// An empty list also returns true, so a date with no children never shows as checked.
		boolean result = true;
		for (BaSchedule schedule : child_data) {
			if (schedule.isAbleDel() && TextUtils.isEmpty(schedule.getReserveID())) {
				result = false;
			}

		}
		return result;
	}

	public boolean isAbleParentClick(String date){
		try{
			boolean result = false;
			// Returns true if any child is selectable; an unknown date lands in the catch and also
			// returns true, the opposite default to isCheckedWithDate.
			int patent_position = getPositionByDate(date);
			List<BaSchedule> child_sches = (List<BaSchedule>) mAllResertDatas
					.get(patent_position).get(DataCache.SCHE_VALUE_CODE);
			for (BaSchedule schedule : child_sches) {
				if (schedule.isAbleDel() && TextUtils.isEmpty(schedule.getReserveID())) {
					result = true;
					break;
				}
			}
			return result;
		}catch (Exception e){
			WinLog.e(e);
		}
		return true;
	}
}
