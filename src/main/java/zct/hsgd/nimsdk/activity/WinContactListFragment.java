/*
 * Shows a paged, searchable address book of chat contacts and opens a chat when one is tapped.
 * initFragment and every search, reset or load-more call getBookList, which sends a
 * FindAddressBook request. Its callback caches the returned page in booklistmap and rebuilds
 * mUserInfoList from pages 1 up to the current page for the adapter. Tapping a row goes through
 * setProject to either a team session or a one-to-one chat. In one build, eligible users also get
 * a create-group button that opens a contact selector; its result comes back in onActivityResult
 * to create a team.
 */
package zct.hsgd.nimsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.business.team.helper.TeamHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.nimhelper.entiy.ChatProtocolEntity;
import zct.hsgd.component.libadapter.winim.ImChatInfo;
import zct.hsgd.component.libadapter.winim.WinChatParserHelper;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.p11xx.FindAddressBook;
import zct.hsgd.component.protocol.p11xx.model.BookList;
import zct.hsgd.component.protocol.p11xx.model.WinNimUserInfo;
import zct.hsgd.component.widget.xlistview.XListView;
import zct.hsgd.nimsdk.R;
import zct.hsgd.nimsdk.adapter.WinContactDataAdapter;
import zct.hsgd.nimsdk.session.SessionHelper;
import zct.hsgd.nimsdk.team.TeamCreateHelper;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsEvent;
import zct.hsgd.winbase.utils.UtilsInputMethod;

public class WinContactListFragment extends WinResBaseFragment implements XListView.IXListViewListener,View.OnClickListener{
	public static final String RESULT_DATA = "RESULT_DATA";
	/**
	 * Request code shared by the contact selector launch in onClick and the check in
	 * onActivityResult, so the two must match.
	 */
	private static final int REQUEST_CODE_ADVANCED = 2;
	/** 上下拉加载的视图 **/
	private XListView mContactListView;
	private Button mCreateGroupBtn;
	private WinContactDataAdapter mAdapter;
	/** 没有好友时显示的视图 **/
	private TextView mNoContactData;
	private EditText mSearchEdt;
	private ImageView mDelSearchImg;
	/**
	 * Concatenation of all loaded pages, rebuilt on each successful response and also read by the
	 * row click listener. It is created in initFragment, before the first request is sent.
	 */
	private List<WinNimUserInfo> mUserInfoList;
	private List<WinNimUserInfo> mList = new ArrayList<>();
	/**每页请求的item数量**/
	private static final int PAGE_SIZE = 10;
	/** 当前加载到的页码号 **/
	private int mPageNo = 1;

	private String mSearchKey = "";
	/**最大页码**/
	private int mTotalPages = 1;

	/**
	 * Pages keyed by the page number the server returns. Only keys 1 through mPageNo are read when
	 * the visible list is rebuilt.
	 */
	private SparseArray<List<WinNimUserInfo>> booklistmap = new SparseArray<List<WinNimUserInfo>>();

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		setContentView(R.layout.nim_frgt_contacts_list);

		mNoContactData = (TextView) findViewById(R.id.no_data);
		mContactListView = (XListView) findViewById(R.id.contact_list_view);
		mCreateGroupBtn = (Button)findViewById(R.id.btn_create_group);
		mSearchEdt = (EditText) findViewById(R.id.edt_search);
		mSearchEdt.setFocusable(true);
		mSearchEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
										  KeyEvent event) {
				// Any search action starts again at page 1 with the trimmed text. An empty key is
				// sent as well, and only a non-empty one reveals the delete icon. The key press is
				// consumed either way.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String searchkey = mSearchEdt.getText().toString().trim();
					JSONObject params = new JSONObject();
					String  keyWord = "keyWord";
					params = UtilsEvent.getEventExtra(params, keyWord, searchkey);
					if (!TextUtils.isEmpty(searchkey)) {
						mDelSearchImg.setVisibility(View.VISIBLE);
						beginsearch(searchkey);
					} else {
						beginsearch(searchkey);
					}
					UtilsInputMethod.hideKeyBoard(mSearchEdt);
					return true;
				}

				return true;
			}
		});
		mDelSearchImg = (ImageView) findViewById(R.id.img_delete);
		mContactListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
				// Row positions run one ahead of mUserInfoList, so position 1 maps to the first
				// contact at index 0.
				WinNimUserInfo winNimUserInfo = mUserInfoList.get(position-1);
				setProject(winNimUserInfo);
				addEventClick(getString(R.string.MESSAGE_MODULE), getString(R.string.MESSAGE_SERVICE_ITEM), winNimUserInfo.getCustomerId(), R.array.EVENT_6005);

			}
		});

		mDelSearchImg.setOnClickListener(this);

		// Only load-more paging is enabled here. Load-more stays on until a response reports that
		// it reached the last page.
		mContactListView.setPullRefreshEnable(false);
		mContactListView.setPullLoadEnable(true);
		mContactListView.lsetXListViewListener(this);
		mAdapter = new WinContactDataAdapter(this);
		mContactListView.setAdapter(mAdapter);

		// The create-group button shows only in the winretailsr build, for users whose
		// businessType is "1" and whose brandcode is "hxd". If mUserInfo is null, the button keeps
		// the visibility set in the layout.
		if (Project.isWinretailsr()) {
			if (mUserInfo != null) {
				String businessType = mUserInfo.getString("businessType");
				String brandcode = mUserInfo.getString("brandcode");
				if (TextUtils.isEmpty(businessType)
						|| !"1".equals(businessType) ||
						!"hxd".equals(brandcode)) {
					mCreateGroupBtn.setVisibility(View.GONE);
				} else {
					mCreateGroupBtn.setVisibility(View.VISIBLE);
					mCreateGroupBtn.setOnClickListener(this);
				}
			}
		} else {
			mCreateGroupBtn.setVisibility(View.GONE);
		}

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * The key is stored first because getBookList reads mSearchKey when it builds the request.
	 * Load-more is re-enabled because the new result set may have more pages.
	 */
	private void beginsearch(String searchKey){
		mSearchKey = searchKey;
		mContactListView.setPullLoadEnable(true);
		getBookList(1);
	}

	@Override
	protected void initFragment() {
		mUserInfoList = new ArrayList<>();
		getBookList(1);
	}

	private void getBookList(int pageNo) {
		showProgressDialog();
		FindAddressBook.RequestPara para = new FindAddressBook.RequestPara();
		para.pageNo = pageNo;
		para.pageSize = PAGE_SIZE;
		para.search = mSearchKey;

		FindAddressBook request = new FindAddressBook(para);

		request.setCallback(new IProtocolCallback<BookList>() {
			@Override
			public void onSuccessful(ResponseData<BookList> data) {
				// Ends the load-more spinner for every success response, whether or not it carried
				// contacts.
				mContactListView.stopLoadMore();
				if(data != null && data.getData() != null){
					if(!UtilsCollections.isEmpty(data.getData().getUserList())){
						mNoContactData.setVisibility(View.GONE);
						mContactListView.setVisibility(View.VISIBLE);

						// Example: with pages 1 and 2 cached, a response for page 2 of 3 gives a
						// list of page 1 plus page 2 and keeps load-more on. Page 3 of 3 then
						// turns load-more off. A page missing from the cache adds an empty list.
						mPageNo = data.getData().getPageNo();
						mTotalPages = data.getData().getTotalPages();
						booklistmap.put(mPageNo, data.getData().getUserList());
						mUserInfoList.clear();
						for (int i = 1; i <= mPageNo; i++) {
							List<WinNimUserInfo> list = booklistmap.get(i, new ArrayList<WinNimUserInfo>());
							mUserInfoList.addAll(list);
						}
						mAdapter.setContactData(mUserInfoList);
						mContactListView.setPullLoadEnable(mPageNo >= mTotalPages ? false : true);
					}else{
						mNoContactData.setVisibility(View.VISIBLE);
						mContactListView.setVisibility(View.GONE);
					}
				}else{
					mNoContactData.setVisibility(View.VISIBLE);
					mContactListView.setVisibility(View.GONE);

					// Shows a toast only when a response object exists, using its sub-message.
					if (data != null) {
						WinToast.show(WinBase.getApplicationContext(),data.getSubMessage());
					}

				}
			}

			@Override
			public void onFailure(ResponseData data) {
				mContactListView.stopLoadMore();
				// With a null response, the list and no-data views are left as they were.
				if (data != null){
					mNoContactData.setVisibility(View.VISIBLE);
					mContactListView.setVisibility(View.GONE);
					WinToast.show(WinBase.getApplicationContext(),data.getSubMessage());
				}
			}

			@Override
			public void onDone() {
				// Runs after either outcome, so the dialog opened at the start of getBookList is
				// closed once per request.
				hideProgressDialog();
			}
		});
		request.sendRequest();
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		// Handles only the contact selector launched from the create-group button. An OK result
		// with no selections shows a hint instead of creating a team.
		if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADVANCED && data != null){
			ArrayList<String> selected = data.getStringArrayListExtra(RESULT_DATA);
			if(selected != null && !selected.isEmpty()){
				TeamCreateHelper.createAdvancedTeam(mActivity, selected);
			}else{
				WinToast.show(mActivity,getString(R.string.team_member_select_one));
			}
		}
	}
	
	private void setProject(WinNimUserInfo winNimUserInfo) {
		ImChatInfo info = new ImChatInfo();
		info.setUserHxId(winNimUserInfo.getAccount());
		ChatProtocolEntity chatProtocolEntity = new ChatProtocolEntity();
		// An empty account means the contact has no chat identity, so a toast is shown instead of
		// opening any session.
		if (!TextUtils.isEmpty(winNimUserInfo.getAccount())) {

			// Type 1 marks a group entry, and its account is used as the team id. Other types open
			// a one-to-one chat whose entity carries the contact's mobile in all three phone
			// fields and the type name as project.
			if (winNimUserInfo.getType() == 1) {
				// 群聊
				SessionHelper.startTeamSession(mActivity, winNimUserInfo.getAccount());
			} else {
				chatProtocolEntity.setProject(winNimUserInfo.getTypeName());
				chatProtocolEntity.setSalerPhoneNumber(winNimUserInfo
						.getMobile());
				chatProtocolEntity.setDealerPhoneNumber(winNimUserInfo
						.getMobile());
				chatProtocolEntity.setSrPhoneNumber(winNimUserInfo.getMobile());

				info.setEntity(chatProtocolEntity);
				WinChatParserHelper.getWinChatLibHelper().jumpChatActivity(info);
			}
		}else{
			WinToast.show(mActivity, "对方还没有开通聊天功能");
		}
	}

	@Override
	public void onRefresh() {
		getBookList(1);
	}

	@Override
	public void onLoadMore() {
		// Requests the page after the last one the server confirmed, so a failed load-more is
		// retried with the same page number.
		getBookList(mPageNo + 1);
	}

	@Override
	public void onClick(View v){
		if(v.getId() == R.id.btn_create_group){
			ContactSelectActivity.Option option = TeamHelper.getCreateContactSelectOption(null, 50);
			NimUIKit.startContactSelector(mActivity, option, REQUEST_CODE_ADVANCED);
		}else if(v == mDelSearchImg){
			// The search key is reset before reloading, so page 1 is fetched with an empty key.
			// The adapter gets the emptied list first, so old rows disappear while the request
			// runs.
			mSearchEdt.setText("");
			mSearchKey = "";
			mDelSearchImg.setVisibility(View.INVISIBLE);
			mUserInfoList.clear();
			mAdapter.addContactData(mUserInfoList);
			getBookList(1);
		}
	}
}
