/*
 * Request body with dealer id, store name, spell and page number, serialized through JsonModel.
 */
package zct.hsgd.component.protocol.datamodle;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

public class M359DealerAcvt extends JsonModel {
    private static final long serialVersionUID = 1L;
    @JsonColumn
    public String dealerid;
    @JsonColumn
    public String storename;
    @JsonColumn
    public String spell = "";
    @JsonColumn
    public String pageno;

    /**
     * The no-argument form sets every field to an empty string, not null.
     */
    public M359DealerAcvt() {
        dealerid = "";
        storename = "";
        spell = "";
        pageno = "";
    }

    /**
     * Stores the arguments as given, so a null argument stays null.
     */
    public M359DealerAcvt(String dealerid, String storename, String spell, String pageno) {
        this.dealerid = dealerid;
        this.storename = storename;
        this.spell = spell;
        this.pageno = pageno;
    }
}
