package zct.hsgd.wincrm.frame.common.fcactivity.listener;

import android.widget.AbsListView;

import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;

/**
 * Scroll listener for image lists: pauses the image loader while the list is dragged and/or flung
 * and resumes it once the list comes to rest, so scrolling is not slowed by decoding.
 */
public class PauseOnScrollListener implements AbsListView.OnScrollListener {

    private final ImageManager mImageManager;
    private final boolean mPauseOnScroll;
    private final boolean mPauseOnFling;

    public PauseOnScrollListener(ImageManager imageManager, boolean pauseOnScroll, boolean pauseOnFling) {
        mImageManager = imageManager;
        mPauseOnScroll = pauseOnScroll;
        mPauseOnFling = pauseOnFling;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                mImageManager.resume();
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                if (mPauseOnScroll) {
                    mImageManager.pause();
                }
                break;
            case SCROLL_STATE_FLING:
                if (mPauseOnFling) {
                    mImageManager.pause();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Nothing to do per scrolled pixel; subclasses hook in here.
    }
}
