/*
 * Issues a GET for the given mobile number by appending it to the users-by-mobile path, e.g. "123"
 * gives "api-user/users/mobile/123"; the body and parameters stay the inherited empty defaults.
 */
package zct.hsgd.component.protocol.newprotocol.user;

public final class WinVerificationProtocol extends WinUserProtocol<String>
{
	private String mMobile;

	public WinVerificationProtocol(String mobile)
	{
		mMobile = mobile;
	}

	@Override
	protected String getUrl()
	{
		return "api-user/users/mobile/"+mMobile;
	}

	@Override
	protected byte getProtocolType()
	{
		return TYPE_GET;
	}
}
