/*
 * Gson model for a visit's state. It holds a task status, a going status and the code of the store
 * currently being visited, each read from the JSON key named in its annotation. The class only has
 * getters, so values come from deserialization.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VisitState implements Serializable {
    /**
     * Annotated with Expose, so Gson maps this field only when configured to honor that
     * annotation. When the key is absent, the int stays 0.
     */
    @SerializedName("taskStatus")
    @Expose
    private int mTaskStatus;

    @SerializedName("goingStatus")
    @Expose
    private int mGoingStatus;


    @SerializedName("currentVisitStoreCode")
    @Expose
    private String mCurrentVisitStoreCode;


    public String getCurrentVisitStoreCode() {
        return mCurrentVisitStoreCode;
    }

    public int getGoingStatus() {
        return mGoingStatus;
    }

    public int getTaskStatus() {
        return mTaskStatus;
    }
}
