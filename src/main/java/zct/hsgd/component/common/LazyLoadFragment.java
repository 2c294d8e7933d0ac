/*
 * Defers lazyLoadData until the view exists and the page is marked visible to the user; whichever
 * of the two events comes second triggers the load.
 */
package zct.hsgd.component.common;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * <p>Description: 懒加载Fragment <p>
 */
public class LazyLoadFragment extends WinResBaseFragment {
    protected boolean mIsViewCreated = false;
    protected boolean mIsUIVisible = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsViewCreated = true;
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsViewCreated = false;
    }

    /**
     * 为 true 时加载后重置状态，每次创建视图只加载一次
     */
    protected boolean openLazyLoad() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            mIsUIVisible = true;
            lazyLoad();
        } else {
            mIsUIVisible = false;
        }
    }

    private void lazyLoad() {
        // When openLazyLoad returns true, both flags are cleared, so the next load needs a new
        // view and a new visible hint; otherwise every visible hint while the view exists loads
        // again.
        if (mIsViewCreated && mIsUIVisible) {
            lazyLoadData();
            if (openLazyLoad()) {
                mIsViewCreated = false;
                mIsUIVisible = false;
            }
        }
    }

    protected void lazyLoadData() {

    }
}
