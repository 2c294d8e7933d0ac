/*
 * Builds a local spam-word store from a JSON file and checks text against it. load reads the whole
 * file, and parseThesaurus groups its entries by type into a fresh list of b objects, then
 * publishes that list. check walks the list and returns the first hit. A latch lets check calls
 * that arrive before the first successful load wait up to 100 ms for it.
 */
package com.netease.nimlib.b;

import android.text.TextUtils;

import com.netease.nimlib.l.b_2;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.utils.UtilsClose;

public class AntiSpamThesaurus {

    /**
     * 控制多线程的同步
     * 多线程访问AntiSpamThesaurus类
     * 通过这个变量可以保证先load字典后进行check
     */
    private static CountDownLatch loadedLatch;

    /**
     * 每个语库类型单独存放，检测时依次检测，返回第一个命中的结果
     */
    private static volatile List<b> thesaurusList = new ArrayList<>();

    /**
     * Set only after a successful parse and never reset, so after that, check skips the latch.
     */
    private static boolean loaded = false;
    private static long startTime;

    /**
     * 读入字典文档
     * 根据Json解析字典
     *
     * @param thesaurusFile 字典文件
     */
    public static void load(File thesaurusFile) {
        // A new latch is made on each load, but check waits on it only until the first parse
        // succeeds.
        loadedLatch = new CountDownLatch(1);
        // The list is swapped in whole when parsing finishes, so check calls running meanwhile
        // keep matching against the previous entries.
        startTime = System.currentTimeMillis();
        //利用StringBuffer读入字典Json文件
        StringBuffer stringBuffer = new StringBuffer();
        BufferedReader bufferedReader = null;
        try {
            FileReader fileReader = new FileReader(thesaurusFile);
            bufferedReader = new BufferedReader(fileReader);
            String str;
            // Lines are joined without separators, so line breaks are lost before parsing. A read
            // error keeps whatever text was read so far.
            while ((str = bufferedReader.readLine()) != null) {
                stringBuffer.append(str);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            UtilsClose.close(bufferedReader);
        }
        String jsonStr = stringBuffer.toString();
        // A missing or empty file ends here without counting the latch down. Checks then each wait
        // the full 100 ms and use the current list.
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        //解析字典Json文件
        parseThesaurus(jsonStr);
    }

    /**
     * 解析字典，将字典中的json解析出来，然后分类型构建语库
     *
     * @param jsonStr 字典文件json字符串
     */
    private static void parseThesaurus(String jsonStr) {
        try {
            JSONObject thesaurus = new JSONObject(jsonStr);
            JSONArray phoneJsonArray = thesaurus.optJSONArray("thesaurus");
            // Without a "thesaurus" array the latch is also left uncounted.
            if (phoneJsonArray == null) {
                return;
            }
            ArrayList<d.a> phoneList = new ArrayList<>();//创建不同类型对应的词库
            ArrayList<d.a> qqList = new ArrayList<>();
            ArrayList<d.a> weChatList = new ArrayList<>();
            List<Integer> listType = new ArrayList<>();
            List<b> newList = new ArrayList<>();

            for (int i = 0; i < phoneJsonArray.length(); i++) {
                JSONObject phoneJsonObject = phoneJsonArray.getJSONObject(i);
                if (null != phoneJsonObject) {
                    // d's constructor is given all three per-type lists. a() gives the entry's
                    // type, which is recorded once in first-seen order.
                    d thesaurusItem = new d(phoneJsonObject, phoneList, qqList, weChatList);
                    if (!listType.contains(thesaurusItem.a())) {//判断词库类型不重复时添加
                        listType.add(thesaurusItem.a());
                    }
                }
            }

            // This order is the check order: entries typed 2, 1, 2 give listType [2, 1], so the
            // qqList b is tried before the phoneList one. Types other than 1, 2 or 3 get no b.
            for (Integer type : listType) {//同种类型的词放到一个语库里
                if (type == 1) {
                    newList.add(new b(type, phoneList));
                } else if (type == 2) {
                    newList.add(new b(type, qqList));
                } else if (type == 3) {
                    newList.add(new b(type, weChatList));
                }
            }
            thesaurusList = newList;

            // The count-down comes after the new list is assigned, so a released check sees it.
            loadedLatch.countDown();//唤醒check
            loaded = true;
            b_2.H("load thesaurus cost time = " + (System.currentTimeMillis() - startTime));
        } catch (JSONException e) {
            // A parse error keeps the previous list and leaves the latch uncounted.
            e.printStackTrace();
        }
    }

    /**
     * 进行本地反垃圾识别
     *
     * @param content  需要做判断的文本
     * @param replaced 替换字符串
     */
    public static LocalAntiSpamResult check(String content, String replaced) {//根据本地语库校验待检测文本
        //防止线程同步发生错误
        if (!loaded && loadedLatch != null) {
            try {
                // A timeout or interrupt falls through to the current list, which is empty if
                // nothing has loaded.
                loadedLatch.await(100L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        for (b tree : thesaurusList) {
            LocalAntiSpamResult result = tree.a(content, replaced);
            // The first non-null result ends the search, so later entries are not consulted.
            if (result != null) {
                return result;
            }
        }
        // With no hit, this returns code 0 and the content unchanged.
        return new LocalAntiSpamResult(0, content);
    }
}
