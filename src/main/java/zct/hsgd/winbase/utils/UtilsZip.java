/*
 * Compresses and decompresses byte arrays in zlib format with Deflater and Inflater, and packs
 * files and directory trees into a zip archive. The public zipFiles opens the archive stream and
 * passes it to the private recursive zipFiles, which adds one entry per regular file under a
 * prefix built from directory names. zipUpload and deletezip create and remove a named archive in
 * UtilsDir.getImgPath(). Most failures are logged through WinLog and end in a null result or a
 * partial archive rather than an exception.
 */
package zct.hsgd.winbase.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import zct.hsgd.winbase.winlog.WinLog;

public class UtilsZip {

    /**
     * Feeds all of data to the Inflater and drains it 1024 bytes at a time into a growing stream
     * until inflate yields no more bytes; malformed data is logged and gives null.
     */
    public static byte[] unzip(byte[] data) {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(data, 0, data.length);
            ByteArrayOutputStream output = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024];
            int temp = -1;
            while (temp != 0) {
                temp = inflater.inflate(buffer, 0, buffer.length);
                output.write(buffer, 0, temp);//注意累加
            }
            return output.toByteArray();
        } catch (DataFormatException e) {
            WinLog.e(e);
            return null;
        } finally {
            // Releases the Inflater's native memory on both the normal and the null-returning
            // path.
            inflater.end();
        }
    }

    /**
     * finish() marks the whole input as supplied, so deflate keeps emitting 1024-byte chunks until
     * finished() is true; any exception, including one from null data, is logged and returns null.
     */
    public static byte[] zip(byte[] data) {
        try {
            Deflater deflater = new Deflater();
            deflater.setInput(data);
            deflater.finish();
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            while (!deflater.finished()) {
                int length = deflater.deflate(buffer);
                bos.write(buffer, 0, length);
            }
            deflater.end();
            return bos.toByteArray();
        } catch (Exception e) {
            WinLog.e(e);
            return null;
        }
    }

    /**
     * parentPath is normalised to end in File.separator, with null becoming empty, so under parent
     * "x" a directory "a" holding "b.jpg" yields entry "x/a/b.jpg" where the separator is "/".
     * Directories get no entry of their own; only their files are added, through recursion.
     */
    private static void zipFiles(ZipOutputStream zipOut, String parentPath, File... sourceFiles) {
        if (parentPath != null) {
            if (!parentPath.endsWith(File.separator)) {
                parentPath += File.separator;
            }
        } else {
            parentPath = "";
        }
        byte[] buffer = new byte[1024];
        FileInputStream fileIn = null;
        for (File sourceFile : sourceFiles) {
            if (sourceFile.isDirectory()) {
                File[] files = sourceFile.listFiles();
                String name = sourceFile.getName();
                if (!name.endsWith(File.separator)) {
                    name += File.separator;
                }
                zipFiles(zipOut, parentPath + name, files);
            } else {
                // A file that cannot be opened or read is logged, and the loop goes on to the next
                // source.
                try {
                    fileIn = new FileInputStream(sourceFile);
                    zipOut.putNextEntry(new ZipEntry(parentPath + sourceFile.getName()));
                    int length;
                    while ((length = fileIn.read(buffer)) > 0) {
                        zipOut.write(buffer, 0, length);
                    }
                } catch (FileNotFoundException e) {
                    WinLog.e(e);
                } catch (IOException e) {
                    WinLog.e(e);
                } finally {
                    UtilsClose.close(fileIn);
                    try {
                        zipOut.closeEntry();
                    } catch (IOException e) {
                        WinLog.e(e);
                    }
                }

            }
        }
    }

    /**
     * The stream is closed even if zipping throws, and an existing zipFile is overwritten.
     */
    public static void zipFiles(File zipFile, String parentPath, File... sourceFiles) throws IOException {
        ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(zipFile));
        try {
            zipFiles(zipOut, parentPath, sourceFiles);
        } finally {
            zipOut.close();
        }
    }

    /**
     * Each photos element is a file path; with a null parent every photo becomes a root-level
     * entry named by its file name, and any failure, even opening the archive, is only logged.
     */
    public static void zipUpload(String[] photos, String name) {
        File zipFile = new File(UtilsDir.getImgPath(), name);
        File[] srcfile = new File[photos.length];
        for (int i = 0; i < photos.length; i++) {
            srcfile[i] = new File(photos[i]);
        }
        try {
            zipFiles(zipFile, null, srcfile);
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    /**
     * Removes the named archive from the image directory if it is there.
     */
    public static void deletezip(String name) {
        File zipFile = new File(UtilsDir.getImgPath(), name);
        if (zipFile.exists()) {
            zipFile.delete();
        }
    }
}
