// Stand-in for the NetEase IM SDK (nimlib) Event: a published state event, e.g. a user going online.
package com.netease.nimlib.sdk.qchat.event.model;

import java.io.Serializable;

public class Event implements Serializable {

    private final int mEventType;
    private final int mEventValue;
    private final String mPublisherAccount;
    private final long mPublishTime;

    public Event(int eventType, int eventValue, String publisherAccount, long publishTime) {
        mEventType = eventType;
        mEventValue = eventValue;
        mPublisherAccount = publisherAccount;
        mPublishTime = publishTime;
    }

    /** 1 is the online-state event */
    public int getEventType() {
        return mEventType;
    }

    public int getEventValue() {
        return mEventValue;
    }

    public String getPublisherAccount() {
        return mPublisherAccount;
    }

    /** ms */
    public long getPublishTime() {
        return mPublishTime;
    }
}
