/*
 * Serializable holder for a single product id, read and written through plain accessors.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.io.Serializable;

public class M715Request implements Serializable{
	private String mProId;

	public String getProId() {
		return mProId;
	}

	public void setProId(String proId) {
		mProId = proId;
	}
}
