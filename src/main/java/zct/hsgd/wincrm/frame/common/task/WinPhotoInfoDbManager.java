/*
 * Reads and writes WinPhotoInfoEntity records through DbUtils, each call passing a fresh entity as
 * the type to act on. Deletes and filtered or ordered queries build a SelectBuilderHelper whose
 * column names are first passed through IWinDB.encrypt, so each clause uses the form that call
 * returns.
 */
package zct.hsgd.wincrm.frame.common.task;

import java.util.List;

import zct.hsgd.winbase.libadapter.windb.IWinDB;
import zct.hsgd.winbase.libadapter.windb.SelectBuilderHelper;
import zct.hsgd.winbase.libadapter.windb.WinDbHelper;

/**
 * <拍照信息数据库管理>
 */
public class WinPhotoInfoDbManager {
    // SQLite数据库的操作辅助对象
    private DbUtils mDb = null;

    public WinPhotoInfoDbManager() {
        this.mDb = new DbUtils();

    }

    /**
     * 功能描述：添加数据
     */

    public boolean addPhotoInfo(WinPhotoInfoEntity connections) {

        if (connections != null) {
            // A save result of -1 or lower counts as failure, and a null entity is not saved at
            // all.
            return mDb.save(connections) > -1 ? true : false;
        }
        return false;

    }

    /**
     * 功能描述：删除数据
     */

    public long deleteAllPhoto() {

        WinPhotoInfoEntity winPhotoInfoEntity = new WinPhotoInfoEntity();
        mDb.deleteAll(winPhotoInfoEntity, null);
        // Returns 0 whatever the delete did.
        return 0;
    }

    /**
     * 功能描述：删除某一张图片
     */
    public long deletePhoto(String fileName) {

        WinPhotoInfoEntity winPhotoInfoEntity = new WinPhotoInfoEntity();
        IWinDB iWinDB = WinDbHelper.getWinDB();
        String sField = iWinDB.encrypt(WinPhotoInfoDbColumns.PHOTONAME);
        // Deletes the rows whose photoName column equals fileName, with fileName bound as a
        // selection argument.
        mDb.delete(
                winPhotoInfoEntity,
                new SelectBuilderHelper.Builder()
                        .setSelection(sField + "=?")
                        .setSelectArgs(new String[]{fileName}).build());

        // Returns 0 whatever the delete did.
        return 0;
    }

    /**
     * 功能描述：查询照片列表
     */
    public List<WinPhotoInfoEntity> queryAllPhoto(boolean all) {
        WinPhotoInfoEntity winPhotoInfoEntity = new WinPhotoInfoEntity();
        SelectBuilderHelper builderHelper;
        // 查询所有
        if (all) {
            builderHelper = new SelectBuilderHelper.Builder().build();
        } else {// 只返回10条数据
            // LIMIT 0,10 returns the first ten rows in the order the database gives, with no
            // ordering set.
            builderHelper = new SelectBuilderHelper.Builder().setLimit(" 0,10 ").build();
        }
        return mDb.query(winPhotoInfoEntity, builderHelper);
    }

    /**
     * The first argument is a row offset, not a page number: the query is LIMIT offset,count,
     * sorted by photoTime ascending. For example, (5, 5) returns the sixth to tenth records in
     * photoTime order.
     */
    public List<WinPhotoInfoEntity> queryAndPagePhoto(int pageIndex, int limit) {

        WinPhotoInfoEntity winPhotoInfoEntity = new WinPhotoInfoEntity();
        IWinDB iWinDB = WinDbHelper.getWinDB();
        String sOrderTime = iWinDB.encrypt(WinPhotoInfoDbColumns.PHOTOTIME);
        SelectBuilderHelper builderHelper = new SelectBuilderHelper.Builder()
                .setLimit(" " + pageIndex + "," + limit + " ")
                .setOrderBy(sOrderTime + " asc ")
                .build();
        return mDb.query(winPhotoInfoEntity, builderHelper);

    }


    /**
     * 功能描述：获取某一订单号对应的拍摄照片
     */
    public List<WinPhotoInfoEntity> queryOrderPhoto(String orderId) {

        WinPhotoInfoEntity winPhotoInfoEntity = new WinPhotoInfoEntity();
        IWinDB iWinDB = WinDbHelper.getWinDB();
        String sField = iWinDB.encrypt(WinPhotoInfoDbColumns.ORDERID);
        return mDb
                .query(winPhotoInfoEntity,
                        new SelectBuilderHelper.Builder().setSelection(
                                sField + "=?").setSelectArgs(
                                new String[]{orderId}).build());
    }


}
