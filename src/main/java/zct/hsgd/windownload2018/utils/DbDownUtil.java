/*
 * Stores download task records through a DbUtil typed to DownloadTaskEntity. A record's id is the
 * link between calls: save writes a new row id back into the entity, and update relies on that id
 * to choose between updating and saving. The query never returns null, so callers can iterate its
 * result directly.
 */
package zct.hsgd.windownload2018.utils;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.libadapter.windb.DbUtil;
import zct.hsgd.windownload2018.download.DownloadTaskEntity;

/**
 * 下载记录的数据库读写，走应用的实体数据库（DbUtil）。
 */
public class DbDownUtil {

    private final DbUtil<DownloadTaskEntity> mDbUtil = new DbUtil<DownloadTaskEntity>();

    /**
     * 保存记录（主键相同则覆盖）；新记录保存后把数据库生成的主键写回 entity，之后可按主键 update。
     */
    public void save(DownloadTaskEntity entity) {
        long rowId = mDbUtil.save(entity);
        // The row id is copied only when it is positive and the entity still has id 0, so an
        // entity that already has an id keeps it.
        if (rowId > 0 && entity.getId() == 0) {
            entity.setId(rowId);
        }
    }

    /**
     * 按主键修改记录；还没保存过（没有主键）的记录改为保存。
     */
    public void update(DownloadTaskEntity entity) {
        if (entity.getId() == 0) {
            save(entity);
        } else {
            mDbUtil.update(entity);
        }
    }

    /**
     * 全部下载记录，按保存顺序；数据库不可用时返回空列表。
     */
    public List<DownloadTaskEntity> queryAllDownloadTask() {
        List<DownloadTaskEntity> list = mDbUtil.query(new DownloadTaskEntity(), null);
        return list != null ? list : new ArrayList<DownloadTaskEntity>();
    }
}
