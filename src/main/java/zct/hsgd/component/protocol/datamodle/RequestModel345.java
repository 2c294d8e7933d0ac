/*
 * Request parameters held as public fields that also have getters and setters, so both routes
 * reach the same values.
 */
package zct.hsgd.component.protocol.datamodle;

public class RequestModel345 {
	public String topicid;

	public String categoryid;

	/**
	 * New requests start with anchorid "0" and direction "2" until a caller sets other values;
	 * topicid, categoryid and requser start null.
	 */
	public String anchorid = "0";

	public String direction = "2";

	public String requser;

	public String getTopicid() {
		return topicid;
	}

	public void setTopicid(String topicid) {
		this.topicid = topicid;
	}

	public String getCategoryid() {
		return categoryid;
	}

	public void setCategoryid(String categoryid) {
		this.categoryid = categoryid;
	}

	public String getAnchorid() {
		return anchorid;
	}

	public void setAnchorid(String anchorid) {
		this.anchorid = anchorid;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public String getRequser() {
		return requser;
	}

	public void setRequser(String requser) {
		this.requser = requser;
	}

}
