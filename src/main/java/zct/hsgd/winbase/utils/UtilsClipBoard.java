/*
 * Static helpers for the system clipboard: each method gets the ClipboardManager from the given
 * Context through getManager, then either reads the primary clip or replaces it with a plain-text
 * clip. getText returns the first item coerced to text, or null when there is no clip or no item;
 * hasText only checks that such an item exists; setText copies text and shows a success toast. No
 * state is kept between calls.
 */
package zct.hsgd.winbase.utils;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.R;
import zct.hsgd.winbase.winlog.WinLog;

@SuppressLint("NewApi")
public class UtilsClipBoard {
    private static final String TAG = "UtilsClipBoard";

    private UtilsClipBoard() {
    }

    public static CharSequence getText(Context context) {
        ClipboardManager clipboard = getManager(context);

        // Read once and check this same clip, so the check and the read always agree even if
        // the clipboard changes in between.
        ClipData clipData = clipboard.getPrimaryClip();

        return (clipData != null && clipData.getItemCount() > 0)
                ? clipData.getItemAt(0).coerceToText(context)
                : null;
    }

    public static void setText(CharSequence text, Context context) {
        // A null text is ignored: the clipboard is left as it was and no toast is shown.
        if (null != text) {
            try {
                ClipboardManager clipboard = getManager(context);
                // The clip gets a null label and holds exactly one plain-text item, which is the
                // item getText reads back.
                ClipData clipData = ClipData.newPlainText(null, text);
                clipboard.setPrimaryClip(clipData);
                // The toast appears only after setPrimaryClip has returned without throwing.
                WinToast.show(
                        context,
                        context.getResources()
                                .getString(R.string.copy_success));
            } catch (NullPointerException e) {
                // Either exception is logged and swallowed, so the caller gets no sign that the
                // copy failed and no toast is shown.
                WinLog.e(e);
            } catch (IllegalStateException e) {
                WinLog.e(e);
            }

        }
    }

    public static boolean hasText(Context context) {
        ClipboardManager clipboard = getManager(context);
        ClipData clipData = clipboard.getPrimaryClip();

        // True for any clip that has at least one item, whatever that item holds, so getText may
        // still return text that is empty.
        return clipData != null && clipData.getItemCount() > 0;
    }

    private static ClipboardManager getManager(Context context) {
        return (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
