/*
 * Models one node of an area tree for multi-select, where leaves carry a check flag and a
 * synthetic child with id "-1", the 【不限】 item, stands for its whole branch. addNone inserts those
 * items, restoreData re-checks nodes by id, getAllCheckCount and getSelectedList walk children
 * recursively to turn flags into a selection, and the two clear methods reset flags. The two
 * walkers overwrite count and mSelectList on every node they visit.
 */
package zct.hsgd.component.protocol.nimzb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.utils.UtilsCollections;

public class AreaModel implements Serializable {
    @SerializedName("groupName")
    @Expose
    public String groupName;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("parentId")
    @Expose
    public String mParentId;

    /**
     * A null or empty childList marks a leaf; methods test it with UtilsCollections.isEmpty before
     * reading children.
     */
    private List<AreaModel> childList;

    private boolean isCheck = false;

    public int count = 0;

    public ArrayList<AreaModel> mSelectList = new ArrayList<>();


    public AreaModel(String id,String parentId,String groupName) {
        this.id=id;
        mParentId = parentId;
        this.groupName=groupName;
    }

    public String getParentId() {
        return mParentId;
    }

    public List<AreaModel> getChildList() {
        return childList;
    }


    public boolean isCheck() {

        return isCheck;
    }

    public void setCheck(boolean isCheck) {

        this.isCheck = isCheck;
    }


    /**
     * 清除选中状态
     */
    public void clearAllCheckState(){
        setCheck(false);
        if(!UtilsCollections.isEmpty(childList)){
            for(AreaModel model:childList){
                model.clearAllCheckState();
            }
        }
    }

    public int getAllCheckCount(){
        // Returns -1 at once if a direct leaf child with id "-1" is checked; otherwise counts
        // direct children that are checked leaves or branches whose count is positive or -1.
        // Example: [不限 unchecked, A checked, B holding one checked leaf] gives 2.
        count=0;
        if(!UtilsCollections.isEmpty(childList)){
            for(int i = 0;i < childList.size(); i++){
                AreaModel model=childList.get(i);
                if(UtilsCollections.isEmpty(model.getChildList())){
                    if(model.isCheck){
                        if (model.id.equals("-1")){
                            return -1;
                        }
                        count++;
                    }
                }else{
                    int _count = model.getAllCheckCount();
                    if (_count > 0 || _count == -1){//当值为-1时候就需要父级更新自己的选中状态
                        count++;
                    }
                }
            }
        }
        return count;
    }


    /**
     *
     * 清除选中状态
     */
    public void clearState(){
        // Unlike clearAllCheckState, a branch clears its children and recurses into them but keeps
        // its own flag; only a leaf clears itself.
        if(!UtilsCollections.isEmpty(childList)){
            for(AreaModel model:childList){
                model.setCheck(false);
                model.clearState();
            }
        }else{
            setCheck(false);
        }
    }


    /**
     * 添加【不限】item
     */
    public void addNone(){
        if(!UtilsCollections.isEmpty(childList)){
            // Only index 0 is checked for an existing "-1" item, so repeated calls add it once,
            // with this node's id as its parent id.
            if(!"-1".equals(childList.get(0).id)) {

                childList.add(0, new AreaModel("-1",id,"不限"));
            }
            for(int i = 0;i < childList.size();i++){
                childList.get(i).addNone();
            }
        }
    }


    /**
     * 恢复状态
     */
    public void restoreData(AreaModel model,List<AreaModel> data){
        // Matches on model.id: a matching leaf is checked, a matching branch gets its first child
        // checked (the 不限 item once addNone has run), and other branches are searched; the
        // receiver itself is never examined.
        for(int i = 0;i < data.size(); i++){
            AreaModel _mode=data.get(i);
            if(UtilsCollections.isEmpty(_mode.getChildList())){
                if(model.id.equals(_mode.id)){
                    _mode.setCheck(true);
                }
            }else{
                if(model.id.equals(_mode.id)){
                    _mode.getChildList().get(0).setCheck(true);
                }else{
                    _mode.restoreData(model,_mode.getChildList());
                }

            }
        }
    }



    /**
     * 获取选中的Item
     */
    public ArrayList<AreaModel> getSelectedList(){
        mSelectList = new ArrayList<>();
        if(!UtilsCollections.isEmpty(childList)){
            for(int i = 0;i < childList.size(); i++){
                AreaModel _mode=childList.get(i);
                // A leaf child returns 0 here and falls through to its own getSelectedList.
                if(_mode.getAllCheckCount() == -1){
                    mSelectList.add(_mode);
                }else{

                    mSelectList.addAll(_mode.getSelectedList());
                }
            }
        }else{
            if(isCheck() && !id.equals("-1")){
                mSelectList.add(this);
            }
        }
        return mSelectList;
    }
}
