/*
 * Serializable holder for four Alipay settings: partner, seller, private key and public key. They
 * are stored as plain strings and exposed through getters and setters, with no parsing or checking
 * of their values.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.io.Serializable;

public class AlipayModel implements Serializable {
	private String mAlipayparter;
	private String mAlipayseller;
	private String mAlipayprivatekey;
	private String mAlipaypublickey;

	/**
	 * Every field stays null until its setter is called.
	 */
	public AlipayModel() {
		
	}

	public String getAlipayparter() {
		return mAlipayparter;
	}

	public void setAlipayparter(String alipayparter) {
		mAlipayparter = alipayparter;
	}

	public String getAlipayseller() {
		return mAlipayseller;
	}

	public void setAlipayseller(String alipayseller) {
		mAlipayseller = alipayseller;
	}

	public String getAlipayprivatekey() {
		return mAlipayprivatekey;
	}

	public void setAlipayprivatekey(String alipayprivatekey) {
		mAlipayprivatekey = alipayprivatekey;
	}

	public String getAlipaypublickey() {
		return mAlipaypublickey;
	}

	public void setAlipaypublickey(String alipaypublickey) {
		mAlipaypublickey = alipaypublickey;
	}

}
