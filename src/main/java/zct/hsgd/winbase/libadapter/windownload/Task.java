package zct.hsgd.winbase.libadapter.windownload;

/**
 * Desc: 一个下载任务
 */
public class Task {

    /** 等待下载 */
    public static final int STATE_READY = 0;
    /** 下载中 */
    public static final int STATE_DOWNLOADING = 1;
    /** 已暂停 */
    public static final int STATE_PAUSED = 2;
    /** 已完成 */
    public static final int STATE_FINISHED = 3;
    /** 出错 */
    public static final int STATE_ERROR = 4;

    /** 任务 id，同时用作通知栏的通知 id */
    public int id;
    /** 保存的文件名 */
    public String name;
    /** 下载地址 */
    public String url;
    /** 保存的目录 */
    public String save_address;
    /** 优先下载：排到队列最前面 */
    public boolean priority;
    /** 文件的期望 MD5，为空时不校验 */
    public String extension;
    /** 是否在通知栏展示进度 */
    public boolean isFore;
    /** 状态，STATE_ 常量之一 */
    public int state = STATE_READY;
    /** 文件总大小，未知时为 0 */
    public long size;
    /** 已下载的字节数 */
    public long downloaded;
}
