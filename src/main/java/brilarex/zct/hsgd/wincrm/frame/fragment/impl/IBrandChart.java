/*
 * View callbacks that receive a trend query's TrendModel on success, or a bare failure signal.
 */
package brilarex.zct.hsgd.wincrm.frame.fragment.impl;

import zct.hsgd.component.protocol.brilarex.model.TrendModel;

public interface IBrandChart extends IGmvFilterImpl {
    void queryGraphGmvSuccess(TrendModel trendModel);

    void queryGraphGmvFail();
}
