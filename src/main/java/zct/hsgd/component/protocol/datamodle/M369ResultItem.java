/*
 * Holds an operation code and a list of AcvtDetails entries through plain getters and setters. The
 * list starts empty, not null.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取活动列表信息
 */

public class M369ResultItem {
    public String opCode;// 操作码
    public List<AcvtDetails> activitiesList = new ArrayList<>();// 活动信息list

    public String getOpCode() {
        return opCode;
    }

    public void setOpCode(String opCode) {
        this.opCode = opCode;
    }

    public List<AcvtDetails> getActivitiesList() {
        return activitiesList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here, and null can be
     * stored.
     */
    public void setActivitiesList(List<AcvtDetails> activitiesList) {
        this.activitiesList = activitiesList;
    }
}
