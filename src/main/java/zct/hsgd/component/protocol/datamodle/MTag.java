/*
 * Fills name and tag strings from a JSON string through the ModelInterface toModel call, and
 * missing keys become empty strings. Invalid JSON is logged and leaves the previous values, which
 * are null on a new instance. toModel returns this through an unchecked cast, so the caller's type
 * must fit MTag.
 */
package zct.hsgd.component.protocol.datamodle;

import org.json.JSONObject;

import zct.hsgd.component.protocol.datamodle.interfaces.ModelInterface;
import zct.hsgd.winbase.winlog.WinLog;

public class MTag implements ModelInterface {
    private static final String NAME = "name";
    private static final String TAG = "tag";
    private String name;
    private String tag;

    @Override
    public <T> T toModel(String s) {

        try {
            JSONObject jsonObject = new JSONObject(s);

            name = jsonObject.optString(NAME);
            tag = jsonObject.optString(TAG);

        } catch (Exception e) {
            WinLog.e(e);
        }
        return (T) this;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setName(String name) {
        this.name = name;
    }
}
