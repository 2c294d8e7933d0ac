package zct.hsgd.component.libadapter.wincontact;

/**
 * One attribute of a contact (a phone number or an e-mail address) that is written to the
 * address book together with its {@link ContactInfo}.
 * The type is the sub type of the address book row, e.g. 2 for a mobile phone number.
 */
public class ContactAttribute {
    private ContactMimeType mAttriType;
    private int mType;
    private String mValue;

    public ContactMimeType getAttriType() {
        return mAttriType;
    }

    public void setAttriType(ContactMimeType attriType) {
        mAttriType = attriType;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }
}
