/*
 * Static helpers for reading, writing, copying and deleting files on local paths, external storage
 * and the app's assets. Readers size their buffer from available() and make a single read. Copies
 * stream through 1024-byte buffers. Most methods catch exceptions, log them through WinLog and
 * return false, null, 0 or an empty string. readFileUTF8 and the asset readers instead let
 * IOException through. Streams are closed through UtilsClose in finally blocks, and the only
 * instance state is the external storage root captured by the constructor.
 */
package zct.hsgd.winbase.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import zct.hsgd.winbase.winlog.WinLog;

public class UtilsFile {

	/**
	 * Holds the external storage directory with a trailing slash, set by the constructor; it stays
	 * empty only before then.
	 */
	private String mSdPath = "";

	private static final String DOT = ".";

	/**
	 * Takes the text after the last dot, trimmed and lower-cased with the US locale, so "Photo.JPG
	 * " gives "jpg". No dot, or a trailing dot, gives "". A dot in a directory name also counts,
	 * so "a.b/c" gives "b/c".
	 */
	public static String getExtension(String fileName) {
		int pos = fileName.lastIndexOf(DOT);
		if (-1 == pos) {
			return "";
		}
		String extension = fileName.substring(pos + 1);
		if (TextUtils.isEmpty(extension)) {
			return "";
		}
		return extension.trim().toLowerCase(Locale.US);
	}

	public static String readFileUTF8(File file) throws IOException {
		FileInputStream inputStream = new FileInputStream(file);
		try {
			int realSize = inputStream.available();
			// avoid to read a very large file
			if (realSize < 0 || realSize > (1024 * 1024 * 10)) {
				// This throws an Error rather than an IOException, so callers that catch only
				// IOException will not catch it.
				throw new IllegalAccessError("file is too large :" + file.getAbsolutePath());
			}
			int size = realSize;
			// The buffer is at least 16 bytes, so an empty file still gets a usable array. Only
			// one read is made, so the string holds no more than what that call returned.
			if (size < 16) {
				size = 16;
			}
			byte[] buf = new byte[size];
			int read = inputStream.read(buf);
			// an empty file yields -1
			if (read < 0) {
				return "";
			}

			return new String(buf, 0, read, "UTF-8");
		} finally {
			UtilsClose.close(inputStream);
		}
	}

    /**
     * 通过文件路径获取字节数组
     * 
     * @return 返回byte数组
     * */
    public static byte[] getFileBytes(String path) {
        byte[] fileByte = null;
        File file = new File(path);
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            // The array is sized from available() and filled by a single read. A missing file or
            // an IOException returns null.
            fileByte = new byte[inputStream.available()];
            inputStream.read(fileByte);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            fileByte = null;
            e.printStackTrace();
        } finally {
            UtilsClose.close(inputStream);
        }
        return fileByte;
    }
    
    public static int getFileBytesLength(String path) {
        File file = new File(path);
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            // available() is reported as the length, so a missing or unreadable file returns 0,
            // the same as an empty one.
            return inputStream.available();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            UtilsClose.close(inputStream);
        }
        return 0;
    }
	/**
	 * 写入内容到SD卡
	 * 
	 * @param fileDir
	 *            文件夹目录
	 * @param fileName
	 *            文件名称
	 * @param useAppend
	 *            是否采用添加文件尾的形式写入
	 * */
	public static void writeToSDCardAsc(String str, String fileDir, String fileName, boolean useAppend) {
		OutputStreamWriter writer= null;
		try {
			// Nothing is written unless external storage is mounted. A failure to create the
			// directory or the file is logged and the method returns without writing.
			String stat = Environment.getExternalStorageState();
			if (!Environment.MEDIA_MOUNTED.equals(stat)) {
				return;
			}
			File sdCardDir = new File(fileDir);
			File res = new File(fileDir + File.separator + fileName);

			if (!sdCardDir.exists()) {
				if (!sdCardDir.mkdirs()) {
					WinLog.e("mkdir failed");
					return;
				}
			}

			if (!res.exists()) {
				if (!res.createNewFile()) {
					WinLog.e("create new file failed");
					return;
				}
			}

			// When useAppend is true the text goes at the end of the file; otherwise the file is
			// truncated. No charset is given, so the platform default is used.
			writer = new OutputStreamWriter(new FileOutputStream(res, useAppend));
			writer.write(str);
			writer.flush();
		} catch (Exception e) {
			WinLog.e(e);
		} finally {
			UtilsClose.closeWriter(writer);
		}
	}

	public static boolean copyFile(String srcPath, String desPath) {
		boolean res = false;
		InputStream fis = null;
		FileOutputStream fos = null;
		try {
			// A missing source returns false before the destination is opened, so no empty
			// destination is created. An existing destination is overwritten.
			if (!new File(srcPath).exists()) {
				return false;
			}
			fis = new FileInputStream(srcPath);
			fos = new FileOutputStream(desPath);
			byte[] buffer = new byte[1024];
			int readNum = 0;

			while ((readNum = fis.read(buffer)) != -1) {
				fos.write(buffer, 0, readNum);
			}
			res = true;
		} catch (Exception e) {
			WinLog.e(e);
		} finally {
			UtilsClose.close(fis);
			UtilsClose.close(fos);
		}
		return res;
	}

	public static boolean copy(File sourceFile, File targetFile) {
		boolean res = false;
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try {
			fis = new FileInputStream(sourceFile);
			fos = new FileOutputStream(targetFile);
			// The result comes from UtilsStream.copy; any exception while opening either file
			// leaves it false.
			res = UtilsStream.copy(fis, fos);
		} catch (Exception e) {
			WinLog.e(e);
		} finally {
			UtilsClose.close(fis);
			UtilsClose.close(fos);
		}
		return res;
	}

	public static boolean copyForSo(String sourceDir, String targetDir) //找到so库目录(如arm等)，遍历该目录，拷贝so动态库
	{
		boolean rel = false;
		File dir = new File(sourceDir);
		if (!dir.exists()) {
			return rel;
		}

		
		File[] sons = dir.listFiles();
		File targetFile = new File(targetDir);
		if (!targetFile.exists()) {
			targetFile.mkdirs();

		}
		if (sons == null) {
			return rel;
		}

		for (File son : sons) {
			if (son.isDirectory()) {
				// A subdirectory recurses into a target folder named by the part of its name
				// before the first underscore, so "armeabi_v7" copies into targetDir/armeabi/. The
				// recursive result does not affect rel.
				copyForSo(son.getPath() + File.separator, targetDir + File.separator + son.getName().split("_")[0] + File.separator);
				continue;
			}
			WinLog.t("path:" + son.getPath());
			// Any name containing ".so" is copied, with the target name cut at the first
			// underscore, so "libfoo_1.so" becomes "libfoo". Each copy overwrites rel, so the
			// return value reports only the last file copied at this level.
			if (son.getName().contains(".so")) {
				rel = UtilsFile.copyFile(son.getPath(), targetDir + File.separator + son.getName().split("_")[0]);
			} else {
				continue;
			}
			WinLog.t("result:" + rel);
		}

		return rel;
	}

	public static void compareToFileSize(File file) {
		InputStream fis = null;
		try {
			if(file.exists() && file.isFile()){
				fis = new FileInputStream(file);
				long filesizelong = (long)fis.available();
				DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
				// The size is converted to KB and rounded to two decimals with US symbols, so
				// Double.valueOf can parse it. Files over 200 KB are deleted: 204900 bytes gives
				// 200.10 and is deleted, while 204800 gives 200.00 and is kept.
				Double sizeDouble = Double.valueOf(df.format(filesizelong / 1024.0));
				if(sizeDouble.compareTo(200D) > 0){
					file.delete();
				}
			}
		} catch (Exception e) {
			WinLog.e(e);
		}finally{
			UtilsClose.close(fis);
		}
		
	}
	public static boolean checkFileExist(String pathName) {
		File file = new File(pathName);
		if (file.exists()) {
			return true;
		}
		return false;
	}

	public static String getString(Context context, String pathName, String codeType) {
		InputStream is = null;
		InputStreamReader isr = null;
		BufferedReader reader = null;
		StringBuilder builder = new StringBuilder();
		try {
			// For a path containing "assets/", the first 8 characters are dropped and the rest is
			// opened from assets, so "/assets/data.txt" opens the asset "data.txt".
			if (pathName.contains("assets/")) {
				is = context.getAssets().open(pathName.substring(8));
			} else {
				is = new FileInputStream(pathName);
			}
			isr = new InputStreamReader(is, codeType);
			reader = new BufferedReader(isr);
			String line = "";
			// readLine strips line breaks, so lines are joined with no separator. On an error, the
			// text read so far is returned.
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
		} catch (Exception e) {
			WinLog.e(e);
		} finally {
			UtilsClose.close(isr);
			UtilsClose.close(reader);
		}
		return builder.toString();
	}
	
	public static String getFileName(String filePath) {
		if (filePath == null) {
			return "";
		}
		// Returns everything after the last "/", or the whole string when it has none.
		return filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
	}

	public static boolean isExist(String path){
		try{
			File file = new File(path);
			if(!file.exists()) {
				return false;
			}
		}catch (Exception e) {
			WinLog.e(e);
			return false;
		}
		return true;
	}
	public static void delFile(File file) {
		if (file != null && file.exists()) {
			if (!file.delete()) {
				WinLog.e("delete file is failed, the file is " + file.getAbsolutePath());
			}
		}
	}

	public static void delFile(String filename) {
		if (TextUtils.isEmpty(filename)) {
			return;
		}
		File file = new File(filename);
		// Only regular files are deleted; directories are left in place.
		if (file.isFile() && file.exists()) {
			if (!file.delete()) {
				WinLog.e("delete file failed,file name is " + filename);
			}
		}
	}

	/**
	 * 
	 * Comments：将bitmap存储在sd卡上<br>
	 * 
	 * @param bitmap
	 * @param picfile
	 */
	public static void writeBitmapToSdcard(Bitmap bitmap, File picfile) {
		FileOutputStream out = null;
		try {
			// An existing file is kept as it is, so the bitmap is written only to a new file. It
			// is saved as lossless PNG, for which the quality value of 100 has no effect.
			if (picfile.exists()) {
				return;
			}
			if (!picfile.createNewFile()) {
				WinLog.e("create new file failed, name is" + picfile.getName());
			}
			out = new FileOutputStream(picfile);
			if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
				WinLog.t("save match image failed");
			}
		} catch (Exception e) {
			WinLog.e(e);
		} finally {
			UtilsClose.close(out);
		}
	}

	/**
	 * 
	 * Comments：将bitmap存储在sd卡上<br>
	 * 
	 * @param bitmap
	 * @param picfile
	 */
	public static void writeShareBitmapToSdcard(Bitmap bitmap, File picfile) {
		FileOutputStream out = null;
		try {
			// Unlike writeBitmapToSdcard, this removes an existing file first so that the new
			// image replaces it.
			if (picfile.exists()) {
				picfile.delete();
			}
			if (!picfile.createNewFile()) {
				WinLog.e("create new file failed, name is" + picfile.getName());
			}
			out = new FileOutputStream(picfile);
			if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
				WinLog.t("save match image failed");
			}
		} catch (Exception e) {
			WinLog.e(e);
		} finally {
			UtilsClose.close(out);
		}
	}

	public static void copyFilesFassets(Context context, String oldPath, String newPath) {

		InputStream is = null;
		FileOutputStream fos = null;
		File file = null;
		try {
			file = new File(newPath);
			// An existing target is left in place, so the asset is copied only on the first call.
			// If the copy fails, the partial target is deleted so that a later call copies again
			// instead of skipping a truncated file.
			if (file.exists()) {
				return;
			}
			fos = new FileOutputStream(file);
			is = context.getAssets().open(oldPath);
			byte[] buffer = new byte[1024];
			int byteCount = 0;
			// The loop stops on a read that returns 0 or -1.
			while ((byteCount = is.read(buffer)) > 0) {
				fos.write(buffer, 0, byteCount);
			}
			fos.flush();
			is.close();
			fos.close();
		} catch (Exception e) {
			WinLog.e(e);
			if (fos != null) {
				UtilsClose.close(fos);
				file.delete();
			}
		} finally {
			UtilsClose.close(fos);
			UtilsClose.close(is);
		}
	}

	public UtilsFile() {
		mSdPath = Environment.getExternalStorageDirectory() + "/";
	}

	public String getSDPath() {
		return mSdPath;
	}

    public static String readAssetFileUtf8String(AssetManager assetManager, String path) throws IOException {
        // Decodes the whole asset content as UTF-8.
        byte[] bytes = readAssetFileContent(assetManager, path);
        return new String(bytes, Charset.forName("UTF-8"));
    }

    public static byte[] readAssetFileContent(AssetManager assetManager, String path) throws IOException {
        Log.i("FileUtil", " try to read asset file :" + path);

        InputStream inputStream = assetManager.open(path);
        try {
            // available() is taken as the full size of the asset.
            int size = inputStream.available();
            byte[] buf = new byte[size];
            int realSize = inputStream.read(buf);
            // A single read must return the full available() size, otherwise it throws; the
            // stream is closed on every path.
            if (realSize != size) {
                throw new IOException("realSize is not equal to size: " + realSize
                        + " : " + size);
            }

            return buf;
        } finally {
            UtilsClose.close(inputStream);
        }
    }
}
