/*
 * Hosts one concrete list item view, chosen by an int type and added as the only child, and
 * forwards setDataSource to it. Only the (Context, int) constructor sets the type before init
 * runs. The AttributeSet constructors run init with mItemType still 0, so they build whichever
 * child type 0 selects. The type-specific helpers below reach the child by cast.
 */
package zct.hsgd.wingui.winlistview.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import zct.hsgd.wingui.winlistview.constant.WinItemViewType;

/**
 * @Description:可扩展的Item View
 */
public class WinItemView<T> extends RelativeLayout implements IItemView<T> {

    /**
     * Built once in init and never replaced afterwards.
     */
    private IItemView<T> mItemViewImpl;
    private int mItemType;


    public WinItemView(Context context,int type) {
        super(context);
        mItemType = type;
        init(context, null);
    }

    public WinItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WinItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        switch (mItemType) {
            case WinItemViewType.TEXTVIEW_ITEM_TYPE:
                mItemViewImpl = new WinTextItemView(context);
                break;

            case WinItemViewType.IMAGEVIEW_ITEM_TYPE:
                mItemViewImpl = new WinImageItemView(context);
                break;

            case WinItemViewType.ORDER_ITEM_TYPE:
                mItemViewImpl = new WinOrderItemView(context);
                break;

            case WinItemViewType.SLIDE_ITEM_TYPE:
                mItemViewImpl = new WinSlideItemView(context);
                break;

            case WinItemViewType.ORDER_MANAGEMENT_ITEM_TYPE:
                mItemViewImpl = new WinOrderManagementItemView(context);
                break;

            case WinItemViewType.ICON_2_TEXT_TYPE:
                mItemViewImpl = new WinIcon2TextItemView(context);
                break;

            case WinItemViewType.PERSON_MANAGEMENT_ITEM_TYPE:
                mItemViewImpl = new WinPersonManagementItemView(context);
                break;

            // Any type not listed gets the text item view, the same child TEXTVIEW_ITEM_TYPE
            // builds.
            default:
                mItemViewImpl = new WinTextItemView(context);
                break;
        }

        // Clears earlier children so the chosen view is the only one in this layout.
        removeAllViews();
        addView((View) mItemViewImpl);
    }

    @Override
    public void setDataSource(T... params) throws Exception {
        // Any exception from the child, such as one for missing parameters, passes to the caller.
        mItemViewImpl.setDataSource(params);
    }

    public void setItemViewType(int itemViewType) {
        // Only the stored type changes, and the child built in init stays. After a change to a
        // type that differs from that child, the helpers below stop acting.
        mItemType = itemViewType;
    }

    /*************************************可扩展的Item View 新增方法*************************************/

    /**
     * 分销订单Item 添加立即联系供货商
     */
    public void lsetRetailOrderListener(IRetailOrderBtnListener listener) {
        // Each helper only acts when the stored type and the built child class both match, so the
        // cast to that child class holds. Otherwise the call is ignored.
        if (mItemType == WinItemViewType.ORDER_ITEM_TYPE && mItemViewImpl instanceof WinOrderItemView) {
            ((WinOrderItemView) mItemViewImpl).setRetailOrderListener(listener);
        }
    }

    /**
     * Slide Item 设置View内容
     *
     * @param viewContent 子View
     */
    public void setViewContent(View viewContent) {
        // The content is replaced only on a slide item, and every other type ignores the view.
        if (mItemType == WinItemViewType.SLIDE_ITEM_TYPE && mItemViewImpl instanceof WinSlideItemView) {
            ((WinSlideItemView) mItemViewImpl).setViewContent(viewContent);
        }
    }

    /**
     * Slide Item
     * 设置菜单内容
     *
     * @param slideMenu 子View
     */
    public void setSlideMenuContent(View slideMenu) {
        if (mItemType == WinItemViewType.SLIDE_ITEM_TYPE && mItemViewImpl instanceof WinSlideItemView) {
            ((WinSlideItemView) mItemViewImpl).setSlideMenuContent(slideMenu);
        }
    }

    /**
     * Slide Item 添加子View点击事件
     *
     * @param listener ISlideItemViewListener
     */
    public void lsetSlideItemViewClickListener(ISlideItemViewListener listener) {
        if (mItemType == WinItemViewType.SLIDE_ITEM_TYPE && mItemViewImpl instanceof WinSlideItemView) {
            ((WinSlideItemView) mItemViewImpl).setViewContentOnClickListener(listener);
        }
    }

    /**
     * Collapses the slide child's menu. The call is ignored for every other type.
     */
    public void slideItemshrink() {
        if (mItemType == WinItemViewType.SLIDE_ITEM_TYPE && mItemViewImpl instanceof WinSlideItemView) {
            ((WinSlideItemView) mItemViewImpl).shrink();
        }
    }

}
