/*
 * Shows the start loading layout, inflated without attaching it to the container, and adds nothing
 * beyond WinResBaseFragment.
 */
package zct.hsgd.wincrm.frame.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.wincrm.R;

public class LoadingFragment extends WinResBaseFragment{

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setContentView(R.layout.crm_frgt_cmmn_start_loading, container, false);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

}
