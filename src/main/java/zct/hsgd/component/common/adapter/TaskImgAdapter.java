/*
 * Binds photo entries into grid cells, three to a row. Each cell shows the remote image or a
 * placeholder drawable and is labelled with the goods string plus its one-based position. A delete
 * icon appears only for editable entries that already have a photo. Taps on the image and on the
 * delete icon are registered separately, and each row's view is tagged with its entry. isHaveData
 * treats the list as filled only when its first entry has a photo URL.
 */
package zct.hsgd.component.common.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import zct.hsgd.component.R;
import zct.hsgd.component.protocol.p14xx.model.M1401PhotoModel;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wingui.basequickadapter.BaseQuickAdapter;
import zct.hsgd.wingui.basequickadapter.BaseViewHolder;

public class TaskImgAdapter extends BaseQuickAdapter<M1401PhotoModel, BaseViewHolder> {

    /**
     * Read once in the constructor and used for every cell's size.
     */
    private int mScreenWidth;

    public TaskImgAdapter(int layoutResId, @Nullable List<M1401PhotoModel> data) {
        super(layoutResId, data);
        mScreenWidth = UtilsScreen.getScreenWidth(WinBase.getApplicationContext());
    }

    public boolean isHaveData() {
        // Only the first entry is checked, so a list whose first photo has no URL counts as having
        // no data even if later entries do.
        if (mData == null || mData.size() == 0 || TextUtils.isEmpty(mData.get(0).getPhotoUrl())) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, M1401PhotoModel item, int position) {
        // 商品图片处理
        if (!TextUtils.isEmpty(item.getPhotoUrl())) {
            ImageManager.getInstance().displayImage(item.getPhotoUrl(), ((ImageView) holder.getView(R.id.task_img)));
        } else {
            holder.setImageResource(R.id.task_img, R.drawable.dealer_icon_order_photo_simple);
        }

        // 删除商品是否显示
        if (item.isEditable() && !TextUtils.isEmpty(item.getPhotoUrl())) {
            holder.setVisible(R.id.iv_delete, true);
        } else {
            holder.setVisible(R.id.iv_delete, false);
        }

        // position is zero-based, so the first cell shows the goods label followed by 1.
        holder.setText(R.id.tv_goods, mContext.getString(R.string.com_goods) + (position + 1));

        // Both views are registered as clickable children, so a tap on the thumbnail and a tap on
        // the delete icon arrive as separate events; the entry itself is reachable through the row
        // tag.
        holder.addOnClickListener(R.id.task_img);
        holder.addOnClickListener(R.id.iv_delete);

        holder.itemView.setTag(item);

        View view = holder.getView(R.id.task_img);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Screen width minus a 15dp margin on each side and a further 40px, split into three. For
        // example, a 1080px screen at density 3 gives 15dp = 45px, so (1080 - 90 - 40) / 3 = 316
        // by integer division.
        lp.width = (mScreenWidth - UtilsScreen.dp2px(WinBase.getApplicationContext(), 15) * 2 - 40) / 3;
        // Keeps a 215:154 width-to-height ratio, multiplying before dividing to limit integer
        // truncation. With width 316, the height is 48664 / 215 = 226.
        lp.height = lp.width * 154 / 215;
        view.setLayoutParams(lp);

    }
}
