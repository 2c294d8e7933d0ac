/*
 * Shows a list of photo entries, each row with the entry's photoName and an upload button.
 * Clicking the button passes the row's current adapter position and its entity to
 * IUploadFileCallback.uploadFile, and remove(position) later deletes that row. The RecyclerView
 * reference is set on attach and cleared on detach, and button clicks read it, so clicks must
 * happen while the adapter is attached. remove() edits the list given to the constructor and calls
 * removeAll once that list is empty.
 */
package zct.hsgd.wincrm.frame.common.task;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zct.hsgd.component.widget.WinImageView;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.winlistview.winrecycleview.BaseRecyclerAdapter;
import zct.hsgd.wingui.wintextview.WinTextView;

public class DealerPhotoSearchListAdapter extends BaseRecyclerAdapter<DealerPhotoSearchListAdapter.ViewHolder, WinPhotoInfoEntity> {

    private List<WinPhotoInfoEntity> mDataList;
    private IUploadFileCallback mUploadFileCallback;
    private RecyclerView mRecyclerView;

    public DealerPhotoSearchListAdapter(List<WinPhotoInfoEntity> dataList, IUploadFileCallback callback) {
        super(dataList);
        this.mDataList = dataList;
        this.mUploadFileCallback = callback;
    }

    /**
     * Implementers must also supply onClick, since this extends View.OnClickListener; uploadFile
     * gets a position that is valid for remove(int).
     */
    interface IUploadFileCallback extends View.OnClickListener {
        void uploadFile(int position, WinPhotoInfoEntity entity);
        void removeAll();
    }

    /**
     * Every row is bound, including rows with an empty photoName, so a recycled holder never keeps
     * the previous row's text and click listener.
     */
    @Override
    public void onBindViewHolder(final BaseRecyclerViewHolder holder, int position, final WinPhotoInfoEntity model) {
        WinLog.t();
        {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.mFileNameTV.setText(TextUtils.isEmpty(model.photoName) ? "" : model.photoName);
            viewHolder.mUploadFileBT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up at click time instead of using the bound position,
                    // because notifyItemRemoved shifts later rows without rebinding them; after
                    // removing row 0, the row bound as 2 now reports 1.
                    int pos = mRecyclerView.getChildAdapterPosition(((ViewHolder) holder).itemView);
                    mUploadFileCallback.uploadFile(pos, model);
                }
            });
        }
        WinLog.t();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    /**
     * The position must be in range for the list. The list is changed before notifyItemRemoved so
     * the adapter's count already matches when the RecyclerView asks for it.
     */
    public void remove(int position) {
        mDataList.remove(position);
        notifyItemRemoved(position);
        // removeAll fires only when the last row goes, e.g. removing index 0 from a one-item list.
        if (UtilsCollections.isEmpty(mDataList)) {
            mUploadFileCallback.removeAll();
        }
    }


    @Override
    public ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.crm_item_upload_file, null);
        return new ViewHolder(view);
    }

    /**
     * Looks up the row's child views once per inflated view, so binding does not search the view
     * tree again.
     */
    class ViewHolder extends BaseRecyclerViewHolder {

        public WinImageView mFileIV;
        public WinTextView mFileNameTV;
        public Button mUploadFileBT;
        public LinearLayout mContainer;

        public ViewHolder(View view) {
            super(view);
            mFileIV = (WinImageView) view.findViewById(R.id.fileIV);
            mFileNameTV = (WinTextView) view.findViewById(R.id.fileNameTV);
            mUploadFileBT = (Button) view.findViewById(R.id.uploadFileBT);
            mContainer = (LinearLayout) view.findViewById(R.id.container);
        }
    }
}
