/*
 * Serializable holder for an area list and a verify switch flag, the type
 * IAreaListener.getAreaSuccess receives; both are plain getter and setter pairs.
 */
package zct.hsgd.winlocatearea.areadatadb;

import java.io.Serializable;
import java.util.List;

public class AreaModel implements Serializable{
	private boolean mVerifySwitch;
	private List<AreaDataEntity> mAreaList;

	public boolean isVerifySwitch() {
		return mVerifySwitch;
	}

	public void setVerifySwitch(boolean mVerifySwitch) {
		this.mVerifySwitch = mVerifySwitch;
	}

	public List<AreaDataEntity> getAreaList() {
		return mAreaList;
	}

	public void setAreaList(List<AreaDataEntity> mAreaList) {
		this.mAreaList = mAreaList;
	}
	
}
