/*
 * View callbacks that receive area, organization and brand option lists, each passed as a list of
 * WeelIml items.
 */
package brilarex.zct.hsgd.wincrm.frame.fragment.impl;

import java.util.List;

import zct.hsgd.widget.WeelIml;
import zct.hsgd.wingui.winactivity.ICommonImpl;

public interface IGmvFilterImpl extends ICommonImpl {
    void findAreaSuccess(List<WeelIml> areaList);

    void findOrganizationSuccess(List<WeelIml> organizationList);

    void findBrandListSuccess(List<WeelIml> brandList);

}
