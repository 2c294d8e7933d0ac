package com.netease.nim.oldcls;

import android.text.Editable;

/**
 * Told about each change of the chat input's text: count characters were put in at start.
 */
public interface MessageEditWatcher {

    void afterTextChanged(Editable s, int start, int count);
}
