/*
 * Builds the POST request for protocol id 329, which carries nine message fields plus an optional
 * file body. The fields come either from an M329Request or from the second constructor's
 * arguments. getRequestInfo serialises them to JSON, while the file bytes travel separately
 * through setFileByte and getPostFile.
 */
package zct.hsgd.component.protocol;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.component.protocol.p3xx.model.M329Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol329 extends WinProtocolBase {
    private static final String USER = "user";
    private static final String USERTYPE = "usertype";
    private static final String MESSAGETYPE = "messagetype";
    private static final String IMGWIDTH = "imgwidth";
    private static final String IMGHEIGHT = "imgheight";
    private static final String UPLOADFILE = "uploadFile";
    private static final String CONTACT = "contact";
    private static final String DISCUSSION = "discussion";
    private static final String CONTACT_ID = "contact_id";
    /**
     * When set, this is the sole source of request fields, and the nine loose fields below stay
     * null.
     */
    private M329Request mRequest;
    private byte[] mFileBytes;
    private String mUser;
    private String mUsertype;
    private String mMessagetype;
    private String mImgwidth;
    private String mImgheight;
    private String mUploadFile;
    private JSONObject mContact;
    private JSONObject mDiscussion;
    private String mContactId;
    public WinProtocol329(Context context, M329Request request) {
        super(context);
        PID = 329;
        mRequest = request;
    }
    public WinProtocol329(Context context, String user, String usertype, String messagetype, String imgwidth,
                          String imgheight, String uploadFile, JSONObject contact, JSONObject discussion, String contactId) {
        super(context);
        PID = 329;
        mUser = user;
        mUsertype = usertype;
        mMessagetype = messagetype;
        mImgwidth = imgwidth;
        mImgheight = imgheight;
        mUploadFile = uploadFile;
        // contact and discussion are kept as JSONObjects, so they are nested as objects in the
        // request rather than as quoted strings.
        mContact = contact;
        mDiscussion = discussion;
        mContactId = contactId;
    }
    @Override
    public String getRequestInfo() {
        JSONObject json = new JSONObject();
        try {
            // Unlike protocol 204, every key is put without an emptiness check, so empty strings
            // are sent as ""; a null value makes JSONObject.put drop that key instead.
            if (mRequest != null) {
                json.put(USER, mRequest.getUser());
                json.put(USERTYPE, mRequest.getUsertype());
                json.put(MESSAGETYPE, mRequest.getMessagetype());
                json.put(IMGWIDTH, mRequest.getImgwidth());
                json.put(IMGHEIGHT, mRequest.getImgheight());
                json.put(UPLOADFILE, mRequest.getUploadFile());
                json.put(CONTACT, mRequest.getContact());
                json.put(DISCUSSION, mRequest.getDiscussion());
                json.put(CONTACT_ID, mRequest.getContactId());
            } else {
                json.put(USER, mUser);
                json.put(USERTYPE, mUsertype);
                json.put(MESSAGETYPE, mMessagetype);
                json.put(IMGWIDTH, mImgwidth);
                json.put(IMGHEIGHT, mImgheight);
                json.put(UPLOADFILE, mUploadFile);
                json.put(CONTACT, mContact);
                json.put(DISCUSSION, mDiscussion);
                json.put(CONTACT_ID, mContactId);
            }
        } catch (Exception e) {
            // An exception stops the puts midway; it is logged, and the keys added so far are
            // still returned.
            WinLog.e(e);
        }
        return json.toString();
    }
    @Override
    public byte[] getPostFile() {
        // Returns whatever setFileByte last stored, or null if it was never called; getRequestInfo
        // does not include these bytes.
        return mFileBytes;
    }
    public void setFileByte(byte[] mFileBytes) {
        // Stores the caller's array reference without copying, so later changes to that array show
        // up in getPostFile.
        this.mFileBytes = mFileBytes;
    }
    @Override
    public int getProtocalType() {
        return POST;
    }
    @Override
    public void onResult(int pid, Response resp, String requestInfo) {
    }
}
