/*
 * Keeps per-user snapshots of visited pages in the local database, each with a screenshot file on
 * disk and identifying info. The three save methods each build an entity stamped with the current
 * user id and time. Each turns the caller's key-info map into the mKeyInfo string, deletes
 * matching stored entries and their image files through delete(), and inserts the new row. get()
 * reads the current user's rows, prunes them to ten, and feeds the duplicate checks. screenShot
 * and screenShotF write the JPEG files under the pagecache directory, and listequal compares two
 * lists by creation time.
 */
package zct.hsgd.component.libadapter.winflutter;

import android.app.Activity;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Keep;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.component.widget.TitleBarView;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.windb.DBException;
import zct.hsgd.winbase.libadapter.windb.DBPrimaryKey;
import zct.hsgd.winbase.libadapter.windb.SelectBuilderHelper;
import zct.hsgd.winbase.libadapter.windb.WinDbHelper;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.utils.UtilsFile;
import zct.hsgd.winbase.utils.UtilsView;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.WinBaseFragment;

@Keep
public class PageEntity {
    /**
     * Database primary key; each save method sets it from System.currentTimeMillis() when it
     * builds the entity, and listequal compares entries only by this value.
     */
    @DBPrimaryKey
    public long mCreateTime;
    public String mUserID;
    /**
     * Set by the save methods: 1 for savenative, 2 for saveh5, 3 for saveflutter.
     */
    public int mType;
    public String mTitle;
    public String mTreeCode;

    public String mUrl;
    public String  mClsName;
    public String mImagePath;
    /**
     * HashMap.toString() of the caller's map after the "route" or "clsname" entry is added, e.g.
     * {clsname=Home, id=5}; the save methods match this string exactly to find earlier entries to
     * replace.
     */
    public String mKeyInfo;

    public String mAppendInfo;

    public String mRoute;

    /**
     * Equality uses creation time, type, user id, class name, image path, title and append info;
     * tree code, URL, key info and route are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PageEntity that = (PageEntity) o;
        return mCreateTime == that.mCreateTime && mType == that.mType && Objects.equals(mUserID, that.mUserID) && Objects.equals(mClsName, that.mClsName) && Objects.equals(mImagePath, that.mImagePath) && Objects.equals(mTitle, that.mTitle) && Objects.equals(mAppendInfo, that.mAppendInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mCreateTime, mUserID, mType, mClsName, mImagePath, mTitle, mAppendInfo, mTreeCode, mUrl);
    }

    /**
     * Saves nothing when the image bytes yield no file: no current activity, undecodable bytes, or
     * a write error. The screenshot is taken before stored duplicates are removed, so a failed
     * capture leaves earlier entries in place.
     */
    public static void saveflutter(String clsname, byte[] view, String appendinfo, HashMap<String, String> keyinfo, String title, String route) {
        PageEntity entity = new PageEntity();
        entity.mUserID = WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).getUserInfo().getId();
        entity.mCreateTime = System.currentTimeMillis();
        entity.mTitle = title;

        entity.mImagePath = screenShotF(view);
        if (TextUtils.isEmpty(entity.mImagePath)) return;

        entity.mType = 3;
        entity.mClsName = clsname;
        entity.mAppendInfo = appendinfo;
        entity.mRoute = route;

        // Modifies the caller's map, so the route becomes part of the match key.
        keyinfo.put("route", entity.mRoute);

        entity.mKeyInfo = keyinfo.toString();
        // get() returns null on a database error; an empty list is used then.
        List<PageEntity> list = get();
        if (list == null) list = new ArrayList<>();
        // Matches are gathered first and deleted afterwards rather than removed while iterating
        // the list.
        List<PageEntity> dellist = new ArrayList<>();
        for (PageEntity o : list) {
            if (TextUtils.equals(o.mKeyInfo, entity.mKeyInfo)) {
                dellist.add(o);
            }
        }
        if (dellist.size() > 0) {
            for (PageEntity entityo : dellist) {
                delete(entityo);
            }
        }
        // Insert failures are only logged, so the caller gets no signal that the entry was not
        // stored.
        try {
            WinDbHelper.getWinDB().insert(entity);
        } catch (
                SQLiteException e) {
            WinLog.e(e);
        } catch (
                DBException e) {
            WinLog.e(e);
        } catch (
                IllegalAccessException e) {
            WinLog.e(e);
        } catch (
                NoSuchFieldException e) {
            WinLog.e(e);
        } catch (
                InstantiationException e) {
            WinLog.e(e);
        }
    }

    /**
     * The title comes from the title bar text when it is non-empty, otherwise from the title
     * argument. If titleview or its text view is null, the title stays "".
     */
    public static void saveh5(WinBaseFragment rootview, String appendinfo, HashMap<String, String> keyinfo, TitleBarView titleview, String treecode, String url, String title) {
        PageEntity entity = new PageEntity();
        entity.mUserID = WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).getUserInfo().getId();
        entity.mCreateTime = System.currentTimeMillis();
        entity.mTitle = "";
        entity.mTreeCode = treecode;
        entity.mUrl = url;

        if (titleview != null) {
            TextView titleTextView = titleview.getTitleView();
            if (titleTextView != null) {
                String ti = (String) titleTextView.getText();
                if (!TextUtils.isEmpty(ti)) {
                    entity.mTitle = ti;
                } else {
                    entity.mTitle = title;
                }
            }
        }
        entity.mType = 2;
        // rootview must be non-null; its class name is both stored and added to the caller's map
        // under "clsname".
        entity.mClsName = rootview.getclassname();

        keyinfo.put("clsname", entity.mClsName);

        entity.mKeyInfo = keyinfo.toString();
        List<PageEntity> list = get();
        if (list == null) list = new ArrayList<>();
        List<PageEntity> dellist = new ArrayList<>();
        for (PageEntity o : list) {
            // Unlike the other save methods, a stored entry is replaced only when both the key
            // info and the URL match.
            if (TextUtils.equals(o.mKeyInfo, entity.mKeyInfo) && TextUtils.equals(o.mUrl, entity.mUrl)) {
                dellist.add(o);
            }
        }
        if (dellist.size() > 0) {
            for (PageEntity entityo : dellist) {
                delete(entityo);
            }
        }
        // The screenshot is taken after old entries are deleted. A null path from a failed capture
        // is still inserted.
        entity.mImagePath = screenShot(rootview);
        entity.mAppendInfo = appendinfo;
        try {
            WinDbHelper.getWinDB().insert(entity);
        } catch (
                SQLiteException e) {
            WinLog.e(e);
        } catch (
                DBException e) {
            WinLog.e(e);
        } catch (
                IllegalAccessException e) {
            WinLog.e(e);
        } catch (
                NoSuchFieldException e) {
            WinLog.e(e);
        } catch (
                InstantiationException e) {
            WinLog.e(e);
        }
        WinLog.t();
    }

    /**
     * Same flow as saveh5, but the title is the title bar text with no fallback, and duplicates
     * are matched on key info alone.
     */
    public static void savenative(WinBaseFragment rootview, String appendinfo, HashMap<String, String> keyinfo, TitleBarView titleview, String treecode, String url) {
        PageEntity entity = new PageEntity();
        entity.mUserID = WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).getUserInfo().getId();
        entity.mCreateTime = System.currentTimeMillis();
        entity.mTitle = "";
        entity.mTreeCode = treecode;
        entity.mUrl = url;

        if (titleview != null) {
            TextView titleTextView = titleview.getTitleView();
            if (titleTextView != null) {
                entity.mTitle = (String) titleTextView.getText();
            }
        }
        entity.mType = 1;
        entity.mClsName = rootview.getclassname();

        keyinfo.put("clsname", entity.mClsName);

        entity.mKeyInfo = keyinfo.toString();
        List<PageEntity> list = get();
        if (list == null) list = new ArrayList<>();
        List<PageEntity> dellist = new ArrayList<>();
        for (PageEntity o : list) {
            if (TextUtils.equals(o.mKeyInfo, entity.mKeyInfo)) {
                dellist.add(o);
            }
        }
        if (dellist.size() > 0) {
            for (PageEntity entityo : dellist) {
                delete(entityo);
            }
        }
        entity.mImagePath = screenShot(rootview);
        entity.mAppendInfo = appendinfo;
        try {
            WinDbHelper.getWinDB().insert(entity);
        } catch (
                SQLiteException e) {
            WinLog.e(e);
        } catch (
                DBException e) {
            WinLog.e(e);
        } catch (
                IllegalAccessException e) {
            WinLog.e(e);
        } catch (
                NoSuchFieldException e) {
            WinLog.e(e);
        } catch (
                InstantiationException e) {
            WinLog.e(e);
        }
        WinLog.t();
    }

    /**
     * Removes the database row first. If that throws, the image file is kept because the delete
     * call is skipped.
     */
    public static void delete(PageEntity e) {
        try {
            WinDbHelper.getWinDB().delete(e);
            UtilsFile.delFile(e.mImagePath);
        } catch (SQLiteException e1) {
            WinLog.e(e1);
        } catch (DBException e1) {
            WinLog.e(e1);
        } catch (NoSuchFieldException e1) {
            WinLog.e(e1);
        } catch (InstantiationException e1) {
            WinLog.e(e1);
        } catch (IllegalAccessException e1) {
            WinLog.e(e1);
        }
    }

    /**
     * Returns the current user's entries in reverse query order, capped at ten. It returns null if
     * any listed database exception occurs, which callers replace with an empty list. Reading also
     * prunes the table.
     */
    public static List<PageEntity> get() {
        try {
            String userId = WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).getUserInfo().getId();
            //查询select * from PageEntity where userID = xxx
            SelectBuilderHelper builder = new SelectBuilderHelper.Builder()
                    .setSelection(WinDbHelper.getWinDB().encrypt("mUserID") + "=?")
                    .setSelectArgs(new String[]{String.valueOf(userId)})
                    .build();
            List<PageEntity> allcache = WinDbHelper.getWinDB().query(PageEntity.class, builder);

            //最多保留10个
            if (allcache.size() > 10) {
                for (int i = 0; i < allcache.size() - 10; i++) {
                    delete(allcache.get(i));
                }
                // subList is a view of allcache, so reversing it also reorders that range of the
                // backing list.
                List<PageEntity> maxcache = allcache.subList(allcache.size() - 10, allcache.size());
                Collections.reverse(maxcache);
                return maxcache;
            } else {
                Collections.reverse(allcache);
                return allcache;
            }

        } catch (
                SQLiteException e) {
            WinLog.e(e);
        } catch (
                IllegalAccessException e) {
            WinLog.e(e);
        } catch (
                NoSuchFieldException e) {
            WinLog.e(e);
        } catch (
                InstantiationException e) {
            WinLog.e(e);
        } catch (
                DBException e) {
            WinLog.e(e);
        }
        return null;
    }

    /**
     * 截图
     */
    public static String screenShot(WinBaseFragment rootview) {
        Activity act = WinBase.getCurrentActivity();
        if (act == null) {
            WinToast.appendB(new WinToastParam().setMsg("screenshot failed"));
            return null;
        }
        // The directory is created when missing, and the mkdirs result is not checked; a failed
        // creation surfaces as a write exception below.
        String saveDir = UtilsDir.getDefaultPath() + "/pagecache/";
        // 判断目录是否存在
        File directory = new File(saveDir);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // Names the file after the current millisecond, so two captures in the same millisecond
        // would write the same path.
        String imgPath = saveDir + System.currentTimeMillis() + ".png";
        try {
            // Resets and enables the decor view's drawing cache before the fragment view is copied
            // to a bitmap.
            act.getWindow().getDecorView().destroyDrawingCache();
            act.getWindow().getDecorView().setDrawingCacheEnabled(true);
            Bitmap saveBitmap = UtilsView.copyBitmapFromView(act, rootview.getFragmentView());
            // try-with-resources closes the stream. Any exception, including a null bitmap, is
            // logged and ends with a null return.
            try (FileOutputStream fos = new FileOutputStream(imgPath)) {
                saveBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            }
            return imgPath;
        } catch (Exception e) {
            WinLog.t(e.toString());
        }
        return null;
    }

    /**
     * Turns encoded image bytes into a JPEG file under pagecache and returns its path, or null. A
     * null array fails at view.length inside the try, so it also yields null.
     */
    public static String screenShotF(byte[] view) {
        Activity act = WinBase.getCurrentActivity();
        if (act == null) {
            WinToast.appendB(new WinToastParam().setMsg("screenshot failed"));
            return null;
        }
        String saveDir = UtilsDir.getDefaultPath() + "/pagecache/";
        // 判断目录是否存在
        File directory = new File(saveDir);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        String imgPath = saveDir + System.currentTimeMillis() + ".png";
        FileOutputStream fos;
        try {
            Bitmap saveBitmap = BitmapFactory.decodeByteArray(view, 0, view.length);
            // decodeByteArray gives null for bytes it cannot decode, so no file is written.
            if (saveBitmap == null) return null;
            fos = new FileOutputStream(imgPath);
            saveBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.close();
            return imgPath;
        } catch (Exception e) {
            WinLog.t(e.toString());
        }
        return null;
    }

    /**
     * 判断两个列表是否包含相同的页面（按创建时间比较）
     */
    public static boolean listequal(List<PageEntity> l1, List<PageEntity> l2) {
        if (l1 == null && l2 == null) {
            return true;
        } else if (l1 == null && l2 != null) {
            return false;
        } else if (l1 != null && l2 == null) {
            return false;
        }

        if (l1.size() != l2.size()) {
            return false;
        }

        if (l1.size() == 0) {
            return true;
        }

        for (PageEntity e : l2) {
            if (!existinlist(l1, e)) return false;
        }


        for (PageEntity e : l1) {
            if (!existinlist(l2, e)) return false;
        }

        return true;
    }

    /**
     * Linear scan that matches on mCreateTime only, so listequal costs about size × size
     * comparisons.
     */
    private static boolean existinlist(List<PageEntity> l, PageEntity e) {
        for (PageEntity t : l) {
            if (t.mCreateTime == e.mCreateTime) return true;
        }
        return false;
    }
}
