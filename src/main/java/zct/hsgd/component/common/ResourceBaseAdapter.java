/*
 * Turns the children of one ResourceObject into list rows. The row count is the parent's child
 * count, and each item is a child resource id. Subclasses pass that id through ResourceObject.get
 * in getLoadedImage and getItemTitle to get a cached image or a display name. The parent, image
 * loader and image type come from the first constructor or from a WinResBaseFragment, and
 * setDataSource and setLoadImageType replace them later.
 */
package zct.hsgd.component.common;

import android.graphics.Bitmap;
import android.widget.BaseAdapter;

import org.json.JSONException;

import zct.hsgd.component.resmgr.image.ResourceImageHelper;
import zct.hsgd.component.resmgr.image.ResourceImageLoader;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.winlog.WinLog;

/*
 * 该adapter对应ResourceObject的子资源;
 */
public abstract class ResourceBaseAdapter extends BaseAdapter {
    /**
     * Parent resource whose children are the rows; when null the list is empty.
     */
    protected ResourceObject mResObj;
    private ResourceImageLoader mImageLoader;
    private ResourceImageHelper.ResourceImageType mLoadType;
    /**
     * Set only by the fragment constructor; while it and its content exist, getLoadedImage reads
     * the image type from it on every call.
     */
    private WinResBaseFragment mActivity;

    public ResourceBaseAdapter(ResourceObject resourceObject,
                               ResourceImageLoader imageLoader,
                               ResourceImageHelper.ResourceImageType loadtype) {
        mImageLoader = imageLoader;
        mResObj = resourceObject;
        mLoadType = loadtype;
    }

    /**
     * Fields come only from what the fragment provides; a null fragment or null mWinResContent
     * leaves the matching fields unset.
     */
    public ResourceBaseAdapter(WinResBaseFragment baseactivity) {
        mActivity = baseactivity;
        if (mActivity != null && mActivity.mWinResContent != null) {
            mImageLoader = mActivity.mWinResContent.getResourceImageLoader();
            mLoadType = mActivity.mWinResContent.getLoadImageType();
        }
        if (mActivity != null) {
            mResObj = mActivity.mResObj;
        }
    }

    public void setDataSource(ResourceObject resourceObject) {
        mResObj = resourceObject;
        // Makes the attached list ask getCount again and rebuild its rows for the new parent.
        notifyDataSetChanged();
    }

    public void setLoadImageType(ResourceImageHelper.ResourceImageType loadtype) {
        mLoadType = loadtype;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (null != mResObj) {
            return mResObj.getChildCount();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (null != mResObj && null != mResObj.getAllChilds()) {
            // Returns the child's resource id string, not a resolved ResourceObject.
            return mResObj.getChild(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Resolves the child id to its resource and asks the loader for that resource's URL at the
     * current image type, using the URL as the cache key. Only an image the loader already holds
     * is returned. Returns null when there is no parent, the resource is not in the database or
     * its data fails to parse.
     */
    public Bitmap getLoadedImage(int position) {
        WinLog.t();
        if (mActivity != null && mActivity.mWinResContent != null) {
            // Replaces any value from setLoadImageType, so the fragment's current type wins.
            mLoadType = mActivity.mWinResContent.getLoadImageType();
        }

        ResourceObject ro;
        if (null != mResObj) {

            String resId = mResObj.getChild(position);
            try {
                ro = ResourceObject.get(resId);
                String cacheKey = mImageLoader.getImageUrl(ro, mLoadType);
                WinLog.t(cacheKey);
                return mImageLoader.getLoadedImage(cacheKey);
            } catch (NotExistInDBException e) {
                WinLog.e(e);
            } catch (JSONException e) {
                WinLog.e(e);
            }

        }
        WinLog.t();
        return null;
    }

    protected String getItemTitle(int position) {
        // Null marks a position past the end, while a lookup or parse failure gives an empty
        // string; with a null parent getCount is 0, so any position of 0 or more returns null
        // here.
        if (position >= getCount()) {
            return null;
        }

        if (mResObj != null) {
            String resId = mResObj.getChild(position);
            try {
                return ResourceObject.get(resId).getResData().getName();
            } catch (NotExistInDBException e) {
                WinLog.e(e);
                return "";
            } catch (JSONException e) {
                WinLog.e(e);
                return "";
            }
        }

        return "";
    }
}
