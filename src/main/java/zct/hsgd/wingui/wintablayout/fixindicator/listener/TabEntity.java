package zct.hsgd.wingui.wintablayout.fixindicator.listener;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * Tab of a CommonTabLayout given by its selected and unselected icons, without a title, as for
 * page dots.
 */
public class TabEntity implements CustomTabEntity {

    private final int mSelectedIcon;
    private final int mUnselectedIcon;

    public TabEntity(int selectedIcon, int unselectedIcon) {
        mSelectedIcon = selectedIcon;
        mUnselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return "";
    }

    @Override
    public int getTabSelectedIcon() {
        return mSelectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return mUnselectedIcon;
    }
}
