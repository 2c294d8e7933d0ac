/*
 * Shows a resource object's children as a list. Each row is either built from the parent's
 * parameter elements (text and image cells) or, for children with the switch view code, is a
 * toggle bound to a shared preference. onCreateView inflates the layout and, when a linkage key is
 * set, links the list's scrolling to other views. onResourceDownloadSuccess then filters out the
 * sign-in child for users without a clock-in value, picks between the description text and the
 * list, creates the adapter once and feeds it the resource. The adapter caches one holder per
 * position, matches finished image loads back to rows by the file name of the image URI, and
 * tracks the touched image weakly so that a touch scroll can release its pressed effect.
 */
package zct.hsgd.wincrm.frame.common;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONException;

import zct.hsgd.component.common.ResourceBaseAdapter;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.resmgr.image.ResourceImageHelper;
import zct.hsgd.component.resmgr.image.ResourceImageHelper.ResourceImageType;
import zct.hsgd.component.resmgr.image.ResourceImageLoader;
import zct.hsgd.component.resmgr.object.ResourceObjBase;
import zct.hsgd.component.resmgr.object.ResourceObjData;
import zct.hsgd.component.resmgr.object.ResourceObjParameter;
import zct.hsgd.component.resmgr.object.ResourceObjParameter.ParaElement;
import zct.hsgd.component.resmgr.object.ResourceObjTitle;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.resmgr.utils.UtilsGetResTitleOrActionName;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.component.widget.ResizeableImageView;
import zct.hsgd.component.widget.ResizeableImageView.ResizeableImageViewTouched;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.libadapter.winstat.WinBehaviorHelper;
import zct.hsgd.winbase.model.BehModel;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsFile;
import zct.hsgd.winbase.utils.UtilsPermission;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

public class FV_1000_ListViewFragment extends WinResBaseFragment {

    /**
     * Passed to TextView.setTextSize for each "T" cell, which reads it as scaled pixels.
     */
    private final static int TXT_SIZE = 20;

    /**
     * Padding in pixels applied to all four sides of each text cell.
     */
    private final static int TXTPADDING = 20;

    private ListView mListView;

    /**
     * Created during the first resource download and kept for later downloads, so it is null
     * before that.
     */
    private FV1000ListAdapter mListViewAdapter;

    private TextView mDesc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WinLog.t();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WinLog.s();

        this.setContentView(R.layout.component_acvt_cmmn_fv_1000_list_layout_fragment);
        mListView = (ListView) findViewById(R.id.list);
        // Starts with no divider; a one-pixel black divider is added later only when the first
        // parameter element has type "T".
        mListView.setDivider(null);

        mTitleBarView.setBackBtnVisiable(View.GONE);

        mDesc = (TextView) findViewById(R.id.desc);

        // The list joins ScrollLinkageHelper only when a linkage key was given to this fragment.
        if (!TextUtils.isEmpty(mLinkageKey)) {
            ScrollLinkageHelper.getInstance().setListViewListener(mLinkageKey, mListView);
        }

        WinLog.s();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Drops the cached row holders and the weak touched-view reference when the fragment is
        // destroyed.
        if (mListViewAdapter != null) {
            mListViewAdapter.clear();
        }

        WinLog.t();

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        WinLog.t();

        // Lets the adapter re-apply image visibility on the rows that are on screen after
        // returning to the foreground.
        if (mListViewAdapter != null) {
            mListViewAdapter.onResume();
        }
    }

    @Override
    protected void onLoadImageComplete(int result, final String uri, final Bitmap bmp) {
        // The adapter picks the row by comparing the URI's file name with each cached row's URI,
        // so the uri and bitmap decide which row is updated.
        mListViewAdapter.loadImageComplete(result, uri, bmp);
    }

    //关键位置，只要联网下载了mResObj就会调用这里
    @Override
    protected void onResourceDownloadSuccess() {
        WinLog.t();

        WinLog.s();

        if (mResObj == null) {
            return;
        }

        // For a user whose "clockIn" value is empty, children whose resource serial is "signin"
        // are removed. A child is kept only if its lookup succeeds, so children that fail to load
        // from the DB or parse are dropped too. Example: children [A, S, B] with S being sign-in
        // become [A, B].
        IWinUserInfo userInfo = WinUserManagerHelper.getUserManager(mActivity).getUserInfo();
        if (userInfo != null && TextUtils.isEmpty(userInfo.getString("clockIn")) && mResObj.getChildCount() > 0) {
            ArrayList<String> childList = new ArrayList<>();
            for (int i = 0; i < mResObj.getChildCount(); i++) {
                String treecode = mResObj.getChild(i);
                try {
                    if (!TextUtils.equals(ResourceObject.get(treecode).getResData().getSerial(), "signin")) {
                        childList.add(treecode);
                    }
                } catch (NotExistInDBException e) {
                    WinLog.e(e);
                } catch (JSONException e) {
                    WinLog.e(e);
                }
            }
            mResObj.updateTreeCode(childList);
        }

        ResourceObjData data = mResObj.getResData();
        String serial = null;
        if (data != null) {
            serial = data.getSerial();
        }
        // With no children and a serial of "def" or "filter", the description text replaces the
        // list. Any other case shows the list, including a null resource data, which leaves serial
        // null.
        if (mResObj.getChildCount() == 0 && (TextUtils.equals(serial, "def") || TextUtils.equals(serial, "filter"))) {
            if (mDesc != null) {
                mDesc.setText(mResObj.getResData().getDesc());
                mDesc.setVisibility(View.VISIBLE);
            }
            mListView.setVisibility(View.GONE);
        } else {
            if (mDesc != null) {
                mDesc.setVisibility(View.GONE);
            }
            mListView.setVisibility(View.VISIBLE);
        }


        // The adapter and scroll listener are set up only once; if mWinResContent is null the
        // adapter stays null and the next download tries again.
        if (mListViewAdapter == null) {
            if (mWinResContent != null) {
                mListViewAdapter = new FV1000ListAdapter(mResObj, mWinResContent.getResourceImageLoader(), mWinResContent.getLoadImageType());

            }
            mListView.setAdapter(mListViewAdapter);

            // Only scroll state changes are forwarded, so the adapter can release a pressed image
            // when the user starts dragging.
            mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                //实现监听接口接口的方法
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (mListViewAdapter != null) {
                        mListViewAdapter.onScrollStateChanged(view, scrollState);
                    }

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                     int totalItemCount) {

                }
            });
        }

        // Only the first parameter element decides whether rows get a divider.
        if (null != mResObj.getParam()) {
            ArrayList<ParaElement> res = mResObj.getParam().mParameters;

            if (res != null && res.size() > 0) {
                String type = res.get(0).getType();

                if ("T".equals(type)) {
                    mListView.setDivider(mActivity.getResources().getDrawable(R.color.black));
                    mListView.setDividerHeight(1);
                }
            }
        }

        // setImageType derives the image type from the new resource's parameters and stores it on
        // the content. clear must come before notifyDataSetChanged, because getView returns a
        // cached holder first and would otherwise show rows built from the previous resource.
        if (this.mListViewAdapter != null) {
            mListViewAdapter.setDataSource(mResObj);
            if (mWinResContent != null) {
                mWinResContent.setLoadImageType(this.mListViewAdapter.setImageType());
            }
            this.mListViewAdapter.clear();
            this.mListViewAdapter.notifyDataSetChanged();

            WinLog.s();
        }

        mActivity.hideProgressDialog();

    }

    @Override
    public void onInitTitleBar(ResourceObjTitle title) {
        WinLog.t();
        if (mTitleBarView != null) {

            // For "FC_7000", this long-click listener returns true, which consumes long presses on
            // the title bar so they trigger nothing else.
            if ("FC_7000".equals(mFcCode)) {
                mTitleBarView.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
            }
            mTitleBarView.initRightTitleBar();
            resetCartTitleBar();
        }
        WinLog.t();
    }

    /**
     * Only for "FC_3410" with a title does the right button become a cart button; its text is then
     * forced to "0" and the button is disabled.
     */
    private void resetCartTitleBar() {
        if (mResObj != null) {
            ResourceObjTitle title = mResObj.getTitle();

            if (mTitleBarView != null && title != null && "FC_3410".equals(mFcCode)) {
                rigthTitleView(title);
                mTitleBarView.setInitedRightTitleViewText("0");
                mTitleBarView.setRightBtnEnabled(false);
            }
        }

    }

    /**
     * Sets the cart drawables for normal and pressed states and the right-side text taken from the
     * resource, pinned to the top end of the bar.
     */
    private void rigthTitleView(ResourceObjTitle title) {
        Drawable nor = mActivity.getResources().getDrawable(R.drawable.component_btn_shoppingart_nor);
        Drawable prs = mActivity.getResources().getDrawable(R.drawable.component_btn_shoppingart_prs);

        String name = UtilsGetResTitleOrActionName.getRinghtText(mResObj);
        mTitleBarView.setInitedRightTitleViewBackground(nor, prs);
        mTitleBarView.setInitedRightTitleViewText(name);
        mTitleBarView.setRightBtntGravity(Gravity.TOP | Gravity.END);
    }

    /**
     * Row adapter that builds each row once per position and also receives the touched-image
     * callbacks from ResizeableImageView cells.
     */
    class FV1000ListAdapter extends ResourceBaseAdapter implements ResizeableImageViewTouched {

        private final static int VIEW_TYPE = 0;

        private final static int VIEW_TYPE_SWITCH = 1;

        /**
         * Keyed by list position. Because getView returns a cached holder's view directly, cached
         * rows are not rebound to new data until clear is called.
         */
        private SparseArray<VH> mCachedListItemMap = new SparseArray<>();

        /**
         * Held weakly so the adapter does not keep a detached image view alive.
         */
        private WeakReference<ResizeableImageView> mTouchedView;

        FV1000ListAdapter(ResourceObject dataSource, ResourceImageLoader imageLoader, ResourceImageType type) {
            super(dataSource, imageLoader, type);
            WinLog.t();
            WinLog.s();
        }

        @Override
        public int getItemViewType(int position) {
            // Looks up the child at this position; "FV_1000_SWITCH" maps to the switch type, and
            // any other code or a failed lookup falls back to the base type.
            try {
                ResourceObject res = ResourceObject.get(mResObj.getChild(position));
                if (TextUtils.equals(res.getFVCode(), "FV_1000_SWITCH")) {
                    return VIEW_TYPE_SWITCH;
                }
            } catch (NotExistInDBException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return super.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The cache is checked before convertView is considered, so each position keeps its
            // own view instead of recycling another row's.
            VH vh = mCachedListItemMap.get(position);//首先加载缓存，这样即使没变更



            if (vh != null && vh.v != null) {
                //返回前，强迫更改图片情况
                if (vh.iv != null) {
                    vh.iv.changeVisibility();
                }
                return vh.v;
            }

            // Switch rows inflate their own layout, start the child's image load through
            // loadChildImage, and take their initial state from the "recommendation" preference.
            if (getItemViewType(position) == VIEW_TYPE_SWITCH) {
                VH switchVh = new VH();
                switchVh.v = FV_1000_ListViewFragment.this.mInflater.inflate(R.layout.crm_frgt_switch, parent, false);
                switchVh.mSwitch = switchVh.v.findViewById(R.id.view_switch);
                switchVh.iv = switchVh.v.findViewById(R.id.iv);
                switchVh.uri = FV_1000_ListViewFragment.this.mWinResContent.loadChildImage(position);
                // The listener is attached before setChecked, so restoring the stored value may
                // fire it, which only writes that same value back.
                switchVh.mSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
                switchVh.mSwitch.setChecked(UtilsSharedPreferencesCommonSetting.getBooleanValue("recommendation"));
                mCachedListItemMap.put(position, switchVh);
                return switchVh.v;
            }
            // Every other row goes through createView, which caches its own holder when parameters
            // exist.
            return createView(LayoutInflater.from(mActivity), position, FV_1000_ListViewFragment.this, parent);

        }

        /**
         * Shared by all switch rows; each toggle saves the checked state under "recommendation",
         * which getView reads when it builds a switch row.
         */
        private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                UtilsSharedPreferencesCommonSetting.setBooleanValue("recommendation", b);
            }
        };

        /**
         * Builds one row with a child view for each parameter element: "T" adds a text view and
         * "I" adds an image view. It returns an empty row when there are no parameters, and null
         * when any element lacks a type or data. In the second case the view has already been
         * cached for this position.
         */
        private View createView(LayoutInflater inflater, final int position, FV_1000_ListViewFragment elvf, ViewGroup parent) {
            WinLog.t();
            WinLog.s();

            ArrayList<ParaElement> paraElements = null;
            ResourceObjParameter res = null;
            if (mResObj != null) {
                res = mResObj.getParam();
            }
            if (res != null) {
                paraElements = res.mParameters;
            }

            WinLog.t();
            WinLog.s();

            // Without parameters the row is empty and is not cached, so it is inflated again on
            // every getView call for that position.
            if (paraElements == null) {
                return inflater.inflate(R.layout.component_item_cmmn_1000_layout, parent, false);
            }
            WinLog.t();
            WinLog.s();
            VH vh = new VH();

            vh.v = inflater.inflate(R.layout.component_item_cmmn_1000_layout, parent, false);

            WinLog.t();
            WinLog.s();

            LinearLayout container = (LinearLayout) (vh.v.findViewById(R.id.container));

            WinLog.t();
            WinLog.s();
            mCachedListItemMap.put(position, vh);

            // Each element adds one cell in order; when several cells share a type, vh.tv and
            // vh.iv keep only the last one.
            for (int i = 0; i < paraElements.size(); i++) {
                WinLog.t();
                WinLog.s();

                ParaElement paraTmp = paraElements.get(i);
                String type = paraTmp.getType();
                String value = paraTmp.getData();
                if (type == null || value == null) {
                    return null;
                }

                if (type.equals("T")) {
                    WinLog.t();
                    WinLog.s();
                    // The container is aligned to the start whenever the row has at least one text
                    // cell.
                    container.setGravity(Gravity.START);

                    TextView tv = new TextView(mActivity);

                    // The element's data is a field key, which getDataValue resolves against this
                    // row's child resource.
                    tv.setText(getDataValue(value, position));
                    String color = paraTmp.getColor();
                    if (color != null) {
                        // Color.parseColor accepts forms such as "#RRGGBB" and throws
                        // IllegalArgumentException on a string it cannot parse.
                        tv.setTextColor(Color.parseColor(color));
                    } else {
                        tv.setTextColor(mActivity.getResources().getColor(R.color.black));
                    }

                    tv.setTextSize(TXT_SIZE);
                    tv.setPadding(TXTPADDING, TXTPADDING, TXTPADDING, TXTPADDING);
                    tv.setGravity(Gravity.CENTER_VERTICAL);

                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    container.addView(tv, llp);

                    vh.tv = tv;

                    // 设置监听
                    WinLog.t();
                    WinLog.s();
                    // A click runs the child's action through NaviEngine. For a "signin" child it
                    // also records a click event whose code, name and page come from the first
                    // three entries of SIGNUP_MINE, with the current time as page start.
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WinLog.t();
                            WinLog.s();

                            String treeCode = mResObj.getChild(position);
                            try {
                                ResourceObject resObj = ResourceObject.get(treeCode);
                                new NaviEngine(mResObj, resObj, mActivity).doAction();
                                if (TextUtils.equals(resObj.getResData().getSerial(), "signin")) {
                                    String[] name_values = getResources().getStringArray(R.array.SIGNUP_MINE);
                                    BehModel model = new BehModel();
                                    model.setEventCode(name_values[0]);
                                    model.setEventName(name_values[1]);
                                    model.setPageName(name_values[2]);
                                    model.setPageStartTime(UtilsDate.getFormatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                                    WinBehaviorHelper.getInstance().addClickEvent(model);
                                }
                            } catch (NotExistInDBException e) {
                                WinLog.e(e);
                            } catch (JSONException e) {
                                WinLog.e(e);
                            }
                            WinLog.t();
                            WinLog.s();

                        }
                    });

                }
                WinLog.s();
                if (type.equals("I")) {
                    WinLog.t();
                    WinLog.s();

                    ResizeableImageView iv = new ResizeableImageView(mActivity);
                    iv.enableCheckClickValid();
                    WinLog.t();
                    // The tag holds the child's tree code.
                    iv.setTag(mResObj.getChild(position));
                    WinLog.t();
                    if (elvf.mWinResContent != null) {
                        // loadChildImage starts the image load for this position and returns its
                        // URI. The URI is stored in the holder so that loadImageComplete can find
                        // this row by file name.
                        vh.uri = FV_1000_ListViewFragment.this.mWinResContent.loadChildImage(position);
                    }

                    vh.iv = iv;

                    // Left empty until loadImageComplete delivers the bitmap.
                    vh.iv.setImageDrawable(null);

                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    container.addView(iv, llp);

                    WinLog.t();
                    WinLog.s();

                    WinLog.t("" + position);

                    final int finalI = position;
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ResizeableImageView iv = ((ResizeableImageView) v);

                            // Clicks that the view does not report as valid are ignored; valid
                            // ones first clear the pressed effect before navigating.
                            if (iv.isClickValid() == false) {
                                return;
                            }

                            iv.resumeFromClickEffect();

                            WinLog.t();
                            WinLog.s();

                            String treeCode = mResObj.getChild(finalI);
                            try {
                                ResourceObject resObj = ResourceObject.get(treeCode);

                                new NaviEngine(mResObj, resObj, mActivity).doAction();

                                // Sign-in clicks use the SIGNUP_MINE event. Every other click is
                                // recorded through addEventClick with the child's name and
                                // EVENT_6005.
                                String serial = resObj.getResData().getSerial();
                                String name = resObj.getResData().getName();

                                if (TextUtils.equals(serial, "signin")) {
                                    String[] name_values = getResources().getStringArray(R.array.SIGNUP_MINE);
                                    BehModel model = new BehModel();
                                    model.setEventCode(name_values[0]);
                                    model.setEventName(name_values[1]);
                                    model.setPageName(name_values[2]);
                                    model.setPageStartTime(UtilsDate.getFormatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                                    WinBehaviorHelper.getInstance().addClickEvent(model);
                                } else {
                                    addEventClick("", name, R.array.EVENT_6005);
                                }
                            } catch (NotExistInDBException e) {
                                WinLog.e(e);
                            } catch (JSONException e) {
                                WinLog.e(e);
                            }
                            WinLog.t();
                            WinLog.s();

                        }
                    });
                }
            }

            return vh.v;
        }

        /**
         * Maps "resname", "resdesc" and "guide" to the child's name, description and guide. Any
         * other key, or a failed lookup, returns null, and the text view then shows nothing.
         */
        private String getDataValue(String value, int position) {
            WinLog.t();
            WinLog.s();

            String ret = null;
            String treeCode = mResObj.getChild(position);
            try {
                ResourceObject resObj = ResourceObject.get(treeCode);
                if (value.equals("resname")) {
                    ret = resObj.getResData().getName();
                } else if (value.equals("resdesc")) {
                    ret = resObj.getResData().getDesc();
                } else if (value.equals("guide")) {
                    ret = resObj.getResData().getGuide();
                }
            } catch (NotExistInDBException e) {
                WinLog.e(e);
            } catch (JSONException e) {
                WinLog.e(e);
            }
            WinLog.t();
            WinLog.s();
            return ret;
        }

        /**
         * Empties the holder cache, so every row is rebuilt on its next getView, and forgets the
         * touched image.
         */
        public void clear() {
            WinLog.s();
            this.mCachedListItemMap.clear();

            if (mTouchedView != null) {
                this.mTouchedView.clear();
            }
            WinLog.s();
        }

        /**
         * Walks the visible position range inclusively; for example, first 3 and last 7 visit
         * positions 3 to 7. Positions without a cached holder or an image cell are skipped.
         */
        public void onResume() {
            int start = mListView.getFirstVisiblePosition();
            int end = mListView.getLastVisiblePosition();

            for (int p = start; p <= end; p++) {
                VH vh = mCachedListItemMap.get(p);

                if (vh == null || vh.iv == null) {
                    continue;
                }
                vh.iv.changeVisibility();
            }
        }

        void loadImageComplete(int position, final String uri, final Bitmap bmp) {
            // Posted to the main thread because it changes views, which a load callback may not be
            // on.
            UtilsThread.runOnMainThread(
                    new Runnable() {
                        public void run() {
                            WinLog.s();
                            // Set the bitmap into ImageView
                            for (int i = 0; i < mCachedListItemMap.size(); i++) {
                                int key = mCachedListItemMap.keyAt(i);

                                WinLog.t("" + key);

                                // get the object by the key.
                                VH vh = mCachedListItemMap.valueAt(i);

                                // Rows are compared by file name only. If two rows' URIs end in
                                // the same name, the first one in ascending key order receives the
                                // bitmap.
                                String treeCode = UtilsFile.getFileName(vh.uri);
                                WinLog.t(treeCode);
                                String treeCode2 = UtilsFile.getFileName(uri);
                                WinLog.t(treeCode2);

                                WinLog.s();

                                if (TextUtils.equals(treeCode, treeCode2)) {
                                    WinLog.t("" + key);

                                    // An empty file name or a null bitmap clears the image, and
                                    // the search then goes on to the next holder.
                                    if (TextUtils.isEmpty(treeCode) || bmp == null) {
                                        vh.iv.setImageDrawable(null);
                                        continue;
                                    }
                                    WinLog.t("" + key);
                                    if (bmp != null) {
                                        WinLog.t("" + key);
                                        if (bmp != null) {
                                            // Width is the per-cell image width, and height keeps
                                            // the bitmap's aspect ratio. Example: screen 1080 with
                                            // 2 elements gives width 540, so a 400x300 bitmap gets
                                            // a height of 540*300/400 = 405.
                                            ViewGroup.LayoutParams layoutparams = vh.iv.getLayoutParams();
                                            layoutparams.width = getImageWidth();
                                            layoutparams.height = (getImageWidth() * bmp.getHeight()) / bmp.getWidth(); // 按比例缩放
                                            vh.iv.setLayoutParams(layoutparams);

                                        }
                                        vh.iv.setImageBitmap(bmp);
                                    }

                                    WinLog.t("" + key);
                                    WinLog.s();
                                    // Stops at the first row that received a bitmap.
                                    return;
                                }
                            }
                        }
                    }
            );

        }

        /**
         * Recursively collects parent tree codes, nearest first, stopping before the root.
         * Example: C under B under A under the root gives [B, A]. A failed lookup ends the walk at
         * that level and keeps what was already found.
         */
        private ArrayList<String> getAncestors(String treeCode) {
            WinLog.t(treeCode);
            WinLog.s();
            ArrayList<String> list = new ArrayList<>();
            try {
                ResourceObject resObj = ResourceObject.get(treeCode);

                if (!TextUtils.equals(resObj.getParentTreeCode(), ResourceObjBase.getRootTreeCode())) {
                    list.add(resObj.getParentTreeCode());
                    list.addAll(getAncestors(resObj.getParentTreeCode()));
                }
            } catch (JSONException e) {
                WinLog.e(e);
            } catch (NotExistInDBException e) {
                WinLog.e(e);
            }
            WinLog.t(treeCode);
            WinLog.s();
            return list;
        }

        /**
         * Stores a parsed type other than notype on the adapter and sends the image width to the
         * content. The type is returned in every case, and the caller saves it as the content's
         * load type.
         */
        ResourceImageHelper.ResourceImageType setImageType() {

            ResourceImageHelper.ResourceImageType type = parseLoadImageType();

            if (type != ResourceImageHelper.ResourceImageType.notype) {
                setLoadImageType(type);
                if (FV_1000_ListViewFragment.this.mWinResContent != null) {
                    FV_1000_ListViewFragment.this.mWinResContent.setImageWidth(getLoadImageWidth());
                }
            }

            return type;
        }

        /**
         * Returns 0 when the storage permission check passes, and the per-cell image width
         * otherwise.
         */
        private int getLoadImageWidth() {
            if (UtilsPermission.storagePermission(WinBase.getApplicationContext())) {
                return 0;
            }
            return getImageWidth();
        }

        /**
         * Splits the screen width evenly among the parameter elements: 1080 with 3 elements gives
         * 360, and with none the full width is used.
         */
        private int getImageWidth() {
            ArrayList<ParaElement> paraElements = null;
            ResourceObjParameter res = mResObj.getParam();
            if (res != null) {
                paraElements = res.mParameters;
            }

            WinLog.t();
            WinLog.s();

            if (paraElements == null || paraElements.size() == 0) {
                return mScreenWidth;
            }
            WinLog.t();
            WinLog.s();
            return mScreenWidth / paraElements.size();
        }

        /**
         * The first "I" element whose data is "resurl" selects res, and "ressuburl" selects
         * ressub; "I" elements with other data are skipped. No parameters selects res, and a list
         * without a matching element selects notype.
         */
        ResourceImageHelper.ResourceImageType parseLoadImageType() {
            WinLog.t();
            WinLog.s();
            ArrayList<ParaElement> paraElements = null;
            ResourceObjParameter res = mResObj.getParam();
            if (res != null) {
                paraElements = res.mParameters;
            }

            WinLog.t();
            WinLog.s();

            if (paraElements == null || paraElements.size() == 0) {
                WinLog.t();
                return ResourceImageHelper.ResourceImageType.res;
            }

            for (int i = 0; i < paraElements.size(); i++) {

                ParaElement paraTmp = paraElements.get(i);
                String type = paraTmp.getType();
                String value = paraTmp.getData();

                if (type.equals("I")) {
                    if (value.equals("resurl")) {
                        return ResourceImageHelper.ResourceImageType.res;
                    } else if (value.equals("ressuburl")) {
                        return ResourceImageHelper.ResourceImageType.ressub;
                    }
                }
            }
            WinLog.t();
            WinLog.s();

            return ResourceImageHelper.ResourceImageType.notype;
        }


        /**
         * Per-row holder: the root view, the last image and text cells, the switch for switch
         * rows, and the image URI used for matching loaded bitmaps.
         */
        public class VH {
            View v;
            ResizeableImageView iv;
            Switch mSwitch;
            TextView tv;
            String uri;
        }

        /**
         * Replaces the resource whose children and parameters the adapter reads; cached rows keep
         * their old content until clear is called.
         */
        @Override
        public void setDataSource(ResourceObject dataules2) {
            this.mResObj = dataules2;
        }


        /**
         * When a touch scroll begins, the saved image, if it is still reachable, drops its pressed
         * effect.
         */
        void onScrollStateChanged(AbsListView view, int newState) {
            if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                if (mTouchedView != null) {
                    ResizeableImageView riv = mTouchedView.get();
                    if (riv != null) {
                        riv.resumeFromClickEffect();
                    }
                }
            }
        }

        @Override
        public synchronized void saveTouchedView(ResizeableImageView image) {
            if (mTouchedView != null) {
                mTouchedView.clear();
            }
            mTouchedView = new WeakReference<>(image);
        }

        @Override
        public ResizeableImageView getSavedTouchedView() {
            if (mTouchedView == null) {
                return null;
            }
            return this.mTouchedView.get();
        }

    }
}
