/*
 * First-tier item that, besides level, code and name, returns its list of second-tier children.
 */
package zct.hsgd.winbase.impl;

import java.util.List;

public interface IKindLeverOne extends IKindLeverBase{

	public List<IKindLeverTwo> getKindLeverTwo();

}
