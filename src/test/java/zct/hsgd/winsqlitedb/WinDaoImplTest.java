/*
 * Exercises the entity database through the app's own entry points, against SQLite under
 * Robolectric. The photo tests use WinPhotoInfoDbManager and DbUtils and share the photo table,
 * which setUp and tearDown empty so each test starts and ends with none. The DbRow tests use
 * IWinDB and drop the DbRow table first, so rows and ids never carry over. One of them builds the
 * table by hand through DataBaseManager to check that an insert adds a missing column.
 */
package zct.hsgd.winsqlitedb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zct.hsgd.component.protocol.p14xx.model.M1401PhotoModel;
import zct.hsgd.winbase.libadapter.windb.DBPrimaryKey;
import zct.hsgd.winbase.libadapter.windb.IWinDB;
import zct.hsgd.winbase.libadapter.windb.SelectBuilderHelper;
import zct.hsgd.winbase.libadapter.windb.WinDbHelper;
import zct.hsgd.winsqlitedb.dbcommand.insert.InsertToTableCommand;
import zct.hsgd.winsqlitedb.utils.UtilsTable;
import zct.hsgd.wincrm.frame.common.task.DbUtils;
import zct.hsgd.wincrm.frame.common.task.WinPhotoInfoDbManager;
import zct.hsgd.wincrm.frame.common.task.WinPhotoInfoEntity;

/**
 * The entity database (WinDaoImpl, reached by name through WinDbHelper) as the app's own code uses it:
 * WinPhotoInfoDbManager for the order photos, DbUtils for updates, and IWinDB batch insert / table drop.
 */
@RunWith(RobolectricTestRunner.class)
public class WinDaoImplTest {

    private WinPhotoInfoDbManager mPhotos;

    @Before
    public void setUp() {
        mPhotos = new WinPhotoInfoDbManager();
        // Emptying the table in setUp as well as tearDown covers rows left by a test that stopped
        // part way.
        mPhotos.deleteAllPhoto();
    }

    @After
    public void tearDown() {
        mPhotos.deleteAllPhoto();
    }

    @Test
    public void photosAreStoredAndFoundByOrderPagedByTimeAndDeletedByName() {
        // Two of the three photos share order o1, and their times are out of insertion order for
        // the paging check.
        assertTrue(mPhotos.addPhotoInfo(photo("p1", "2024-01-03", "o1")));
        assertTrue(mPhotos.addPhotoInfo(photo("p2", "2024-01-01", "o2")));
        assertTrue(mPhotos.addPhotoInfo(photo("p3", "2024-01-02", "o1")));

        List<WinPhotoInfoEntity> o1 = mPhotos.queryOrderPhoto("o1");
        // p1 comes before p3 even though p3's time is earlier, so the order query does not sort by
        // time.
        assertEquals(Arrays.asList("p1", "p3"), names(o1));
        WinPhotoInfoEntity p1 = o1.get(0);
        assertEquals("2024-01-03", p1.photoTime);
        assertEquals("/sd/p1.jpg", p1.photoUri);
        // photoPosition was never set, so a null field reads back as null.
        assertNull(p1.photoPosition);
        // photolist round-trips with each model's fields; photo() marks only the -a entry
        // editable, so index 1 reads false.
        assertEquals(2, p1.photolist.size());
        assertEquals("p1-b", p1.photolist.get(1).getPhotoUrl());
        assertFalse(p1.photolist.get(1).isEditable());

        // By photoTime the three photos sort as p2, p3, p1. The call with 1 and 2 returns p3 then
        // p1 and skips p2, which has the earliest time.
        assertEquals(Arrays.asList("p3", "p1"), names(mPhotos.queryAndPagePhoto(1, 2)));

        mPhotos.deletePhoto("p3");
        // deletePhoto matches by name, so only p3's row is gone.
        assertEquals(Arrays.asList("p1", "p2"), names(mPhotos.queryAllPhoto(true)));
    }

    @Test
    public void savingAPhotoUnderTheSameNameReplacesIt() {
        mPhotos.addPhotoInfo(photo("p1", "2024-01-01", "o1"));
        // Adding the same name again replaces the first row instead of adding a second one, so one
        // row with order o9 remains.
        mPhotos.addPhotoInfo(photo("p1", "2024-02-02", "o9"));

        List<WinPhotoInfoEntity> all = mPhotos.queryAllPhoto(true);
        assertEquals(1, all.size());
        assertEquals("o9", all.get(0).orderId);
    }

    @Test
    public void updateByKeyChangesOneRowAndUpdateBySelectionKeepsTheKeys() {
        mPhotos.addPhotoInfo(photo("p1", "t1", "o1"));
        mPhotos.addPhotoInfo(photo("p2", "t2", "o1"));
        mPhotos.addPhotoInfo(photo("p3", "t3", "o2"));
        // DbUtils writes to the same table as the manager, so its updates show up in
        // queryOrderPhoto.
        DbUtils<WinPhotoInfoEntity> db = new DbUtils<>();

        WinPhotoInfoEntity changed = photo("p2", "t2", "o1");
        changed.latitude = "31.2";
        // update matches the row by its key and returns the number of rows changed, exactly 1
        // here.
        assertEquals(1, db.update(changed));
        assertEquals("31.2", mPhotos.queryOrderPhoto("o1").get(1).latitude);
        // p1, in the same order, keeps a null latitude, so the update did not spread to other
        // rows.
        assertNull(mPhotos.queryOrderPhoto("o1").get(0).latitude);

        // The name in values plays no part in the selection update; the later asserts show p1 and
        // p2 keep their names.
        WinPhotoInfoEntity values = photo("ignored", "t9", "o3");
        // A raw selection must name the column as encrypt maps it, the same form used to build the
        // table by hand below.
        String orderId = WinDbHelper.getWinDB().encrypt("orderId");
        long rows = db.updateBySelection(values, new SelectBuilderHelper.Builder()
                .setSelection(orderId + "=?").setSelectArgs(new String[]{"o1"}).build());
        // Both o1 rows (p1 and p2) change, and p3 in o2 is untouched.
        assertEquals(2, rows);
        List<WinPhotoInfoEntity> moved = mPhotos.queryOrderPhoto("o3");
        assertEquals(Arrays.asList("p1", "p2"), names(moved));
        // Non-key fields such as photoTime take the new values while the names stay.
        assertEquals("t9", moved.get(0).photoTime);
        assertEquals(Arrays.asList("p3"), names(mPhotos.queryOrderPhoto("o2")));
    }

    @Test
    public void batchInsertPutsEveryValueInItsColumnAndADroppedTableComesBack() throws Exception {
        IWinDB db = WinDbHelper.getWinDB();
        // Dropping first clears earlier rows and ids, so the auto-added ids start again at 1 and
        // 2.
        db.deleteTable(DbRow.class);
        List<DbRow> rows = new ArrayList<>();
        // 1L << 40 needs more than 32 bits, so it checks that a long column keeps its full width;
        // the null mark checks a null boxed Character.
        rows.add(new DbRow("a", 7, 1L << 40, true, 2.5, null));
        // A negative int, zeros, false and a set Character cover the other side of each mapping.
        rows.add(new DbRow("b", -1, 0, false, 0, 'x'));
        db.batchInsert(DbRow.class, rows);

        List<DbRow> back = db.query(DbRow.class, null);
        assertEquals(2, back.size());
        DbRow a = back.get(0);
        // The id was left at 0 in the object, and the auto-add key gives the first row 1.
        assertEquals(1, a.id);
        assertEquals("a", a.name);
        assertEquals(7, a.count);
        assertEquals(1L << 40, a.big);
        assertTrue(a.flag);
        // 2.5 is exact in binary floating point, so a delta of 0 is enough.
        assertEquals(2.5, a.ratio, 0);
        assertNull(a.mark);
        DbRow b = back.get(1);
        assertEquals(2, b.id);
        assertEquals(-1, b.count);
        assertFalse(b.flag);
        assertEquals(Character.valueOf('x'), b.mark);

        db.deleteTable(DbRow.class);
        // Querying right after the drop yields an empty list rather than an error.
        assertEquals(0, db.query(DbRow.class, null).size());
        // A plain insert after the drop gets a table again, so its row can be read back.
        db.insert(new DbRow("c", 1, 1, true, 1, null));
        assertEquals(Arrays.asList("c"), Arrays.asList(db.query(DbRow.class, null).get(0).name));
    }

    @Test
    public void afterABatchInsertTheDatabaseClosesWhenItsLastUserReleasesIt() throws Exception {
        IWinDB db = WinDbHelper.getWinDB();
        db.deleteTable(DbRow.class);
        db.batchInsert(DbRow.class, Arrays.asList(new DbRow("a", 1, 1, true, 1, null), new DbRow("b", 2, 2, false, 2, null)));
        assertEquals(2, db.query(DbRow.class, null).size());

        // getDataBase takes one use of the shared database. A single release closing it shows that
        // the batch insert had already given back its own use.
        SQLiteDatabase open = DataBaseManager.getInstance().getDataBase();
        DataBaseManager.getInstance().releaseDataBase();
        assertFalse(open.isOpen());
    }

    @Test
    public void anInsertThatAddsColumnsStoresTheValueOfAFieldTheTableLacked() throws Exception {
        IWinDB db = WinDbHelper.getWinDB();
        db.deleteTable(DbRow.class);
        // the table as an older DbRow left it: no column "mark"
        StringBuilder columns = new StringBuilder(db.encrypt("id") + " INTEGER PRIMARY KEY AUTOINCREMENT");
        for (String name : new String[]{"name TEXT", "count INTEGER", "big INTEGER", "flag INTEGER", "ratio REAL"}) {
            // Each entry splits into its name, encoded, and its SQL type; for example "count
            // INTEGER" gives encrypt("count") followed by INTEGER.
            columns.append(", ").append(db.encrypt(name.split(" ")[0])).append(' ').append(name.split(" ")[1]);
        }
        DataBaseManager.getInstance().getDataBase().execSQL("CREATE TABLE " + UtilsTable.getTableName(DbRow.class) + " (" + columns + ")");
        // Releasing after the raw CREATE returns the manager's use count to where it was before
        // getDataBase.
        DataBaseManager.getInstance().releaseDataBase();

        // The command runs directly against the table that lacks mark.
        new InsertToTableCommand(new DbRow("m", 3, 4, true, 0.5, 'y'), 1).execute();

        List<DbRow> back = db.query(DbRow.class, null);
        assertEquals(1, back.size());
        assertEquals("m", back.get(0).name);
        // mark reads back as 'y', so the insert added the column before writing the row.
        assertEquals(Character.valueOf('y'), back.get(0).mark);
    }

    private static WinPhotoInfoEntity photo(String name, String time, String orderId) {
        // Builds a complete entity: a path derived from the name, plus two list entries with
        // suffixes -a (editable) and -b.
        WinPhotoInfoEntity e = new WinPhotoInfoEntity();
        e.photoName = name;
        e.photoTime = time;
        e.orderId = orderId;
        e.photoUri = "/sd/" + name + ".jpg";
        e.photolist = new ArrayList<>();
        for (String suffix : new String[]{"-a", "-b"}) {
            M1401PhotoModel m = new M1401PhotoModel();
            m.setPhotoUrl(name + suffix);
            m.setEditable(suffix.equals("-a"));
            e.photolist.add(m);
        }
        return e;
    }

    private static List<String> names(List<WinPhotoInfoEntity> list) {
        List<String> names = new ArrayList<>();
        for (WinPhotoInfoEntity e : list) {
            names.add(e.photoName);
        }
        return names;
    }

    /** An entity with a column of each kind the database layer maps. */
    public static class DbRow {
        /**
         * The key is filled by the database: rows inserted with id 0 read back as 1, 2 and so on.
         */
        @DBPrimaryKey(isAutoAdd = true)
        int id;
        String name;
        int count;
        long big;
        boolean flag;
        double ratio;
        Character mark;

        public DbRow() {
        }

        DbRow(String name, int count, long big, boolean flag, double ratio, Character mark) {
            this.name = name;
            this.count = count;
            this.big = big;
            this.flag = flag;
            this.ratio = ratio;
            this.mark = mark;
        }
    }
}
