/*
 * Serializable holder of one activity's id, passed between screens; the fixed serialVersionUID
 * keeps earlier serialized forms readable.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;

/**
 * 活动信息; 作为活动列表(M369ResultItem/M886ResultItem)的一项, 也在页面间以Serializable传递.
 */
public class AcvtDetails implements Serializable {

    private static final long serialVersionUID = -4379036585613062845L;

    public String activitiesid;// 活动ID

    public String getActivitiesid() {
        return activitiesid;
    }
}
