/*
 * Represents one province: the code, name and pinyin fields it sets on AreaBase, plus an ordered
 * list of its cities. AreaManager builds these while parsing and attaches cities through addCity;
 * deepClone gives callers a copy whose city list and city objects are separate from the stored
 * ones.
 */
package zct.hsgd.winlocatearea.areas;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.R;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 省份。
 */
public class AreaProvince extends AreaBase implements Cloneable {
	
	private static final long serialVersionUID = 1L;
	private List<AreaCity> cities = new ArrayList<AreaCity>();

	public AreaProvince() {
    }
    
    public AreaProvince(String code, String name, String pinyin) {
    	super.code = code;
    	super.name = name;
    	super.pinyin = pinyin;
    }
    
    /**
     * Leaves pinyin null; the JSON parser in AreaManager uses this form.
     */
    public AreaProvince(String code, String name) {
    	this(code, name, null);
    }

    public List<AreaCity> getCities() {
        return cities;
    }

    public void setCities(List<AreaCity> cities) {
        this.cities = cities;
    }
    
    public void addCity(AreaCity city) {
        this.cities.add(city);
    }
    
    /**
     * Reports zero when setCities was given null.
     */
    public int getCityCount() {
        return cities == null ? 0 : cities.size();
    }
    
    /**
     * 是否直辖市
     */
    public boolean isMunicipalities() {
    	// True when name equals one of eight string resources, two variants for each of four
    	// municipalities, read from the application on every call.
    	if (WinBase.getApplication().getString(R.string.area_province_beijing_city).equals(name)
        		|| WinBase.getApplication().getString(R.string.area_province_beijing).equals(name)
        		|| WinBase.getApplication().getString(R.string.area_province_shanghai_city).equals(name)
        		|| WinBase.getApplication().getString(R.string.area_province_shanghai).equals(name)
        		|| WinBase.getApplication().getString(R.string.area_province_tianjin_city).equals(name)
        		|| WinBase.getApplication().getString(R.string.area_province_tianjin).equals(name)
        		|| WinBase.getApplication().getString(R.string.area_province_chongqing_city).equals(name)
        		|| WinBase.getApplication().getString(R.string.area_province_chongqing).equals(name)) {
    		return true;
    	} else {
    		return false;
    	}
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
    	// Shallow copy: the copy shares the cities list until deepClone replaces it.
    	return super.clone();
    }
    
    public AreaProvince deepClone() {
    	AreaProvince newProvince;
    	try {
    		newProvince = (AreaProvince) this.clone();
    		// Without this new list, the cities added below would also be appended to the
    		// original's list.
    		newProvince.setCities(new ArrayList<AreaCity>());
    	} catch (CloneNotSupportedException e) {
			WinLog.e(e);
			// Fallback that rebuilds the province from its fields; its city list is filled by the
			// loop below.
			newProvince = new AreaProvince(code, name, pinyin);
		}
    	for (AreaCity city : cities) {
    		newProvince.addCity(city.deepClone());
    	}
    	return newProvince;
    }

}
