/*
 * Sends the same request-based upload as its parent, but overwrites PID with 899 after the parent
 * sets 898.
 */
package zct.hsgd.component.protocol.p8xx;

import android.content.Context;

import zct.hsgd.component.protocol.p8xx.model.M898UploadRequest;

public class WinProtocol899 extends WinProtocol898Upload {

    public WinProtocol899(Context context, M898UploadRequest request) {
        super(context, request);
        PID = 899;
    }
}
