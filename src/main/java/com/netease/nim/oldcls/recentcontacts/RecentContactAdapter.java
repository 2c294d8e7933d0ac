/*
 * Adapter for RecentContact rows with two view types: team sessions and all other sessions. Both
 * use the same layout but different holder classes. Each type is registered through addItemType
 * into three parallel lookups: layout, holder class and holder cache. convert hands binding to a
 * per-contact RecyclerViewHolder that is created by reflection and cached by view type and item
 * key. onRemove drops that cache entry. The stored callback is exposed for holders to read.
 */
package com.netease.nim.oldcls.recentcontacts;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nim.uikit.recent.CommonRecentViewHolder;
import com.netease.nim.uikit.recent.TeamRecentViewHolder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zct.hsgd.nimsdk.R;

public class RecentContactAdapter extends BaseQuickAdapter<RecentContact, BaseViewHolder> {
    private SparseArray<Class<? extends RecyclerViewHolder>> holderClasses;
    private SparseArray<Integer> layouts;
    /**
     * The outer key is the view type and the inner key comes from getItemKey. Entries stay until
     * onRemove or until the type is registered again.
     */
    private Map<Integer, Map<String, RecyclerViewHolder>> multiTypeViewHolders;
    private RecentContactsCallback mCallback;
    interface IViewType {
        public final static int VIEW_TYPE_COMMON = 1;
        public final static int VIEW_TYPE_TEAM = 2;
    }
    public RecentContactAdapter(RecyclerView recyclerView, List<RecentContact> data) {
        super(recyclerView,data);

        // Both types share one layout; only the holder class that binds it differs.
        addItemType(IViewType.VIEW_TYPE_COMMON, R.layout.nim_item_recent_contact_list,
                CommonRecentViewHolder.class);
        addItemType(IViewType.VIEW_TYPE_TEAM, R.layout.nim_item_recent_contact_list,
                TeamRecentViewHolder.class);

    }

    /**
     * Every view type must be registered before rows are created. onCreateDefViewHolder and
     * convert look types up here, and an unregistered type gives null. Registering a type again
     * replaces its holder cache with an empty map.
     */
    protected void addItemType(int type, @LayoutRes int layoutResId, Class<? extends RecyclerViewHolder> holderClazz) {
        if (layouts == null) {
            layouts = new SparseArray<>();
        }

        layouts.put(type, layoutResId);

        if (holderClasses == null){
            holderClasses = new SparseArray<>();
        }

        holderClasses.put(type, holderClazz);

        if (multiTypeViewHolders == null){
            multiTypeViewHolders = new HashMap<>();
        }

        multiTypeViewHolders.put(type, new HashMap<String, RecyclerViewHolder>());
    }

    @Override
    protected int getDefItemViewType(int position) {
        RecentContact item = mData.get(position);
        return getViewType(item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // SparseArray returns an Integer here, so an unregistered viewType would throw while
        // unboxing.
        int layoutId = layouts.get(viewType);
        return createBaseViewHolder(parent, layoutId);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecentContact data, int position, boolean isScrolling) {
        String key = getItemKey(data);
        int viewType = holder.getItemViewType();
        // one holder per contact, created reflectively and cached by item key
        RecyclerViewHolder viewHolder = multiTypeViewHolders.get(viewType).get(key);
        if(viewHolder == null) {
            try {
                // Takes the first declared constructor and passes this adapter as its only
                // argument. A holder class needs such a constructor first, like
                // RobotViewHolder(BaseQuickAdapter). If the constructor throws, the exception is
                // printed and the row stays unbound.
                Constructor constructor = holderClasses.get(viewType).getDeclaredConstructors()[0];
                constructor.setAccessible(true);
                viewHolder = (RecyclerViewHolder) constructor.newInstance(this);
                multiTypeViewHolders.get(viewType).put(key, viewHolder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(viewHolder != null){
            viewHolder.convert(holder, data, position, isScrolling);
        }
    }

    @Override
    protected void onRemove(RecentContact data) {
        super.onRemove(data);
        int viewType = getViewType(data);
        String key = getItemKey(data);
        // The view type is recomputed from the data, which matches the holder's type because both
        // come from the session type.
        multiTypeViewHolders.get(viewType).remove(key);
    }

    protected int getViewType(RecentContact item){
        // Example: a Team session maps to 2 (VIEW_TYPE_TEAM); P2P or any other session type maps
        // to 1.
        return item.getSessionType() == SessionTypeEnum.Team ? IViewType.VIEW_TYPE_TEAM : IViewType.VIEW_TYPE_COMMON;
    }

    protected String getItemKey(RecentContact item){
        // The key joins the session type's numeric value and the contact id with "_". The same id
        // under two session types therefore gets two distinct cache entries.
        return item.getSessionType().getValue() +"_"+ item.getContactId();
    }

    public RecentContactsCallback getCallback() {
        return mCallback;
    }

    public void setCallback(RecentContactsCallback callback) {
        this.mCallback = callback;
    }
}
