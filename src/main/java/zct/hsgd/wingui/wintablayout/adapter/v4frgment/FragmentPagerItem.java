package zct.hsgd.wingui.wintablayout.adapter.v4frgment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import zct.hsgd.wingui.wintablayout.adapter.PagerItem;

/**
 * One fragment page: its title, relative tab width, fragment class and arguments. The fragment is
 * created only when the pager asks for the page.
 */
public class FragmentPagerItem extends PagerItem {

    private final String mClassName;
    private final Bundle mArgs;

    protected FragmentPagerItem(CharSequence title, float width, String className, Bundle args) {
        super(title, width);
        mClassName = className;
        mArgs = args;
    }

    public static FragmentPagerItem of(CharSequence title, Class<? extends Fragment> clazz) {
        return of(title, DEFAULT_WIDTH, clazz);
    }

    public static FragmentPagerItem of(CharSequence title, Class<? extends Fragment> clazz,
                                       Bundle args) {
        return of(title, DEFAULT_WIDTH, clazz, args);
    }

    public static FragmentPagerItem of(CharSequence title, float width,
                                       Class<? extends Fragment> clazz) {
        return of(title, width, clazz, new Bundle());
    }

    public static FragmentPagerItem of(CharSequence title, float width,
                                       Class<? extends Fragment> clazz, Bundle args) {
        return new FragmentPagerItem(title, width, clazz.getName(), args);
    }

    /**
     * Creates the page's fragment with a copy of the arguments; the class needs a public no-arg
     * constructor.
     */
    public Fragment instantiate(Context context, int position) {
        Fragment fragment;
        try {
            fragment = (Fragment) context.getClassLoader().loadClass(mClassName)
                    .getConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Unable to instantiate fragment " + mClassName, e);
        }
        if (mArgs != null) {
            fragment.setArguments(new Bundle(mArgs));
        }
        return fragment;
    }
}
