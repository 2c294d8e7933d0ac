/*
 * Shows the user's collected items in a ListView, as either articles or UGC goods depending on the
 * type set through initViewByType. That type, kept in mTargetType, decides three things: which
 * list the adapter reads, which list onProtocolResult fills, and which extra onItemClick sends to
 * the detail page. Result 193 replaces the current list, and result 194 removes the entry at
 * mDellocation. The delete button on each row records that position and mTargetId, then logs a
 * click event. All list changes run on the UI handler and are followed by notifyDataSetChanged.
 */
package zct.hsgd.wincrm.frame.article.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.libadapter.wincordova.WinCordovaHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.datamodle.Article;
import zct.hsgd.component.protocol.datamodle.M187Result;
import zct.hsgd.component.protocol.datamodle.M187ResultForUgc;
import zct.hsgd.component.protocol.datamodle.UgcGoods;
import zct.hsgd.component.widget.ScaleImageView;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.article.ImgHelper;
import zct.hsgd.wincrm.frame.article.LoginHelper;

public class CollectionFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Set from getActivity in onCreate and cast to Activity for the login check and navigation, so
     * the fragment must be attached to an Activity.
     */
    private Context mContext;
    // 目标id
    private String mTargetId;
    // 删除位置
    private int mDellocation;
    // LayoutInflater
    private LayoutInflater mInflater;

    // 当前收藏数据类型 0:文章 1:H5Ugc专辑 2:原生同事圈
    private int mTargetType;

    // ListView
    private ListView mLv;
    // 存储文章数据
    private List<Article> mArticles;
    // 存储H5Ugc专辑数据或原生同事圈
    private List<UgcGoods> mUgcGoodss;
    // 设置Adapter
    private Adapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();

        // 初始化
        mArticles = new ArrayList<Article>();
        // Both lists are created up front, so getCount and the result handler never see null,
        // whatever the type.
        mUgcGoodss = new ArrayList<UgcGoods>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so the adapter's getView can inflate rows later.
        this.mInflater = inflater;

        View view = mInflater.inflate(R.layout.crm_frgt_mmbr_collection, container, false);
        // 初始化ListView
        mLv = (ListView) view.findViewById(R.id.collection_lv);
        mAdapter = new Adapter();
        // The adapter reads this fragment's lists directly, so notifyDataSetChanged after a list
        // change is enough to redraw.
        mLv.setAdapter(mAdapter);
        mLv.setOnItemClickListener(this);

        return view;
    }

    /**
     * 根据type加载相应的数据
     *
     * @param type 0:文章收藏 1:H5Ugc 2:原生Ugc
     */
    public void initViewByType(final int type) {
        // The type is stored at once, so protocol results and adapter calls that follow use it;
        // only the login check below is deferred, by 200 ms on the UI thread.
        mTargetType = type;
        UtilsThread.getUIHandler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Type 1 is exempt; for types 0 and 2 a logged-out user gets the no-login toast,
                // and the lists are left empty.
                if (!LoginHelper.loginState((Activity) mContext) && mTargetType != 1) {
                    WinToast.show(mContext, R.string.no_login_no_data);
                }
            }
        }, 200);
    }

    /**
     * 协议回调时使用，处理协议返回的数据 187收藏列表
     */
    public void onProtocolResult(int protocal, Response response, String tag) {
        // Code 193 carries a collection list and 194 the outcome of a delete; any other code is
        // ignored.
        switch (protocal) {
            case 193:
                // On a list error nothing changes and no message is shown.
                if (response.mError == 0) {

                    // Parsing and list changes run on the UI handler because the adapter reads
                    // these lists while laying out rows.
                    UtilsThread.getUIHandler().post(new Runnable() {

                        @Override
                        public void run() {
                            // mTargetType is read when the runnable runs; type 0 parses with
                            // M187Result, types 1 and 2 share M187ResultForUgc, and any other type
                            // only notifies.
                            switch (mTargetType) {
                                case 0:
                                    M187Result res = new M187Result(response.mContent);
                                    // Clear then addAll replaces the list rather than appending: 5
                                    // old items and 3 received leave 3.
                                    mArticles.clear();
                                    mArticles.addAll(res.getArticles());
                                    break;
                                case 1:
                                case 2:
                                    M187ResultForUgc res1 = new M187ResultForUgc(response.mContent);
                                    mUgcGoodss.clear();
                                    mUgcGoodss.addAll(res1.getUgcGoods());
                                    break;
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    });

                }
                break;
            case 194:
                // The runnable checks mError itself, so both the success and the failure toast are
                // shown on the UI thread.
                final Response res2 = response;
                UtilsThread.getUIHandler().post(new Runnable() {

                    @Override
                    public void run() {
                        if (res2.mError == 0) {
                            WinToast.show(mContext, getString(R.string.del) + getString(R.string.success));
                            // 根据删除位置删除收藏内容并刷新ListView
                            switch (mTargetType) {
                                case 0:
                                    // Removes the index recorded by the last delete-button tap,
                                    // e.g. the third row gives 2; the list must still hold that
                                    // index, or remove throws IndexOutOfBoundsException.
                                    mArticles.remove(mDellocation);
                                    break;
                                case 1:
                                case 2:
                                    mUgcGoodss.remove(mDellocation);
                                    break;
                            }
                            // 刷新ListView
                            mAdapter.notifyDataSetChanged();
                        } else {
                            WinToast.show(mContext, getString(R.string.del) + getString(R.string.fail));
                        }
                    }
                });
                
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 进入文章详情
        Class<?> action = WinCordovaHelper.getWebActionArticleDetailsActivity();
        // A null action makes the tap do nothing.
        if (action != null) {
            Intent intent = new Intent(mContext, action);
            switch (mTargetType) {
                case 0:
                    // The extra is the string "0" for articles and "1" for both UGC types,
                    // alongside the matching parcel under "article" or "ugcgoods".
                    intent.putExtra("targettype", "0");
                    // position indexes the same list getView showed for this type.
                    intent.putExtra("article", mArticles.get(position));
                    break;
                case 1:
                case 2:
                    intent.putExtra("targettype", "1");
                    intent.putExtra("ugcgoods", mUgcGoodss.get(position));
                    break;
            }
            NaviEngine.doJumpForward((Activity) mContext, intent);
        }
    }

    class Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Rows come from the list matching the current type; an unknown type shows no rows.
            switch (mTargetType) {
                case 0:
                    return mArticles.size() <= 0 ? 0 : mArticles.size();
                case 1:
                case 2:
                    return mUgcGoodss.size() <= 0 ? 0 : mUgcGoodss.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {

            return null;
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row inflates its layout once and caches its child views in the tag; recycled
            // rows reuse that holder.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.crm_item_mmbr_collection, null);
                holder.header = (ImageView) convertView.findViewById(R.id.collet_head);
                holder.name = (TextView) convertView.findViewById(R.id.collet_name);
                holder.desc = (TextView) convertView.findViewById(R.id.collet_desc);
                holder.time = (TextView) convertView.findViewById(R.id.collet_time);
                holder.img = (ScaleImageView) convertView.findViewById(R.id.collet_img);
                holder.del = convertView.findViewById(R.id.collet_del);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Each branch sets every view, so a recycled row keeps nothing from the item it showed
            // before.
            switch (mTargetType) {
                case 0:
                    // 显示文章数据
                    Article article = mArticles.get(position);
                    ImgHelper.displayImageForMmbrIcon(article.getHeader(), holder.header);
                    // A null or empty username is shown as "---".
                    holder.name.setText(!TextUtils.isEmpty(article.getUsername()) ? article.getUsername() : "---");
                    holder.desc.setText(article.getSummury());
                    holder.time.setText(article.getTime());
                    ImgHelper.displayImage(article.getLarge_icon(), holder.img);
                    break;
                case 1:
                case 2:
                    // 显示H5Ugc专辑数据 或 原生同事圈
                    UgcGoods goods = mUgcGoodss.get(position);
                    ImgHelper.displayImageForMmbrIcon(goods.getHeader(), holder.header);
                    holder.name.setText(!TextUtils.isEmpty(goods.getUsername()) ? goods.getUsername() : "---");
                    holder.desc.setText(goods.getContent());
                    holder.time.setText(goods.getTime());
                    ImgHelper.displayImage(goods.getLarge_icon(), holder.img);
                    break;
                // Types other than 0, 1 and 2 get placeholder text and images.
                default:
                    holder.header.setImageResource(R.drawable.component_img_mmbr_avatar_user);
                    holder.name.setText("---");
                    holder.desc.setText("---");
                    holder.time.setText("---");
                    holder.img.setImageResource(R.drawable.crm_bg_cont_gridview_sample);
                    break;
            }

            // 取消收藏
            holder.del.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 记录删除位置
                    mDellocation = position;
                    switch (mTargetType) {
                        case 0:
                            mTargetId = mArticles.get(position).getId();
                            break;
                        case 1:
                        case 2:
                            mTargetId = mUgcGoodss.get(position).getId();
                            break;
                    }
                    // Logs the decollection click with the item id as its value.
                    WinStatHelper.getInstance().addClickEvent(mContext, "FC_DECOLLECTION_EVENT", "", "", mTargetId);
                }
            });

            return convertView;
        }

        /**
         * Caches a row's child views so getView skips findViewById on recycled rows.
         */
        class ViewHolder {
            ImageView header;
            TextView name;
            TextView desc;
            TextView time;
            ScaleImageView img;
            View del;
        }

    }
}
