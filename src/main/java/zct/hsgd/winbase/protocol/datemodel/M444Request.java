/*
 * Plain holder for three string values, a user id, a file name and contact data kept as JSON text,
 * each with a getter and setter and no validation.
 */
package zct.hsgd.winbase.protocol.datemodel;

public class M444Request {
    private String mUserId;
    private String mFileName;
    private String mContactJson;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String mFileName) {
        this.mFileName = mFileName;
    }

    public String getContactJson() {
        return mContactJson;
    }

    public void setContactJson(String mContactJson) {
        this.mContactJson = mContactJson;
    }

}
