/*
 * Shows a list of menu items in a PopupWindow anchored below a view. Each ItemData row shows its
 * name as text, or, when the name is null, its image URL through ImageManager. A tap on a row is
 * passed to the listener set by setListItemClickListener, and the popup then closes. The popup,
 * list and adapter are built once in the constructor and kept, so data can be swapped with
 * setAdapterData and the same menu shown again.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.utils.UtilsScreen;

/**
 * 下拉菜单
 */
public class MenuDropDownView {

    /**
     * Context
    */
    private Context mContext;

    /**
     * Inflater
    */
    private LayoutInflater mInflater;

    /**
     * PopupWindow
    */
    private PopupWindow mPopWindow;

    /**
     * PopWindow的View
    */
    private View mLayout;

    /**
     * listview
    */
    private ListView mListView;

    /**
     * 适配器
    */
    private ListViewAdapter mAdapter;

    /**
     * 数据
    */
    private List<ItemData> mDatas = new ArrayList<ItemData>();

    /**
     * 点击listener
    */
    private AdapterView.OnItemClickListener mOnItemClickListener;

    /**
     * 构造器
     * @param context
     */
    public MenuDropDownView(Context context){
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        mLayout = mInflater.inflate(R.layout.component_wgt_widget_menu_dropdown_layout, null);
        mListView = (ListView) mLayout.findViewById(R.id.listview);
        // mOnListClickListener is declared further down, but as a field initializer it runs before
        // the constructor body, so it is already set here.
        mListView.setOnItemClickListener(mOnListClickListener);
        mAdapter = new ListViewAdapter(mContext);
        mListView.setAdapter(mAdapter);
        // The default width is 120 dp converted to pixels; the height wraps the list.
        mPopWindow = new PopupWindow(mLayout, UtilsScreen.dip2px(mContext, 120), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.widget_bg_title_bar));
        // Focusable with outside touches allowed, so a touch outside the popup dismisses it and
        // the popup receives key events such as Back.
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setTouchable(true);
    }

    // 给pop设置背景
    public void setPopBackgroundDrawable(Drawable drawable) {
        // Replaces the background set in initView.
        mPopWindow.setBackgroundDrawable(drawable);
    }

    /**
     * 设置pop宽度
     */
    public void setPopWidth(int width) {
        // The width is given in dp and converted to pixels, like the 120 dp default.
        mPopWindow.setWidth(UtilsScreen.dip2px(mContext, width));
    }

    /**
     * The argument is used as a color value, not a resource id; setBgRes takes a resource.
     */
    public void setBgColor(int resID) {
        mListView.setBackgroundColor(resID);
    }

    /**
     * 设置listview的背景
     * @param resID
     */
    public void setBgRes(int resID) {
        mListView.setBackgroundResource(resID);
    }


    /**
     * 列表适配器
     */
    class ListViewAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        private Context mContext;

        public ListViewAdapter(Context context){
            this.mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so the same id can point at another item after the data
            // is replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A new row is inflated once and caches its child views in a ViewHolder tag; recycled
            // rows reuse that holder.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.component_item_widget_menu_dropdown_layout, null);

                holder = new ViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.text_view);
                holder.imageView = (ImageView) convertView.findViewById(R.id.imageview);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ItemData itemData = mDatas.get(position);
            // Both visibilities are set on every bind because a recycled row may have shown the
            // other kind of item; a null name selects the image, loaded from itemUrl.
            if (itemData.itemName != null) {
                holder.nameView.setVisibility(View.VISIBLE);
                holder.nameView.setText(mDatas.get(position).itemName);
                holder.imageView.setVisibility(View.GONE);
            } else {
                holder.nameView.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
                ImageManager.getInstance().displayImage(itemData.itemUrl, holder.imageView);
            }

            return convertView;
        }

        class ViewHolder {
            TextView nameView;
            ImageView imageView;
        }
    }

    /**
     * listView的点击事件
    */
    private AdapterView.OnItemClickListener mOnListClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The listener runs before dismissal, so it still sees the popup showing; with no
            // listener a tap only closes the menu.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(parent, view, position, id);
            }

            if (isShowing()) {
                dismiss();
            }

        }
    };

    /**
     * 给Listview添加点击事件
     */
    public void setListItemClickListener(AdapterView.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 显示popWindow
     * @param parent View
     */
    public void showAsDropDown(View parent) {
        mPopWindow.showAsDropDown(parent, 0, 0);
    }

    /**
     * 显示popWindow
    *
    */
    public void showAsDropDown(View parent, int xoff, int yoff) {
        mPopWindow.showAsDropDown(parent, xoff, yoff);
    }

    /**
     * 判断是否显示
     * @return boolean
     */
    public boolean isShowing() {
        // Returns false instead of failing when there is no popup.
        if (mPopWindow == null) {
            return false;
        }
        return mPopWindow.isShowing();
    }

    /**
     * 取消Popwindow
     */
    public void dismiss() {
        // The popup is kept, so the same menu can be shown again.
        mPopWindow.dismiss();
    }

    /**
    * 更改列表数据
    * @param list
    */
    public void setAdapterData(List<ItemData> list) {
        // Stores the caller's list itself, not a copy, so getAdapterDatas hands back that same
        // object and the adapter reads from it directly.
        mDatas = list;
        mAdapter.notifyDataSetChanged();
    }
    /**
    * 得到列表数据
    */
    public List<ItemData> getAdapterDatas() {
        return mDatas;
    }

    /**
     * One menu entry; the adapter reads only itemName and itemUrl.
     */
    public static class ItemData {

        public ItemData(){}

        /**
         * Suited to text entries; itemUrl stays null.
         */
        public ItemData(int id,String name){
            this.itemID = id;
            this.itemName = name;
        }
        /**
         * With a null name the row shows the image at uri; a non-null name hides the image.
         */
        public ItemData(int id,String name,String uri){
            this.itemID = id;
            this.itemName = name;
            this.itemUrl = uri;
        }

        //ID
        public int itemID;
        //标题
        public String itemName;
        //图片地址
        public String itemUrl;
    }
}
