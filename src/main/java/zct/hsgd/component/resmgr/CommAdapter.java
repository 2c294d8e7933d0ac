/*
 * Keeps a list of items for an AdapterView and serves them through getCount, getItem and
 * getItemId; each mutator changes the internal list and then calls notifyDataSetChanged so the
 * attached view redraws. Subclasses supply getView and can use getAdapterView to find each child
 * view once per row view and reuse it afterwards.
 */
package zct.hsgd.component.resmgr;

import android.util.SparseArray;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import zct.hsgd.winbase.utils.UtilsCollections;

/**
 * 给adapterview用的基类,这里是核心
 *
 * @param <T>
 */
public abstract class CommAdapter<T> extends BaseAdapter {

    /**
     * Starts as a private copy of the constructor's list, but setDataSource replaces it with the
     * caller's own list object, so later outside edits to that list show through here.
     */
    protected List<T> mObjects;

    public CommAdapter() {
        this(null);
    }

    public CommAdapter(List<T> objects) {
        mObjects = new ArrayList<T>();
        // A null or empty argument leaves the list empty rather than failing.
        if (!UtilsCollections.isEmpty(objects)) {
            mObjects.addAll(objects);
        }
    }

    public void add(T object) {
        mObjects.add(object);
        notifyDataSetChanged();
    }

    public void add(int position, T object) {
        mObjects.add(position, object);
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> collection) {
        if (!UtilsCollections.isEmpty(collection)) {
            mObjects.addAll(collection);
            notifyDataSetChanged();
        }
    }

    public void addAll(int location, Collection<? extends T> collection) {
        if (!UtilsCollections.isEmpty(collection)) {
            mObjects.addAll(location, collection);
            notifyDataSetChanged();
        }
    }

    public void set(int location, T obj) {
        mObjects.set(location, obj);
        notifyDataSetChanged();
    }

    /**
     * 删除指定的对象
     */
    public void remove(T object) {
        mObjects.remove(object);
        notifyDataSetChanged();
    }

    /**
     * 删除指定位置的对象
     */
    public void remove(int position) {
        mObjects.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 清除数据
     */
    public void clear() {
        mObjects.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null only after setDataSource(null); in that case the adapter reports zero rows.
        return (mObjects != null ? mObjects.size() : 0);
    }

    @Override
    public T getItem(int position) {
        return (mObjects != null ? mObjects.get(position) : null);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * 如果得到了新的数据，需要重新设置数据源
     */
    public void setDataSource(List<T> objects) {
        this.mObjects = objects;
        notifyDataSetChanged();
    }

    public List<T> getObjects() {
        return mObjects;
    }

    /**
     * 获得某个view中的子view
     *
     * @param <E>
     * @param view  主view
     * @param resId 子view的资源id
     * @return
     */
    @SuppressWarnings("unchecked")
    public <E extends View> E getAdapterView(View view, int resId) {
        E toolbar = null;
        // The row view's tag must be null or this SparseArray cache, keyed by child resource id;
        // any other tag object fails this cast.
        SparseArray<View> tag = (SparseArray<View>) view.getTag();
        if (tag == null) {
            tag = new SparseArray<View>();
            view.setTag(tag);
        }
        toolbar = (E) tag.get(resId);
        if (toolbar == null) {
            // On a cache miss the child is found once and stored, so later calls for the same id
            // skip findViewById; a null result is stored too and is looked up again on the next
            // call.
            toolbar = (E) view.findViewById(resId);
            tag.put(resId, toolbar);
        }
        return toolbar;
    }

}
