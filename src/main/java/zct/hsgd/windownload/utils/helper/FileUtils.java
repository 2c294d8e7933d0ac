/*
 * Static helpers that build "path/fileName" locations and create, delete, measure or open streams
 * on those files, logging failures instead of throwing them.
 */
package zct.hsgd.windownload.utils.helper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import zct.hsgd.winbase.winlog.WinLog;

public class FileUtils {

    /**
     * Does not create parent directories, so a missing folder makes createNewFile fail; the error
     * is only logged and the unbacked File is still returned.
     */
    public static File create(String path, String fileName){
        File file=new File(address(path, fileName));
        WinLog.t("---------------------------------------",("Create file address: "+address(path, fileName)));
        try {
            file.createNewFile();
        } catch (IOException e) {
            WinLog.e(e);
        }
        return file;
    }

    /**
     * 暴力创建文件
     */
    public static void forceCreate(String path, String fileName){
        // mkdirs runs first so the parent folders exist before the file is created; an existing
        // file is left as it is.
        new File(path).mkdirs();
        File file = new File(address(path, fileName));
        try {
            file.createNewFile();
        } catch (IOException e) {
            WinLog.e(e);
        }
    }

    /**
     * 删除文件
     */
    public static void delete(String path, String fileName){
        File file = new File(address(path, fileName));
        if (file.exists()){
            file.delete();
        }
    }
    /**
     * File.length gives 0 when the file is missing, so a missing file cannot be told apart from an
     * empty one.
     */
    public static long size(String path,String fileName){
        File file = new File(address(path, fileName));
        return file.length();
    }
    /**
     * 返回文件的输出流, 要考虑到可能创建不出文件的情况
     * @param path 文件保存的路径
     * @param fileName 文件名
     */
    public static FileOutputStream getOutputStream(String path, String fileName){
        // Returns null when the file cannot be opened, so callers must check; an existing file is
        // truncated, not appended to.
        FileOutputStream outputStream=null;
        try {
            outputStream = new FileOutputStream(FileUtils.address(path, fileName));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return outputStream;
    }

    /**
     * Returns null and logs when the file is missing.
     */
    public static FileInputStream getInputStream(String path, String fileName){
        FileInputStream inputStream=null;
        try {
            inputStream = new FileInputStream(FileUtils.address(path, fileName));
        } catch (FileNotFoundException e) {
            WinLog.e(e);
        }
        return inputStream;
    }



    /**
     * Joins with a single slash: "dir" and "a.txt" give "dir/a.txt", while "dir/" gives
     * "dir//a.txt".
     */
    public static String address(String path, String fileName){
        return path + "/" + fileName;
    }
}
