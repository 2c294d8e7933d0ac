/*
 * Receives a request's outcome: a typed ResponseData on success, a raw ResponseData on failure,
 * plus onDone.
 */
package zct.hsgd.component.protocol.newprotocol;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public interface IProtocolCallback<T> {

    void onSuccessful(ResponseData<T> rData);

    void onFailure(ResponseData rData);

    void onDone();
}
