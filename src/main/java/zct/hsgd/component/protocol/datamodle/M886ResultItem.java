/*
 * Holds an opCode with its list of AcvtDetails. The list starts empty, and setActivitiesList
 * replaces the reference, so passing null makes getActivitiesList return null.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;
import java.util.List;

public class M886ResultItem {
	
	public String opCode;
	public List<AcvtDetails> activitiesList;
	
	public M886ResultItem(){
		activitiesList = new ArrayList<AcvtDetails>();
	}

	public String getOpCode() {
		return opCode;
	}

	public List<AcvtDetails> getActivitiesList() {
		return activitiesList;
	}

	public void setActivitiesList(List<AcvtDetails> activitiesList) {
		this.activitiesList = activitiesList;
	}
	
	
}
