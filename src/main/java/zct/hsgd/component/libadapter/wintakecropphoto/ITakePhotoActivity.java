/*
 * Host callbacks for a photo helper: start an Intent under an int tag, and receive the finished
 * Bitmap.
 */
package zct.hsgd.component.libadapter.wintakecropphoto;

import android.content.Intent;
import android.graphics.Bitmap;

public interface ITakePhotoActivity {
    void jumpActivity(Intent intent, int tag);

    void addPhoto(Bitmap bitmap);
}
