/*
 * Checks PauseOnScrollListener against an ImageManager whose loader is a recording proxy. setUp
 * builds the ImageManager through its declared no-arg constructor and sets the proxy into its
 * mIwinImageLoader field by reflection. Every loader call made during a test then appends its
 * method name to mLoaderCalls. The tests call onScrollStateChanged directly on a plain ListView
 * and compare the recorded names.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.listener;

import static org.junit.Assert.assertEquals;

import android.widget.AbsListView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.libadapter.winimageloader.IWinImageLoader;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;

/** The image list's scroll listener pauses image loading while the list moves, as it is told to. */
@RunWith(RobolectricTestRunner.class)
public class PauseOnScrollListenerTest {

    private final List<String> mLoaderCalls = new ArrayList<>();
    private ImageManager mImageManager;
    private ListView mList;

    /** an ImageManager over a loader that records pause and resume */
    @Before
    public void setUp() throws Exception {
        Constructor<ImageManager> constructor = ImageManager.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        mImageManager = constructor.newInstance();
        IWinImageLoader loader = (IWinImageLoader) Proxy.newProxyInstance(IWinImageLoader.class.getClassLoader(),
                new Class<?>[]{IWinImageLoader.class}, (proxy, method, args) -> {
                    mLoaderCalls.add(method.getName());
                    // Methods returning boolean get false, because a proxy returning null for a
                    // primitive return type throws; all other methods get null.
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        // The field name must match ImageManager's own field, or getDeclaredField throws
        // NoSuchFieldException.
        Field field = ImageManager.class.getDeclaredField("mIwinImageLoader");
        field.setAccessible(true);
        field.set(mImageManager, loader);
        mList = new ListView(RuntimeEnvironment.getApplication());
    }

    @Test
    public void dragAndFlingPauseLoadingAndRestResumesIt() {
        // The first flag pauses on touch scroll and the second on fling, as the next test shows by
        // turning each one off.
        AbsListView.OnScrollListener listener = new PauseOnScrollListener(mImageManager, true, true);

        listener.onScrollStateChanged(mList, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        listener.onScrollStateChanged(mList, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        listener.onScrollStateChanged(mList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);

        // Each moving state pauses again, with nothing skipped for the repeat, and idle resumes
        // once.
        assertEquals(List.of("pause", "pause", "resume"), mLoaderCalls);
    }

    @Test
    public void eachKindOfMovementPausesOnlyWhenAsked() {
        new PauseOnScrollListener(mImageManager, false, true)
                .onScrollStateChanged(mList, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        // With touch pausing off, a touch scroll makes no loader call at all, not even a resume.
        assertEquals(List.of(), mLoaderCalls);
        new PauseOnScrollListener(mImageManager, true, false)
                .onScrollStateChanged(mList, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        assertEquals(List.of(), mLoaderCalls);
    }
}
