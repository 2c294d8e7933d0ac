/*
 * Reads everything it shows from the map passed in, fills the sharing sheet and shows it at the
 * bottom of the given parent view inside the constructor, so creating one is all a caller does.
 * The WeChat button builds a mini program card from the server message plus the user's text, with
 * a snapshot of the poster on screen as its picture, then closes the sheet; cancel only closes it.
 */
package zct.hsgd.wincrm.frame.distributeshare;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;

import zct.hsgd.component.libadapter.wechatbinding.WeChatBindingHelper;
import zct.hsgd.component.libadapter.winshare.WXMiniProgramObject;
import zct.hsgd.component.protocol.distribute.DistributeShareProdQrCode;
import zct.hsgd.component.widget.pop.SimpleBasePopupWindow;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.wincrm.R;

/**
 * Bottom sheet that previews the product poster (picture, name, the poster text the user wrote and
 * the mini program code) and shares it to WeChat as a mini program card. Everything comes from
 * the map H5ShareProdInfoFragment fills: "mActivity", "parent", "haibao", "desc", "messagedata"
 * and the product entries "skuimg" and "skuname". The window shows itself when constructed.
 */
public class H5ProdSharePopWindow extends SimpleBasePopupWindow {

    private final Activity mOwner;
    private final String mPosterText;
    private final String mDesc;
    private final DistributeShareProdQrCode.DistributeProdParamMessage mMessage;
    private final View mPosterView;

    @SuppressWarnings("unchecked")
    public H5ProdSharePopWindow(Map<String, Object> map) {
        // The super call needs the activity before any field is set, so the map is read twice for
        // it; a value of another type fails the cast here.
        super((Activity) map.get("mActivity"));
        mOwner = (Activity) map.get("mActivity");
        mPosterText = (String) map.get("haibao");
        mDesc = (String) map.get("desc");
        RBResponseData<DistributeShareProdQrCode.DistributeProdParamMessage> data =
                (RBResponseData<DistributeShareProdQrCode.DistributeProdParamMessage>) map.get("messagedata");
        // The message must be present: its mini program code url is loaded below and its link
        // fields are read when sharing.
        mMessage = data.getData();

        View content = LayoutInflater.from(mOwner).inflate(R.layout.crm_pop_share_prod, null);
        mPosterView = content.findViewById(R.id.share_prod_poster);
        ImageManager imageManager = ImageManager.getInstance();
        imageManager.displayImage((String) map.get("skuimg"), (ImageView) content.findViewById(R.id.share_prod_img));
        imageManager.displayImage(mMessage.mminiProgramCodeUrl, (ImageView) content.findViewById(R.id.share_prod_qrcode));
        ((TextView) content.findViewById(R.id.share_prod_name)).setText((String) map.get("skuname"));
        ((TextView) content.findViewById(R.id.share_prod_text)).setText(mPosterText);
        content.findViewById(R.id.share_prod_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card is built before the sheet closes, so the poster snapshot is taken while
                // the window still shows it.
                shareToWeChat();
                dismiss();
            }
        });
        content.findViewById(R.id.share_prod_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Focusable together with outside-touchable lets a tap outside the sheet or the back key
        // close it.
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBottom);
        // Gravity.BOTTOM with zero offsets pins the full-width sheet to the bottom of the parent
        // view's window.
        showAtLocation((View) map.get("parent"), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The card carries the poster text as its title and the user's description when given,
     * otherwise the server's; its picture is the poster as shown.
     */
    private void shareToWeChat() {
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.setWebpageUrl(mMessage.mWebPageUrl);
        object.setUserName(mMessage.userName);
        object.setPath(mMessage.mPath);
        // An empty poster text falls back to the server's title: with "haibao" empty and title
        // "New shoes" the card is titled "New shoes"; the description falls back the same way.
        object.setTitle(TextUtils.isEmpty(mPosterText) ? mMessage.title : mPosterText);
        object.setDescription(TextUtils.isEmpty(mDesc) ? mMessage.mDescription : mDesc);
        object.setmBitmap(snapshot(mPosterView));
        WeChatBindingHelper.shareMiniProgranm(mOwner, object);
    }

    private static Bitmap snapshot(View view) {
        // A poster not yet laid out has zero size, which Bitmap.createBitmap rejects, so the card
        // then gets no picture.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // RGB_565 uses two bytes per pixel and has no alpha: a 720 x 1000 poster takes 1,440,000
        // bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
