/*
 * Reports a resource load: the loaded object with an int from value, or failure.
 */
package zct.hsgd.component.naviengine;

import zct.hsgd.component.resmgr.object.ResourceObject;

public interface LoadCallback {
    public void onLoadDone(ResourceObject resObj,int from);
    public void onLoadFailed();

}
