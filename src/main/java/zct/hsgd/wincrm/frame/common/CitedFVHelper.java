/*
 * Picks and builds the fragment that renders a cited resource from its FC and FV codes.
 * getCitedFVView sends FC_3100 resources with the listed FV codes to getCitedView, and all others
 * to ViewCreator. getCitedView maps an FV code to a fragment, some created by reflection from
 * classes supplied by WinRetailHelper. It attaches tree codes and a cache flag as arguments and
 * returns null when nothing matches or construction fails. getFragment instantiates the class that
 * FcFvXMLManager names for an FC/FV pair.
 */
package zct.hsgd.wincrm.frame.common;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.xmlparser.FcFvXMLManager;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.frame.qa2.engine.ViewCreator;

public class CitedFVHelper {
    public static WinResBaseFragment getCitedFVView(Activity activity, ResourceObject resObj, ResourceObject parent) {
        String fc = resObj.getFCCode();
        String fv = resObj.getFVCode();

        WinResBaseFragment citedFragment = null;

        // FV_1N01 is not in this list, so an FC_3100 resource with FV_1N01 goes to ViewCreator.
        if ("FC_3100".equals(fc)
                && ("FV_5000".equals(fv) || "FV_1000".equals(fv)
                    || "FV_SALER_INFO".equals(fv)
                    || "FV_HPH_LIST".equals(fv)
                    || "FV_HUIXIAODIAN_MANAGEEMENT".equals(fv)
                    || "FV_1N00".equals(fv))) {
            citedFragment = getCitedView(resObj, parent);
        } else {
            citedFragment = ViewCreator.create(activity, resObj,parent,false);
        }

        return citedFragment;
    }

    public static CitedImageBaseFragment getCitedView(ResourceObject obj, ResourceObject parent) {
        Bundle bd = new Bundle();
        bd.putString("treecode", obj.getTreeCode());
        bd.putString("ptreecode", parent.getTreeCode());
        // The flag is "0" when the local cache comes first and "1" otherwise.
        bd.putString("cache", obj.isLocalCacheFirst() ? "0" : "1");

        CitedImageBaseFragment citedFragment = null;
        String fv = obj.getFVCode();
        if ("FV_5000".equals(fv)) {
            citedFragment = new CitedFV5000Fragment();
        } else if ("FV_1000".equals(fv)) {
            citedFragment = new CitedFV1000Fragment();
        } else if("FV_1N00".equals(fv)){
            try {
                citedFragment = new FV_1N00Fragment();
            } catch (Exception e) {
                WinLog.e(e);
            }
        } else if("FV_1N01".equals(fv)){
            citedFragment = new FV_1N01Fragment();
        } else if ("FV_SALER_INFO".equals(fv)) {
            // FV_SALER_INFO produces a fragment only when Project.isWinretailsaler is true;
            // otherwise the result is null.
            if (Project.isWinretailsaler()) {
                try {
                    citedFragment = (CitedImageBaseFragment) WinRetailHelper.salerUserInfoFrgt().newInstance();
                } catch (Exception e) {
                    WinLog.e(e);
                }
            }
        } else if ("FV_HUIXIAODIAN_MANAGEEMENT".equals(fv)) {
            try {
                citedFragment = (CitedImageBaseFragment) WinRetailHelper.salerUserInfoFrgt().newInstance();
            } catch (Exception e) {
                WinLog.e(e);
            }
        } else if("FV_HPH_LIST".equals(fv)){
            // A null class from WinRetailHelper leaves the result null.
            Class cla = WinRetailHelper.getDealerFV1N01Fragment();
            if (cla != null) {
                try {
                    citedFragment = (CitedImageBaseFragment) cla.newInstance();
                } catch (InstantiationException e) {
                    WinLog.e(e);
                } catch (IllegalAccessException e) {
                    WinLog.e(e);
                }
            }
        }

        // Arguments are attached only to a constructed fragment, so callers must handle a null
        // result.
        if (citedFragment != null) {
            citedFragment.setArguments(bd);
        }

        return citedFragment;
    }

    public static WinResBaseFragment getFragment(String fc, String fv) {
        String claString = FcFvXMLManager.getInstance().getFragment(fc, fv);

        Class cla = null;
        WinResBaseFragment fragment = null;
        try {
            // A null or empty class name gives null. Any failure to load, instantiate or cast the
            // class is logged, and null is returned.
            if (!TextUtils.isEmpty(claString)) {
                cla = Class.forName(claString);
                if (cla != null) {
                    fragment = (WinResBaseFragment) cla.newInstance();
                }
            }
        } catch (Exception e) {
            WinLog.e(e);

        }
        return fragment;
    }
}
