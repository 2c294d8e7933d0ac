// Stand-in for the NetEase IM UIKit MsgViewHolderBase: shows one kind of message inside a chat's message list.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A subclass gives the layout of the message's content and fills it. The list creates the content
 * view with createContentView and calls bind for each message shown in it; the content's views are
 * looked up (inflateContentView) once per content view.
 */
public abstract class MsgViewHolderBase {

    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    /** the content view of the message */
    protected View view;
    /** the message shown */
    protected IMMessage message;

    private boolean mInflated;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    /** layout of the message's content */
    protected abstract int getContentResId();

    /** Looks up the content's views; message is already set. */
    protected abstract void inflateContentView();

    /** Fills the content's views from message. */
    protected abstract void bindContentView();

    /** bubble background of received messages, 0 for none */
    protected int leftBackground() {
        return 0;
    }

    /** bubble background of sent messages, 0 for none */
    protected int rightBackground() {
        return 0;
    }

    protected void onItemClick() {
    }

    /** true when the long click was handled */
    protected boolean onItemLongClick() {
        return false;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    /** Inflates the content layout into parent's context, without attaching it. */
    public View createContentView(ViewGroup parent) {
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(getContentResId(), parent, false);
        mInflated = false;
        return view;
    }

    /** Shows msg in the content view made by createContentView. */
    public void bind(IMMessage msg) {
        message = msg;
        if (!mInflated) {
            inflateContentView();
            mInflated = true;
        }
        bindContentView();
        int background = msg.getDirect() == MsgDirectionEnum.In ? leftBackground() : rightBackground();
        if (background != 0) {
            view.setBackgroundResource(background);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onItemLongClick();
            }
        });
    }
}
