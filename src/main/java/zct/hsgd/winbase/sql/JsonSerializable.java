package zct.hsgd.winbase.sql;

/**
 * 序列化 Json 接口
 */
public interface JsonSerializable {

    /**
     * Implementations produce text that fromJson on the same type can read back.
     */
    public String toJson();
    public void fromJson(String json);

}
