/*
 * Serializable holder of public settings for a scanner screen: title text, accepted formats, size,
 * tip text, which code kinds and buttons to show, a layout id and a class name kept in backCls.
 */
package zct.hsgd.winbase.libadapter.winscannersdk;

import java.io.Serializable;
import java.util.ArrayList;

public class ScannerParam implements Serializable {
	private static final long serialVersionUID = 1L;

	public String titleBar;
	public ArrayList<String> formats;
	public int width;
	public int height;
	public String tipMsg;
	public boolean finishWhenSuccess;
	public boolean showLightButton; // 是否显示手电筒
	public boolean scanQR; // 是否扫描二维码
	public boolean scan1Dim; // 是否扫描一维码
	public int scanner_layout_id;
	
	public String backCls;
	
}
