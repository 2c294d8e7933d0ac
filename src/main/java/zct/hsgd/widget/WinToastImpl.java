/*
 * Builds and shows one custom-styled Toast from a WinToastParam, using the application context and
 * the winsdk_win_toast_layout view. It keeps the last Toast it showed so that cleanToast, and each
 * new showToast, can cancel it. showToast returns false without showing anything when msg is
 * empty, msgid and iconid are -1 and icon is null; WinToast treats that as a skip and moves to the
 * next entry.
 */
package zct.hsgd.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import zct.hsgd.winbase.R;
import zct.hsgd.winbase.WinBase;

public class WinToastImpl {
    private Toast mToast;

    public void cleanToast() {
        if (mToast != null) mToast.cancel();
    }

    public boolean showToast(WinToastParam tp) {
        // All four must be unset to reject; e.g. msgid 0 with nothing else passes this check but
        // sets no text, since only ids above 0 are used below.
        if (TextUtils.isEmpty(tp.getMsg()) && tp.getMsgid() == -1 && tp.getIcon() == null && tp.getIconid() == -1) {
            return false;
        }
        Context cx = WinBase.getApplicationContext();
        // The empty text is a placeholder; the inflated view replaces the default content.
        Toast toast = Toast.makeText(cx, "", Toast.LENGTH_SHORT);
        View msgroot = LayoutInflater.from(WinBase.getApplicationContext()).inflate(R.layout.winsdk_win_toast_layout, null);
        ImageView toast_iv = msgroot.findViewById(R.id.winsdk_toast_iv);
        TextView toast_tv = msgroot.findViewById(R.id.winsdk_toast_tv);


        int msgid = tp.getMsgid();
        if (msgid > 0) toast_tv.setText(cx.getString(msgid));
        String msg = tp.getMsg();
        // A non-empty msg overrides the resource text when both are given.
        if (!TextUtils.isEmpty(msg)) toast_tv.setText(msg);


        // -1 means unset and selects white; the value is a color resource id, not an ARGB value.
        int textcolor = (tp.getToastTextColor() == -1 ? R.color.white : tp.getToastTextColor());
        toast_tv.setTextColor(ContextCompat.getColor(cx, textcolor));

        // 0 means unset and gives 18 sp.
        int textsize = (tp.getToastTextSize() == 0 ? 18 : tp.getToastTextSize());
        toast_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);


        int bgcolor = (tp.getToastBackgroundColor() == -1 ? R.color.black : tp.getToastBackgroundColor());
        int color = ContextCompat.getColor(cx, bgcolor);
        Drawable background = AppCompatResources.getDrawable(cx, R.drawable.winsdk_shape_round_bg_prs_gray);
        // SRC_IN keeps the rounded shape's outline and fills it with the chosen color; the
        // background color uses the same -1 default rule as the text color.
        background.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            msgroot.setBackground(background);
        } else {
            msgroot.setBackgroundDrawable(background);
        }

        int iconVisibleState = View.GONE;
        Drawable icon = tp.getIcon();
        if (icon != null) {
            toast_iv.setImageDrawable(icon);
            iconVisibleState = View.VISIBLE;
        }

        int iconid = tp.getIconid();
        // When both are set, iconid replaces the drawable set just above; with neither, the icon
        // view stays GONE.
        if (iconid > 0) {
            toast_iv.setImageResource(iconid);
            iconVisibleState = View.VISIBLE;
        }
        toast_iv.setVisibility(iconVisibleState);


        int gravity = tp.getGravity();
        int xoffset = tp.getXoffset();
        int yoffset = tp.getYoffset();
        // Gravity is applied when it is set or either offset is positive. If only an offset is
        // given, the Toast's own default gravity is kept.
        if (gravity > -1 || xoffset > 0 || yoffset > 0) {
            // With no gravity but e.g. yoffset 40, the Toast keeps its own gravity and only the
            // offsets change.
            toast.setGravity(gravity > -1 ? gravity : toast.getGravity(), xoffset, yoffset);
        }

        toast.setView(msgroot);

        // Cancelling the previous toast before replacing it keeps at most one toast from this
        // instance on screen.
        if (mToast != null) mToast.cancel();
        mToast = toast;
        mToast.show();
        return true;
    }

}
