package zct.hsgd.wincrm.frame.article.view;

import android.content.Context;

import zct.hsgd.component.widget.xlistview.XListView;

/**
 * Article list with pull-down refresh and pull-up loading, built on XListView (whose header row
 * shifts item positions by one). The listener's pull_down asks for the first page again and
 * upglide for the next one; the list closes its header and footer as soon as the request is
 * handed over, since the new rows arrive through the adapter.
 */
public class DragListView extends XListView {

    public interface IDragListViewListener {
        void pull_down();

        void upglide();
    }

    private IDragListViewListener mDragListener;

    public DragListView(Context context) {
        super(context);
        setPullRefreshEnable(true);
        setPullLoadEnable(true);
        lsetXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh() {
                if (mDragListener != null) {
                    mDragListener.pull_down();
                }
                stopRefresh();
            }

            @Override
            public void onLoadMore() {
                if (mDragListener != null) {
                    mDragListener.upglide();
                }
                stopLoadMore();
            }
        });
    }

    public void lsetDListViewListener(IDragListViewListener listener) {
        mDragListener = listener;
    }
}
