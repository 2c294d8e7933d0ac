/*
 * Callback that receives a loaded AreaModel or an error message.
 */
package zct.hsgd.winlocatearea;

import zct.hsgd.winlocatearea.areadatadb.AreaModel;

public interface IAreaListener {
	
	void getAreaSuccess(AreaModel areaModel);
	
	void onGetFailed(String err);
}
