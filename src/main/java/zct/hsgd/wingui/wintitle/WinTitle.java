/*
 * Builds a title bar container that picks one title variant from an integer type code and holds it
 * as its only child. The type comes from the int constructor or, when the view is inflated from
 * XML, from the type attribute of winTitleStyle, which then overrides it. init maps codes 1 to 7
 * to the seven variant classes and adds that view. Code 0 or any unknown code hides the whole
 * container instead.
 */
package zct.hsgd.wingui.wintitle;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import zct.hsgd.wingui.R;

/**
 * 使用类型为属性：type(可选参数如下：)
 * <li>0: 无</li>
 * <li>1: 标题居中</li>
 * <li>2: 标题居中+左按钮</li>
 * <li>3: 标题居中+右按钮</li>
 * <li>4: 标题居中+左按钮+右按钮</li>
 */
public class WinTitle extends RelativeLayout implements IWinTitle {

    private IWinTitle mWinTitleImpl;
    /**
     * Type code, which stays 0 unless the int constructor or the XML type attribute sets it.
     */
    private int mType = TYPE_NONE;
    private int mStyle = 0;
    private static final int TYPE_NONE = 0;
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_TITLE_LEFT = 2;
    private static final int TYPE_TITLE_RIGHT = 3;
    private static final int TYPE_TITLE_LETF_AND_RIGHT = 4;
    private static final int TYPE_TITLE_LEFT_WITH_DOUBLE_RIGHT = 5;
    private static final int TYPE_TITLE_DOUBLE_LEFT_WITH_RIGHT = 6;
    private static final int TYPE_TITLE_LETF_AND_OPERATION_WORD = 7;

    public WinTitle(Context context, int type) {
        super(context);
        // Stored before init runs; init then gets null attributes, so nothing overwrites this
        // value.
        mType = type;
        init(context, null);
    }

    public WinTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WinTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * 初始化界面
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.winTitleStyle);
            // A layout that omits the attribute yields 0 here, so the bar ends up hidden.
            mType = typedArray.getInteger(R.styleable.winTitleStyle_type, 0);
            typedArray.recycle();
        }
        // Clears earlier children so the container holds at most the one variant added below.
        removeAllViews();
        switch (mType) {
            case TYPE_NONE:
                mWinTitleImpl = null;
                break;
            case TYPE_TITLE:
                mWinTitleImpl = new WinTitleCenter(context);
                break;
            case TYPE_TITLE_LEFT:
                mWinTitleImpl = new WinTitleCenterLeft(context);
                break;
            case TYPE_TITLE_RIGHT:
                mWinTitleImpl = new WinTitleCenterRight(context);
                break;
            case TYPE_TITLE_LETF_AND_RIGHT:
                mWinTitleImpl = new WinTitleCenterLeftRight(context);
                break;
            case TYPE_TITLE_LEFT_WITH_DOUBLE_RIGHT:
                mWinTitleImpl = new WinTitleCenterDoubleRight(context);
                break;
            case TYPE_TITLE_DOUBLE_LEFT_WITH_RIGHT:
                mWinTitleImpl = new WinTitleCenterDoubleLeftRight(context);
                break;
            case TYPE_TITLE_LETF_AND_OPERATION_WORD:
                mWinTitleImpl = new WinTitleCenterLeftOperationWord(context);
                break;
            // Any code outside 0 to 7, for example 9, lands here and hides the bar just like type
            // 0.
            default:
                mWinTitleImpl = null;
                break;
        }
        if (mWinTitleImpl != null) {
            // The cast holds because every variant class extends RelativeLayout.
            addView((View)mWinTitleImpl);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void setStyle(int style) {
        mStyle = style;
    }
}
