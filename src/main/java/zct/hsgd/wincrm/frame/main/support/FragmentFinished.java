/*
 * Callback telling a listener which fragment class finished, with optional values.
 */
package zct.hsgd.wincrm.frame.main.support;

public interface FragmentFinished {

	void onFragmentFinished(Class<?> fragmentClazz, Object... params);
}
