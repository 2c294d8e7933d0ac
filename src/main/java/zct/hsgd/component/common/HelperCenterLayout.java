/*
 * A strip that shows the title of one randomly fetched help topic and opens that topic's URL when
 * tapped. It starts hidden. setLayoutContent requests a topic: on success with data it shows the
 * strip with the title, otherwise it hides it, and two seconds after showing it pads the title
 * with spaces to at least the text view's width. The topic is kept as the text view's tag, which
 * the click handler reads back, and the close button only hides the strip.
 */
package zct.hsgd.component.common;

import android.app.Activity;
import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import zct.hsgd.component.R;
import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper;
import zct.hsgd.component.protocol.newdatamodle.HelpModel;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.winretailpack.FindRandomOneHelpInfo;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsThread;

/**
 * <p>
 * Description:悬浮框容器布局<p>
 */

public class HelperCenterLayout extends LinearLayout {

    /**
     * Kept for string lookups and for the Activity check before a URL is opened.
     */
    private Context mContext;
    TextView mTip;

    public HelperCenterLayout(Context context) {
        super(context);
        init(context);
    }

    public HelperCenterLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HelperCenterLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setLayoutContent() {
        FindRandomOneHelpInfo helpInfo = new FindRandomOneHelpInfo();
        helpInfo.setCallback(new IProtocolCallback<HelpModel>() {
            @Override
            public void onSuccessful(final ResponseData<HelpModel> data) {
                if (data != null && data.getData() != null) {
                    setVisibility(View.VISIBLE);
                    // The tag is set here, the only place that makes the strip visible, so a tap
                    // on a visible strip has a topic to read.
                    mTip.setTag(data.getData());
                    mTip.setText(mContext.getString(R.string.com_space) + data.getData().getTitle());
                    // The delay lets the view be laid out so getWidth is its real width; before
                    // layout it is 0 and the loop adds no spaces.
                    UtilsThread.getUIHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int tipWidth = mTip.getWidth();
                            String title = data.getData().getTitle();
                            float textWidth = getTextWidth(title, mTip.getTextSize());
                            // 用空格补齐标题，使文字宽度不小于控件宽度
                            while (textWidth < tipWidth) {
                                title = title + " ";
                                textWidth = getTextWidth(title, mTip.getTextSize());
                            }
                            mTip.setText(mContext.getString(R.string.com_space) + title);

                        }
                    }, 2000);
                } else {
                    setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(ResponseData data) {
                // Failure only shows the response's sub-message; the strip's visibility is left as
                // it was.
                WinToast.show(WinBase.getApplicationContext(), data.getSubMessage());
            }

            @Override
            public void onDone() {

            }
        });
        helpInfo.sendRequest();
    }

    public float getTextWidth(String text, float size) {
        // Measures with a new paint that carries only the given size, not mTip's other text
        // settings.
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(size);
        return textPaint.measureText(text);
    }

    private void init(Context context) {
        // Hidden until setLayoutContent receives data; inflating with this as the parent attaches
        // the layout to this view.
        setVisibility(GONE);
        mContext = context;
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.com_frgt_helper_center, this);
        mTip = (TextView) layoutView.findViewById(R.id.tip);
        mTip.setSelected(true);
        layoutView.findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });

        layoutView.findViewById(R.id.tip).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context can open the URL; otherwise the tap does nothing.
                if (mContext instanceof Activity) {
                    HelpModel tag = (HelpModel) v.getTag();
                    WinJSBridgeHelper.toUrl((Activity) mContext, tag.getUrl(), "");
                }
            }
        });
    }
}
