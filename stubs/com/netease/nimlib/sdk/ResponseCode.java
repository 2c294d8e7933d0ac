// Stand-in for the NetEase IM SDK (nimlib) ResponseCode: the result codes the stand-in reports.
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
    /** wrong account or token */
    int RES_EPASSWORD = 302;
    /** not logged in, or the target does not exist */
    int RES_ENONEXIST = 404;
    /** the request has not been allowed, e.g. sending while logged out */
    int RES_EUNAUTHORIZED = 403;
    int RES_EXCEPTION = 1000;
}
