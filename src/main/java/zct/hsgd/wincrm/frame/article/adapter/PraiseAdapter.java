/*
 * Shows up to eight vote cells for one target: the first cell is the current user's vote button,
 * the eighth shows the total vote count and opens the full voter list, and the cells between show
 * voter avatars. The public constructor prepares a WinProtocol426 vote request that the first
 * cell's click sends. Its result comes back through onProtocolResult, which reports success or
 * failure to the ICallBack set by setOperPraiseLister. updata refills the shown list in place.
 */
package zct.hsgd.wincrm.frame.article.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.datamodle.Vote;
import zct.hsgd.component.protocol.p4xx.WinProtocol426;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.component.widget.RoundImageView;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.article.ImgHelper;
import zct.hsgd.wincrm.frame.article.constant.Constants;
import zct.hsgd.wincrm.frame.article.ui.ShowInfosListFragment;

public class PraiseAdapter extends BaseAdapter implements IOnResultCallback {

	private Context mCt;
	private LayoutInflater mInflater;
	/**
	 * This is the caller's own list object, not a copy, so updata clearing and refilling it also
	 * changes the caller's list.
	 */
	private List<Vote> mDateLists;
	private WinProtocol426 mWp426;
	private ICallBack mLister;
	private String mTargetId;
	private int mScreenWidth;

	/**
	 * TOTALPADDING is taken off the screen width before it is split into SHOWSIZE equal square
	 * cells.
	 */
	private static final int TOTALPADDING = 102;
	private static final int SHOWSIZE = 8;
	private static final int AVGMAR = 70;

	public interface ICallBack {
		public void onResult(String fashionId, boolean success);
	}

	public PraiseAdapter(Context context, List<Vote> voteList,
			String fashionId, String type) {
		this(context, voteList);
		this.mTargetId = fashionId;
		// The vote request for this target is prepared here and sent by the slot-0 click; its
		// results come back through onProtocolResult, which forwards them to the listener.
		mWp426 = new WinProtocol426(context);
		mWp426.setTargetid(fashionId);
		mWp426.setTargettype(type);
		mWp426.setVotetype("1");
		mWp426.setCallback(this);
	}

	/**
	 * Sets up only the view state; mWp426 stays null unless the public constructor runs.
	 */
	private PraiseAdapter(Context context, List<Vote> voteList) {
		this.mCt = context;
		this.mDateLists = voteList;
		mInflater = LayoutInflater.from(context);
		mScreenWidth = UtilsScreen.getScreenWidth(context);
	}

	@Override
	public int getCount() {
		// Caps the count at SHOWSIZE: 3 votes give 3 cells, while 20 votes give 8 cells, with the
		// last one showing 20.
		return mDateLists.size() < SHOWSIZE ? mDateLists.size() : SHOWSIZE;
	}

	@Override
	public Vote getItem(int position) {
		return mDateLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		View view = null;

		if (convertView == null) {
			holder = new ViewHolder();
			view = mInflater.inflate(
					R.layout.component_item_fashion_health_contract_details_friends_layout,
					null);
			holder.img = (RoundImageView) view.findViewById(R.id.friend_image);
			holder.rly = (RelativeLayout) view.findViewById(R.id.rly);
			holder.num = (TextView) view.findViewById(R.id.num);
			view.setTag(holder);
			// Example: a 1080 px screen gives (1080 - 102) / 8 = 122 px after integer division.
			// This is only set on inflation because recycled views keep their layout params.
			int imgWidth = (mScreenWidth - TOTALPADDING) / SHOWSIZE;
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					imgWidth, imgWidth);
			holder.img.setLayoutParams(lp);
			holder.img.invalidate();
		} else {
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}

		// Only element 0's isOwnVote flag is read here, so the first entry's avatar is never
		// drawn.
		if (position == 0) {
			if (mDateLists.get(0).isOwnVote) {
				holder.img.setImageResource(R.drawable.component_img_empty_photo);
				holder.num.setVisibility(View.VISIBLE);
				holder.num.setText(mCt.getString(R.string.voted));
				// A disabled layout delivers no clicks, so a user who has already voted cannot
				// send a second vote.
				holder.rly.setEnabled(false);
			} else {
				holder.img.setImageResource(R.drawable.component_icon_heart_in_circle);
				holder.num.setVisibility(View.GONE);
				holder.rly.setEnabled(true);
			}
			// This click records a statistics event and sends the current user's vote.
			holder.rly.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					WinStatHelper.getInstance().addClickEvent(mCt,
							"FC_VOTE_EVENT", "", "",
							mTargetId);
					// The user id is read at click time, so it always matches the currently
					// signed-in user.
					mWp426.setUserid(WinUserManagerHelper.getUserManager(mCt).getUserInfo().getId());
					mWp426.sendRequest(true);
				}
			});
		} else if(position == (SHOWSIZE - 1)){
			holder.rly.setEnabled(true);
			holder.num.setVisibility(View.VISIBLE);
			holder.num.setText(String.valueOf(mDateLists.size()));
			holder.img.setImageResource(R.drawable.component_img_empty_photo);
			holder.rly.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Bundle bundle = new Bundle();
					bundle.putString(Constants.ID, mTargetId);
					bundle.putString(Constants.TARGETTYPE, Constants.UGC_TYPE);
					bundle.putString(Constants.VOTETYPE, Constants.VOTETYPE_VOTE);
					Intent intent = new Intent(mCt, ShowInfosListFragment.class);
					intent.putExtras(bundle);
					// The cast requires the adapter's context to be an Activity; any other context
					// throws ClassCastException.
					NaviEngine.doJumpForward((Activity)mCt, intent);
				}
			});
		} else {
			// Disabling the layout keeps a listener left on a recycled first or last cell from
			// firing in a middle cell.
			holder.num.setVisibility(View.GONE);
			holder.rly.setEnabled(false);
			String src = mDateLists.get(position).getHeader();
			ImgHelper.displayImageForMmbrIcon(src, holder.img);
		}

		return view;
	}

	static class ViewHolder {
		RoundImageView img;
		TextView num;
		RelativeLayout rly;
	}

	public void updata(List<Vote> voteList) {
		mDateLists.clear();
		mDateLists.addAll(voteList);
		notifyDataSetChanged();
	}

	@Override
	public void onProtocolResult(final int code, final Response response,
			final String tag) {
		// The listener is run through the UI handler so it is always called on the main thread.
		UtilsThread.getUIHandler().post(new Runnable() {
			@Override
			public void run() {
				// An mError of 0 counts as success and any other value as failure; code and tag
				// are not used.
				if (response.mError == 0) {
					if (mLister != null)
						mLister.onResult(mTargetId, true);
				} else {
					if (mLister != null)
						mLister.onResult(mTargetId, false);
				}
			}
		});
	}

	/**
	 * The listener is optional; while it is null, vote results are dropped.
	 */
	public void setOperPraiseLister(ICallBack lister) {
		this.mLister = lister;
	}
}
