/*
 * Displays a PDF given by url. A pool thread downloads it once into a cache folder named after the
 * url's hash, renders each page to a PNG there, and builds an HTML page of img tags. The web view
 * loads that page with the folder as its base url. Back on the UI thread the result picks one of
 * three outcomes: the rendered pages, hand-off to the PDF module when the system has no
 * PdfRenderer, or a failure message. The files on disk carry over between opens, so opening the
 * same url again reuses the PDF and the pages already drawn.
 */
package zct.hsgd.wincrm.winjsbridge;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.winpdf.WinpdfHelper;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * Shows a PDF from the web ("filePath" extra, an http(s) url) in a web view: the file is
 * downloaded into the cache, each page is drawn to a PNG with PdfRenderer, and the pages are
 * shown one under the other in a zoomable page.
 */
public class WebViewPdfFragment extends WinResBaseFragment {

    private static final String FILE_PATH = "filePath";
    private static final String CONTENT_TITLE = "contenttitle";
    private static final String CACHE_DIR = "webpdf";
    /**
     * Milliseconds, applied separately to connecting and to each read.
     */
    private static final int TIMEOUT = 20000;
    private static final int MAX_REDIRECTS = 5;
    /**
     * Pages are drawn at the screen width but never wider than this, which bounds the size of each
     * page bitmap.
     */
    private static final int MAX_PAGE_WIDTH = 1600;

    private WebView mWebView;
    private TextView mStateTv;
    private String mFilePath;
    private String mTitle;
    /**
     * Checked by the posted result so that a fragment destroyed during the download never touches
     * its destroyed web view.
     */
    private volatile boolean mDestroyed;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.bridge_frgt_webview_pdf);
        mWebView = (WebView) findViewById(R.id.web_view);
        mStateTv = (TextView) findViewById(R.id.pdf_state);
        WebSettings settings = mWebView.getSettings();
        // File access lets the page load the page_N.png images from the cache folder through the
        // file base url.
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        // Wide viewport with overview mode opens the page zoomed out to fit its width.
        settings.setLoadWithOverviewMode(true);
        mWebView.setBackgroundColor(Color.TRANSPARENT);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFilePath = bundle.getString(FILE_PATH);
            mTitle = bundle.getString(CONTENT_TITLE);
        }
        // With no extras or an empty url nothing is downloaded and the failure text shows at once.
        if (TextUtils.isEmpty(mFilePath)) {
            showState(R.string.pdf_load_fail);
        } else {
            loadPdf(mFilePath);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        mTitleBarView.setVisibility(View.VISIBLE);
        mTitleBarView.setTitle(TextUtils.isEmpty(mTitle) ? getString(R.string.pdf_title) : mTitle);
        mTitleBarView.setBackBtnVisiable(View.VISIBLE);
        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doJumpBack();
            }
        });
    }

    private void showState(int resId) {
        mStateTv.setText(resId);
        mStateTv.setVisibility(View.VISIBLE);
    }

    private void loadPdf(final String url) {
        showState(R.string.pdf_loading);
        // Each url gets its own folder: a url whose hashCode is 255 uses webpdf/ff, so the pages
        // of different files stay apart.
        final File dir = new File(mActivity.getCacheDir(), CACHE_DIR + File.separator
                + Integer.toHexString(url.hashCode()));
        // Clamped to 1..1600: a screen 1080 px wide gives 1080, one 2000 px wide gives 1600.
        final int pageWidth = Math.min(MAX_PAGE_WIDTH,
                Math.max(1, getResources().getDisplayMetrics().widthPixels));
        UtilsThread.getPool().execute(new Runnable() {
            @Override
            public void run() {
                File pdf = new File(dir, "document.pdf");
                String html = null;
                try {
                    // An existing document.pdf is always complete, because download writes a .part
                    // file and renames it only at the end.
                    if (!pdf.exists()) {
                        download(url, dir, pdf);
                    }
                    // Below Lollipop html stays null and the downloaded file goes to the PDF
                    // module instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        html = renderPages(pdf, dir, pageWidth);
                    }
                } catch (IOException | RuntimeException e) {
                    WinLog.e(e);
                    // Any failure in downloading or rendering removes the PDF, so this open shows
                    // the failure text and the next one downloads again.
                    pdf.delete();
                }
                final String pageHtml = html;
                // Checked here because pdf may just have been deleted above.
                final boolean downloaded = pdf.exists();
                UtilsThread.getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mDestroyed) {
                            return;
                        }
                        if (pageHtml != null) {
                            mStateTv.setVisibility(View.GONE);
                            // The folder's file url is the base for the relative img sources in
                            // the page.
                            mWebView.loadDataWithBaseURL(dir.toURI().toString(), pageHtml,
                                    "text/html", "utf-8", null);
                        } else if (downloaded) {
                            // no PdfRenderer on this system: hand the file to the PDF module
                            mStateTv.setVisibility(View.GONE);
                            WinpdfHelper.openPdfPathWithTitle(mActivity, pdf.getPath(), mTitle);
                        } else {
                            showState(R.string.pdf_load_fail);
                        }
                    }
                });
            }
        });
    }

    /**
     * Downloads into a temporary file first, so a broken download never leaves a half PDF behind.
     */
    private static void download(String url, File dir, File target) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        HttpURLConnection conn = null;
        URL current = new URL(url);
        // Each 3xx response is followed by hand to its Location, up to MAX_REDIRECTS times; a
        // sixth redirect is treated like any other status that is not 200. When the loop ends,
        // conn holds the open 200 response.
        for (int i = 0; ; i++) {
            conn = (HttpURLConnection) current.openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setInstanceFollowRedirects(true);
            int code = conn.getResponseCode();
            // HttpURLConnection does not follow a redirect between http and https by itself
            if (code >= 300 && code < 400 && i < MAX_REDIRECTS) {
                String location = conn.getHeaderField("Location");
                conn.disconnect();
                if (TextUtils.isEmpty(location)) {
                    throw new IOException("redirect without location: " + url);
                }
                // A relative Location is resolved against the url just requested, so
                // "/files/a.pdf" keeps that url's scheme and host.
                current = new URL(current, location);
                continue;
            }
            if (code != HttpURLConnection.HTTP_OK) {
                conn.disconnect();
                throw new IOException("http " + code + ": " + url);
            }
            break;
        }
        // For document.pdf this is document.pdf.part in the same folder, so the rename stays
        // within one directory.
        File tmp = new File(dir, target.getName() + ".part");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = conn.getInputStream();
            out = new FileOutputStream(tmp);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            // The streams are closed and the connection released whether the copy finishes or
            // throws.
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
            conn.disconnect();
        }
        if (!tmp.renameTo(target)) {
            tmp.delete();
            throw new IOException("cannot store " + target);
        }
    }

    /**
     * Draws every page to page_N.png in dir (pages drawn before are reused) and returns the page
     * that shows them in order.
     */
    @SuppressLint("NewApi")
    private static String renderPages(File pdf, File dir, int pageWidth) throws IOException {
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, user-scalable=yes\">")
                .append("<style>body{margin:0;background:#e0e0e0}")
                .append("img{display:block;width:100%;margin:0 0 8px 0;background:#fff}</style>")
                .append("</head><body>");
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY);
        PdfRenderer renderer = null;
        try {
            renderer = new PdfRenderer(fd);
            for (int i = 0; i < renderer.getPageCount(); i++) {
                File png = new File(dir, "page_" + i + ".png");
                if (!png.exists()) {
                    PdfRenderer.Page page = renderer.openPage(i);
                    try {
                        // The height keeps the page's aspect ratio at the chosen width, in integer
                        // math: a 612 x 792 page at width 1080 gives 792 * 1080 / 612 = 1397. Both
                        // Math.max calls keep a zero-sized page from dividing by zero or from
                        // giving an empty bitmap.
                        int height = Math.max(1, page.getHeight() * pageWidth / Math.max(1, page.getWidth()));
                        Bitmap bitmap = Bitmap.createBitmap(pageWidth, height, Bitmap.Config.ARGB_8888);
                        // A new ARGB bitmap is transparent, so without the white fill the parts of
                        // the page that are not drawn would stay transparent.
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        OutputStream out = new FileOutputStream(png);
                        try {
                            // PNG is lossless, so the quality value 100 has no effect.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        } finally {
                            out.close();
                            // Recycled right after writing, so only one page bitmap is held at a
                            // time.
                            bitmap.recycle();
                        }
                    } finally {
                        page.close();
                    }
                }
                // The tag is added for cached and newly drawn pages alike, so the page lists every
                // page in order.
                html.append("<img src=\"").append(png.getName()).append("\">");
            }
        } finally {
            // PdfRenderer closes the descriptor it was given when it closes, so the descriptor is
            // closed by hand only when no renderer was created.
            if (renderer != null) {
                renderer.close();
            } else {
                fd.close();
            }
        }
        return html.append("</body></html>").toString();
    }

    @Override
    public void onDestroy() {
        // Set first, so a result posted after this point is ignored.
        mDestroyed = true;
        if (mWebView != null) {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
