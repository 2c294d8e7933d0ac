/*
 * Receives a request's result: typed data on success, the bare response envelope on failure, and a
 * separate completion call.
 */
package zct.hsgd.component.protocol.winretailrb;

import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

public interface IRBProtocolCallback<T> {
    void onSuccessful(RBResponseData<T> res);

    void onFailure(RBResponseData res);

    void onDone();
}
