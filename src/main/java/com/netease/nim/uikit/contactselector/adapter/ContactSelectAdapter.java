/*
 * Adds contact selection to the contact list adapter by keeping a set of selected contact IDs.
 * Position-based selectItem, cancelItem and isSelected map a list row to its ContactItem's contact
 * ID, and rows of any other type are ignored. getSelectedItem turns the ID set back into
 * ContactItem objects using user info from WinFriendUserInfoCache.
 */
package com.netease.nim.uikit.contactselector.adapter;

import android.content.Context;

import com.netease.nim.uikit.cache.WinFriendUserInfoCache;
import com.netease.nim.uikit.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.contact.core.item.ContactItem;
import com.netease.nim.uikit.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.contact.core.model.ContactGroupStrategy;
import com.netease.nim.uikit.contact.core.model.IContact;
import com.netease.nim.uikit.contact.core.query.IContactDataProvider;
import com.netease.nim.uikit.contact.core.util.ContactHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import zct.hsgd.component.protocol.p11xx.model.WinNimUserInfo;

public class ContactSelectAdapter extends ContactDataAdapter {

    /**
     * A HashSet collapses duplicate IDs and keeps no order, so getSelectedItem returns items in
     * arbitrary order.
     */
    private HashSet<String> mSelects = new HashSet<>();

    public ContactSelectAdapter(Context context, ContactGroupStrategy strategy, IContactDataProvider dataProvider) {
        super(context, strategy, dataProvider);
    }

    /**
     * Preselected accounts are merged into the current selection rather than replacing it.
     */
    public final void setAlreadySelectedAccounts(List<String> accounts) {
        mSelects.addAll(accounts);
    }

    /**
     * Returns null, not an empty list, when nothing is selected; IDs whose user info is found
     * neither in the cache nor the database are skipped, so the list can be shorter than the
     * selection.
     */
    public final List<ContactItem> getSelectedItem() {
        if (mSelects.isEmpty()) {
            return null;
        }
        List<ContactItem> list = new ArrayList<ContactItem>();
        WinNimUserInfo info = null;
        for (String userId : mSelects) {
            info = WinFriendUserInfoCache.getInstance().getUserInfo(userId);
            if (null != info) {
                list.add(new ContactItem(ContactHelper.makeContactFromUserInfo(info), 1));
            }
        }
        return list;
    }

    public final void selectItem(int position) {
        AbsContactItem item = (AbsContactItem) getItem(position);
        if (item != null && item instanceof ContactItem) {
            mSelects.add(((ContactItem) item).getContact().getContactId());
        }
        // The list is redrawn even when the row was not a ContactItem and nothing changed.
        notifyDataSetChanged();
    }

    public final boolean isSelected(int position) {
        AbsContactItem item = (AbsContactItem) getItem(position);
        if (item != null && item instanceof ContactItem) {
            return mSelects.contains(((ContactItem) item).getContact().getContactId());
        }
        return false;
    }

    public final void cancelItem(int position) {
        AbsContactItem item = (AbsContactItem) getItem(position);
        if (item != null && item instanceof ContactItem) {
            mSelects.remove(((ContactItem) item).getContact().getContactId());
        }
        notifyDataSetChanged();
    }

    /**
     * Removes by contact ID without calling notifyDataSetChanged, so the caller must refresh the
     * list itself.
     */
    public final void cancelItem(IContact contact) {
        mSelects.remove(contact.getContactId());
    }
}
