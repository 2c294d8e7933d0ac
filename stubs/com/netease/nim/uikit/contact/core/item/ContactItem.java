// Stand-in for the NetEase IM UIKit ContactItem: the contact-list row of one contact.
package com.netease.nim.uikit.contact.core.item;

import com.netease.nim.uikit.contact.core.model.IContact;

public class ContactItem extends AbsContactItem {

    private final IContact mContact;
    private final int mDataItemType;

    public ContactItem(IContact contact, int dataItemType) {
        mContact = contact;
        mDataItemType = dataItemType;
    }

    public IContact getContact() {
        return mContact;
    }

    @Override
    public int getItemType() {
        return mDataItemType;
    }

    @Override
    public String getDisplayName() {
        return mContact.getDisplayName();
    }
}
