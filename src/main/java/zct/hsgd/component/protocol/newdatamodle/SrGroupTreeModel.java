/*
 * Models a tree of sales groups read from JSON, where each node has an id, a name, a parent id, a
 * child list and a check flag set by the UI. getAllCheckCount counts, among a node's direct
 * children, the checked leaves plus the subtrees that hold any checked descendant. getSelectedList
 * collects checked leaves, or returns the node itself when one of its direct leaf children with id
 * -1 is checked. Both methods overwrite the public count and mSelectList fields on every call, so
 * those fields hold only the result of the latest call.
 */
package zct.hsgd.component.protocol.newdatamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.utils.UtilsCollections;

public class SrGroupTreeModel implements Serializable{

    @Expose
    @SerializedName("id")
    private int mId;
    @Expose
    @SerializedName("groupName")
    private String mGroupName;
    @Expose
    @SerializedName("parentId")
    private int mParentId;
    @Expose
    @SerializedName("childList")
    private List<SrGroupTreeModel> mChildList;
    private boolean isCheck = false;
    public int count = 0;
    /**
     * There is no no-argument constructor, so Gson creates parsed nodes without running field
     * initializers. On those nodes this list is null until getSelectedList assigns it.
     */
    public ArrayList<SrGroupTreeModel> mSelectList = new ArrayList<SrGroupTreeModel>();

    /**
     * A node built here has a null child list, so it is treated as a leaf; only parsing fills
     * childList.
     */
    public SrGroupTreeModel(int id , int parentId, String groupName){
        mId = id;
        mParentId = parentId;
        mGroupName = groupName;
    }

    public int getId(){
        return mId;
    }

    public String getGroupName(){
        return mGroupName;
    }

    public int getParentId(){
        return mParentId;
    }

    public List<SrGroupTreeModel> getChildList(){
        return mChildList;
    }

    public boolean isCheck(){
        return isCheck;
    }

    public void setCheck(boolean check){
        isCheck = check;
    }

    /**
     * Unchecks this node and, recursively, every node below it, leaving count and mSelectList as
     * they were.
     */
    public void clearAllCheckState(){
        setCheck(false);
        if(!UtilsCollections.isEmpty(mChildList)){
            for(SrGroupTreeModel childBan : mChildList){
                childBan.clearAllCheckState();
            }
        }
    }

    // Returns -1 when a checked leaf with id -1 ("all") is found
    public int getAllCheckCount(){
        // The reset is needed because count is a field that survives between calls; without it,
        // repeated calls would add to the previous total.
        count = 0;
        if(!UtilsCollections.isEmpty(mChildList)){
            for(int i = 0; i < mChildList.size(); i++){
                SrGroupTreeModel childBan = mChildList.get(i);
                if(UtilsCollections.isEmpty(childBan.getChildList())){

                    if(childBan.isCheck()){
                        // With leaf children [5 checked, -1 checked], the method returns -1 as
                        // soon as it reaches the -1 leaf. If the -1 leaf came first, leaf 5 would
                        // never be examined.
                        if(childBan.getId() == -1){
                            return -1;
                        }else{
                            count++;
                        }
                    }

                }else{
                    // A subtree adds at most 1 however many leaves are checked inside it. A group
                    // with three checked leaves contributes 1, and a group whose own -1 leaf is
                    // checked (sonCount -1) also contributes 1.
                    int sonCount = childBan.getAllCheckCount();
                    if(sonCount > 0 || sonCount == -1){
                        count = count+1;
                    }
                }
            }
        }
        return count;
    }
    /**
     * Gives the same result as clearAllCheckState: each child is unchecked here and then again by
     * its own recursive call.
     */
    public void clearState(){
        setCheck(false);
        if(!UtilsCollections.isEmpty(mChildList)){
            for(SrGroupTreeModel model : mChildList){
                model.setCheck(false);
                model.clearState();
            }
        }
    }
    /**
     * For a root with children [group A with leaves 1 (checked) and 2, leaf 3 (checked)], the
     * result is [leaf 1, leaf 3]. If the root also had a checked leaf -1, the result would be just
     * [root]. A group node's own check flag is never consulted; a leaf node adds itself only when
     * checked.
     */
    public ArrayList<SrGroupTreeModel> getSelectedList(){
        mSelectList = new ArrayList<SrGroupTreeModel>();
        if(getAllCheckCount() == -1){
            mSelectList.add(this);
            return mSelectList;
        }
        if(!UtilsCollections.isEmpty(mChildList)){
            for(int i = 0;i<mChildList.size();i++){
                SrGroupTreeModel model = mChildList.get(i);
                mSelectList.addAll(model.getSelectedList());
            }
        }else{
            if(isCheck()){
                mSelectList.add(this);
            }
        }
        return mSelectList;
    }
}
