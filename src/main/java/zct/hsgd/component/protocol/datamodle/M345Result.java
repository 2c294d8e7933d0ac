/*
 * Parses a JSON string into a serializable result that holds string fields and a list of image
 * entries, each of which may carry a nested upload-info object. The top-level constructor reads
 * its fields by key, then walks the "images" array and hands each element's JSON text to the
 * ImageModel constructor. That constructor in turn passes its "uploadinfo" object text to
 * UploadInfo. Every field is read only when its key is present, so missing keys leave nulls, and a
 * parse failure is logged while fields already set are kept. Image entries compare and hash by id
 * alone.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M345Result implements Serializable {
    private static final long serialVersionUID = -4836413217039668001L;
    public static final String DIRECTION_UP = "1";
    public static final String DIRECTION_DOWN = "2";
    public static final String CANADMIRE_YES = "1";
    public static final String CANADMIRE_NO = "0";
    private static final String TAG = "M345Result";
    public static final String TOPICID_0 = "0";
    public static final String TOPICID_1 = "1";
    public static final String TOPICID_2 = "2";
    public static final String TOPICID_3 = "3";
    /**
     * Builds a fresh object from the string; the receiver's own fields play no part, so any
     * instance can serve as the factory.
     */
    public M345Result getInstance(String jsonStr){
        return new M345Result(jsonStr);
    }

    public String type;
    public String topicid;
    public String categoryid;
    public String anchorid;
    public String nextanchorid;
    /**
     * Stays null when "images" is absent, but becomes an empty list when the key holds an empty
     * array.
     */
    public List<M345Result.ImageModel> images;


    public M345Result(String jsonStr) {
        // A null string yields an object with every field null, and nothing is logged.
        if (jsonStr == null) return;
        try {
            JSONObject json = new JSONObject(jsonStr);

            // "type" stays null when the key is absent, like every other field.
            if(json.has("type"))
                this.type = json.getString("type");
            if(json.has("topicid"))
                this.topicid = json.getString("topicid");
            if(json.has("categoryid"))
                this.categoryid = json.getString("categoryid");
            if(json.has("anchorid"))
                this.anchorid = json.getString("anchorid");
            if(json.has("nextanchorid"))
                this.nextanchorid = json.getString("nextanchorid");

            if(json.has("images")){
                images = new ArrayList<>();
                // If "images" holds something other than an array, this throws after the list was
                // created at the line above, so images ends up empty rather than null.
                JSONArray imagesArr = json.getJSONArray("images");
                for (int i=0;i<imagesArr.length();i++) {
                    // Each element is turned back into text and parsed again. A non-object
                    // element, such as a plain string, makes ImageModel log an error and keep null
                    // fields, yet that image is still added here.
                    String imageStr = imagesArr.get(i).toString();
                    ImageModel image = new ImageModel(imageStr);
                    images.add(image);
                }
            }

        } catch (JSONException e) {
            // An exception partway through leaves the fields assigned before it set and the later
            // ones null.
            WinLog.e(e);
        }
    }


    public static class ImageModel implements Serializable{
        private static final long serialVersionUID = 1L;
        public String id;
        public String url;
        public String width;
        public String height;
        public String desciption;
        public String canadmire;
        public String admirecount;
        public String topicids;
        public String treecode;
        public String thumbnailurl;
        public String thumbnailwidth;
        public String thumbnailheight;
        public UploadInfo uploadinfo;

        /**
         * Leaves every field null, for callers that fill the fields in by hand.
         */
        public ImageModel() {
        }

        public ImageModel getInstance(String jsonStr){
            return new ImageModel(jsonStr);
        }

        public ImageModel(String jsonStr) {
            // Null input gives an image with all fields null, which still equals any other image
            // whose id is null.
            if (jsonStr == null) return;
            try {
                JSONObject json = new JSONObject(jsonStr);

                if(json.has("id"))
                    this.id = json.getString("id");
                if(json.has("url"))
                    this.url = json.getString("url");
                if(json.has("width"))
                    this.width = json.getString("width");
                if(json.has("height"))
                    this.height = json.getString("height");
                if(json.has("desciption"))
                    this.desciption = json.getString("desciption");
                if(json.has("canadmire"))
                    this.canadmire = json.getString("canadmire");
                if(json.has("admirecount"))
                    this.admirecount = json.getString("admirecount");
                if(json.has("topicids"))
                    this.topicids = json.getString("topicids");
                if(json.has("treecode"))
                    this.treecode = json.getString("treecode");
                if(json.has("thumbnailurl"))
                    this.thumbnailurl = json.getString("thumbnailurl");
                if(json.has("thumbnailwidth"))
                    this.thumbnailwidth = json.getString("thumbnailwidth");
                if(json.has("thumbnailheight"))
                    this.thumbnailheight = json.getString("thumbnailheight");

                if(json.has("uploadinfo")){
                    // getJSONObject throws when "uploadinfo" is not an object; because this is the
                    // last step, the image keeps all its other parsed fields and only uploadinfo
                    // stays null.
                    this.uploadinfo = new UploadInfo(json.getJSONObject("uploadinfo").toString());
                }

            } catch (JSONException e) {
                WinLog.e(e);
            }
        }

        /**
         * Returns false when canadmire was absent from the JSON; only the exact
         * string "1" counts as yes.
         */
        public boolean canAdmire(){
            return CANADMIRE_YES.equals(this.canadmire);
        }

        @Override
        public int hashCode() {
            // Agrees with equals because both depend only on id; a null id hashes to 0.
            return (id == null) ? 0 : id.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            // Uses an exact class match rather than instanceof, so an instance of a subclass never
            // equals a plain ImageModel.
            if (other == null || other.getClass() != getClass()) {
                return false;
            }
            String id1 = ((ImageModel) other).id;
            String id2 = this.id;
            // Two images with null ids compare equal, so list lookups and removals treat all
            // id-less entries as the same image.
            return id2 == id1 || (id2 != null && id2.equals(id1));
        }

    }

    public static class UploadInfo implements Serializable{
        private static final long serialVersionUID = -2725719080613747997L;

        public String userid;
        public String username;
        public String constellation;
        public String userage;
        public String userpotraiturl;
        public String datetime;
        public String place;
        public String lattitude;
        public String longitude;
        public String topicids;

        public UploadInfo() {
        }

        public UploadInfo(String jsonStr) {
            // Follows the same rules as the other constructors: a null string or absent keys leave
            // fields null, and a parse error is logged.
            if (jsonStr == null) return;
            try {
                JSONObject json = new JSONObject(jsonStr);

                if(json.has("userid"))
                    this.userid = json.getString("userid");
                if(json.has("username"))
                    this.username = json.getString("username");
                if(json.has("constellation"))
                    this.constellation = json.getString("constellation");
                if(json.has("userage"))
                    this.userage = json.getString("userage");
                if(json.has("userpotraiturl"))
                    this.userpotraiturl = json.getString("userpotraiturl");
                if(json.has("datetime"))
                    this.datetime = json.getString("datetime");
                if(json.has("lattitude"))
                    this.lattitude = json.getString("lattitude");
                if(json.has("longitude"))
                    this.longitude = json.getString("longitude");
                if(json.has("place"))
                    this.place = json.getString("place");

            } catch (JSONException e) {
                WinLog.e(e);
            }
        }
    }
}
