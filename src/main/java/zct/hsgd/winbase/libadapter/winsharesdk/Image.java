package zct.hsgd.winbase.libadapter.winsharesdk;

/**
 * 分享内容中的一张图片，作为 ShareParam 图片列表的元素类型。
 */
public class Image {
}
