/*
 * Provides a RecyclerView adapter base that shows an optional header row above a list of data
 * items and an optional footer row below it. Adapter positions count the header, so getItemCount
 * adds one for each extra row, getItemViewType maps position 0 and the last position to them, and
 * the bind methods subtract one before indexing mDataList. Subclasses create holders for normal
 * rows and bind each item through the abstract three-argument onBindViewHolder. Header and footer
 * holders wrap the given views directly.
 */
package zct.hsgd.wingui.winlistview.winrecycleview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zct.hsgd.winbase.utils.UtilsCollections;

public abstract class BaseRecyclerAdapter<VH extends BaseRecyclerAdapter.BaseRecyclerViewHolder,D>extends RecyclerView.Adapter<VH> {

    /**
     * header的类型
     */
    protected final static int TYPE_HEADER = 0;

    /**
     * Footer的类型
     */
    protected final static int TYPE_FOOTER = 1;

    /**
     * 普通item的类型
     */
    protected final static int TYPE_NORMAL = 2;
    /**
     * 头部
     */
    private View mHeaderView;
    /**
     * 底部
     */
    private View mFooterView;
    private OnItemClickListener mListener;
    private OnItemLongClickListener mLongListener;
    /**
     * Held by reference, not copied. The add and refresh methods append to or clear this same list
     * object, which also changes the list the caller passed in.
     */
    protected List<D> mDataList;


    /**
     * 通过继承BaseRecyclerAdapter 创建子类得到子类的实例
     * @param datas
     */
    public BaseRecyclerAdapter(List<D> datas) {
        this.mDataList = datas;
    }

    public List<D> getDataList() {
            return mDataList;
    }

    public View getHeaderView() {
            return mHeaderView;
    }

    /**
     * 设置headerView时，自定义一个head。则需要通过setHeaderView方法让Adapter知道
     * , notifyItemInserted(0);
     * 通知第0个位置添加进来
     *
     * @param headerView
     */
    public void setHeaderView(View headerView) {

        // Setting the current header again does nothing. Passing null only removes the existing
        // header.
        if (headerView == mHeaderView) {
            return;
        }
        setHeaderViewGone();
        if (headerView != null) {
            mHeaderView = headerView;
            // TYPE_HEADER is 0, so this reports an insertion at position 0; any existing header
            // has been removed first.
            notifyItemInserted(TYPE_HEADER);
        }
    }

    public void setHeaderViewGone() {
        if (mHeaderView != null) {
            mHeaderView = null;
            notifyItemRemoved(0);
        }
    }


    public void setData(List<D> data) {
        this.mDataList = data;
        notifyDataSetChanged();
    }

    /**
     * 加载数据：列表为空时直接使用新数据，否则追加到末尾
     *
     * @param data
     */
    public void addDatas(List<D> data) {
        // An empty current list is replaced by the new list. Otherwise a non-empty new list is
        // appended to it, and an empty new list leaves it unchanged.
        if (UtilsCollections.isEmpty(mDataList)) {
            this.mDataList = data;
        } else if (!UtilsCollections.isEmpty(data)) {
            if (mDataList != null) {
                mDataList.addAll(data);
            }
        }
        // 通知更新改变了数据，重绘界面
        notifyDataSetChanged();
    }

    public void addDatas(List<D> data, boolean isClear) {
        if (isClear) {
            this.mDataList = data;
            notifyDataSetChanged();
        } else {
            addDatas(data);
        }
    }
    public View getFooterView() {
            return mFooterView;
    }

    /**
     * 设置footerView
     *
     * @param footerView
     */
    public void setFooterView(View footerView) {
        if (footerView == mFooterView) {
            return;
        }
        setFootViewGone();
        if (footerView != null) {
            mFooterView = footerView;
            // getItemCount already includes the new footer, so its last index is the footer's
            // position. With 3 data items and no header, that is position 3.
            notifyItemInserted(getItemCount()-1);
        }
    }

    public void setFootViewGone() {
        if (mFooterView != null) {
            mFooterView = null;
            // With mFooterView cleared, getItemCount no longer counts the footer, so it equals the
            // index the footer held. With 3 data items and no header, the footer was at 3.
            notifyItemRemoved(getItemCount());
        }
    }

    /**
     *创建布局
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public VH onCreateViewHolder(final ViewGroup parent, int viewType) {

        // 当Header不等于null 并且 当前viewType等于TYPE_HEADER
        // 这就表示创建头部视图
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            // Header and footer rows reuse the supplied views as they are, and no subclass layout
            // is inflated for them.
            return (VH) new BaseRecyclerViewHolder(mHeaderView);
        }
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return (VH) new BaseRecyclerViewHolder(mFooterView);
        }
        return createViewHolder(
                LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    public abstract VH createViewHolder(LayoutInflater inflater, final ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(BaseRecyclerViewHolder holder, final int position, D itemData);



    /**
     * 绑定数据
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // Listeners are attached on every bind, header and footer rows included. They read the
        // holder's layout position at click time, which counts the header, so with a header the
        // data index is one less.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.
                            onItemClick(v, holder.getLayoutPosition(),getItemId(holder.getLayoutPosition()));
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mLongListener != null) {
                    return mLongListener.onItemLongClick(v,holder.getLayoutPosition(),getItemId(holder.getLayoutPosition()));
                }
                return false;
            }
        });

        if (getItemViewType(position) == TYPE_HEADER || getItemViewType(position) == TYPE_FOOTER) {
            return;
        }
        // 通过判断item的类型，从而绑定数据
        // 这里由于有了头部局所以我们在获取数据的时候必须减1
        if (mHeaderView != null) {
            position = position - 1;
            // Example with a header and items A, B, C: adapter positions 1 to 3 bind data indexes
            // 0 to 2.
            onBindViewHolder(holder, position, mDataList.get(position));
        } else {
            // 这里的position(绑定数据的时候) 是我们视图的position 而非数据的position
            onBindViewHolder(holder, position, mDataList.get(position));
        }



    }

    /**
     * Partial-update hook that receives the data item when payloads are non-empty. It does nothing
     * unless a subclass overrides it.
     */
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position, D itemData, List<Object> payloads){

    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            // Empty payloads mean a full rebind, which RecyclerView routes to the two-argument
            // onBindViewHolder, and that method binds the item and attaches the listeners.
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Header and footer rows carry no data item.
            if (getItemViewType(position) == TYPE_HEADER || getItemViewType(position) == TYPE_FOOTER) {
                return;
            }
            if (mHeaderView != null) {
                position = position - 1;
                onBindViewHolder(holder, position, mDataList.get(position),payloads);
            } else {
                onBindViewHolder(holder, position, mDataList.get(position),payloads);
            }
        }
    }

    /**
     * 定义item点击事件的回调
     */
    public interface OnItemClickListener{
        void onItemClick(View view,int position,long id);
    }

    public interface OnItemLongClickListener{
        boolean onItemLongClick(View view,int position, long id);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }
    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener){
        mLongListener = longClickListener;
    }

    /**
     * 下拉刷新数据  用新数据替换原有数据
     *
     * @param data
     */
    public void addRefreshData(List<D> data) {
        // 如果没数据 可能第一次 加载数据
        if (UtilsCollections.isEmpty(mDataList)) {
            this.mDataList = data;
        } else {
            // The existing list is cleared in place and refilled, so the reference held here stays
            // the same.
            mDataList.clear();
            mDataList.addAll(0, data);
        }
        notifyDataSetChanged();
    }

    /**
     * 上拉加载数据，将新数据添加到底部即可
     *
     * @param data
     */
    public void addLoadMoreData(List<D> data) {
        // Removes from data any entries equal to ones already held, which changes the caller's
        // list too, then appends the remaining entries.
        data.removeAll(mDataList);
        mDataList.addAll(data);
        notifyDataSetChanged();
    }


    public static class BaseRecyclerViewHolder extends RecyclerView.ViewHolder
     {

        public BaseRecyclerViewHolder(View itemView) {
            super(itemView);

        }
        protected <K extends View> K findView(@IdRes int resId) {
            return itemView.findViewById(resId);
        }
    }

    /**
     * 通过这个方法获取视图的类型 并通过判断前面视图的类型 拿到这个类型在根据这个类型对应
     * TYPE_NORMAL = 2; TYPE_HEADER = 0; 这样子的话就能判断当前视图是Header还是ITEM
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        }
        // The footer's position depends on getItemCount, so it moves as data is added. For
        // example, with a header and 2 items, the footer is at 3.
        if (mFooterView != null && position == getItemCount()-1) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }



    @Override
    public int getItemCount() {
        // Data size plus one for each header or footer present. A header, a footer and 3 items
        // give 5.
        int begin = UtilsCollections.isEmpty(mDataList)? 0:mDataList.size();
        if (mHeaderView == null && mFooterView == null) {
            return begin;
        }else if (mHeaderView == null && mFooterView != null) {
            begin += 1;
            return begin;
        }else if (mHeaderView != null && mFooterView == null) {
            begin += 1;
            return begin;
        }else{
            begin += 2;
            return begin;
        }
    }
}
