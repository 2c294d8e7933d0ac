// Stand-in for the NetEase IM UIKit IContactDataProvider: where the contact list gets its rows.
package com.netease.nim.uikit.contact.core.query;

import com.netease.nim.uikit.contact.core.item.AbsContactItem;

import java.util.List;

public interface IContactDataProvider {

    /** the rows to show */
    List<AbsContactItem> provide();
}
