/*
 * Holds one POI info response: flat descriptive fields mapped from JSON through JsonColumn, a list
 * of item entries, and two fields, success and id, that carry no annotation and are set outside
 * the JSON mapping. The items list starts empty, and addItem appends entries to it.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.json.JsonColumn;

/**
 * 386 response message
 */
public class M386PoiInfoResult implements Serializable {

    private static final long serialVersionUID = -7681658566859347185L;

    public boolean success = false;
    @JsonColumn
    public String type;
    @JsonColumn
    public String poiType;
    @JsonColumn
    public String name;
    @JsonColumn("shoppingmallName")
    public String mallName;
    @JsonColumn
    public String telephone;
    @JsonColumn
    public String latitude;
    @JsonColumn
    public String longitude;
    @JsonColumn("description")
    public String desc;
    @JsonColumn
    public String city;
    @JsonColumn
    public String address;
    @JsonColumn("managerTelephone")
    public String managerPhone;
    @JsonColumn
    public String postCode;
    @JsonColumn
    public List<M386PoiInfoItem> items = new ArrayList<M386PoiInfoItem>();
    @JsonColumn
    public String poiTypeName;
    public String id;

    /**
     * Appends a new item with the given id and name. If the list was set to null, it is first
     * recreated with capacity 8, so the add never runs on a null list.
     */
    void addItem(String itemID, String itemName) {
        if (this.items == null) {
            items = new ArrayList<M386PoiInfoItem>(8);
        }
        M386PoiInfoItem item = new M386PoiInfoItem();
        item.id = itemID;
        item.name = itemName;
        this.items.add(item);
    }

}
