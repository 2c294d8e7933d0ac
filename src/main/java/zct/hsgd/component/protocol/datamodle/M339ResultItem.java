/*
 * One record: a JobsLayer list that starts empty, plus number, code, score and share values stored
 * as strings and null until set.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;
import java.util.List;

public class M339ResultItem {
    public List<JobsLayer> task_list = new ArrayList<JobsLayer>();
    public String number;
    public String record_code;
    public String score;
    public String isshare;
    public String share_score;
}
