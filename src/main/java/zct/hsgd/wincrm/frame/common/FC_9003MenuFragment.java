/*
 * Shows a list menu built from the child entries of a resource object and runs the chosen child's
 * action against a key passed in the launching intent. onCreateView reads the key and its type
 * from the "bundledata" bundle and goes back when either is missing. Once the resource download
 * succeeds, onResourceDownloadSuccess styles the list from the resource's colors and attaches
 * MenuAdapter, whose rows show each child's action text and a normal/pressed icon. onItemClick
 * maps the child's execute type to a jump, a contact action or a call into FC_9003MenuHelper,
 * depending on whether the key type is 393 or 398, then goes back. The helper singleton is
 * released in onDestroy.
 */
package zct.hsgd.wincrm.frame.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import zct.hsgd.component.common.FC_9003MenuHelper;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.wincontact.ContactAttribute;
import zct.hsgd.component.libadapter.wincontact.ContactInfo;
import zct.hsgd.component.libadapter.wincontact.ContactMimeType;
import zct.hsgd.component.libadapter.wincontact.WinContactHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.resmgr.image.ResourceImageHelper.ResourceImageType;
import zct.hsgd.component.resmgr.object.ResourceObjAction.ActionExecuteType;
import zct.hsgd.component.resmgr.object.ResourceObjAction.ActionType;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.resmgr.utils.UtilsGetResTitleOrActionName;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

/**
 * 多个操作类型，弹窗列表类 帧（列表类事件控件）
 *
 */
public class FC_9003MenuFragment extends WinResBaseFragment implements OnItemClickListener {
    private ListView mListView;
    private MenuAdapter mAdapter;
    /**
     * Key read from the launching bundle; every menu choice acts on this key's resource, through
     * ResourceObject.get, NaviTreecodeJump or the helper, not on the clicked child.
     */
    private String mKey;
    /**
     * Key type from the bundle, -1 when absent; onItemClick compares it with 393 and 398 to decide
     * which execute types do anything.
     */
    private int mKeyType;
    /**
     * Row text color; it is set before the adapter is created in onResourceDownloadSuccess, so
     * every inflated row gets the final value.
     */
    private int mTitleColor = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout must be set before findViewById, or the list lookup has no view to search.
        setContentView(R.layout.crm_frgt_cmmn_menu);

        mListView = (ListView) findViewById(R.id.acvt_fc_9003_listview);
        mListView.setOnItemClickListener(this);

        // 获取传递过来的数据
        Bundle datas = mActivity.getIntent().getBundleExtra("bundledata");

        // Without the bundle there is no key to act on, so the screen goes back and returns early
        // without calling super.onCreateView.
        if (datas == null) {
            NaviEngine.doJumpBack(mActivity);
            return mFragmentView;
        }

        mKey = datas.getString("intent_key_key");
        if (TextUtils.isEmpty(mKey)) {
            NaviEngine.doJumpBack(mActivity);
            return mFragmentView;
        }

        // A missing type reads as -1, and -1 or any value other than 393 or 398 requests a jump
        // back.
        mKeyType = datas.getInt("intent_key_key_type", -1);
        if (mKeyType != 393
                && mKeyType != 398) {
            NaviEngine.doJumpBack(mActivity);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the resource's child ids in the same order MenuAdapter shows them,
        // since both use mResObj.getChild(position).
        String id2 = mResObj.getChild(position);
        ResourceObject object;
        // If the child cannot be loaded the click is only logged, and the jump back at the end is
        // skipped.
        try {
            object = ResourceObject.get(id2);
        } catch (Exception e1) {
            WinLog.e(e1);
            return;
        }

        // Only execute actions are dispatched by type; any other action type runs the action of
        // the key's resource rather than the child's.
        if (object.getAction().getType() == ActionType.execute) {
            ActionExecuteType executeType = object.getAction().getExecuteType();
            switch (executeType) {
                case open:
                    // 首屏针对多选项进行判断：mKeyType为393跳转，为398执行操作
                    if (mKeyType == 393) {
                        new NaviTreecodeJump(mActivity).doJumpAndFinish(mActivity, mKey);
                    } else {
                        do398(executeType);
                    }
                    break;
                // delete and save act only for type 398; with 393 nothing runs but the screen
                // still goes back.
                case delete:
                case save:
                    if (mKeyType == 398) {
                        do398(executeType);
                    }
                    break;
                case dial:
                case sendMessage:
                case saveContact:
                    // Contact actions need type 393 and a child whose FC code is FC_CONTACT; the
                    // number used comes from the key's resource, not from the child.
                    if (mKeyType == 393 && "FC_CONTACT".equals(object.getFCCode())) {// 如果是首屏多选项，就doContact
                        doContact(executeType);
                    }
                    break;
                case saveCalendar:
                    if (mKeyType == 393) {// 首屏多选项
                        FC_9003MenuHelper.getInstance().onMenuPressed(mKey, executeType);
                    }
                    break;
                case deleteFile:
                    if (mKeyType == 398) {
                        do398(executeType);
                    }
                    break;
                // Other execute types run the key resource's own action through NaviEngine
                // whatever mKeyType is; a load failure is logged and the jump back still happens.
                default:
                    try {
                        ResourceObject mResObj = ResourceObject.get(mKey);
                        new NaviEngine(null, mResObj, mActivity).doAction();
                    } catch (Exception e) {
                        WinLog.e(e);
                    }
                    break;
            }
        } else {
            try {
                ResourceObject mResObj = ResourceObject.get(mKey);
                new NaviEngine(null, mResObj, mActivity).doAction();
            } catch (Exception e) {
                WinLog.e(e);
            }
        }
        // Reached after every branch except a failed child load, so the menu closes after a
        // choice; e.g. a 398 key with a delete child calls the helper and then goes back.
        NaviEngine.doJumpBack(mActivity);
    }

    /**
     * Passes the key and execute type to the shared helper; used by open when the type is not 393,
     * and by delete, save and deleteFile for type 398.
     */
    private void do398(ActionExecuteType executeType) {
        FC_9003MenuHelper.getInstance().onMenuPressed(mKey, executeType);
    }

    @Override
    public void onDestroy() {
        // The helper singleton is released before the base teardown runs.
        FC_9003MenuHelper.getInstance().release();
        super.onDestroy();
    }

    /**
     * Uses the key resource's SAP code as a phone number: dial opens the dialer with a tel: URI,
     * sendMessage opens an SMS compose screen with an smsto: URI, saveContact stores a contact
     * with the resource name as nickname and the SAP code as its phone.
     */
    private void doContact(ActionExecuteType executeType) {
        ResourceObject object;

        try {
            object = ResourceObject.get(mKey);
        } catch (Exception e2) {
            WinLog.e(e2);
            return;
        }
        // For example a SAP code of 12345 becomes tel:12345 for dial and smsto:12345 for
        // sendMessage.
        String sapCode = object.getResData().getSapCode();

        switch (executeType) {
            case dial:
                Intent intentCall = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + sapCode));
                NaviEngine.doJumpForward(mActivity, intentCall);
                break;
            case sendMessage:
                Uri SMS_URI = Uri.parse("smsto:" + sapCode);
                Intent intentMsg = new Intent(Intent.ACTION_SENDTO, SMS_URI);
                NaviEngine.doJumpForward(mActivity, intentMsg);
                break;
            case saveContact:
                ContactInfo contactInfo = new ContactInfo();
                contactInfo.setNickName(object.getResData().getName());
                ContactAttribute attri = new ContactAttribute();
                attri.setAttriType(ContactMimeType.PHONE);
                attri.setType(2);
                attri.setValue(sapCode);
                contactInfo.addAttri(attri);
                WinContactHelper.saveContact(mActivity, contactInfo);
                break;
        }

    }

    @Override
    protected void onLoadJobComplete(int result) {
        // The adapter exists only after a successful download, so earlier completions are skipped;
        // redrawing makes getView read the current bitmaps again.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResourceDownloadSuccess() {
        mActivity.hideProgressDialog();

        // Colors start from the app's list color resources and black text, then any non-empty
        // color strings on the resource override them.
        int bg = 0, divider = 0;
        mTitleColor = Color.BLACK;
        bg = getResources().getColor(R.color.fc_9003_list_bg);
        divider = getResources().getColor(R.color.fc_9003_list_divider);
        // A string Color.parseColor rejects stops the later overrides; e.g. a bad background
        // string leaves the title and divider colors at their defaults, while values parsed before
        // it stay.
        try {
            String bgStr = mResObj.getResData().getBgColor();
            if (!TextUtils.isEmpty(bgStr)) {
                bg = Color.parseColor(bgStr);
            }
            String titleColorStr = mResObj.getResData().getTitleColor();
            if (!TextUtils.isEmpty(titleColorStr)) {
                mTitleColor = Color.parseColor(titleColorStr);
            }

            // The title button color doubles as the divider color.
            String dividerStr = mResObj.getResData().getTitleBtnColor();
            if (!TextUtils.isEmpty(dividerStr)) {
                divider = Color.parseColor(dividerStr);
            }

        } catch (Exception e) {
            // Color.parseColor转色失败
            WinLog.e(e);
        }

        mListView.setBackgroundColor(bg);
        mListView.setDivider(new ColorDrawable(divider));
        mListView.setDividerHeight(1);

        // A menu with no children has nothing to choose, so the screen goes back instead of
        // showing an empty list.
        if (mResObj == null || mResObj.getChildCount() == 0) {
            NaviEngine.doJumpBack(mActivity);
        } else {
            // Asks the image loader for the children's action images, which getView later reads
            // with getLoadedBitmap.
            if (mWinResContent != null) {
                mWinResContent.getResourceImageLoader().loadAllChildsActionImage(
                        mResObj, null, null);
            }
            mAdapter = new MenuAdapter();
            mListView.setAdapter(mAdapter);
        }
    }

    /**
     * Adapts the children of mResObj to rows; the count comes straight from the resource, which
     * has at least one child when the adapter is attached.
     */
    class MenuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mResObj.getChildCount();
        }

        @Override
        public ResourceObject getItem(int position) {
            // Loads the child on every call, so each getView call resolves its row's resource
            // anew.
            String id = mResObj.getChild(position);
            ResourceObject object;

            try {
                object = ResourceObject.get(id);
            } catch (Exception e) {
                WinLog.e(e);
                // Returns null when the child cannot be loaded; getView then shows the row blank.
                return null;
            }
            return object;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Holder pattern: row views are looked up once per inflated row; the text color is set
            // only then because it does not change per row.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.crm_item_cmmn_fc_9003, null);
                holder = new ViewHolder();
                holder.iconView = (ImageView) convertView
                        .findViewById(R.id.item_fc_9003_imageview);
                holder.textView = (TextView) convertView.findViewById(R.id.item_fc_9003_textview);
                holder.textView.setTextColor(mTitleColor);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ResourceObject object = getItem(position);
            if (object == null) {
                // Clears the row so a reused view does not keep the previous item's text and icon.
                holder.textView.setText("");
                holder.iconView.setVisibility(View.GONE);
                return convertView;
            }

            String titleStr = UtilsGetResTitleOrActionName.getActionText(object);
            // An empty title clears whatever text the recycled row already had.
            if (!TextUtils.isEmpty(titleStr)) {
                holder.textView.setText(titleStr);
            } else {
                holder.textView.setText("");
            }

            // Both bitmaps must be loaded for an icon; if either is missing the icon is hidden, so
            // a lone normal or pressed image is never shown.
            if (mWinResContent != null) {
                Drawable normalDrawable = null, pressedDrawable = null;
                Bitmap bitmap = mWinResContent.getLoadedBitmap(object,
                        ResourceImageType.action_normal);
                if (bitmap != null) {
                    // Marking the bitmap as high density makes BitmapDrawable scale it to the
                    // screen density; e.g. on a 480 dpi screen a 48 px bitmap draws at 96 px.
                    bitmap.setDensity(DisplayMetrics.DENSITY_HIGH);
                    normalDrawable = new BitmapDrawable(getResources(), bitmap);
                }
                bitmap = mWinResContent.getLoadedBitmap(object, ResourceImageType.action_pressed);
                if (bitmap != null) {
                    bitmap.setDensity(DisplayMetrics.DENSITY_HIGH);
                    pressedDrawable = new BitmapDrawable(getResources(), bitmap);
                }

                if (normalDrawable != null && pressedDrawable != null) {
                    holder.iconView.setImageDrawable(getDrawableSelector(normalDrawable,
                            pressedDrawable));
                    holder.iconView.setVisibility(View.VISIBLE);
                } else {
                    holder.iconView.setVisibility(View.GONE);
                }
            }
            return convertView;
        }
    }

    /**
     * Holds a row's icon and text views in the row's tag so recycled rows skip findViewById.
     */
    static class ViewHolder {
        ImageView iconView;
        TextView textView;
    }

    /**
     * StateListDrawable uses the first state set that matches, so pressed comes first; the negated
     * attribute matches any state without pressed and shows the normal image.
     */
    private Drawable getDrawableSelector(Drawable normalDrawable, Drawable pressedDrawable) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[] {
                android.R.attr.state_pressed
        }, pressedDrawable);
        stateListDrawable.addState(new int[] {
                -android.R.attr.state_pressed
        }, normalDrawable);
        return stateListDrawable;
    }

}
