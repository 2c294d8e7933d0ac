/*
 * Serves a node image from a local server and asks the loader to download it. The test polls
 * getImageFile until a file appears, then compares its bytes with a fresh fetch of the same URL.
 */
package zct.hsgd.imageloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

import server.StubServer;

import zct.hsgd.winbase.utils.UtilsConfigProperties;

/** The app's Glide loader over a node image the back end's stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class WinImageLoaderImplTest {

    @Test
    public void imageFileOfADownloadedUrlHoldsItsImage() throws Exception {
        StubServer.start(new File("."));
        // resolve with a leading slash replaces the navi address's path and keeps only its scheme,
        // host and port.
        String url = URI.create(UtilsConfigProperties.getNaviAddress()).resolve("/img/i18_fv_1002_2.png").toString();
        WinImageLoaderImpl loader = new WinImageLoaderImpl();

        loader.imageDownloadOnly(RuntimeEnvironment.getApplication(), 120, url);
        // the file is looked up off the main thread, as its blocking call needs
        File file = null;
        // Up to 50 tries at 100 ms, about five seconds, until the lookup returns an existing file.
        for (int i = 0; i < 50 && (file == null || !file.isFile()); i++) {
            Thread.sleep(100);
            file = CompletableFuture.supplyAsync(() -> loader.getImageFile(url)).get();
        }

        assertTrue(String.valueOf(file), file != null && file.isFile());
        try (InputStream in = new URL(url).openStream()) {
            // Byte-for-byte equality shows the cached file is the served image itself, not a
            // re-encoded copy.
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
    }
}
