package zct.hsgd.wingui.winlistview.itemview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.wingui.R;

/**
 * @Description: 分销商人员管理Item
 */
public class WinPersonManagementItemView<T> extends RelativeLayout implements IItemView<T> {

    private ImageManager mImageManager;

    private ImageView mPesonIconIv;
    private TextView mPesonNameTv;
    private TextView mPesonIdentityTv;
    private TextView mPesonPhoneTv;
    private ImageView mTelIv;
    private ImageView mSmsIv;
    private ImageView mArrowIv;
    private TextView mSelfTv;


    public WinPersonManagementItemView(Context context) {
        super(context);
        initView(context);
    }

    public WinPersonManagementItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WinPersonManagementItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        removeAllViews();
        // Wraps its content height, unlike the other item views, which use fixed heights.
        final View contentView = LayoutInflater.from(context).inflate(R.layout.gui_item_retaildealer_person_mng, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(contentView, layoutParams);
        mPesonNameTv = (TextView) contentView.findViewById(R.id.tv_retail_name);
        mPesonIdentityTv = (TextView) contentView.findViewById(R.id.tv_retail_identity);
        mPesonPhoneTv = (TextView) contentView.findViewById(R.id.tv_retail_phone);
        mTelIv = (ImageView) contentView.findViewById(R.id.iv_retail_tel);
        mSmsIv = (ImageView) contentView.findViewById(R.id.iv_retail_sms);

        mPesonIconIv = (ImageView) contentView.findViewById(R.id.iv_retaildealer_person_icon);
        mArrowIv = (ImageView) contentView.findViewById(R.id.iv_retail_arrow);
        mSelfTv = (TextView) contentView.findViewById(R.id.tv_retail_dealer);
        mImageManager = ImageManager.getInstance();
    }

    @Override
    public void setDataSource(T... params) throws Exception {
        // Expects seven values in this order: icon, name, identity, phone, isSelf, call click
        // listener and SMS click listener.
        if (params.length < 7) {
            throw new Exception("setDataSource missing parameters");
        }

        // The icon may be a Bitmap, a URL string or a drawable resource id. Other types keep the
        // current icon.
        if (params[0] instanceof Bitmap) {
            mPesonIconIv.setImageBitmap((Bitmap) params[0]);

        } else if (params[0] instanceof String) {
            mImageManager.displayImage((String) params[0], mPesonIconIv);

        } else if (params[0] instanceof Integer) {
            mPesonIconIv.setImageResource((Integer) params[0]);
        }

        String name = (String) params[1];
        mPesonNameTv.setText(name);

        String indentity = (String) params[2];
        mPesonIdentityTv.setText(indentity);

        String phone = (String) params[3];
        mPesonPhoneTv.setText(phone);

        // params[4] must be a non-null Boolean, otherwise unboxing or the cast throws.
        boolean isSelf = (Boolean) params[4];
        // Your own entry shows the self label in place of the arrow. Both visibilities are set
        // every time, so reused rows stay consistent.
        if (isSelf) {//判断是否是自己
            mArrowIv.setVisibility(GONE);
            mSelfTv.setVisibility(VISIBLE);
        } else {
            mArrowIv.setVisibility(VISIBLE);
            mSelfTv.setVisibility(GONE);
        }

        // params[5] and params[6] must be OnClickListener or null. Null removes the click handling
        // from that icon.
        OnClickListener telClickLis = (OnClickListener) params[5];
        mTelIv.setOnClickListener(telClickLis);//电话点击事件

        OnClickListener msgClickLis = (OnClickListener) params[6];
        mSmsIv.setOnClickListener(msgClickLis);//短信点击事件
    }
}
