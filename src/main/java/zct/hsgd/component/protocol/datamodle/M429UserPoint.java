/*
 * Describes a user point record that is sent or read as JSON through JsonModel. The constructors
 * stamp datetime with the current time from UtilsDate.getNow. fromJson runs the base mapping and
 * then back-fills four identity fields from the raw JSON.
 */
package zct.hsgd.component.protocol.datamodle;

import android.text.TextUtils;

import org.json.JSONObject;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.winlog.WinLog;

public class M429UserPoint extends JsonModel {
    private static final long serialVersionUID = 1L;

    @JsonColumn
    public String type = "";

    @JsonColumn
    public String itemid = "";

    @JsonColumn
    public String username = "";

    @JsonColumn
    public String datetime = "";

    @JsonColumn
    public String filename = "";

    @JsonColumn(opt = true)
    public String contentId = "";

    @JsonColumn
    public String longitude;

    @JsonColumn
    public String latitude;

    @JsonColumn
    public String userid;

    @JsonColumn
    public String actid;

    @JsonColumn
    public String storeid;

    public M429UserPoint() {
    }

    /**
     * Six-argument form with the order type, itemid, filename, actid, username, storeid, which
     * differs from the seven-argument form. userid receives the same value as username.
     */
    public M429UserPoint(String type, String itemid, String filename, String actid,
                         String username, String storeid) {
        this.type = type;
        this.itemid = itemid;
        this.filename = filename;
        this.actid = actid;
        this.datetime = UtilsDate.getNow();
        // 将username复制到userid上
        this.username = username;
        this.userid = username;
        this.storeid = storeid;
        location();
    }

    /**
     * Seven-argument form that sets each identity field from its own argument. Its positions
     * differ from the six-argument form, so passing arguments in the other order mixes up actid
     * and userid without any error.
     */
    public M429UserPoint(String type, String itemid, String filename, String userid,
                         String username, String actid, String storeid) {
        this.type = type;
        this.itemid = itemid;
        this.filename = filename;
        this.username = username;
        this.userid = userid;
        this.actid = actid;
        this.storeid = storeid;
        this.datetime = UtilsDate.getNow();
    }

    public M429UserPoint(String type, String itemid, String filename, String username) {
        // Uses username for both userid and username, and empty strings for actid and storeid.
        this(type, itemid, filename, username, username, "", "");
    }

    private void location() {
    }

    @Override
    public void fromJson(String json) {
        // The base mapping runs first, and the checks below fill only the fields it left null or
        // empty.
        super.fromJson(json);
        try {
            JSONObject root = new JSONObject(json);

            // 补充未解析到的字段
            if (TextUtils.isEmpty(type)) {
                // getString throws when a key is missing. The catch below logs it, and the later
                // fields in this sequence stay unfilled, so the order of these checks matters.
                type = root.getString("type");
            }
            if (TextUtils.isEmpty(storeid)) {
                storeid = root.getString("storeid");
            }
            if (TextUtils.isEmpty(userid)) {
                userid = root.getString("userid");
            }
            if (TextUtils.isEmpty(username)) {
                username = root.getString("username");
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }
}
