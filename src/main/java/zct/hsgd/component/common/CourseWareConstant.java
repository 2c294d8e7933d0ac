/*
 * Shared string keys for page content ids, titles, title background color, image links and back or
 * close behavior. Each value is the key itself, so changing a value breaks any code that still
 * writes or reads the old string.
 */
package zct.hsgd.component.common;

/**
 * 页面相关
 */
public class CourseWareConstant {
    public static final String CONTENTID = "contentid"; //存储内容唯一ID
    public static final String CONTENTDIR = "contentdir";   //存储栏目id
    public static final String CONTENTTITLE = "contenttitle";   //存储栏目标题
    public static final String CONTENTARTICLE = "contentarticle";   //存储文章ID
    public static final String CONTENTTITLE_BGCOLOR = "contenttitle_bgcolor";  //存储标题栏背景色
    public static final String CONTENTIMAGEURL = "content_image_url";  //存储图片链接，如果有的话
    public static final String BACK_HIDE = "back_hide";
    public static final String BACK_DISABLE = "back_disable";
    public static final String BACK_FINISH = "back_finish";
    public static final String JUMP_BACK_FINISH = "jump_back_finish";
    public static final String FORCE_CLOSE_CLOSEDBT = "force_close_closedBt";
    public static final String FORCE_CLOSE_CURRENT_PAGE = "force_close_current_page";
    /**
     * 解决监听 父Activity 无法获取实现的消费者而做的处理<br/>
     * 通过actions,删除移除的消费者<br/>
     */
    public static final String REMOVE_SWIPEBACK_CONSUMER = "remove_swipe_back_consumer";
    /**
     * 解决监听 父Activity 无法获取实现的消费者而做的处理<br/>
     * 通过actions,返回最小化的消费者<br/>
     */
    public static final String MINISIZE_SWIPEBACK_CONSUMER = "minisize_swipe_back_consumer";
    /**
     * Unlike the other values this one is upper case; key lookups are case-sensitive, so it must
     * be used exactly as written.
     */
    public static final String PREVPAGETREECODE = "PREVPAGETREECODE";
}
