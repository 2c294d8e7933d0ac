/*
 * Callback delivering area entities plus a finished flag, or an error message.
 */
package zct.hsgd.winlocatearea;

import java.util.List;

import zct.hsgd.winlocatearea.areadatadb.AreaDataEntity;

public interface IAreaPickerListener {
	
	void onIAreaPicker(List<AreaDataEntity> areaDataEntityList, boolean isfinish);
	
	void onGetFailed(String err);
}
