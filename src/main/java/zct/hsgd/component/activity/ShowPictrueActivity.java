/*
 * Shows one image in a fragment. onCreateView inflates the layout, reads the "filePath" extra from
 * the hosting intent and passes it to the shared ImageManager, whose listener puts the finished
 * bitmap into the ImageView. The other helpers load images in other ways: from a local file, from
 * any URL through URLConnection, or as raw bytes over HTTP GET, which readInputStream drains into
 * an array. onCreateView does not call these helpers.
 */
package zct.hsgd.component.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import zct.hsgd.component.R;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.winbase.libadapter.winimageloader.FailReason;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.winlog.WinLog;

public class ShowPictrueActivity extends WinResBaseFragment {

    private String mImgUrl = "";
    private ImageView mImageView;
    /**
     * Only completion does any work, so on start, failure or cancel the ImageView keeps whatever
     * the layout gave it.
     */
    private IImageLoadingListener mListener = new IImageLoadingListener() {

        @Override
        public void onLoadingStarted(String imageUri, View view) {
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason reason) {
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
            mImageView.setImageBitmap(bitmap);
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater LayoutInflater, ViewGroup ViewGroup, Bundle bundle) {
        setContentView(R.layout.act_show_pictrue);
        // This must run before loadImage, because the listener writes the bitmap into mImageView.
        mImageView = (ImageView) this.findViewById(R.id.imageView);
        Bundle bundle2 = getIntent().getExtras();
        // With no extras, mImgUrl keeps its initial value. With extras but no "filePath" key,
        // getStringExtra returns null and mImgUrl becomes null.
        if (bundle2 != null) {
            mImgUrl = getIntent().getStringExtra("filePath");
        }
        ImageManager.getInstance().loadImage(mImgUrl, mListener);

        return super.onCreateView(LayoutInflater, ViewGroup, bundle);
    }

    /**
     * Returns null when the file cannot be opened, and otherwise whatever decodeStream yields,
     * which is null for bytes that are not an image. The stream is closed in either case.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            try {
                return BitmapFactory.decodeStream(fis);
            } finally {
                UtilsClose.close(fis);
            }
        } catch (FileNotFoundException e) {
            WinLog.e(e);
            return null;
        }
    }

    public Bitmap getPicture(String url) {
        Bitmap mBitmap = null;
        InputStream is = null;
        try {
            URL mUrl = new URL(url);
            URLConnection conn = mUrl.openConnection();
            conn.connect();
            is = conn.getInputStream();
            mBitmap = BitmapFactory.decodeStream(is);

        } catch (Exception e) {
            WinLog.e(e);
        } finally {
            UtilsClose.close(is);
        }
        return mBitmap;
    }

    public byte[] getImage(String url) {
        byte[] data = null;
        HttpURLConnection conn = null;
        InputStream inStream = null;
        try {
            URL mmUrl = new URL(url);
            conn = (HttpURLConnection) mmUrl.openConnection();
            conn.setRequestMethod("GET");
            // 5 * 1000 gives a 5000 ms limit on waiting for data.
            conn.setReadTimeout(5 * 1000);
            inStream = conn.getInputStream();
            data = readInputStream(inStream);
        } catch (Exception e) {
            WinLog.e(e);
        } finally {
            UtilsClose.close(inStream);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return data;
    }

    /**
     * Copies the stream in chunks of up to 1024 bytes until read returns -1. On an IOException it
     * returns the bytes read so far. It leaves inStream open, so the caller must close it.
     */
    public static byte[] readInputStream(InputStream inStream) {
        byte[] buffer = new byte[1024];
        int len = 0;
        ByteArrayOutputStream bops = new ByteArrayOutputStream();
        try {
            while ((len = inStream.read(buffer)) != -1) {
                bops.write(buffer, 0, len);
            }
            bops.close();
        } catch (IOException e) {
            WinLog.e(e);
        }
        return bops.toByteArray();
    }
}
