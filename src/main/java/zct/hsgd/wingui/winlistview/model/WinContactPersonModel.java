/*
 * Holds one contact's name, phone number, the pinyin string used for sorting, and a checked flag,
 * through plain getters and setters that do no checking.
 */
package zct.hsgd.wingui.winlistview.model;

/**
 * 通讯录联系人model类
 */
public class WinContactPersonModel {
	private String mPersonName;
	private String mPersonPhone;
	/**
	 * Its first character decides the order in WinPinyinComparatorUtils, so it must be non-null
	 * and non-empty before sorting.
	 */
	private String mPersonFristPinYin;
	private boolean mIsChecked;

	public boolean isChecked() {
		return mIsChecked;
	}

	public void setIsChecked(boolean isChecked) {
		mIsChecked = isChecked;
	}

	public String getPersonName() {
		return mPersonName;
	}

	public void setPersonName(String personName) {
		mPersonName = personName;
	}

	public String getPersonPhone() {
		return mPersonPhone;
	}

	public void setPersonPhone(String personPhone) {
		mPersonPhone = personPhone;
	}

	public String getPersonFristPinYin() {
		return mPersonFristPinYin;
	}

	public void setPersonFristPinYin(String personFristPinYin) {
		mPersonFristPinYin = personFristPinYin;
	}

}
