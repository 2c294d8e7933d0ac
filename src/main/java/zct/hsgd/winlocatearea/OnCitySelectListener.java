/*
 * Callback invoked with the selected province and city pair.
 */
package zct.hsgd.winlocatearea;

import zct.hsgd.winlocatearea.areas.AreaCity;
import zct.hsgd.winlocatearea.areas.AreaProvince;

public interface OnCitySelectListener {
		void onCitySelected(AreaProvince province, AreaCity city);
}
