/*
 * Adds to the filter callbacks the pie GMV result, the per-region result list, and one failure
 * signal shared by both queries.
 */
package brilarex.zct.hsgd.wincrm.frame.fragment.impl;

import java.util.List;

import zct.hsgd.component.protocol.brilarex.model.GmvInfo;
import zct.hsgd.component.protocol.brilarex.model.RegionList;

public interface IGmvImpl extends IGmvFilterImpl {
    void queryPieGmvSuccess(GmvInfo gmvInfo);

    void queryRegionSuccess(List<RegionList> list);

    void networkerror();

}
