/*
 * Read-only contract of string getters for a video, its author, status and counts; CommonVideoPojo
 * implements it by returning its Gson-filled fields.
 */
package zct.hsgd.component.protocol.huitv.interfaces;

public interface ITvListAdapterIml {

    public String getVideoName();

    public String getVideoId();

    public String getVideoImg();

    public String getAuthorHeadImg();

    public String getAuthorCode();

    public String getVideoStatus();

    public String getListRecommend();

    public String getSecondKillActivityId();

    public String getUserNickName();

    public String getPlayCount();

    public String getVideoCollectionNum();

    public String getVideoLikeNum();
}
