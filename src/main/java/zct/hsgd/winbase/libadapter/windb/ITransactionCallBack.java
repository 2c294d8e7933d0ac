package zct.hsgd.winbase.libadapter.windb;

/**
 * Desc: 数据库事务CallBack
 */
public interface ITransactionCallBack {

    /**
     * 在此方法中实现事务操作
     */
    public void transaction();
}
