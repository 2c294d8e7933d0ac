/*
 * Result channel with success and error overloads for numbers, strings, JSON values, bytes or no
 * value, plus a registration hook.
 */
package zct.hsgd.component.libadapter.wincordova;

import org.json.JSONArray;
import org.json.JSONObject;

public interface CordovaCallback {

    void registCallback();

    void success(int time);

    void success(String addon);

    void success(JSONObject obj);

    void success(JSONArray arr);

    void success(byte[] md5);

    void success();

    void error(int status);

    void error(String msg);

    void error(JSONObject obj);
}
