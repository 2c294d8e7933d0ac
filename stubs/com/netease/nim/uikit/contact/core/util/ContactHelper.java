// Stand-in for the NetEase IM UIKit ContactHelper (contact.core.util): contact entries made from profiles.
package com.netease.nim.uikit.contact.core.util;

import android.text.TextUtils;

import com.netease.nim.uikit.contact.core.model.IContact;

import zct.hsgd.component.protocol.p11xx.model.WinNimUserInfo;

public class ContactHelper {

    /** the contact entry of the app's profile of an account: its account and name (else the account) */
    public static IContact makeContactFromUserInfo(final WinNimUserInfo userInfo) {
        return new IContact() {
            @Override
            public String getContactId() {
                return userInfo.getAccount();
            }

            @Override
            public String getDisplayName() {
                String name = userInfo.getName();
                return TextUtils.isEmpty(name) ? userInfo.getAccount() : name;
            }
        };
    }
}
