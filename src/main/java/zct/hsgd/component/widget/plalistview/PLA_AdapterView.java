package zct.hsgd.component.widget.plalistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * Base of the Pinterest-like (multi column, staggered) list: an adapter view whose item clicks
 * go to an {@link IOnItemClickListener}.
 */
public abstract class PLA_AdapterView<T extends Adapter> extends AdapterView<T> {

    public interface IOnItemClickListener {
        /**
         * @param parent   the list
         * @param view     the item's view
         * @param position adapter position of the item
         * @param id       row id of the item
         */
        void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id);
    }

    private IOnItemClickListener mOnItemClickListener;

    public PLA_AdapterView(Context context) {
        super(context);
    }

    public PLA_AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLA_AdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void lsetOnItemClickListener(IOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public IOnItemClickListener lgetOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * Reports a click on the item at position; true when a listener took it.
     */
    public boolean performItemClick(View view, int position, long id) {
        if (mOnItemClickListener != null) {
            playSoundEffect(android.view.SoundEffectConstants.CLICK);
            mOnItemClickListener.onItemClick(this, view, position, id);
            return true;
        }
        return false;
    }
}
