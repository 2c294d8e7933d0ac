/*
 * Plain holder for the protocol 769 request values. The three strings start as null and are stored
 * unchanged.
 */
package zct.hsgd.component.protocol.p7xx.model;

/**
 * 769请求: 消息的发送方, 接收方和消息类型.
 */
public class M769Request {

    private String mFrom;
    private String mTo;
    private String mMsgtype;

    public String getFrom() {
        return mFrom;
    }

    public void setFrom(String from) {
        mFrom = from;
    }

    public String getTo() {
        return mTo;
    }

    public void setTo(String to) {
        mTo = to;
    }

    public String getMsgtype() {
        return mMsgtype;
    }

    public void setMsgtype(String msgtype) {
        mMsgtype = msgtype;
    }
}
