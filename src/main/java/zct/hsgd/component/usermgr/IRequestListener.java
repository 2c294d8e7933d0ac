/*
 * Callback receiving a user request's response, tip text and caller parameter.
 */
package zct.hsgd.component.usermgr;

import zct.hsgd.winbase.parser.Response;

public interface IRequestListener {

    /**
     * CRUD请求的结果
     */
    public void onUserRequestResult(Response resp, String winTips, Object para);
}
