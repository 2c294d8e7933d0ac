/*
 * Provides an EditText whose input connection filters text that the keyboard commits.
 * onCreateInputConnection wraps the default connection, and the wrapper's commitText passes a
 * commit on only when the whole string matches an allowed pattern.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import zct.hsgd.winbase.winlog.WinLog;

public class LimitEditChainesText extends EditText {

	public LimitEditChainesText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LimitEditChainesText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LimitEditChainesText(Context context) {
		super(context);
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		InputConnection connection = super.onCreateInputConnection(outAttrs);
		return  new InputConnecttions(connection,false);
	}


	class InputConnecttions extends InputConnectionWrapper implements InputConnection {

		public InputConnecttions(InputConnection target, boolean mutable) {
			super(target, mutable);
		}

		@Override
		public boolean commitText(CharSequence text, int newCursorPosition) {

			try {
				if (text.toString().matches("[\u4E00-\u9FA5]+") ||
						text.toString().matches("[a-zA-Z]|[#@\\-_]|[(-)]+")){

					return super.commitText(text, newCursorPosition);
				}
				return false;
			} catch (Exception e) {
				// If matching throws, the error is logged and the text falls through to an
				// unfiltered commit.
				WinLog.e(e.getMessage());
			}
			return super.commitText(text, newCursorPosition);
		}


		@Override
		public boolean sendKeyEvent(KeyEvent event) {
			return super.sendKeyEvent(event);
		}

		@Override
		public boolean setSelection(int start, int end) {
			return super.setSelection(start, end);
		}
	}


}
