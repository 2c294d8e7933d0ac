/*
 * Callback invoked with the selected province, city and county as three separate area objects.
 */
package zct.hsgd.winlocatearea;

import zct.hsgd.winlocatearea.areas.AreaCity;
import zct.hsgd.winlocatearea.areas.AreaCounty;
import zct.hsgd.winlocatearea.areas.AreaProvince;

public interface OnCountySelectListener {
		void onCountySelected(AreaProvince province, AreaCity city, AreaCounty county);
}
