package zct.hsgd.windownload.database.elements;

/**
 * 下载任务的一个分片：文件中 [begin, end] 这段字节（含两端），completed 为已下载的字节数。
 * 文件大小未知时只有一个分片，end 为 -1，读到流结束时才定下 end。字段与 ChunkColumn 的列一一对应。
 */
public class Chunk {

    /** 分片在任务内的序号，从 0 开始 */
    public int id;
    /** 所属任务的 id */
    public int task_id;
    /** 分片在文件中的开始位置 */
    public long begin;
    /** 分片在文件中的结束位置（含），未知时为 -1 */
    public long end;
    /** 已下载的字节数 */
    public volatile long completed;

    public Chunk(int taskId) {
        task_id = taskId;
        end = -1;
    }

    public Chunk(int taskId, int id, long begin, long end) {
        this.task_id = taskId;
        this.id = id;
        this.begin = begin;
        this.end = end;
    }

    /**
     * 分片长度，未知时为 -1。
     */
    public long length() {
        return end < 0 ? -1 : end - begin + 1;
    }

    /**
     * 还需下载的字节数，长度未知时为 -1。
     */
    public long remaining() {
        return end < 0 ? -1 : Math.max(0, length() - completed);
    }

    public boolean isFinished() {
        return end >= 0 && completed >= length();
    }
}
