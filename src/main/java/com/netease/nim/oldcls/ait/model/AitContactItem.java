package com.netease.nim.oldcls.ait.model;

/**
 * A row of the @-mention contact list: a label, a robot or a team member (AitContactType) and what
 * it shows.
 */
public class AitContactItem<T> {

    private final int mViewType;
    private final T mModel;

    public AitContactItem(int viewType, T model) {
        mViewType = viewType;
        mModel = model;
    }

    public int getViewType() {
        return mViewType;
    }

    public T getModel() {
        return mModel;
    }
}
