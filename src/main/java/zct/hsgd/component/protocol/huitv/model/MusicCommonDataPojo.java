/*
 * Holds one music item together with paging values and a list of related videos, all parsed by
 * Gson from a single JSON object. Every scalar field is a String, so an absent key gives null and
 * numeric values stay as text. The related videos come from the "similarityVedios" key and are
 * read and written through the getMusicCommonVideos and setMusicCommonVideos names.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MusicCommonDataPojo {
    /**
     * The paging values sit beside the music fields in the same object, and nothing here relates
     * them to the size of the video list.
     */
    @Expose
    @SerializedName("pageNo")
    private String mPageNo;
    @Expose
    @SerializedName("pageSize")
    private String mPageSize;
    @Expose
    @SerializedName("totalRows")
    private String mTotalRows;
    /**
     * The field mId is bound to the "musicId" key, not "id", and getId and setId read and write
     * this value.
     */
    @Expose
    @SerializedName("musicId")
    private String mId;
    @SerializedName("musicName")
    @Expose
    private String mMusicName;
    @SerializedName("musicImg")
    @Expose
    private String mMusicImg;
    @SerializedName("musicDesc")
    @Expose
    private String mMusicDesc;
    /**
     * The usage count is kept as text, so parse it before arithmetic, since as strings "9" sorts
     * after "12".
     */
    @SerializedName("useMusicCount")
    @Expose
    private String mUseMusicCount;
    @SerializedName("musicDemandId")
    @Expose
    private String mMusicDemandId;
    @SerializedName("musicUrl")
    @Expose
    private String mMusicUrl;
    @SerializedName("musicAuthor")
    @Expose
    private String mMusicAuthor;
    @Expose
    @SerializedName("musicRecommend")
    private String mMusicRecommend;

    /**
     * The key is taken exactly as "similarityVedios". A missing key leaves the list null, while an
     * empty array gives an empty list.
     */
    @Expose
    @SerializedName("similarityVedios")
    private List<CommonVideoPojo> mCommonList;

    public List<CommonVideoPojo> getMusicCommonVideos() {
        return mCommonList;
    }

    /**
     * Stores the given list reference as it is, so later changes to that list show through
     * getMusicCommonVideos.
     */
    public void setMusicCommonVideos(List<CommonVideoPojo> CommonList) {
        this.mCommonList = CommonList;
    }


    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getMusicName() {
        return mMusicName;
    }

    public void setMusicName(String mMusicName) {
        this.mMusicName = mMusicName;
    }

    public String getMusicImg() {
        return mMusicImg;
    }

    public void setMusicImg(String mMusicImg) {
        this.mMusicImg = mMusicImg;
    }

    public String getMusicDesc() {
        return mMusicDesc;
    }

    public void setMusicDesc(String mMusicDesc) {
        this.mMusicDesc = mMusicDesc;
    }

    public String getUseMusicCount() {
        return mUseMusicCount;
    }

    public void setUseMusicCount(String mUseMusicCount) {
        this.mUseMusicCount = mUseMusicCount;
    }

    public String getMusicDemandId() {
        return mMusicDemandId;
    }

    public void setMusicDemandId(String mMusicDemandId) {
        this.mMusicDemandId = mMusicDemandId;
    }

    public String getMusicAuthor() {
        return mMusicAuthor;
    }

    public void setMusicAuthor(String mMusicAuthor) {
        this.mMusicAuthor = mMusicAuthor;
    }

    public String getMusicRecommend() {
        return mMusicRecommend;
    }

    public void setMusicRecommend(String mMusicRecommend) {
        this.mMusicRecommend = mMusicRecommend;
    }

    public String getMusicUrl() {
        return mMusicUrl;
    }

    public void setMusicUrl(String mMusicUrl) {
        this.mMusicUrl = mMusicUrl;
    }

    public String getPageNo() {
        return mPageNo;
    }

    public void setPageNo(String mPageNo) {
        this.mPageNo = mPageNo;
    }

    public String getPageSize() {
        return mPageSize;
    }

    public void setPageSize(String mPageSize) {
        this.mPageSize = mPageSize;
    }

    public String getTotalRows() {
        return mTotalRows;
    }

    public void setTotalRows(String mTotalRows) {
        this.mTotalRows = mTotalRows;
    }


}
