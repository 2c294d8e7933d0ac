package zct.hsgd.winbase.libadapter.windb;

import android.database.sqlite.SQLiteException;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

/**
 * Desc: 数据库管理类
 */
public interface IWinDB {

    /**
     * 初始化
     */
    public void init();

    /**
     * 执行原生sql
     * @param sql
     * @throws SQLiteException
     */
    public void rawSql(String sql) throws SQLiteException;

    /**
     * 执行事务
     */
    public void startTransaction(ITransactionCallBack transactionCallBack);

    /**
     * 插入
     * @param object 表字段
     * @return  如果返回-1代表保存失败
     * @throws SQLiteException
     * @throws DBException
     * @throws IllegalAccessException
     * @throws NoSuchFieldException
     * @throws InstantiationException
     */
    public long insert(Object object) throws SQLiteException, DBException, IllegalAccessException, NoSuchFieldException, InstantiationException;

    /**
     * 批量插入
     * @param classz    表名
     * @param collecion 数据集
     * @return      成功数目
     * @throws SQLiteException
     * @throws DBException
     * @throws IllegalAccessException
     * @throws NoSuchFieldException
     * @throws InstantiationException
     */
    public long batchInsert(Class classz,Collection<?> collecion) throws SQLiteException, DBException,
            IllegalAccessException, NoSuchFieldException, InstantiationException ;

    /**
     * 修改
     * @param object
     * @return  返回受影响行数
     * @throws SQLiteException
     * @throws IllegalAccessException
     * @throws DBException
     * @throws InstantiationException
     * @throws NoSuchFieldException
     */
    public int update(Object object) throws SQLiteException, IllegalAccessException, DBException,
            InstantiationException, NoSuchFieldException;

    /**
     * 修改
     * @param classz            表明
     * @param columnAndValue    包含 字段和新值
     * @param selection         条件
     * @return  返回受影响行数
     * @throws SQLiteException
     * @throws IllegalAccessException
     * @throws InstantiationException
     * @throws DBException
     * @throws NoSuchFieldException
     */
    public int update(Class<?> classz, Object columnAndValue, SelectBuilderHelper selection)
            throws SQLiteException,
            IllegalAccessException, InstantiationException, DBException, NoSuchFieldException;

    /**
     * 删除
     * @param object
     * @return  返回受影响行数
     * @throws SQLiteException
     * @throws DBException
     * @throws NoSuchFieldException
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    public int delete(Object object) throws SQLiteException,
            DBException, NoSuchFieldException, InstantiationException, IllegalAccessException;

    /**
     * 删除
     * @param classz
     * @param condition
     * @return  返回受影响行数
     * @throws SQLiteException
     * @throws IllegalAccessException
     * @throws InstantiationException
     * @throws DBException
     * @throws NoSuchFieldException
     */
    public int delete(Class<?> classz, SelectBuilderHelper condition)
            throws SQLiteException,
            IllegalAccessException, InstantiationException, DBException, NoSuchFieldException;

    /**
     * 查询
     * @param classz    查询类
     * @param condition 查询条件
     * @param <T>
     * @return  返回影响结果
     * @throws SQLiteException
     * @throws IllegalAccessException
     * @throws NoSuchFieldException
     * @throws InstantiationException
     * @throws DBException
     */
    public <T> List<T> query(Class<T> classz, SelectBuilderHelper condition)
            throws SQLiteException, IllegalAccessException, NoSuchFieldException, InstantiationException,
            DBException;

    /**
     * 插入
     * @param object 表字段
     * @return                      被观察者形式回调，如果返回-1代表保存失败
     * @throws SQLiteException
     * @throws DBException
     * @throws IllegalAccessException
     * @throws NoSuchFieldException
     * @throws InstantiationException
     */
    public Observable<Long> observableInsert(Object object) throws SQLiteException, DBException,
            IllegalAccessException, NoSuchFieldException, InstantiationException;

    /**
     * 修改
     * @param object
     * @return  被观察者形式回调 返回受影响行数
     * @throws SQLiteException
     * @throws IllegalAccessException
     * @throws DBException
     * @throws InstantiationException
     * @throws NoSuchFieldException
     */
    public Observable<Integer> observableUpdate(Object object) throws SQLiteException,
            IllegalAccessException, DBException, InstantiationException, NoSuchFieldException;

    /**
     * 修改
     * @param classz            表明
     * @param columnAndValue    包含 字段和新值
     * @param selection         条件
     * @return  被观察者形式回调 返回受影响行数
     * @throws SQLiteException
     * @throws IllegalAccessException
     * @throws InstantiationException
     * @throws DBException
     * @throws NoSuchFieldException
     */
    public Observable<Integer> observableUpdate(Class<?> classz, Object columnAndValue, SelectBuilderHelper selection)
            throws SQLiteException,
            IllegalAccessException, InstantiationException, DBException, NoSuchFieldException;

    /**
     * 删除
     * @param object
     * @return      被观察者形式回调  返回受影响行数
     * @throws SQLiteException
     * @throws DBException
     * @throws NoSuchFieldException
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    public Observable<Integer> observableDelete(Object object) throws SQLiteException,
            DBException, NoSuchFieldException, InstantiationException, IllegalAccessException;

    /**
     * 删除
     * @param classz
     * @param condition
     * @return      被观察者形式回调  返回受影响行数
     * @throws SQLiteException
     * @throws IllegalAccessException
     * @throws InstantiationException
     * @throws DBException
     * @throws NoSuchFieldException
     */
    public Observable<Integer> observableDelete(Class<?> classz, SelectBuilderHelper condition)
            throws SQLiteException,
            IllegalAccessException, InstantiationException, DBException, NoSuchFieldException;

    /**
     * 查询
     * @param classz    查询类
     * @param condition 查询条件
     * @param <T>
     * @return          被观察者形式回调  返回影响结果
     * @throws SQLiteException
     * @throws IllegalAccessException
     * @throws NoSuchFieldException
     * @throws InstantiationException
     * @throws DBException
     */
    public <T> Observable<List<T>> observableQuery(Class<T> classz, SelectBuilderHelper condition)
            throws SQLiteException, IllegalAccessException, NoSuchFieldException, InstantiationException,
            DBException;

    /**
     * 删除数据库
     */
    public void deleteDataBase();

    /**
     * 删除表
     * @param classz
     * @throws SQLiteException
     * @throws IllegalAccessException
     * @throws InstantiationException
     * @throws DBException
     * @throws NoSuchFieldException
     */
    public void deleteTable(Class<?> classz) throws SQLiteException,
            IllegalAccessException, InstantiationException, DBException, NoSuchFieldException;

    /**
     * 创建表
     * @param classz
     * @return
     * @throws DBException
     * @throws SQLiteException
     * @throws NoSuchFieldException
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    public boolean createTable(Class<?> classz) throws DBException, SQLiteException,
            NoSuchFieldException, InstantiationException, IllegalAccessException;

    /**
     * 获取表名
     * @param classz
     * @return
     */
    public String getTableName(Class<?> classz);

    /**
     * 加密算法
     * @param encryptKey    传入字符串
     * @return              返回加密字符串
     */
    public String encrypt(String encryptKey);
}
