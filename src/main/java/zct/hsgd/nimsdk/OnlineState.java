/*
 * Holds one contact's online client value, network state and online state. The int constructor
 * converts raw codes through the code types' lookup methods, the other takes converted values;
 * fields are set only in constructors and read through getters.
 */
package zct.hsgd.nimsdk;

public class OnlineState {
	private int onlineClient;
	private NetStateCode netState;
	private OnlineStateCode onlineState;

	//////// 构造函数
	public OnlineState(int onlineClient, int netState, int onlineState) {
		super();

		this.onlineClient = onlineClient;
		this.netState = NetStateCode.getNetStateCode(netState);
		this.onlineState = OnlineStateCode.getOnlineStateCode(onlineState);
	}
	public OnlineState(int onlineClient, NetStateCode netState, OnlineStateCode onlineState) {
		super();

		this.onlineClient = onlineClient;
		this.netState = netState;
		this.onlineState = onlineState;
	}

	// getter
	public OnlineStateCode getOnlineState() {
		return onlineState;
	}

	public int getOnlineClient() {
		return onlineClient;
	}

	public NetStateCode getNetState() {
		return netState;
	}
}
