/*
 * Models a tree of selectable regions, where each node has a child list, a check flag, Gson-mapped
 * code, parent id and name, and a parent name. Only leaves (nodes with an empty child list) have
 * their flags read. getAllCheckCount rolls those flags up one level at a time. getSelectedList
 * uses that count to decide, per child, whether to return the child whole or to descend into it.
 * Both clear methods walk the same tree recursively.
 */
package zct.hsgd.component.protocol.nimzb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import zct.hsgd.winbase.utils.UtilsCollections;

public class NewAreaModel implements Serializable {
    /**
     * Read by getAllCheckCount and getSelectedList only on leaf nodes.
     */
    public boolean isCheck = false;
    private ArrayList<NewAreaModel> mChildList = new ArrayList<>();
    /**
     * Holds the result of the last getAllCheckCount call and is reset to 0 when each call starts.
     */
    public int count = 0;
    /**
     * A new list is built on every getSelectedList call, so lists returned earlier are not changed
     * by later calls.
     */
    private ArrayList<NewAreaModel> mSelectList = new ArrayList<>();
    @Expose
    @SerializedName("regionCode")
    public String regionCode;
    @Expose
    @SerializedName("p")
    public String pid;
    @Expose
    @SerializedName("name")
    public String name;
    /**
     * Has no Gson annotations and is filled here by the constructor.
     */
    public String pname;

    public NewAreaModel(String code,String name,String pid,String pname) {
        this.regionCode=code;
        this.pid=pid;
        this.name=name;
        this.pname=pname;
    }

    public ArrayList<NewAreaModel> getList() {
        return mChildList;
    }
    public void setList(ArrayList<NewAreaModel> list) {
        this.mChildList = list;
    }
    /**
     * Counts checked children rather than checked leaves: a checked leaf adds 1, and a non-leaf
     * with any checked descendant adds 1. For example, one checked leaf plus a subtree holding two
     * checked leaves gives 2. It returns -1 at once if a checked leaf child has code "-1".
     */
    public int getAllCheckCount() {
        count = 0;
        if (!UtilsCollections.isEmpty(mChildList)) {
            for (int i = 0; i < mChildList.size(); i++) {
                NewAreaModel model = mChildList.get(i);
                if(UtilsCollections.isEmpty(model.getList())){
                    if (model.isCheck) {
                        if (model.regionCode.equals("-1")){
                            return -1;
                        }
                        count = count + 1;
                    }
                }else{
                    // A child returning -1 still adds just 1 here, so the -1 result reaches only
                    // its direct parent.
                    int ncount = model.getAllCheckCount();
                    if(ncount > 0 || ncount==-1){
                        count = count + 1;
                    }
                }
            }
        }
        return count;
    }
    /**
     * Clears every descendant and a leaf's own flag, but keeps a non-leaf's own isCheck as it was,
     * unlike clearAllCheckState.
     */
    public void clearState(){
        if(!UtilsCollections.isEmpty(mChildList)){
            for(NewAreaModel model:mChildList){
                model.isCheck=false;
                model.clearState();
            }
        }else{
            isCheck=false;
        }
    }
    public void clearAllCheckState(){
        isCheck=false;
        if(!UtilsCollections.isEmpty(mChildList)){
            for(NewAreaModel model:mChildList){
                model.clearAllCheckState();
            }
        }
    }


    /**
     * If a child's count is -1, the child goes in whole; otherwise the result comes from its own
     * selection, down to checked leaves.
     */
    public ArrayList<NewAreaModel> getSelectedList() {
        mSelectList = new ArrayList<>();
        if (!UtilsCollections.isEmpty(mChildList)) {
            for (int i=0;i<mChildList.size();i++) {
                NewAreaModel model = mChildList.get(i);
                int count = model.getAllCheckCount();
                if (count == -1) {
                    mSelectList.add(model);
                }else{
                    ArrayList<NewAreaModel> chlidlist = model.getSelectedList();
                    mSelectList.addAll(chlidlist);
                }
            }
        } else {
            if (isCheck) {
                if (regionCode.equals("-1")) {
                    // Code "-1" leaf with pid "X" and pname "Y" yields a new node with code "X",
                    // name "Y", pid "X" and pname "Y".
                    NewAreaModel model = new NewAreaModel(pid,pname,pid,pname);
                    mSelectList.add(model);

                } else {
                    mSelectList.add(this);
                }
            }
        }
        return mSelectList;
    }
}
