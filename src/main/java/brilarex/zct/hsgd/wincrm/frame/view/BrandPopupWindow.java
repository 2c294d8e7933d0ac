/*
 * Shows a full-screen popup with a three-column grid of WeelIml items the user can tick;
 * confirming hands the ticked items to an IBrandLisenter, while cancel or a tap on the dark area
 * throws the changes away. mList is the live list the adapter shows and toggles in place;
 * mTempList is a deep-copied snapshot taken in setList and on each confirm, and cancel swaps a
 * fresh copy of that snapshot back in. setList must run before the grid is used, since mList
 * starts null. An item at position 0 with an empty id acts as select-all.
 */
package brilarex.zct.hsgd.wincrm.frame.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;

import brand.zct.hsgd.wincrm.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import brilarex.zct.hsgd.wincrm.frame.adapter.BrandViewAdapter;

import zct.hsgd.component.protocol.brilarex.model.Brand;
import zct.hsgd.widget.WeelIml;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.wingui.basequickadapter.BaseQuickAdapter;
import zct.hsgd.wingui.winlistview.WinRecyclerView;

public class BrandPopupWindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private IBrandLisenter mLisenter;
    private List<WeelIml>mTempList = new ArrayList<>();
    private List<WeelIml>mList;
    private View  mDarkView;
    private WinRecyclerView  mRecyclerView;
    private Button mCancleBtn;
    private Button mConfrimBtn;
    private LinearLayout mInfoTv;
    private BrandViewAdapter mAdapter;

    public BrandPopupWindow() {
        // Uses the application context, so no activity is needed to build the popup.
        mContext = WinBase.getApplicationContext();
        // 设置弹出层的布局文件
        setPopContentView(R.layout.brand_pop_dropdown);
        // 设置是否可以在外部触摸
        setOutsideTouchable(false);
        // 设置popWindow不获取焦点
        setFocusable(false);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });
    }

    public void setLisenter(IBrandLisenter lisenter) {
        mLisenter = lisenter;
    }

    public void setPopupWindowHeigh(int heigh){
        setHeight(heigh);
    }

    private void setPopContentView(int id) {
        View contentView = View.inflate(mContext, id, null);
        mInfoTv = contentView.findViewById(R.id.tv_info);
        mInfoTv.setVisibility(View.GONE);
        contentView.findViewById(R.id.tv_line).setVisibility(View.GONE);
        mRecyclerView = contentView.findViewById(R.id.brand_list_view);
        mCancleBtn = (Button)contentView.findViewById(R.id.btn_cancle);
        mConfrimBtn = (Button)contentView.findViewById(R.id.btn_ok);
        mDarkView = contentView.findViewById(R.id.layout_ware_dark);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnable(false);
        mCancleBtn.setText(mContext.getResources().getString(R.string.dbg_cancel));
        mCancleBtn.setOnClickListener(this);
        mConfrimBtn.setOnClickListener(this);
        mDarkView.setOnClickListener(this);
        mAdapter = new BrandViewAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // mList is still null here; the real data arrives through setList.
        mAdapter.setNewData(mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    WeelIml model = mList.get(position);
                    model.setIsSelected(!model.isIsSelected());
                    // E.g. [all, A, B] with all having an empty id: ticking all ticks A and B too;
                    // unticking A then also unticks all, while B stays ticked. Ticking every other
                    // item does not tick all back.
                    if (position == 0 && TextUtils.isEmpty(model.getId())){
                        for (int index = 1; index < mList.size(); index++) {
                            mList.get(index).setIsSelected(model.isIsSelected());
                        }
                    } else if (!model.isIsSelected() && TextUtils.isEmpty(mList.get(0).getId())){
                        mList.get(0).setIsSelected(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
        });
        setContentView(contentView);
    }

    /**
     * The brand id must not be null; only the first item matching both id and name gets ticked,
     * and other ticks are left as they are.
     */
    public void setList(List<WeelIml>list,Brand brand){
        mList = list;
        if (!brand.getBrandId().isEmpty()) {
            for (int i = 0; i < mList.size() ; i++) {
                if (brand.getBrandId().equals(mList.get(i).getId()) &&
                        brand.getBrandName().equals(mList.get(i).getName())) {
                    mList.get(i).setIsSelected(true);
                    break;
                }
            }
        }
        // The snapshot is made of separate objects, so later toggles on mList do not reach it; the
        // cast needs the list to deserialize as an ArrayList.
        mTempList = (ArrayList<WeelIml>) deepCopy(mList);
        mAdapter.setNewData(mList);
    }

    @Override
    public void onClick(View v) {
        if (v == mCancleBtn) {
            setCancel();
        } else if (v == mConfrimBtn ){
            // A fresh snapshot here makes a later cancel return to this confirmed state.
            mTempList = (ArrayList<WeelIml>) deepCopy(mList);
            mAdapter.setNewData(mList);
            // Holds the same objects as mList, not copies.
            ArrayList<WeelIml>values = new ArrayList<>();
            for (int index = 0; index < mList.size(); index++){
                if (mList.get(index).isIsSelected()){
                    values.add(mList.get(index));
                }
            }
            // A listener must be set before confirm is tapped.
            mLisenter.confrim(values);
            dismiss();
        } else if (v == mDarkView){
            setCancel();
        }
    }

    public void setCancel(){
        // Copies the snapshot instead of sharing it, so ticks made after this cancel can still be
        // undone by the next one.
        mList = (ArrayList<WeelIml>) deepCopy(mTempList);
        mAdapter.setNewData(mList);
        dismiss();
    }

    /**
     * 实现对象的深拷贝
     */
    @Nullable
    public static List<?> deepCopy(List<?> src) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);

            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            return (List) in.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public interface IBrandLisenter {
        void confrim(ArrayList<WeelIml> list);
    }

}
