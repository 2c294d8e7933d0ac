package zct.hsgd.component.protocol.newprotocol.winsr;

/**
 * Body of adding a special-channel store (1552). Gson serializes the fields by name, so the field
 * names are the JSON keys.
 */
public class SrNewSpecialParam {

    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
