// Stand-in for the NetEase IM UIKit ContactHelper (business package): set-up of the contact list.
package com.netease.nim.uikit.business.contact.core.util;

import com.netease.nim.uikit.business.contact.core.query.PinYin;

public class ContactHelper {

    private static boolean sInited;

    /**
     * The stand-in's contact list needs only the pinyin ordering, which PinYin.init sets up; this
     * records that the contact set-up step ran after it.
     */
    public static void init() {
        sInited = PinYin.validate();
    }
}
