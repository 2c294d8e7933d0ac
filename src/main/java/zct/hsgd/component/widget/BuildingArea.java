/*
 * A named, coded area holding its building projects. dump logs the name, the project count and
 * each project in turn. ishasEffectiveProject returns true as soon as any project's effictive flag
 * equals OK.
 */
package zct.hsgd.component.widget;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.winlog.WinLog;

public class BuildingArea {

    public String areaName;
    public String areaCode;

    public void dump(){
        WinLog.t("areaname:", areaName);
        WinLog.t("buildings Count:", projects.size()+"");
        for (BuildingProject project:projects){
            project.dump();
        }
    }
    public List<BuildingProject> projects = new ArrayList<>();


    public boolean ishasEffectiveProject(){
        for (int i=0;i<projects.size();i++){
            // A project whose effictive is null makes this call throw NullPointerException.
            if (projects.get(i).effictive.equals(BuildingProject.OK)){
               return true;
            }
        }
        return false;
    }
}
