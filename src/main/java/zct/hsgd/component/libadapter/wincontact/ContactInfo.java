/*
 * Mutable holder for one contact's nickname, company, title, photo path and a list of attributes
 * that is built up through addAttri.
 */
package zct.hsgd.component.libadapter.wincontact;

import java.util.ArrayList;
import java.util.List;

public class ContactInfo {
    private String mNickName;
    private String mCompany;
    private String mTitle;
    private String mPhotoPath;
    /**
     * Created lazily by the first non-null addAttri, so it stays null until then.
     */
    private List<ContactAttribute> mAttris;

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        this.mNickName = nickName;
    }

    public String getCompany() {
        return mCompany;
    }

    public void setCompany(String com) {
        this.mCompany = com;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Returns the live list, or null if no attribute was ever added, so callers must handle null,
     * and edits they make change this object.
     */
    public List<ContactAttribute> getAttris() {
        return mAttris;
    }

    public String getPhotoPath() {
        return mPhotoPath;
    }

    public void setPhotoPath(String photoPath) {
        mPhotoPath = photoPath;
    }

    /**
     * Null attributes are ignored, while duplicates are kept.
     */
    public void addAttri(ContactAttribute attri) {
        if (attri == null) {
            return;
        }
        if (mAttris == null) {
            mAttris = new ArrayList<>();
        }
        mAttris.add(attri);
    }
}
