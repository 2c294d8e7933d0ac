package zct.hsgd.wingui.wintablayout.adapter.v4frgment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import zct.hsgd.wingui.wintablayout.adapter.PagerItems;

/**
 * Ordered list of fragment pages; the order in which pages are added is the tab order.
 */
public class FragmentPagerItems extends PagerItems<FragmentPagerItem> {

    public FragmentPagerItems(Context context) {
        super(context);
    }

    /**
     * Create a FragmentPagerItems.
     *
     * @param context The context.
     * @return {@link zct.hsgd.wingui.wintablayout.adapter.v4frgment.FragmentPagerItems}.
     */
    public static Creator with(Context context) {
        return new Creator(context);
    }

    /**
     * FragmentPagerItems creator.
     */
    public static class Creator {

        /**
         * Every add writes into this single instance, and create hands out the same object.
         */
        private final FragmentPagerItems mItems;

        public Creator(Context context) {
            mItems = new FragmentPagerItems(context);
        }

        /**
         * Add one page item.
         *
         * @param titleResId Title resource Id
         * @param clazz      {@link androidx.fragment.app.Fragment} class.
         * @return Creator.
         */
        public Creator add(@StringRes int titleResId, Class<? extends Fragment> clazz) {
            // The title is resolved from resources at add time, using the context given to the
            // Creator.
            return add(FragmentPagerItem.of(mItems.getContext().getString(titleResId), clazz));
        }

        /**
         * Add one page item.
         *
         * @param titleResId Title resource id.
         * @param clazz      {@link androidx.fragment.app.Fragment} class.
         * @param args       Arguments.
         * @return Creator.
         */
        public Creator add(@StringRes int titleResId, Class<? extends Fragment> clazz,
                           Bundle args) {
            return add(FragmentPagerItem.of(mItems.getContext().getString(titleResId), clazz, args));
        }

        /**
         * Add one relative width page item.
         *
         * @param titleResId Title resource Id.
         * @param width      Relative width.
         * @param clazz      {@link androidx.fragment.app.Fragment} class.
         * @return Creator.
         */
        public Creator add(@StringRes int titleResId, float width, Class<? extends Fragment> clazz) {
            // The width is relative to the other items, not in pixels. An item with width 2 is
            // meant to be twice as wide as one with width 1.
            return add(FragmentPagerItem.of(mItems.getContext().getString(titleResId), width, clazz));
        }

        /**
         * Add one relative width page item with arguments.
         *
         * @param titleResId Title resource Id.
         * @param width      Relative width.
         * @param clazz      {@link androidx.fragment.app.Fragment} class.
         * @param args       Arguments.
         * @return Creator.
         */
        public Creator add(@StringRes int titleResId, float width, Class<? extends Fragment> clazz,
                           Bundle args) {
            return add(FragmentPagerItem.of(mItems.getContext().getString(titleResId), width, clazz, args));
        }

        /**
         * Add one page item.
         *
         * @param title Title.
         * @param clazz {@link androidx.fragment.app.Fragment} class.
         * @return Creator.
         */
        public Creator add(CharSequence title, Class<? extends Fragment> clazz) {
            return add(FragmentPagerItem.of(title, clazz));
        }

        /**
         * Add one page item.
         *
         * @param title Title.
         * @param clazz {@link androidx.fragment.app.Fragment} class.
         * @param args  Arguments.
         * @return Creator.
         */
        public Creator add(CharSequence title, Class<? extends Fragment> clazz, Bundle args) {
            return add(FragmentPagerItem.of(title, clazz, args));
        }

        /**
         * Add a page item.
         *
         * @param item {@link zct.hsgd.wingui.wintablayout.adapter.v4frgment.FragmentPagerItem}.
         * @return Creator.
         */
        public Creator add(FragmentPagerItem item) {
            // Items are appended in call order with no duplicate check, so adding the same item
            // twice gives two tabs.
            mItems.add(item);
            return this;
        }

        /**
         * Create FragmentPagerItems.
         *
         * @return {@link zct.hsgd.wingui.wintablayout.adapter.v4frgment.FragmentPagerItems}.
         */
        public FragmentPagerItems create() {
            // Returns the same list on every call, not a copy. Items added after create still
            // appear in a list already handed out.
            return mItems;
        }

    }

}
