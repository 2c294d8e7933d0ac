/*
 * A FrameLayout whose three constructors all run one private init, so any setup placed there runs
 * whether the view is built in code or inflated from XML.
 */
package zct.hsgd.wincrm.frame.article.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**女神基类视图
 */
public class GoddessBaseView extends FrameLayout {

	public GoddessBaseView(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
		init(context);
	}
	public GoddessBaseView(Context context, AttributeSet attrs) {
			super( context, attrs);
			init(context);
		}

	public GoddessBaseView(Context context) {
		super(context);
		init(context);
	}


	private void init(Context context) {
	}

}
