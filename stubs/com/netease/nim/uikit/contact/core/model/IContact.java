// Stand-in for the NetEase IM UIKit IContact: an entry of the contact list.
package com.netease.nim.uikit.contact.core.model;

public interface IContact {

    /** the account (or team id) the entry stands for */
    String getContactId();

    /** the name shown */
    String getDisplayName();
}
