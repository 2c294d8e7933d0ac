/*
 * Serializable base whose fromJson fills this object's own fields from a JSON string and whose
 * toJson renders it back, both through Json.
 */
package zct.hsgd.winbase.json;

import androidx.annotation.Keep;

import java.io.Serializable;

import zct.hsgd.winbase.winlog.WinLog;

@Keep
public class JsonModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public void fromJson(String json) {
        try {
            Json.from(json, this);
        } catch (Exception e) {
            // Failures are logged and swallowed, so callers get no signal that parsing failed.
            WinLog.e(e);
        }
    }

    public String toJson() {
        try {
            return Json.to(this);
        } catch (Exception e) {
            WinLog.e(e);
        }
        // Reached only when serialization throws; the error is already logged.
        return null;
    }
}
