/*
 * Builds and maintains a fragment's title bar from a resource title configuration: background,
 * center image and text, the left button's behavior, and right buttons or a drop-down menu.
 * initTitleBar is the main entry point: it resolves the TitleBarView, applies title text and
 * color, calls loadTitleBarCofig, dispatches on the left action code and finally calls
 * handleRightObjects. Button and background images are not set directly; loadAllTitleActionImage
 * collects URLs from mTitleLeftObj, mTitleRightObjs and the stored background and center URLs, and
 * the loader's job-complete callback reapplies them on the UI thread through setTitleActionImg.
 * The map mTitleBarBtns, keyed by tree code, is shared by these steps so repeated setup reuses
 * existing buttons instead of adding new ones. Clicks first reach the optional ITitleClick and
 * then NaviEngine or NaviTreecodeJump, whose executed actions return to the fragment through
 * mExecutor.
 */
package zct.hsgd.component.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import zct.hsgd.component.R;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviExecuteCallback;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.resmgr.image.IImageLoaderCallback;
import zct.hsgd.component.resmgr.image.ResourceImageHelper;
import zct.hsgd.component.resmgr.image.ResourceImageLoader;
import zct.hsgd.component.resmgr.object.ResourceObjBase;
import zct.hsgd.component.resmgr.object.ResourceObjTitle;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.resmgr.utils.UtilsGetResTitleOrActionName;
import zct.hsgd.component.usermgr.IWinUserManager;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.component.widget.MenuDropDownView;
import zct.hsgd.component.widget.TitleBarBtnView;
import zct.hsgd.component.widget.TitleBarView;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.libadapter.winimageloader.FailReason;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.libadapter.winimageloader.ImageOptions;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 * Title处理类
 */
public class WinResTitle {

    /**
     * Tag put on the cart-style right buttons that handleRightObjects creates for three specific
     * function codes, so those views carry this string as their tag.
     */
    public static final String SHOPPING_CART_TIP = "shopping_cart_tip";

    /**
     * 标题栏点击事件回调
     */
    interface ITitleClick {
        /**
         * 标题左侧按钮
         * 
         * @param action
         *            设置的行为
         */
        void titleLeftClick(ResourceObject action);

        /**
         * 标题右侧按钮
         * 
         * @param view
         *            被点击到的view
         * @param action
         *            设置的行为
         */
        void titleRightClick(View view, ResourceObject action);

        /**
         * 标题中间按钮
         * 
         * @param view
         *            被点击到的view
         * @param action
         *            设置的行为
         */
        void titleCenterClick(View view, String action);
    }

    /**
     * When true, the left action 0 button sends a local ACTION_SHOW_HOME broadcast instead of
     * jumping to the main tab intent; only setDectorView sets it.
     */
    public boolean mDectorView = false;

    /**
     * Passed to NaviTreecodeJump.setCanLoadRoot by the left action 7 handler; initTitleBarView
     * assigns it.
     */
    protected boolean isMainCoreBaseActivity = false;

    private View.OnClickListener mAddPagingButtonlistener;

    /**
     * Given to every NaviEngine built in this class, so an executed action is handed back to the
     * owning fragment's onExecuteAction.
     */
    protected final NaviExecuteCallback mExecutor = new NaviExecuteCallback() {
        @Override
        public void execute(ResourceObject resObj) {
            mFragment.onExecuteAction(resObj);
        }
    };

    /**
     * 资源对象
     */
    private ResourceObject mResObj;
    /**
     * 标题栏View
     */
    protected TitleBarView mTitleBarView;
    /**
     * 当前所在的Fragment
     */
    protected WinResBaseFragment mFragment;
    /**
     * 标题栏背景图片的Url
     */
    private String mTitleBgUrl;
    /**
     * 标题栏中央的Logo图片
     */
    private String mTitleCenterImgUrl;
    /**
     * 标题栏按钮，动作按钮image
     */
    private ResourceImageLoader mTitleImageLoader;
    /**
     * 标题栏按钮
     */
    public Map<String, TitleBtn> mTitleBarBtns;

    /**
     * Last background drawable built from a loaded bitmap, kept so that setTitleBarDefaultAlpha
     * can change its alpha after it has been applied.
     */
    private BitmapDrawable mDrawable;
    /**
     * Alpha in the 0 to 255 range applied to the bitmap background; 255 leaves it fully opaque.
     */
    private int mTitleBarDefaultAlpha = 255;

    /**
     * When set, the branch of handleRightObjects with no right objects still makes the right
     * button area visible, even when there is no right text.
     */
    private boolean mAddPagingButton = false;

    /**
     * Fragment中的ActionBar的Title的事件回调
     */
    private ITitleClick mTitleClick;
    /**
     * Fragment外层的Activity
     */
    private Activity mActivity;

    /**
     * Set only by handleLeftActions when there is exactly one left object and the left action is
     * not 5; read by image loading, the image callback and the left click listener.
     */
    private ResourceObject mTitleLeftObj;

    /**
     * Right resources from the most recent handleRightObjects call; the drop-down item click
     * indexes this list by the clicked position.
     */
    private List<ResourceObject> mTitleRightObjs;

    protected View mFragmentView;

    /**
     * 用于右边按钮启动一个需要返回值的activity，默认为0时不需要返回值
     */
    private int mRightBtnRequestCode = 0;

    /**
     * Its login state decides whether a default flag of "1" counts while handleRightObjects walks
     * down default child resources.
     */
    protected IWinUserManager mUserMgr;

    /**
     * 初始化标题栏
     * 
     * @param act
     *            Fragment外层的Activity
     * @param fragment
     *            Fragment
     */
    public WinResTitle(Activity act, WinResBaseFragment fragment) {
        mActivity = act;
        mFragment = fragment;
        mTitleImageLoader = new ResourceImageLoader(mActivity);
        // The callback is registered before any load starts, so a finished job can apply images;
        // onDestroy clears it again.
        mTitleImageLoader.setImageLoaderCallback(mTitleImageLoaderCallback);
        mTitleBarBtns = new HashMap<String, TitleBtn>();
        // Looked up once per instance from the host activity.
        mUserMgr = WinUserManagerHelper.getUserManager(mActivity);
    }

    /**
     * 设置Fragment中的ActionBar的Title的事件回调
     * 
     * @param titleClick
     *            Title的事件回调
     */
    public void setTitleClick(ITitleClick titleClick) {
        this.mTitleClick = titleClick;
    }

    /**
     * Detaching the callback and dropping the loader makes loadAllTitleActionImage return early,
     * and a job that finishes later skips applying images because the callback checks the loader
     * for null.
     */
    public void onDestroy() {
        if (null != mTitleImageLoader) {
            mTitleImageLoader.setImageLoaderCallback(null);
            mTitleImageLoader = null;
            WinLog.t();
        }
    }

    /**
     * Keeps the first title bar it receives: the field is only filled while it is still null, so a
     * different view passed later is used only for the null check.
     */
    public void loadTitleBarCofig(TitleBarView mTitleBarView, ResourceObjTitle titleObj) {
        if ((titleObj == null) || (mTitleBarView == null)) {
            return;
        }
        if (this.mTitleBarView == null) {
            this.mTitleBarView = mTitleBarView;
        }
        // The bg value is either a URL starting with "http", stored for the later image load, or a
        // color string such as "#FF0000" that Color.parseColor turns into a red background; a
        // parse failure is logged and the background is left unchanged.
        if (!TextUtils.isEmpty(titleObj.getBg())) {
            try {
                String s = titleObj.getBg();
                if (s.startsWith("http"))
                    mTitleBgUrl = s;
                else {
                    int color = Color.parseColor(s);
                    this.mTitleBarView.setBackground(color);
                }
            } catch (Exception e) {
                WinLog.e(e);
            }
        }
        // An explicit background URL overrides any URL taken from the bg value above.
        if (!TextUtils.isEmpty(titleObj.getBgUrl())) {
            mTitleBgUrl = titleObj.getBgUrl();
        }
        if (!TextUtils.isEmpty(titleObj.getNUrl())) {
            mTitleCenterImgUrl = titleObj.getNUrl();
        }

        // With a center action, clicking the center view first notifies ITitleClick and then jumps
        // to the configured tree code; without one the click listener is left as it was.
        if (!TextUtils.isEmpty(titleObj.getNAction())) {
            final String sTreeCode = titleObj.getNAction();
            if (this.mTitleBarView != null) {
                this.mTitleBarView.getTitleCenterView().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mTitleClick != null) {
                            mTitleClick.titleCenterClick(v, sTreeCode);
                        }
                        final NaviTreecodeJump navi = new NaviTreecodeJump(mActivity);
                        // A tag on the clicked center view is treated as a Bundle and passed to
                        // the jump as extras.
                        if (v.getTag() != null) {
                            Bundle params = (Bundle) v.getTag();
                            if (params != null) {
                                navi.setExtraBundle(params);
                            }
                        }
                        navi.doJump(sTreeCode);
                    }
                });
            }
        } else {
            WinLog.t();
        }
    }

    /**
     * Stores the alpha for backgrounds built later and updates the current bitmap background if
     * one exists; color backgrounds are not affected.
     */
    public void setTitleBarDefaultAlpha(int alpha) {
        mTitleBarDefaultAlpha = alpha;
        if (null != mDrawable) {
            mDrawable.setAlpha(alpha);
        }
    }

    /**
     * 用已加载的图片设置标题栏背景、中央图片和动作按钮图片
     * 
     * @param resObj
     *            按钮对应的资源对象
     * @param left
     *            是否为左侧按钮
     */
    private void setTitleActionImg(ResourceObject resObj, boolean left) {

        // The background and center image are reapplied on every call, and getLoadedImage
        // returning null leaves them unchanged, so calling this before loading finishes does no
        // harm to them.
        if (!TextUtils.isEmpty(mTitleBgUrl)) {
            Bitmap bmp = mTitleImageLoader.getLoadedImage(mTitleBgUrl);
            if (bmp != null) {
                mDrawable = new BitmapDrawable(bmp);
                mDrawable.setAlpha(mTitleBarDefaultAlpha);
                mTitleBarView.setBackground(mDrawable);
            }
        }
        if (!TextUtils.isEmpty(mTitleCenterImgUrl)) {
            Bitmap bmp = mTitleImageLoader.getLoadedImage(mTitleCenterImgUrl);
            if (bmp != null) {
                mTitleBarView.setTitleImg(bmp);
            }
        }

        // A button image is applied only when both the normal and pressed URLs exist and both
        // bitmaps are already loaded; if any is missing the button keeps its current look.
        String url = mTitleImageLoader.getImageUrl(resObj, ResourceImageHelper.ResourceImageType.action_normal);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String url2 = mTitleImageLoader.getImageUrl(resObj, ResourceImageHelper.ResourceImageType.action_pressed);
        if (TextUtils.isEmpty(url2)) {
            return;
        }
        Bitmap nBitmap = mTitleImageLoader.getLoadedImage(url);
        if (nBitmap == null) {
            return;
        }
        Bitmap sBitmap = mTitleImageLoader.getLoadedImage(url2);
        if (sBitmap == null) {
            return;
        }
        // The left button takes both bitmaps, its text is cleared, and putTitleBtn marks it as an
        // icon button.
        if (left) {
            mTitleBarView.setBackBtnResourceBitmap(resObj.getAction().getName(), nBitmap, sBitmap);
            mTitleBarView.setBackTitle("");
            putTitleBtn(resObj.getTreeCode(), mTitleBarView.getBackButton(), true);
        } else {
            // Right buttons are only updated if handleRightObjects already created a record for
            // this tree code; other tree codes are ignored.
            if (mTitleBarBtns.containsKey(resObj.getTreeCode())) {
                TitleBtn btn = mTitleBarBtns.get(resObj.getTreeCode());
                btn.mView.setBackgroundBitmap("", nBitmap, sBitmap);
                btn.hasIcon = true;
            }
        }
        // Runs after button images change, so the title width is recomputed against the new button
        // contents.
        mTitleBarView.resetTitleMaxWidth();
    }

    /**
     * An existing record only has hasIcon switched to true and keeps its original view; a new
     * record is created with the given view and image flag only when none exists.
     */
    private void putTitleBtn(String treeCode, TitleBarBtnView btnView, boolean hasImage) {
        TitleBtn btn = mTitleBarBtns.get(treeCode);
        if (null != btn) {
            btn.hasIcon = true;
        } else {
            btn = new TitleBtn(btnView, hasImage);
            mTitleBarBtns.put(treeCode, btn);
        }
    }

    /**
     * Does nothing until both the loader and the title bar exist, so it must run after the bar is
     * resolved, and it sees left and right objects only after initTitleBar has stored them.
     */
    public void loadAllTitleActionImage(ImageOptions options) {
        if (null == mTitleImageLoader || null == mTitleBarView) {
            return;
        }
        ArrayList<String> urls = new ArrayList<String>();
        if (null != mTitleLeftObj) {
            String s = ResourceImageHelper.getImageUrl(mTitleLeftObj, ResourceImageHelper.ResourceImageType.action_normal);
            if (!TextUtils.isEmpty(s)) {
                urls.add(s);
            }
            s = ResourceImageHelper.getImageUrl(mTitleLeftObj, ResourceImageHelper.ResourceImageType.action_pressed);
            if (!TextUtils.isEmpty(s)) {
                urls.add(s);
            }
        }

        if (null != mTitleRightObjs) {
            for (ResourceObject resObj : mTitleRightObjs) {
                String s = ResourceImageHelper.getImageUrl(resObj, ResourceImageHelper.ResourceImageType.action_normal);
                if (!TextUtils.isEmpty(s)) {
                    urls.add(s);
                }
                s = ResourceImageHelper.getImageUrl(resObj, ResourceImageHelper.ResourceImageType.action_pressed);
                if (!TextUtils.isEmpty(s)) {
                    urls.add(s);
                }
            }
        }
        // The background and center URLs are appended after the button URLs, and the whole list is
        // loaded as one job whose completion triggers mTitleImageLoaderCallback.
        urls.add(mTitleBgUrl);
        urls.add(mTitleCenterImgUrl);
        if (!urls.isEmpty()) {
            mTitleImageLoader.loadImageByUrl(urls, (ImageSize) null, options);
        }
    }

    /**
     * Uses the title text helper first and falls back to the resource data name when that text is
     * empty.
     */
    private String getActionTitle(ResourceObject resObj) {
        String title = UtilsGetResTitleOrActionName.getTitleText(resObj);
        if (TextUtils.isEmpty(title))
        {
            title = resObj.getResData().getName();
        }
        return title;
    }

    /**
     * A button counts as an icon button only when both the normal and pressed URLs are set; if
     * either one is missing it becomes a text button.
     */
    private boolean checkTitleRightBtnHasIcon(ResourceObject resObj) {
        String url = resObj.getAction().getNormalUrl();
        String url2 = resObj.getAction().getPressedUrl();
        return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(url2);
    }

    /**
     * Chooses a layout by the number of right objects: none gives an optional text button, one
     * gives a single button, and several give either one button per object or a single drop-down
     * menu button.
     */
    public void handleRightObjects(ResourceObjTitle titleObj, TitleBarView titlebar) {
        if (null == mTitleBarView) {
            mTitleBarView = titlebar;
        }
        mTitleRightObjs = titleObj.getRightObjs();
        if (null != mTitleRightObjs) {
            WinLog.t("" + mTitleRightObjs.size());
        }
        // With no right objects, the right text comes from the page resource mResObj and is shown
        // on a plain button that has no click listener; with no text the area is hidden unless the
        // paging flag forces it visible.
        if (null == mTitleRightObjs || mTitleRightObjs.size() <= 0) {
            String text = UtilsGetResTitleOrActionName.getRinghtText(mResObj);
            if (!TextUtils.isEmpty(text)) {
                mTitleBarView.setRightBtnVisiable(View.VISIBLE);
                TitleBarBtnView button = mTitleBarView.newRightBtn("", null, null);
                button.setText(text);
                mTitleBarView.addRightBtn(button, null);
            } else {
                mTitleBarView.setRightBtnVisiable(View.GONE);
            }
            if (mAddPagingButton) {
                mTitleBarView.setRightBtnVisiable(View.VISIBLE);
            }
        } else if (mTitleRightObjs.size() == 1) {
            mTitleBarView.setRightBtnVisiable(View.VISIBLE);
            TitleBtn btn = null;
            final ResourceObject resObj = mTitleRightObjs.get(0);
            // A record stored under the same tree code is reused, so calling this again does not
            // add a second button.
            if (mTitleBarBtns.containsKey(resObj.getTreeCode())) {
                btn = mTitleBarBtns.get(resObj.getTreeCode());
            } else {
                // These three function codes get a ShopCartIconView tagged with SHOPPING_CART_TIP;
                // any other code gets an ordinary right button, and both use
                // SingleRigthBtnClickListener.
                if ("FC_3460".equals(resObj.getFCCode()) || "FC_3401".equals(resObj.getFCCode()) || "FC_HS_SHOPPINGCAR".equals(resObj.getFCCode())) {
                    ShopCartIconView noticeBtn = new ShopCartIconView(mActivity);
                    noticeBtn.setTag(SHOPPING_CART_TIP);
                    btn = new TitleBtn(noticeBtn.getBtnView(), checkTitleRightBtnHasIcon(resObj));
                    mTitleBarView.addRightBtn(noticeBtn, new SingleRigthBtnClickListener(resObj));
                } else {
                    mTitleBarView.setRightBtnVisiable(View.VISIBLE);
                    TitleBarBtnView button = mTitleBarView.newRightBtn("", null, null);
                    btn = new TitleBtn(button, checkTitleRightBtnHasIcon(resObj));
                    mTitleBarView.addRightBtn(button, new SingleRigthBtnClickListener(resObj));
                }

                mTitleBarBtns.put(resObj.getTreeCode(), btn);
            }

            // Walks down first children while the node is not a leaf, its default flag is "0" or
            // is "1" with a logged-in user, and its ignore flag is "1". Example: a root with
            // default "0" and ignore "1" moves to its child; if that child is not a leaf, has
            // default "1" and the user is logged out, the walk stops and the child supplies the
            // label.
            ResourceObject obj = resObj;
            // 取第一个默认子资源作为按钮的显示文字
            while (null != obj.getResData() && !obj.getResData().isLeaf()) {
                String bUseDefault = obj.getResData().getDefault();
                String bIgnore = obj.getResData().getIgnore();
                boolean def = false;
                if (!TextUtils.isEmpty(bUseDefault) && ("0".equals(bUseDefault) || ("1".equals(bUseDefault) && mUserMgr.isLogin()))) {
                    def = true;
                }
                if (def) {
                    // An empty or "0" ignore flag stops the walk at the current node; any other
                    // value that is not "1" leaves obj unchanged, so the loop condition is checked
                    // again on the same node.
                    if (TextUtils.isEmpty(bIgnore) || "0".equals(bIgnore)) {
                        break;
                    }
                    if ("1".equals(bIgnore)) {
                        if (null != obj.getChild(0)) {
                            try {
                                obj = ResourceObject.get(obj.getChild(0));
                            } catch (NotExistInDBException e) {
                                WinLog.e(e);
                                break;
                            } catch (JSONException e) {
                                WinLog.e(e);
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                } else {
                    break;
                }
            }
            // Text buttons take the page's right text first and otherwise the title of the node
            // reached by the walk; icon buttons get no text here because their images arrive
            // through the loader callback.
            if (!btn.hasIcon) {
                String text = UtilsGetResTitleOrActionName.getRinghtText(mResObj);
                if (TextUtils.isEmpty(text)) {
                    text = getActionTitle(obj);
                }
                btn.mView.setText(text);
            }
        } else {
            // Right action 1 lays out one button per object, keyed by tree code and labeled with
            // its own title when it has no icon; any other value shows one menu button.
            int rightAction = titleObj.getRightAction();
            if (rightAction == 1) {
                WinLog.t();
                for (final ResourceObject resObj : mTitleRightObjs) {
                    WinLog.t();
                    WinLog.t(resObj.getFCCode());
                    TitleBtn btn = null;

                    if (mTitleBarBtns.containsKey(resObj.getTreeCode())) {
                        btn = mTitleBarBtns.get(resObj.getTreeCode());
                    } else {
                        if ("FC_3460".equals(resObj.getFCCode()) || "FC_3401".equals(resObj.getFCCode()) || "FC_HS_SHOPPINGCAR".equals(resObj.getFCCode())) {
                            ShopCartIconView noticeBtn = new ShopCartIconView(mActivity);
                            noticeBtn.setTag(SHOPPING_CART_TIP);
                            btn = new TitleBtn(noticeBtn.getBtnView(), checkTitleRightBtnHasIcon(resObj));
                            String log = btn.hasIcon ? "icon" : "noicon";
                            WinLog.t(log);
                            mTitleBarView.addRightBtn(noticeBtn, new SingleRigthBtnClickListener(resObj));
                        } else {
                            TitleBarBtnView button = mTitleBarView.newRightBtn("", null, null);
                            btn = new TitleBtn(button, checkTitleRightBtnHasIcon(resObj));
                            mTitleBarView.addRightBtn(btn.mView, new SingleRigthBtnClickListener(resObj));
                        }

                        mTitleBarBtns.put(resObj.getTreeCode(), btn);
                    }

                    if (false == btn.hasIcon) {
                        String title = getActionTitle(resObj);
                        btn.mView.setText(title);
                    }
                }
            } else {
                mTitleBarView.setRightBtnVisiable(View.VISIBLE);
                ResourceObject obj = mTitleRightObjs.get(0);

                // The menu button shows the first object's guide image once it loads, or the
                // default more-menu drawable when that object has no guide URL; the start, failure
                // and cancel callbacks do nothing.
                if (TextUtils.isEmpty(obj.getResData().getGuideUrl())) {
                    mTitleBarView.setRightBackground(R.drawable.component_selector_btn_cmmn_menu_more);
                } else {
                    IImageLoadingListener listener = new IImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            BitmapDrawable Drawable = new BitmapDrawable(loadedImage);
                            mTitleBarView.setRightBackground(Drawable);
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            
                        }
                    };
                    ImageManager.getInstance().loadImage(obj.getResData().getGuideUrl(), listener);
                }

                // The menu is rebuilt from mTitleRightObjs on every click, so it reflects the list
                // as it is at click time.
                mTitleBarView.setRightBtnListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View dropDownView) {
                        MenuDropDownView menu = new MenuDropDownView(mActivity);
                        List<MenuDropDownView.ItemData> lsit = new ArrayList<MenuDropDownView.ItemData>();
                        int i = 0;
                        for (ResourceObject resObject : mTitleRightObjs) {
                            MenuDropDownView.ItemData item = new MenuDropDownView.ItemData();
                            // itemID equals the list index, and the item click uses position to
                            // read mTitleRightObjs, so menu order has to match list order.
                            item.itemID = i;

                            // An item with a resource URL shows that URL and no name; otherwise it
                            // shows the action title.
                            String url = resObject.getResData().getResUrl();
                            if (TextUtils.isEmpty(url)) {
                                item.itemName = getActionTitle(resObject);
                                item.itemUrl = null;
                            } else {
                                item.itemName = null;
                                item.itemUrl = url;
                            }
                            lsit.add(item);
                            i++;
                        }
                        menu.setAdapterData(lsit);
                        menu.setListItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Records a click statistic for the chosen object, then runs its
                                // action through NaviEngine with mExecutor.
                                ResourceObject obj = mTitleRightObjs.get(position);
                                WinStatHelper.getInstance().addClickEvent(mActivity, obj.getFCCode(), obj.getTreeCode(), obj.getParentTreeCode());
                                final NaviEngine engine = new NaviEngine(null, obj, mActivity);
                                engine.setNaviExecuteCallback(mExecutor);
                                engine.doAction();
                            }
                        });
                        menu.showAsDropDown(dropDownView);
                    }
                });
            }
        }
    }

    /**
     * 设置标题栏返回按钮的可见性
     * 
     * @param isBackBtnVisible
     *            返回按钮的可见性
     */
    public void setBackBtnVisiable(int isBackBtnVisible) {
        // VISIBLE also installs the default back listener and replaces any earlier one; other
        // values only change visibility and keep the current listener.
        if (isBackBtnVisible == View.VISIBLE) {
            View.OnClickListener onBackClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fragment's mTranstionActivity flag chooses between the activity's own
                    // back press and NaviEngine.doJumpBack.
                    if (mFragment.mTranstionActivity) {
                        mActivity.onBackPressed();
                    } else {
                        NaviEngine.doJumpBack(mActivity);
                    }
                }
            };

            mTitleBarView.setBackListener(onBackClickListener);
            mTitleBarView.setBackBtnVisiable(View.VISIBLE);
        } else {
            mTitleBarView.setBackBtnVisiable(isBackBtnVisible);
        }
    }

    /**
     * <p>
     * 初始化标题栏
     * </p>
     * 
     */
    @SuppressWarnings("deprecation")
	protected void initTitleBar(ResourceObject resObj, ResourceObjTitle titleObj) {
        // Stores the page resource first, because setTitleText and handleRightObjects read
        // mResObj.
        mResObj = resObj;
        WinLog.t();

        // Without a bar from initTitleBarView, the bar is looked up in mFragmentView, which
        // initTitleBarView must have set; if no bar is found nothing is configured.
        if (null == mTitleBarView) {
            mTitleBarView = (TitleBarView) mFragmentView.findViewById(R.id.title_bar);
            if (null == mTitleBarView) {
                return;
            }
        }

        // Without a title configuration the title is cleared and both side buttons become
        // INVISIBLE, so they keep their space, and right objects are never processed.
        if (null == titleObj) {
            mTitleBarView.setTitle("");
            mTitleBarView.setBackBtnVisiable(View.INVISIBLE);
            mTitleBarView.setRightBtnVisiable(View.INVISIBLE);
            return;
        }

        // "-1" hides the whole bar and "-2" makes the container background transparent and hides
        // the center view; setup continues in both cases, so buttons are still configured.
        String title = titleObj.getCenterTitle();
        if ("-1".equals(title)) {
            mTitleBarView.setVisibility(View.GONE);
        } else if ("-2".equals(title)) {
            mTitleBarView.getContainer().getBackground().setAlpha(0);
            mTitleBarView.getTitleCenterView().setVisibility(View.GONE);
        }
        setTitleText();

        // The title color comes from the page resource; a string that Color.parseColor rejects is
        // logged and the color is left unchanged.
        if (null != mResObj) {
            String titleColor = mResObj.getResData().getTitleColor();
            if (!TextUtils.isEmpty(titleColor)) {
                try {
                    int color = Color.parseColor(titleColor);
                    mTitleBarView.setTitleColor(color);
                } catch (Exception e) {
                    WinLog.e(e);
                }
            }
        }

        loadTitleBarCofig(mTitleBarView, titleObj);

        int leftAction = titleObj.getLeftAction();
        // Left action codes: 1 is back, 0 is home, 4 is the drawer arrow, 2 and 3 use the
        // configured left resources, 7 jumps to a tree code, and anything else hides the left
        // button.
        switch (leftAction) {
            case 1:
                View.OnClickListener onBackClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFragment.mTranstionActivity) {
                            mActivity.onBackPressed();
                        } else {
                            NaviEngine.doJumpBack(mActivity);
                        }
                    }
                };

                mTitleBarView.setBackListener(onBackClickListener);
                mTitleBarView.setBackTitle(titleObj.getLeftTitle());
                mTitleBarView.setBackBtnVisiable(View.VISIBLE);
                break;
            case 0:
                View.OnClickListener onClickListener = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
						// With mDectorView set, home is requested through a local broadcast;
						// otherwise the main tab intent is opened and the current activity
						// finishes after a delay.
						if (mDectorView) {
							Intent intent = new Intent();
							intent.setAction("ACTION_SHOW_HOME");
							LocalBroadcastManager.getInstance(mActivity)
									.sendBroadcast(intent);
						} else {
							WinLog.t();
							Intent intent = ResourceObjBase.getMainTabIntent(mActivity);
							NaviEngine.doJumpForwardDelayFinish(mActivity, intent);
						}
                    }
                };
                mTitleBarView.setBackListener(onClickListener);
                mTitleBarView.setBackTitle(titleObj.getLeftTitle());
                mTitleBarView.setBackBtnVisiable(View.VISIBLE);
                break;
            case 4:
                // 右划抽屉效果的箭头
                View.OnClickListener sourceListener = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent showTab = new Intent();
                        // Asks for the left tab through a local broadcast and uses the drawer
                        // arrow image with no text.
                        showTab.setAction("ACTION_SHOW_LEFTTAB");
                        LocalBroadcastManager.getInstance(mActivity)
                                .sendBroadcast(showTab);
                    }
                };
                mTitleBarView.setBackListener(sourceListener);
                mTitleBarView.setBackBtnVisiable(View.VISIBLE);
                mTitleBarView.setBackTitle("");
                mTitleBarView.setBackBackgroud(R.drawable.component_selector_btn_cmmn_draw_right);
                break;
            // Codes 2 and 3 take the same path.
            case 2:
            case 3:
                handleLeftActions(titleObj);
                break;
            case 7:
                handleLeftActionToTab(titleObj);
                break;
            default:
                mTitleBarView.setBackBtnVisiable(View.INVISIBLE);
                break;
        }
        // Right buttons are processed after the left side for every configured title, including
        // one hidden with "-1".
        handleRightObjects(titleObj, mTitleBarView);
        WinLog.t();
    }

    /**
     * <p>
     * 设置titleview的text
     * </p>
     */
    private void setTitleText() {
        // The bar's title is only overwritten when the helper returns text, so an empty result
        // keeps whatever title was there before.
        String resTitle = UtilsGetResTitleOrActionName.getTitleText(mResObj);
        if (!TextUtils.isEmpty(resTitle)) {
            mTitleBarView.setTitle(resTitle);
        }
    }

    /**
     * Only the first left object is used; with no left objects the back button's listener and
     * visibility stay as they were.
     */
    private void handleLeftActionToTab(ResourceObjTitle titleObj) {
        WinLog.t();
        List<ResourceObject> btObjs = titleObj.getLeftObjs();

        if (!UtilsCollections.isEmpty(btObjs)) {
            ResourceObject btObj = btObjs.get(0);
            final String sTreecode = btObj.getTreeCode();

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the activity is hosted inside a parent activity, the jump starts from
                    // that parent; otherwise it starts from the activity itself.
                    Activity act = mActivity.getParent();
                    if (null == act) {
                        act = mActivity;
                    }
                    NaviTreecodeJump jump = new NaviTreecodeJump(act);
                    jump.setCanLoadRoot(isMainCoreBaseActivity);
                    jump.doJump(sTreecode);
                }
            };
            mTitleBarView.setBackListener(listener);
            mTitleBarView.setBackBtnVisiable(View.VISIBLE);
        }
        WinLog.t();
    }

    /**
     * Exactly one left object with a left action other than 5 gives an action button; more
     * objects, or action 5, only get the drawer-arrow background and visibility, with no new
     * listener.
     */
    protected void handleLeftActions(ResourceObjTitle titleObj) {
        WinLog.t();
        List<ResourceObject> btObjs = titleObj.getLeftObjs();

        if (btObjs != null && btObjs.size() > 0) {
            int size = btObjs.size();
            if (size == 1 && titleObj.getLeftAction() != 5) {
                mTitleLeftObj = btObjs.get(0);
                final ResourceObject resObj = mTitleLeftObj;

                boolean hasImage = false;
                String url = resObj.getAction().getNormalUrl();
                String url2 = resObj.getAction().getPressedUrl();
                // If either image URL is missing, the close icon is used as the background; with
                // both URLs the background is cleared and cached images are applied right away,
                // and if they are not loaded yet the loader callback applies them later.
                if ((TextUtils.isEmpty(url)) || (TextUtils.isEmpty(url2))) {
                    hasImage = false;
                    mTitleBarView.setBackBackgroud(R.drawable.component_selector_btn_cmmn_close);
                } else {
                    mTitleBarView.setBackBackground(null);
                    hasImage = true;
                    setTitleActionImg(resObj, true);
                }
                mTitleBarView.setBackBtnVisiable(View.VISIBLE);

                TitleBtn btn = null;
                // An existing record wins over the image flag computed above, so its hasIcon
                // decides whether the left title text is shown.
                if (mTitleBarBtns.containsKey(resObj.getTreeCode())) {
                    btn = mTitleBarBtns.get(resObj.getTreeCode());
                } else {
                    btn = new TitleBtn(mTitleBarView.getBackButton(), hasImage);
                    mTitleBarBtns.put(resObj.getTreeCode(), btn);
                }
                if (false == btn.hasIcon) {
                    mTitleBarView.setBackTitle(titleObj.getLeftTitle());
                }
                // The listener reads mTitleLeftObj when clicked, not the local copy, so a later
                // handleLeftActions call changes the action that runs.
                mTitleBarView.setBackListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mTitleClick != null) {
                            mTitleClick.titleLeftClick(mTitleLeftObj);
                        }
                        NaviEngine engine = new NaviEngine(null, mTitleLeftObj, mActivity);
                        engine.setNaviExecuteCallback(mExecutor);
                        engine.doAction();
                    }
                });

            } else {
                mTitleBarView.setBackBackgroud(R.drawable.component_selector_btn_cmmn_draw_right);
                mTitleBarView.setBackBtnVisiable(View.VISIBLE);
            }
        }
        WinLog.t();
    }

    /**
     * 标题栏右侧按钮的点击时间处理函数
     * 
     * @param resObj
     *            资源对象
     * @param params
     *            Intent的Bundle
     */
    protected void onTitleRightBtnClicked(ResourceObject resObj, Bundle params) {
    	// 上报点击事件
        WinStatHelper.getInstance().addClickEvent(mActivity, resObj.getFCCode(), resObj.getTreeCode(), resObj.getParentTreeCode());
        // 执行
        final NaviEngine engine = new NaviEngine(null, resObj, mActivity);
        engine.setNaviExecuteCallback(mExecutor);
        // Four paths: a non-zero request code starts the action for a result, and a Bundle is
        // passed only when one was given; for example, with params and code 5 the call is
        // doActionForResult(params, 5), and with code 0 and no params it is doAction().
        if (null != params) {
            if (0 != mRightBtnRequestCode) {
                engine.doActionForResult(params, mRightBtnRequestCode);
            } else {
                engine.doAction(params);
            }
        } else {
            if (0 != mRightBtnRequestCode) {
                engine.doActionForResult(mRightBtnRequestCode);
            } else {
                engine.doAction();
            }
        }
    }

    public void loadImage() {
    }

    /**
     * Sets the bar without any null check, unlike loadTitleBarCofig and handleRightObjects, so it
     * should be called before initTitleBar for that method to use this bar.
     */
    public void initTitleBarView(View fragmentView, TitleBarView titleBar, boolean isMainCoreBaseActivity) {
        mTitleBarView = titleBar;
        mFragmentView = fragmentView;
        this.isMainCoreBaseActivity = isMainCoreBaseActivity;
    }

    public void setDectorView() {
        mDectorView = true;
    }

    /**
     * 设置右侧按钮跳转的请求码
     * 
     * @param requestCode
     *            请求码，为0时不需要返回值
     */
    public void setRightBtnRequestCode(int requestCode) {
        mRightBtnRequestCode = requestCode;
    }

    /**
     * Pairs a title bar button view with whether it shows images; when hasIcon is false, the setup
     * code writes text onto it instead.
     */
    public static class TitleBtn {
        public TitleBarBtnView mView;
        public boolean hasIcon;

        public TitleBtn(TitleBarBtnView btnView, boolean hasImage) {
            mView = btnView;
            hasIcon = hasImage;
        }
    }
    
    /**
     * 设置是否显示右侧按钮
     * 
     * @param addRightButton
     *            是否需要添加右侧按钮
     * @param listener
     *            右侧按钮的点击事件
     */
    public void setAddRightButton(boolean addRightButton, View.OnClickListener listener) {
        // Stores the flag and listener; if the bar already exists the right area becomes visible
        // at once, and handleRightObjects checks the flag again when there are no right objects.
        mAddPagingButton = addRightButton;
        mAddPagingButtonlistener = listener;
        if (mAddPagingButton && null != mTitleBarView) {
            mTitleBarView.setRightBtnVisiable(View.VISIBLE);
        }
    }

    /**
     * Per-image completion is ignored; only completion of the whole job is used to apply images.
     */
    private IImageLoaderCallback mTitleImageLoaderCallback = new IImageLoaderCallback() {
        @Override
        public void onLoadImageComplete(int result, String url, Bitmap bitmap) {

        }

        @Override
        public void onLoadJobComplete(int result) {
            // The work is posted to the UI thread, and images are applied only for the result code
            // named below and only while both the bar and the loader still exist; the left object
            // is handled first, then each right object.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 162: 所有图片加载成功
                    if (162 == result && null != mTitleBarView && null != mTitleImageLoader) {
                        setTitleActionImg(mTitleLeftObj, true);
                        if (null != mTitleRightObjs) {
                            for (ResourceObject resObj : mTitleRightObjs) {
                                setTitleActionImg(resObj, false);
                            }
                        }
                    }
                }
            });
        }
    };
    
    /**
     * Listener for one right button; it keeps the resource it was created for, so each button runs
     * its own action.
     */
    private class SingleRigthBtnClickListener implements View.OnClickListener
    {
    	ResourceObject resObj;
    	
    	public SingleRigthBtnClickListener(ResourceObject resObj)
    	{
    		this.resObj = resObj;
    	}

        /**
         * Logs a click event with the current bar title and the resource's center title, which
         * relies on the host activity being a WinStatBaseActivity.
         */
        @Override
        public void onClick(View v) {
            ((WinStatBaseActivity) mActivity).getCurrentFragment().addEventClick(mTitleBarView.getTitle(), resObj.getTitle().getCenterTitle(), "", R.array.EVENT_6005);
            // ITitleClick is notified before navigation starts.
            if (mTitleClick != null) {
                mTitleClick.titleRightClick(v, resObj);
            }
            // A tag on the clicked view is cast to a Bundle and used as navigation params; a
            // failed cast is logged and the action runs without params.
            if (v.getTag() != null) {
                try {
                    Bundle params = (Bundle) v.getTag();
                    if (params != null) {
                        onTitleRightBtnClicked(resObj, params);
                        return;
                    }
                } catch (Exception e) {
                    WinLog.e(e);
                }
            }
            onTitleRightBtnClicked(resObj, null);
        }
    }

}
