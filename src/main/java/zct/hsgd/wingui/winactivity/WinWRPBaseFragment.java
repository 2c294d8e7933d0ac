/*
 * Gives each fragment its own WinWeakReferenceHelper for creating weak-reference proxies, and
 * clears them all in onDestroy before super.onDestroy. After that, calls through those proxies no
 * longer reach their targets.
 */
package zct.hsgd.wingui.winactivity;

public class WinWRPBaseFragment extends WinToastBaseFragment implements IShareWinWeakReferenceHelper {
    private WinWeakReferenceHelper mHelper = new WinWeakReferenceHelper();

    @Override
    public void onDestroy() {
        mHelper.onDestroy();
        super.onDestroy();
    }

    protected <T> void removeStrongReference(T t) {
        mHelper.removeStrongReference(t);
    }

    protected <T> T getWRP(T t) {
        return mHelper.getWRP(t);
    }

    protected <T> T getWRPFromField(T t) {
        return mHelper.getWRPFromField(t);
    }

    @Override
    public WinWeakReferenceHelper getWinWeakReferenceHelper() {
        return mHelper;
    }
}
