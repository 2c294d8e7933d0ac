/*
 * Serializable item whose public fields carry JsonColumn annotations, with content annotated under
 * the name cont.
 */
package zct.hsgd.component.protocol.datamodle;

import android.text.TextUtils;

import java.io.Serializable;

import zct.hsgd.winbase.json.JsonColumn;

public class Item379 implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonColumn
    public String itemId;
    @JsonColumn
    public String title;
    @JsonColumn(opt = true, value = "cont")
    public String content;
    @JsonColumn(opt = true)
    public String created;
    @JsonColumn(opt = true)
    public String like;
    @JsonColumn(opt = true)
    public String status;
    @JsonColumn(opt = true)
    public String answer;

    /**
     * True only when status is exactly "1"; TextUtils.equals returns false for a null status.
     */
    public boolean hasAnswer() {
        return TextUtils.equals("1", status);
    }
}
