/*
 * Keeps one chat's messages in a RecyclerView list, newest at the bottom, and draws each row from
 * them. A full history load fills the list from the local store, and reaching the top while
 * scrolling up prepends the next older page. Messages the chat sends or receives are added or
 * updated by uuid, filtered to this chat's session type and account. Each full load takes a new
 * generation number, and any query result from an older generation or after onDestroy is dropped.
 * Attachments with a NimUIKit holder class get a view type of their own; other messages are shown
 * as text, a picture or a location line.
 */
package com.netease.nim.oldcls.p2p;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.callback.ILocalMessageLoadFinished;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zct.hsgd.nimsdk.R;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * The chat's message list: it loads the session's local history (older pages when scrolled to
 * the top), adds sent and incoming messages of the session, and shows custom attachments with the
 * holders registered with NimUIKit, everything else as text or a picture.
 */
public class MessageListPanelEx {

    /**
     * Each history query asks for this many messages; a shorter page marks the history as
     * exhausted in onSuccess.
     */
    private static final int PAGE_SIZE = 20;
    /** a time label is shown above a message sent this long after the one before it, ms */
    private static final long TIME_LABEL_GAP = 5 * 60 * 1000L;

    /**
     * View types: 0 for tips, 1 for the built-in text or picture row, and 100 upward for custom
     * holder classes, where the offset from 100 is the class's index in mHolderClasses; the second
     * class met gets type 101.
     */
    private static final int VIEW_TYPE_TIP = 0;
    private static final int VIEW_TYPE_DEFAULT = 1;
    private static final int VIEW_TYPE_HOLDER_BASE = 100;

    private Container mContainer;
    private final View mRootView;
    private final RecyclerView mListView;
    private final List<IMMessage> mItems = new ArrayList<>();
    private final MsgAdapter mAdapter;
    /**
     * Holder classes in the order they were first met; entries are only appended, so a class keeps
     * its index, and therefore its view type, for the panel's life.
     */
    private final List<Class<? extends MsgViewHolderBase>> mHolderClasses = new ArrayList<>();
    private final boolean mRecordOnly;
    private ILocalMessageLoadFinished mLoadFinished;
    /**
     * Set while a query is pending so loadOlder does not start a second one; cleared by every
     * outcome of a query that is not dropped as stale.
     */
    private boolean mLoading;
    private boolean mNoMoreHistory;
    private boolean mDestroyed;
    /**
     * Increased by each full load; callbacks carry the value they were created with and are
     * ignored once it no longer matches.
     */
    private int mLoadGeneration;

    /**
     * anchor, when set, is the message the history is loaded up to; recordOnly lists the history
     * without taking in new messages; remote would read the history from the server, which the
     * local history stands in for.
     */
    public MessageListPanelEx(Container container, View rootView, IMMessage anchor, boolean recordOnly,
                              boolean remote) {
        mContainer = container;
        mRootView = rootView;
        mRecordOnly = recordOnly;
        mListView = (RecyclerView) rootView.findViewById(R.id.nim_message_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext());
        // Stacking from the end keeps a short conversation at the bottom of the list.
        layoutManager.setStackFromEnd(true);
        mListView.setLayoutManager(layoutManager);
        mAdapter = new MsgAdapter(mListView, mItems);
        mListView.setAdapter(mAdapter);
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A negative dy is an upward scroll, and canScrollVertically(-1) being false means
                // the top row is fully shown, so older history is fetched only when the user
                // pushes against the top.
                if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
                    loadOlder();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Starting a drag asks the container to collapse the input panel.
                    mContainer.proxy.shouldCollapseInputPanel();
                }
            }
        });
        loadHistory(anchor);
    }

    public void setILoadLocalMessageFinished(ILocalMessageLoadFinished loadFinished) {
        mLoadFinished = loadFinished;
    }

    /**
     * Shows another chat's history.
     */
    public void reload(Container container, IMMessage anchor) {
        mContainer = container;
        // The previous chat's rows are cleared at once, so they are not shown while the new
        // history is pending.
        mItems.clear();
        mAdapter.notifyDataSetChanged();
        loadHistory(anchor);
    }

    private void loadHistory(IMMessage anchor) {
        // Taking a new generation makes any history or older-page result still pending for the
        // previous chat compare unequal and be dropped.
        final int generation = ++mLoadGeneration;
        mNoMoreHistory = false;
        mLoading = true;
        // Without an anchor, an empty message of this session stamped Long.MAX_VALUE is the
        // starting point, so the query toward older messages returns the newest page.
        IMMessage from = anchor != null ? anchor
                : MessageBuilder.createEmptyMessage(mContainer.account, mContainer.sessionType, Long.MAX_VALUE);
        NIMClient.getService(MsgService.class).queryMessageListEx(from, QueryDirectionEnum.QUERY_OLD, PAGE_SIZE, true)
                .setCallback(new HistoryCallback(generation) {
                    @Override
                    void onLoaded(List<IMMessage> messages) {
                        mItems.clear();
                        mItems.addAll(messages);
                        mAdapter.notifyDataSetChanged();
                        // The first page is shown from its newest message.
                        scrollToBottom();
                        if (mLoadFinished != null) {
                            mLoadFinished.onLoadLocalMessageFinished();
                        }
                    }
                });
    }

    private void loadOlder() {
        // The oldest listed message is the query anchor, so an empty list cannot page back; a
        // pending load or an exhausted history also stops it.
        if (mLoading || mNoMoreHistory || mItems.isEmpty()) {
            return;
        }
        mLoading = true;
        NIMClient.getService(MsgService.class).queryMessageListEx(mItems.get(0), QueryDirectionEnum.QUERY_OLD,
                PAGE_SIZE, true).setCallback(new HistoryCallback(mLoadGeneration) {
                    @Override
                    void onLoaded(List<IMMessage> messages) {
                        mItems.addAll(0, messages);
                        mAdapter.notifyItemRangeInserted(0, messages.size());
                        // The row that was first now sits at index messages.size(); at position 0
                        // its time label was always shown, but now it depends on the gap to its
                        // new predecessor, so it is bound again. After 20 older messages arrive,
                        // old row 0 is rebound at index 20.
                        mAdapter.notifyItemChanged(messages.size());
                    }
                });
    }

    /**
     * Ignores results of a load made for an earlier chat or after the panel was destroyed.
     */
    private abstract class HistoryCallback implements RequestCallback<List<IMMessage>> {
        private final int mGeneration;

        HistoryCallback(int generation) {
            mGeneration = generation;
        }

        abstract void onLoaded(List<IMMessage> messages);

        @Override
        public void onSuccess(List<IMMessage> messages) {
            // A stale result leaves mLoading untouched, since the newer load owns it.
            if (mDestroyed || mGeneration != mLoadGeneration) {
                return;
            }
            mLoading = false;
            // A page of 12 marks the history as exhausted; a full page of 20 allows one more
            // query, which may return nothing and then sets the flag.
            mNoMoreHistory = messages.size() < PAGE_SIZE;
            onLoaded(messages);
        }

        @Override
        public void onFailed(int code) {
            // Clearing the flag lets the next scroll to the top retry.
            mLoading = false;
            WinLog.e("load message history failed, code " + code);
        }

        @Override
        public void onException(Throwable exception) {
            mLoading = false;
            WinLog.e(exception);
        }
    }

    /**
     * Adds a message the chat just sent, or updates it when it is already listed.
     */
    public void onMsgSend(IMMessage message) {
        // A message of another session or account is ignored.
        if (mDestroyed || !isMyMessage(message)) {
            return;
        }
        addOrUpdate(message);
        scrollToBottom();
    }

    /**
     * Takes in the messages of this chat from a batch of incoming ones.
     */
    public void onIncomingMessage(List<IMMessage> messages) {
        // A record-only panel shows history alone and takes in no incoming messages.
        if (mDestroyed || mRecordOnly) {
            return;
        }
        boolean added = false;
        for (IMMessage message : messages) {
            if (isMyMessage(message)) {
                // Any one new message causes a scroll to the bottom; updates of messages already
                // listed do not.
                added |= addOrUpdate(message);
            }
        }
        if (added) {
            scrollToBottom();
        }
    }

    /**
     * True when the message was new to the list.
     */
    private boolean addOrUpdate(IMMessage message) {
        for (int i = 0; i < mItems.size(); i++) {
            // Matching by uuid lets a later status change of a sent message replace its row in
            // place instead of adding a second one.
            if (mItems.get(i).getUuid().equals(message.getUuid())) {
                mItems.set(i, message);
                mAdapter.notifyItemChanged(i);
                return false;
            }
        }
        // New messages are appended in arrival order, not sorted by time.
        mItems.add(message);
        mAdapter.notifyItemInserted(mItems.size() - 1);
        return true;
    }

    private boolean isMyMessage(IMMessage message) {
        // Both session type and session id must match the container; a null message never matches.
        return message != null && message.getSessionType() == mContainer.sessionType
                && TextUtils.equals(message.getSessionId(), mContainer.account);
    }

    /**
     * Tells the peer of a P2P chat that the messages up to the last received one were read.
     */
    public void sendReceipt() {
        if (mContainer.sessionType != SessionTypeEnum.P2P) {
            return;
        }
        // Scans from the newest message backward and sends one receipt, for the newest incoming
        // message only; with none incoming nothing is sent.
        for (int i = mItems.size() - 1; i >= 0; i--) {
            IMMessage message = mItems.get(i);
            if (message.getDirect() == MsgDirectionEnum.In) {
                NIMClient.getService(MsgService.class).sendMessageReceipt(mContainer.account, message);
                return;
            }
        }
    }

    /**
     * The peer read messages: the list is drawn again.
     */
    public void receiveReceipt() {
        refreshMessageList();
    }

    public void refreshMessageList() {
        mAdapter.notifyDataSetChanged();
    }

    public void scrollToBottom() {
        if (!mItems.isEmpty()) {
            mListView.scrollToPosition(mItems.size() - 1);
        }
    }

    /**
     * The list has nothing the back key could close.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The list starts no activities of its own, so no result is for it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onResume() {
        refreshMessageList();
    }

    public void onPause() {
        // Stops a fling in progress while the screen is paused.
        mListView.stopScroll();
    }

    public void onDestroy() {
        // From here on, query results and new messages no longer touch the list.
        mDestroyed = true;
    }

    /**
     * A background picture (a file path, a "file://" URI or "file:///android_asset/..."), else a
     * colour; neither leaves the list's background as it is.
     */
    public void setChattingBackground(String uriString, int color) {
        View background = mRootView.findViewById(R.id.nim_message_list_layout);
        // A picture that loads wins; a colour of 0 counts as none, so with neither the background
        // is left unchanged.
        if (!TextUtils.isEmpty(uriString)) {
            Drawable drawable = loadBackground(uriString);
            if (drawable != null) {
                background.setBackground(drawable);
                return;
            }
        }
        if (color != 0) {
            background.setBackgroundColor(color);
        }
    }

    private Drawable loadBackground(String uriString) {
        String asset = "file:///android_asset/";
        if (uriString.startsWith(asset)) {
            try (InputStream in = mRootView.getContext().getAssets().open(uriString.substring(asset.length()))) {
                return Drawable.createFromStream(in, null);
            } catch (IOException e) {
                WinLog.e(e);
                return null;
            }
        }
        String path = uriString.startsWith("file://") ? uriString.substring("file://".length()) : uriString;
        return Drawable.createFromPath(path);
    }

    private int getHolderViewType(IMMessage message) {
        // Returns -1 when NimUIKit has no holder for the attachment, which the adapter maps to the
        // built-in row.
        Class<? extends MsgViewHolderBase> holder = NimUIKit.getMsgItemViewHolder(message.getAttachment());
        if (holder == null) {
            return -1;
        }
        // A class already seen reuses its type, so the first class met is always 100 and later
        // messages with it share recycled rows.
        int index = mHolderClasses.indexOf(holder);
        if (index < 0) {
            mHolderClasses.add(holder);
            index = mHolderClasses.size() - 1;
        }
        return VIEW_TYPE_HOLDER_BASE + index;
    }

    /**
     * A message row: time label, tip text or the bubble with avatar and, in teams, the sender's
     * name.
     */
    static class MsgItemHolder extends BaseViewHolder {
        MsgViewHolderBase mContentHolder;
        View mContentView;

        MsgItemHolder(View view) {
            super(view);
        }
    }

    private class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, MsgItemHolder> {

        MsgAdapter(RecyclerView recyclerView, List<IMMessage> data) {
            super(recyclerView, data);
        }

        @Override
        protected int getDefItemViewType(int position) {
            // Tips are checked first, so a tip never uses a custom holder.
            IMMessage message = mData.get(position);
            if (message.getMsgType() == MsgTypeEnum.tip) {
                return VIEW_TYPE_TIP;
            }
            int holderType = getHolderViewType(message);
            return holderType >= 0 ? holderType : VIEW_TYPE_DEFAULT;
        }

        @Override
        protected MsgItemHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nim_message_item, parent, false);
            MsgItemHolder holder = new MsgItemHolder(view);
            FrameLayout content = holder.getView(R.id.nim_message_item_content);
            if (viewType >= VIEW_TYPE_HOLDER_BASE) {
                // Subtracting the base recovers the class registered by getHolderViewType for this
                // view type.
                Class<? extends MsgViewHolderBase> clazz = mHolderClasses.get(viewType - VIEW_TYPE_HOLDER_BASE);
                try {
                    // The holder class must have a constructor taking
                    // BaseMultiItemFetchLoadAdapter; if reflection fails, the row falls back to
                    // the text layout below.
                    holder.mContentHolder = clazz.getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
                    holder.mContentView = holder.mContentHolder.createContentView(content);
                } catch (ReflectiveOperationException e) {
                    WinLog.e(e);
                }
            }
            if (holder.mContentView == null) {
                holder.mContentView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.nim_message_item_text, content, false);
            }
            content.addView(holder.mContentView);
            return holder;
        }

        @Override
        protected void convert(MsgItemHolder holder, IMMessage message, int position, boolean isScrolling) {
            TextView timeView = holder.getView(R.id.nim_message_item_time);
            // The first row always shows its time; otherwise the gap to the row above must exceed
            // five minutes, so 10:00 then 10:06 shows a label and 10:00 then 10:04 does not.
            boolean showTime = position == 0 || message.getTime() - mData.get(position - 1).getTime() > TIME_LABEL_GAP;
            timeView.setVisibility(showTime ? View.VISIBLE : View.GONE);
            timeView.setText(TimeUtil.getTimeShowString(message.getTime(), false));

            TextView tipView = holder.getView(R.id.nim_message_item_tip);
            View bubbleRow = holder.getView(R.id.nim_message_item_body);
            if (message.getMsgType() == MsgTypeEnum.tip) {
                tipView.setVisibility(View.VISIBLE);
                bubbleRow.setVisibility(View.GONE);
                tipView.setText(getTipText(message));
                // A tip row has no avatar, name or bubble to bind.
                return;
            }
            tipView.setVisibility(View.GONE);
            bubbleRow.setVisibility(View.VISIBLE);
            bindBubble(holder, message);
        }

        private void bindBubble(MsgItemHolder holder, IMMessage message) {
            boolean in = message.getDirect() == MsgDirectionEnum.In;
            HeadImageView leftAvatar = holder.getView(R.id.nim_message_item_avatar_left);
            HeadImageView rightAvatar = holder.getView(R.id.nim_message_item_avatar_right);
            // Incoming messages use the left avatar and outgoing ones the right; both visibilities
            // are set on every bind because rows are recycled.
            HeadImageView avatar = in ? leftAvatar : rightAvatar;
            leftAvatar.setVisibility(in ? View.VISIBLE : View.GONE);
            rightAvatar.setVisibility(in ? View.GONE : View.VISIBLE);
            avatar.loadBuddyAvatar(message.getFromAccount());

            LinearLayout bubble = holder.getView(R.id.nim_message_item_bubble);
            bubble.setGravity(in ? Gravity.START : Gravity.END);

            TextView nameView = holder.getView(R.id.nim_message_item_name);
            // The sender's team display name is shown only on incoming team messages.
            if (in && message.getSessionType() == SessionTypeEnum.Team) {
                nameView.setVisibility(View.VISIBLE);
                nameView.setText(TeamDataCache.getInstance().getTeamMemberDisplayName(message.getSessionId(),
                        message.getFromAccount()));
            } else {
                nameView.setVisibility(View.GONE);
            }

            View failed = holder.getView(R.id.nim_message_item_failed);
            // The failed marker appears only on outgoing messages whose status is fail.
            failed.setVisibility(!in && message.getStatus() == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);

            // A custom holder binds its own content view; otherwise the built-in text or picture
            // layout is filled.
            if (holder.mContentHolder != null) {
                holder.mContentHolder.bind(message);
            } else {
                bindDefaultContent(holder.mContentView, message);
            }
        }

        private void bindDefaultContent(View contentView, IMMessage message) {
            TextView textView = (TextView) contentView.findViewById(R.id.nim_message_item_text);
            ImageView imageView = (ImageView) contentView.findViewById(R.id.nim_message_item_image);
            if (message.getAttachment() instanceof ImageAttachment) {
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                ImageAttachment image = (ImageAttachment) message.getAttachment();
                // The application context keeps the Glide request from being tied to the activity;
                // the picture is read from the attachment's local path.
                Glide.with(contentView.getContext().getApplicationContext())
                        .load(image.getPath() != null ? new File(image.getPath()) : null)
                        .into(imageView);
                return;
            }
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            if (message.getAttachment() instanceof LocationAttachment) {
                // A location is shown as its address placed into the location string resource.
                textView.setText(contentView.getContext().getString(R.string.nim_message_location,
                        ((LocationAttachment) message.getAttachment()).getAddress()));
            } else {
                textView.setText(message.getContent());
            }
        }

        /**
         * A tip's text is its remote extension's "content", else the message's own text.
         */
        private String getTipText(IMMessage message) {
            Map<String, Object> ext = message.getRemoteExtension();
            Object content = ext == null ? null : ext.get("content");
            return content != null ? content.toString() : message.getContent();
        }
    }
}
