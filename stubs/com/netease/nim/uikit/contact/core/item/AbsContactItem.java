// Stand-in for the NetEase IM UIKit AbsContactItem: a row of the contact list.
package com.netease.nim.uikit.contact.core.item;

public abstract class AbsContactItem {

    /** kind of row, e.g. a contact or a group label */
    public abstract int getItemType();

    /** the name shown in the row */
    public abstract String getDisplayName();
}
