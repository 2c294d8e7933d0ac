/*
 * Link movement method that fires a ClickableSpan when the finger lifts and highlights its text
 * when the finger goes down. Touches that hit no link clear the selection, and other touch actions
 * fall back to plain scrolling. One shared instance comes from getInstance.
 */
package zct.hsgd.component.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class CustomLinkMovementMethod extends LinkMovementMethod {

	static CustomLinkMovementMethod sInstance;

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
			// The touch point is moved into layout coordinates, then mapped to a line and a
			// character offset. Example: x=50 with left padding 10 and scrollX 30 becomes 70.
			int x = (int) event.getX();
			int y = (int) event.getY();
			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();
			x += widget.getScrollX();
			y += widget.getScrollY();
			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);
			ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
			if (links.length != 0) {
				// Only the first span found at the offset is used.
				if (action == MotionEvent.ACTION_UP) {
					links[0].onClick(widget);
					Selection.removeSelection(buffer);
				} else if (action == MotionEvent.ACTION_DOWN) {
					Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
				}
				return true;
			} else {
				Selection.removeSelection(buffer);
				// false is returned whatever super returns.
				super.onTouchEvent(widget, buffer, event);
				return false;
			}
		} else {
			// Move, cancel and other actions go only to Touch for scrolling and never reach the
			// link logic.
			return Touch.onTouchEvent(widget, buffer, event);
		}
	}


	/**
	 * Created on the first call and reused afterwards.
	 */
	public static CustomLinkMovementMethod getInstance() {
		if (sInstance == null) {
			sInstance = new CustomLinkMovementMethod();
		}
		return sInstance;
	}


}
