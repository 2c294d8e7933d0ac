package zct.hsgd.winbase.libadapter.winstat;

import zct.hsgd.winbase.model.BehModel;

/**
 * Behavior tracking contract; the implementation comes from WinBehaviorHelper by reflection.
 */
public interface IWinBehavior {

	void setBehaviorState(String state);

	/**
	 * The setter takes a String while the getter returns a boolean, so the mapping between them is
	 * defined by the implementation.
	 */
	boolean getBehaviorState();

	void postBehavior();

	void addClickEvent(BehModel behModel);

	void addViewEvent(BehModel behModel);

	/**
	 * 点击事件
	 * 
	 * @param tc 组件类型
	 * @param objId 组件实例ID
	 * @param lot 来源组件实例ID
	 * @param ptc 来源组件类型
	 */
	public void addEventClick(String tc, String objId, String lot, int ptc);
}
