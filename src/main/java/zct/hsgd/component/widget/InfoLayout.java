/*
 * Builds a compound row by inflating a fixed layout into this RelativeLayout and keeping handles
 * to its two left texts, its right text and its image. Every constructor runs initView first, so
 * the constructor arguments and the setters that follow can rely on those fields being set. Later
 * calls overwrite the child views' text, color, image or visibility.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class InfoLayout extends RelativeLayout {
    private LayoutInflater mInflater;
    private View mLayout;
    private TextView left_content;
    private TextView left_time;
    private TextView right_content;
    private ImageView iv_temp;

    public InfoLayout(Context context) {
        super(context);
        initView(context);
    }

    public InfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * A null leftContentString keeps whatever text the inflated layout defines. Passing false for
     * isVisibility hides the image with INVISIBLE, so it still takes up its space in the row.
     */
    public InfoLayout(Context context, String leftContentString, boolean isVisibility) {
        super(context);
        initView(context);
        if (leftContentString != null) {
            left_content.setText(leftContentString);
        }
        if (!isVisibility) {
            iv_temp.setVisibility(INVISIBLE);
        }
    }

    /**
     * Either string may be null, and that text view then keeps its inflated text.
     */
    public InfoLayout(Context context, String leftContentString, String rightContentString) {
        super(context);
        initView(context);
        if (leftContentString != null) {
            left_content.setText(leftContentString);
        }
        if (rightContentString != null) {
            right_content.setText(rightContentString);
        }
    }

    private void initView(Context context) {
        mInflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated views directly to this layout, so mLayout
        // is this view itself and the lookups below search its new children.
        mLayout = mInflater.inflate(R.layout.component_item_cmmn_fc_2250_layout, this);
        left_content = (TextView) mLayout.findViewById(R.id.left_content);
        left_time = (TextView) mLayout.findViewById(R.id.left_time);
        right_content = (TextView) mLayout.findViewById(R.id.right_content);
        iv_temp = (ImageView) mLayout.findViewById(R.id.iv_temp);
        left_content.setGravity(Gravity.CENTER);
        right_content.setGravity(Gravity.CENTER);
    }

    public void setTextView(String leftStr, String rightStr) {
        left_content.setText(leftStr);
        right_content.setText(rightStr);
    }

    public void setLeftText(String leftStr) {
        left_content.setText(leftStr);
    }

    public void setRightText(String time) {
        right_content.setText(time);
    }

    public void setRightImageResource(int resid) {
        iv_temp.setImageResource(resid);
    }

    /**
     * Besides setting the text, this forces the time view visible, so it shows after this call
     * whatever visibility it had before.
     */
    public void setLeftTime(String leftTime) {
        left_time.setText(leftTime);
        left_time.setVisibility(View.VISIBLE);
    }

    /**
     * Applies one color to both left views so the content and its time stay matched, while the
     * right text keeps its own color.
     */
    public void setLeftTextColor(int color) {
        left_content.setTextColor(color);
        left_time.setTextColor(color);
    }
}
