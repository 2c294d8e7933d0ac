package zct.hsgd.wincrm.frame.mall;

import zct.hsgd.component.common.WinResBaseFragment;

/**
 * Mall base fragment
 * @ClassName: MallBaseFragment
 *
 */
public class MallBaseFragment extends WinResBaseFragment{
	
}
