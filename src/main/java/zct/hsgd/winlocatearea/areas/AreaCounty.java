/*
 * A county leaf node with no child collection. Its deepClone is a plain field copy via
 * Object.clone, and it falls back to the three-argument constructor if cloning fails.
 */
package zct.hsgd.winlocatearea.areas;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 县。
 */
public class AreaCounty extends AreaBase implements Cloneable {
	
	private static final long serialVersionUID = 1L;

	public AreaCounty() {
    }
    
    public AreaCounty(String code, String name, String pinyin) {
    	super.code = code;
    	super.name = name;
    	super.pinyin = pinyin;
    }
    
    public AreaCounty(String code, String name) {
    	this(code, name, null);
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
    	return super.clone();
    }
    
    public AreaCounty deepClone() {
    	AreaCounty county;
		try {
			// This calls super.clone() directly, not the overridden clone(); the result is the
			// same field-by-field copy of code, name and pinyin.
			county = (AreaCounty) super.clone();
		} catch (CloneNotSupportedException e) {
			county = new AreaCounty(code, name, pinyin);
			WinLog.e(e);
		}
    	return county;
    }
}
