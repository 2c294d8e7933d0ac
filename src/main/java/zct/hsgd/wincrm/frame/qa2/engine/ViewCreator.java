package zct.hsgd.wincrm.frame.qa2.engine;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.xmlparser.FcFvXMLManager;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.utils.UtilsConfigProperties;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * Builds WinResBaseFragment instances from a ResourceObject by resolving the fc and fv codes to a
 * fragment class name.
 */
public class ViewCreator {

    /**
     * Create of the Fragment
     *
     * @param activity the activity
     * @param resource the resource object
     * @return the WinResbaseFragment
     */
    public static WinResBaseFragment create(Activity activity, ResourceObject resource, ResourceObject ppResource) {
        // With no linkage key, the fragment is treated as cited.
        return create(activity, resource, ppResource, null, true);
    }

    public static WinResBaseFragment create(Activity activity, ResourceObject resource, ResourceObject ppResource, boolean isFromCited) {
        return create(activity, resource, ppResource, null, isFromCited);
    }

    public static WinResBaseFragment create(Activity activity, ResourceObject resource, ResourceObject ppResource, String linkageKey) {
        return create(activity, resource, ppResource, linkageKey, true);
    }

    /**
     * Create of the Fragment with the LinkageKey
     *
     * @param activity       the activity
     * @param resource       the resource object
     * @param linkageKey     the LinkageKey
     * @param isFromCited    whether the fragment is cited
     * @return the WinResbaseFragment
     */
    public static WinResBaseFragment create(Activity activity, ResourceObject resource, ResourceObject ppResource, String linkageKey, boolean isFromCited) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(linkageKey)) {
            bundle.putString("linkage_key", linkageKey);
        }
        // The cited flag is always written, so fragments can read it without a default.
        bundle.putBoolean("wincrm_cited_key", isFromCited);
        buildBundle(ppResource, resource, bundle);
        return create(activity, resource, bundle);
    }

    /**
     * create the fragment
     *
     * @param activity the activity
     * @param resource the ResourceObject
     * @param bundle   the Bundle object
     * @return the WinResbaseFragment
     */
    public static WinResBaseFragment create(Activity activity, ResourceObject resource, Bundle bundle) {
        // These keys are written by buildBundle; a caller passing its own bundle must supply them.
        String fcCode = bundle.getString("fccode");
        String fvCode = bundle.getString("fvcode");
        Class<?> clz;
        if (TextUtils.isEmpty(fvCode)) { // the fv code is empty

            // Missing codes are only logged, or shown as a toast in UAT builds; the lookup below
            // still runs with the empty codes.
            if (UtilsConfigProperties.isUatCondition())
                WinToast.show(activity, "FV is  empty");
            WinLog.t("fv is empty !");
        }
        if (TextUtils.isEmpty(fcCode)) {  // the fc code is empty

            if (UtilsConfigProperties.isUatCondition())
                WinToast.show(activity, "FC is  empty");
            WinLog.t("fC is empty !");
        }
        // Null is returned when no class is mapped or creation fails, so callers must handle null.
        WinResBaseFragment winResBaseFragment = null; // the result of fragment
        // look up the fragment class name for the fc/fv codes
        String value = FcFvXMLManager.getInstance().getFragment(fcCode, fvCode);
        try {
            if (!TextUtils.isEmpty(value)) {
                // The mapped class must have a public no-argument constructor and extend
                // WinResBaseFragment; otherwise the exception is only logged and null is returned.
                clz = Class.forName(value); // create the class object
                if (clz != null) {
                    winResBaseFragment = (WinResBaseFragment) clz.newInstance();// create bean
                    winResBaseFragment.setTreeCode(resource.getTreeCode());
                }
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
        return winResBaseFragment;
    }

    /**
     * Fills the bundle with the resource's codes and, when given, its parent's.
     */
    private static void buildBundle(ResourceObject ppResource, ResourceObject resource, Bundle bundle) {
        bundle.putString("treecode", resource.getTreeCode());
        bundle.putString("title", resource.getTitle().getCenterTitle());
        bundle.putString("fccode", resource.getFCCode());
        bundle.putString("fvcode", resource.getFVCode());
        // The flag is reversed: "0" means local cache first and "1" means it is not.
        bundle.putString("cache", resource.isLocalCacheFirst() ? "0" : "1");
        // Storing the ordinal means that reordering the action type enum changes the meaning of
        // stored values.
        bundle.putInt("action", resource.getAction().getType().ordinal());
        // The parent keys are left out entirely when there is no parent resource.
        if (null != ppResource) {
            bundle.putString("ptreecode", ppResource.getTreeCode());
            bundle.putString("pfc", ppResource.getFCCode());
        }
    }
}
