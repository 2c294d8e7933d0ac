// Stand-in for Luban's OnRenameListener (top.zibin:Luban): names the compressed output file.
package top.zibin.luban;

public interface OnRenameListener {

    /**
     * @param filePath path of the source image
     * @return file name (without directory) for the compressed image
     */
    String rename(String filePath);
}
