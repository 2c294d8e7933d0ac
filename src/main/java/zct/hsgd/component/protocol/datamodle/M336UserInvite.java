/*
 * Invite request body: the two-argument constructor fills the phone list and task id, while tel,
 * user and smscont start as empty strings.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.List;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

public class M336UserInvite extends JsonModel {

    private static final long serialVersionUID = 1L;

    @JsonColumn
    public String tel = "";

    @JsonColumn
    public String user = "";

    @JsonColumn
    public String taskid = "";

    @JsonColumn
    public String smscont = "";

    /**
     * Null after the no-argument constructor. The two-argument constructor stores the caller's
     * list reference, so later changes to that list show here.
     */
    @JsonColumn
    public List<String> invitetel;

    public M336UserInvite() {
        super();
    }

    public M336UserInvite(List<String> mphones, String taskID) {
        this.invitetel = mphones;
        this.taskid = taskID;
    }
}
