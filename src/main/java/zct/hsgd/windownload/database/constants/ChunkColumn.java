package zct.hsgd.windownload.database.constants;

/**
 * 分片记录表的列名
 */
public class ChunkColumn {
    //主键
    // Primary key
    public static final String COLUMN_ID = "id";

    //查询语句中对应分片所属任务的column alias
    // The column alias refers to the task that the chunk belongs to in the query
    public static final String COLUMN_TASK_ID = "task_id";

    //当前分片下载完的字节数
    // The number of bytes in the current fragment download
    public static final String COLUMN_COMPLETED = "completed";

    //分片的开始位置
    // The starting position of the slice
    public static final String COLUMN_BEGIN = "begin";

    //分片的结束位置
    // The end position of the slice
    public static final String COLUMN_END = "end";
}
