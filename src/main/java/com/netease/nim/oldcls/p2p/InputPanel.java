package com.netease.nim.oldcls.p2p;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.netease.nim.oldcls.MessageEditWatcher;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.session.activity.ActionsPagerAdapter;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import zct.hsgd.nimsdk.R;

/**
 * The chat's input bar: a text box with a send button, and a "+" button that opens the action
 * pages (pictures, location, the customisation's actions). Results of activities an action started
 * come back through onActivityResult, sorted to the action by the request code.
 */
public class InputPanel {

    private Container mContainer;
    private final List<BaseAction> mActions;
    private SessionCustomization mCustomization;
    private MessageEditWatcher mWatcher;
    private IOnKeyBoardIF mOnKeyBoardIF;

    private final EditText mEditText;
    private final TextView mSendButton;
    private final ImageView mMoreButton;
    private final View mActionsLayout;

    private int mChangeStart;
    private int mChangeCount;

    public InputPanel(Container container, View rootView, List<BaseAction> actions) {
        mContainer = container;
        mActions = actions;
        mEditText = (EditText) rootView.findViewById(R.id.nim_message_edit);
        mSendButton = (TextView) rootView.findViewById(R.id.nim_message_send);
        mMoreButton = (ImageView) rootView.findViewById(R.id.nim_message_more);
        mActionsLayout = rootView.findViewById(R.id.nim_actions_layout);
        bindActions();
        initActionsPager((ViewPager) rootView.findViewById(R.id.viewPager),
                rootView.findViewById(R.id.actions_page_indicator));
        initInputBar();
    }

    private void bindActions() {
        for (int i = 0; i < mActions.size(); i++) {
            mActions.get(i).setContainer(mContainer);
            mActions.get(i).setIndex(i);
        }
    }

    private void initActionsPager(ViewPager pager, View indicator) {
        ActionsPagerAdapter adapter = new ActionsPagerAdapter(pager, mActions);
        pager.setAdapter(adapter);
        indicator.setVisibility(adapter.getCount() > 1 ? View.VISIBLE : View.GONE);
    }

    private void initInputBar() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mChangeStart = start;
                mChangeCount = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButton();
                if (mWatcher != null) {
                    mWatcher.afterTextChanged(s, mChangeStart, mChangeCount);
                }
            }
        });
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hideActionsLayout();
                }
            }
        });
        mEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideActionsLayout();
            }
        });
        mSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        mMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleActionsLayout();
            }
        });
        updateSendButton();
    }

    /**
     * Send shows while there is text, "+" while there is none.
     */
    private void updateSendButton() {
        boolean hasText = !TextUtils.isEmpty(mEditText.getText().toString().trim());
        mSendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        mMoreButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
    }

    /**
     * Sends the typed text to the chat; the box is emptied only when the chat took the message.
     */
    private void sendText() {
        String text = mEditText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(mContainer.account, mContainer.sessionType, text);
        if (mContainer.proxy.sendMessage(message)) {
            mEditText.setText("");
        }
    }

    private void toggleActionsLayout() {
        if (mActionsLayout.getVisibility() == View.VISIBLE) {
            hideActionsLayout();
            return;
        }
        if (mOnKeyBoardIF != null) {
            mOnKeyBoardIF.hide();
        }
        mEditText.clearFocus();
        mActionsLayout.setVisibility(View.VISIBLE);
        mContainer.proxy.onInputPanelExpand();
    }

    private boolean hideActionsLayout() {
        if (mActionsLayout.getVisibility() != View.VISIBLE) {
            return false;
        }
        mActionsLayout.setVisibility(View.GONE);
        return true;
    }

    /**
     * Closes the action pages and the keyboard; true when the action pages were open.
     * immediately is true when the back key asks, which only the open action pages consume.
     */
    public boolean collapse(boolean immediately) {
        boolean collapsed = hideActionsLayout();
        if (!immediately && mOnKeyBoardIF != null) {
            mOnKeyBoardIF.hide();
        }
        return collapsed;
    }

    /**
     * The panel has no voice input, so it is never recording.
     */
    public boolean isRecording() {
        return false;
    }

    /**
     * Hands the result to the action whose request code it carries, with the action's own code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (index < 0 || index >= mActions.size()) {
            return;
        }
        mActions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
    }

    public void onPause() {
        if (mOnKeyBoardIF != null) {
            mOnKeyBoardIF.hide();
        }
    }

    public void onDestroy() {
        mWatcher = null;
        mOnKeyBoardIF = null;
    }

    /**
     * Points the panel and its actions at another chat.
     */
    public void reload(Container container, SessionCustomization customization) {
        mContainer = container;
        mCustomization = customization;
        bindActions();
        mEditText.setText("");
        hideActionsLayout();
    }

    /**
     * The chat's customisation, whose actions the owner put in the panel's list.
     */
    public void setCustomization(SessionCustomization customization) {
        mCustomization = customization;
    }

    public void setWatcher(MessageEditWatcher watcher) {
        mWatcher = watcher;
    }

    public void setmOnKeyBoardIF(IOnKeyBoardIF onKeyBoardIF) {
        mOnKeyBoardIF = onKeyBoardIF;
    }
}
