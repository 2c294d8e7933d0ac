/*
 * Plain record of a building project's name, poi and effictive flag, which is NOOK "0" or OK "1";
 * dump logs all three.
 */
package zct.hsgd.component.widget;

import zct.hsgd.winbase.winlog.WinLog;

public class BuildingProject {

    public static final String NOOK = "0";
    public static final String OK = "1";

    public String name;
    public String poi;
    public String effictive;

    public void dump(){
        WinLog.t("Building:","name:"+name+" poi:"+poi+" effictive:"+effictive);
    }
}
