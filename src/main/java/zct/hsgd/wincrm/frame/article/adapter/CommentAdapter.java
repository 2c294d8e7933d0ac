/*
 * Binds a list of Comment records to reusable list rows, inflating a row only when no recycled
 * view is offered and caching its four child views in a ViewHolder kept as the view tag. Each row
 * shows the commenter's icon, a name that is hidden for the retail-seller project, a time
 * formatted by DateHelper, and the content. "---" stands in for any empty text.
 */
package zct.hsgd.wincrm.frame.article.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.ParseException;
import java.util.List;

import zct.hsgd.component.protocol.datamodle.Comment;
import zct.hsgd.component.widget.RoundImageView;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.article.DateHelper;
import zct.hsgd.wincrm.frame.article.ImgHelper;

public class CommentAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<Comment> mDatas;

	/**
	 * The list is kept by reference, not copied, so it must be non-null. Later changes to it
	 * appear after notifyDataSetChanged.
	 */
	public CommentAdapter(Context ct, List<Comment> comments) {
		this.mInflater = LayoutInflater.from(ct);
		this.mDatas = comments;
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Comment getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View view = null;

		// Inflation and the four findViewById lookups happen only for a new row; a recycled row
		// reuses the holder stored in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			view = mInflater.inflate(R.layout.crm_item_mmbr_goddess_comment,
					null);
			holder.img = (RoundImageView) view.findViewById(R.id.comment_img);
			holder.name = (TextView) view.findViewById(R.id.comment_name);
			holder.time = (TextView) view.findViewById(R.id.comment_time);
			holder.content = (TextView) view.findViewById(R.id.comment_content);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}

		Comment myComment = mDatas.get(position);

		if (myComment != null) {
			ImgHelper.displayImageForMmbrIcon(myComment.getHeader(), holder.img);
			
			if(Project.isWinretailsaler()){
				holder.name.setVisibility(View.GONE);
			}else{		
				String src = TextUtils.isEmpty(myComment.getName()) ? "---"
						: myComment.getName();
				holder.name.setText(src);
			}
			String src = null;
			// An empty time shows "---". A time DateHelper cannot parse is shown as the raw
			// string, and the ParseException is logged.
			if(!TextUtils.isEmpty(myComment.getTime()))
			{
				try {
					src = DateHelper.format(myComment.getTime());
					holder.time.setText(src);
				} catch (ParseException e) {
					holder.time.setText(myComment.getTime());
					WinLog.e(e);
				}
			}
			else
			{
				holder.time.setText("---");
			}
			
			src = TextUtils.isEmpty(myComment.getContent()) ? "---"
					: myComment.getContent();
			holder.content.setText(src);
		}
		return view;
	}

	static class ViewHolder {
		RoundImageView img;
		TextView name;
		TextView time;
		TextView content;
	}
}
