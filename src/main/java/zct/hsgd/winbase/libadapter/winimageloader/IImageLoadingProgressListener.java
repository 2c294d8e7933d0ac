package zct.hsgd.winbase.libadapter.winimageloader;

import android.view.View;

/**
 * Reports download progress for an image. current counts up toward total, in units the loader
 * chooses.
 */
public interface IImageLoadingProgressListener {

    /**
     * Is called when image loading progress changed.
     *
     * @param imageUri     Image URI
     * @param view         View for image
     * @param current      current
     * @param total        total
     */
    void onProgressUpdate(String imageUri, View view, int current, int total);

}
