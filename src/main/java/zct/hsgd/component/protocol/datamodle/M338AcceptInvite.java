/*
 * Carries a user and phone pair that is given only through the constructor.
 */
package zct.hsgd.component.protocol.datamodle;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;
import zct.hsgd.winbase.winlog.WinLog;

public class M338AcceptInvite extends JsonModel {

    private static final long serialVersionUID = 1L;

    @JsonColumn
    public String tel = "";

    @JsonColumn
    public String user = "";

    /**
     * Field initializers run before this body, so the arguments replace the empty-string defaults;
     * a null argument leaves the field null.
     */
    public M338AcceptInvite(String user, String tel) {

        try {
            this.tel = tel;
        } catch (Exception e) {
            WinLog.e(e);
            this.tel = "";
        }

        try {
            this.user = user;
        } catch (Exception e) {
            WinLog.e(e);
            this.user = "";
        }

    }

}
