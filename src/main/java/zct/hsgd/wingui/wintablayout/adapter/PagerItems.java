/*
 * Holds the page items in list form and carries the Context that an adapter needs when it builds a
 * page from an item.
 */
package zct.hsgd.wingui.wintablayout.adapter;

import android.content.Context;

import java.util.ArrayList;

public abstract class PagerItems<T extends PagerItem> extends ArrayList<T> {

    private final Context mContext;

    protected PagerItems(Context context) {
        super();
        mContext = context;
    }

    /**
     * Get context.
     *
     * @return Context.
     */
    public Context getContext() {
        return mContext;
    }

}
