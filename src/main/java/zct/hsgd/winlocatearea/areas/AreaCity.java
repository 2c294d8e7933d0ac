/*
 * A city node that owns an ordered list of counties. deepClone copies the city and then each
 * county through AreaCounty.deepClone, so the copy's county list is separate from the original's.
 * If cloning fails, it rebuilds the city from the code, name and pinyin fields inherited from
 * AreaBase.
 */
package zct.hsgd.winlocatearea.areas;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 城市。
 */
public class AreaCity extends AreaBase implements Cloneable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Starts empty and keeps insertion order. setCounties can replace it with any list, including
	 * null, which getCountiesCount reports as zero.
	 */
	private List<AreaCounty> counties = new ArrayList<AreaCounty>();

    public AreaCity() {
    }
    
    public AreaCity(String code, String name, String pinyin) {
    	super.code = code;
    	super.name = name;
    	super.pinyin = pinyin;
    }
    
    public AreaCity(String code, String name) {
    	this(code, name, null);
    }

    public List<AreaCounty> getCounties() {
        return counties;
    }

    public void setCounties(List<AreaCounty> counties) {
        this.counties = counties;
    }
    
    public void addCounty(AreaCounty county) {
        counties.add(county);
    }
    
    public int getCountiesCount() {
    	return counties == null ? 0 : counties.size();
    }
    
    @Override
    protected Object clone() throws CloneNotSupportedException {
    	// Object.clone gives a shallow copy, so the result still points at this city's counties
    	// list until deepClone swaps it out.
    	return super.clone();
    }
    
    public AreaCity deepClone() {
    	AreaCity newCity;
    	try {
    		newCity = (AreaCity) clone();
			// The shared list is replaced before copies are added. Otherwise the loop below would
			// append the county copies to the original city's list as well.
			newCity.setCounties(new ArrayList<AreaCounty>());
		} catch (CloneNotSupportedException e) {
			// Fallback path: the new city already starts with its own empty list from the field
			// initializer, so the loop below can fill it the same way.
			newCity = new AreaCity(code, name, pinyin);
			WinLog.e(e);
		}
    	// The loop walks the original list, so the copy keeps the same county order.
    	for (AreaCounty county : counties) {
    		newCity.addCounty(county.deepClone());
    	}
    	return newCity;
    }

}
