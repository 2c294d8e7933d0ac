/*
 * Address picker with the limit flag switched on, so regions the area model marks as unsupported
 * are grayed out and cannot be selected.
 */
package zct.hsgd.wincrm.frame.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ZctAddressPickLimitFragment extends ZctAddressPickerFragment
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Set before super.onCreate, which may already start the area request, so the flag is in
		// place before any list is shown.
		mLimit = true;
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
