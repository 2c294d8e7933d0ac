/*
 * Comment subtype for a voter that adds the isOwnVote flag; its constructor passes head to Comment
 * before name, the reverse of its own parameter order.
 */
package zct.hsgd.component.protocol.datamodle;

public class Vote extends Comment{
	public Vote(String v_id, String name, String head,boolean isowns) {
		super(v_id, head,name, null);
		this.isOwnVote = isowns;
	}

	private static final long serialVersionUID = -1687494559563897566L;

	public boolean isOwnVote() {
		return isOwnVote;
	}
	public void setOwnVote(boolean isOwnVote) {
		this.isOwnVote = isOwnVote;
	}
	public boolean isOwnVote = false;  
}
