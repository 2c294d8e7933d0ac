// Stand-in for the NetEase IM UIKit PickImageAction: an input-panel action that lets the user pick pictures.
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the system picture picker; each picked picture is copied into the app's cache and handed
 * to onPicked.
 */
public abstract class PickImageAction extends BaseAction {

    private static final String TAG = "PickImageAction";
    private static final int PICK_IMAGE_REQUEST = 1;

    private final boolean mMultiSelect;

    /** multiSelect lets the picker return several pictures at once */
    protected PickImageAction(int iconResId, int titleId, boolean multiSelect) {
        super(iconResId, titleId);
        mMultiSelect = multiSelect;
    }

    /** Called once per picked picture, with its copy in the cache. */
    protected abstract void onPicked(File file);

    @Override
    public void onClick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMultiSelect);
        getActivity().startActivityForResult(intent, makeRequestCode(PICK_IMAGE_REQUEST));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_IMAGE_REQUEST || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                pick(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            pick(data.getData());
        }
    }

    private void pick(Uri uri) {
        File file = copyToCache(uri);
        if (file != null) {
            onPicked(file);
        }
    }

    /** null when the picture can't be read */
    private File copyToCache(Uri uri) {
        File dir = new File(getActivity().getCacheDir(), "picked");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        String name = uri.getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = "image";
        }
        File file = new File(dir, System.currentTimeMillis() + "_" + new File(name).getName());
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "can't read picked picture " + uri, e);
            return null;
        }
    }
}
