/*
 * Row view that shows a single line of text: the constructors inflate a layout holding one
 * TextView, and setDataSource puts its first argument into that view.
 */
package zct.hsgd.wingui.winlistview.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zct.hsgd.wingui.R;

class WinTextItemView<T> extends RelativeLayout implements IItemView<T> {
    private TextView mTv;
    public WinTextItemView(Context context) {
        super(context);
        initView(context);
    }

    public WinTextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WinTextItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent and added after any existing children are cleared, so the row
        // holds only this one layout.
        View view = LayoutInflater.from(context).inflate(R.layout.gui_item_text, null);
        removeAllViews();
        addView(view);
        mTv = findViewById(R.id.tv);
    }

    @Override
    public void setDataSource(T... params) throws Exception {
        // An empty argument list is rejected with an exception; arguments after the first are
        // ignored, and the first must be a CharSequence or the cast fails.
        if(params.length <= 0) {
            throw new Exception("setDataSource missing parameters");
        }
        mTv.setText((CharSequence) params[0]);
    }
}
