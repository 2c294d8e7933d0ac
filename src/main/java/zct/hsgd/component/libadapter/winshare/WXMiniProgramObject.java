/*
 * A plain mutable holder for the fields of a mini-program share, such as title, description, page
 * path, user name, fallback web page URL, transaction id, type and thumbnail. It has no logic:
 * each field is only stored and returned by its accessor pair.
 */
package zct.hsgd.component.libadapter.winshare;

import android.graphics.Bitmap;

public class WXMiniProgramObject {
    /**
     * Kept alongside mBitmap with no syncing between the two, so setting one leaves the other as
     * it was.
     */
    private byte[] mBitmapBytes;
    private Bitmap mBitmap;
    private String mWebpageUrl;
    private String mUserName;
    private String mPath;
    private String mTitle;
    private String mDescription;
    /**
     * Stored as given. Nothing here generates or checks it.
     */
    private String mTransaction;
    /**
     * An int with no validation. It stays 0 until setType is called.
     */
    private int mType;

    public byte[] getmBitmapBytes() {
        return mBitmapBytes;
    }

    /**
     * Keeps the caller's array reference, so later changes to that array are visible through the
     * getter.
     */
    public void setmBitmapBytes(byte[] mBitmapBytes) {
        this.mBitmapBytes = mBitmapBytes;
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    public void setmBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    public String getWebpageUrl() {
        return mWebpageUrl;
    }

    public void setWebpageUrl(String mWebpageUrl) {
        this.mWebpageUrl = mWebpageUrl;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String mPath) {
        this.mPath = mPath;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public String getTransaction() {
        return mTransaction;
    }

    public void setTransaction(String mTransaction) {
        this.mTransaction = mTransaction;
    }

    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }
}
