/*
 * Binds a list of contact models to list rows showing name, phone and a check box, with a letter
 * header above the first contact of each upper-cased first pinyin character. Rows are recycled
 * through a ViewHolder kept as the row's tag. The check box carries the bound model as its own
 * tag, so its single listener writes the checked state back into whichever model the row shows
 * now. getSelectedPerson then reads those flags from the same list.
 */
package zct.hsgd.wingui.winlistview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.wingui.R;
import zct.hsgd.wingui.wincheckbox.WinCheckBox;
import zct.hsgd.wingui.wincompoundbutton.IWinCompoundButton;
import zct.hsgd.wingui.wincompoundbutton.WinCompoundBotton;
import zct.hsgd.wingui.winlistview.model.WinContactPersonModel;

/**
 * @Description: 联系人排序
 */
public class WinContactPersonSortAdapter extends BaseAdapter {

    /**
     * The caller's list itself is kept, not a copy, so later changes to it are seen on the next
     * read.
     */
    private List<WinContactPersonModel> mPersons;
    private LayoutInflater mInflater;

    public WinContactPersonSortAdapter(Context context, List<WinContactPersonModel> persons) {
        this.mPersons = persons;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mPersons.size();
    }

    @Override
    public Object getItem(int position) {
        return mPersons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id does not follow a contact when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final WinContactPersonModel person = mPersons.get(position);
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.gui_item_contact_person, null);
            viewHolder.mTagTv = (TextView) convertView.findViewById(R.id.item_tag_tv);
            viewHolder.mNameTv = (TextView) convertView.findViewById(R.id.person_name_tv);
            viewHolder.mPhoneTv = (TextView) convertView.findViewById(R.id.person_phone_tv);
            viewHolder.mRadioBtn = (WinCheckBox) convertView.findViewById(R.id.person_select_rb);
            // Registered once per inflated row. It reads the model from the check box tag at event
            // time instead of capturing person, so a recycled row updates the model it is bound to
            // now.
            viewHolder.mRadioBtn.lsetWinOnCheckedChangeListener(new WinCompoundBotton.IOnWinCheckedChangeListener() {
                @Override
                public void onStatusChange(IWinCompoundButton button, boolean isChecked) {
                    WinContactPersonModel ct = (WinContactPersonModel) viewHolder.mRadioBtn.getTag();
                    ct.setIsChecked(isChecked);
                }
            });
            convertView.setTag(viewHolder);
            viewHolder.mRadioBtn.setTag(person);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // Rebinding the tag on every call keeps the shared listener pointed at this position's
            // model.
            viewHolder.mRadioBtn.setTag(person);
        }

        // The first character is upper-cased here, as getPositionForSelection does. The header
        // shows only when this row is the first match.
        int section = person.getPersonFristPinYin().toUpperCase().charAt(0);
        if (position == getPositionForSelection(section)) {
            viewHolder.mTagTv.setVisibility(View.VISIBLE);
            // The header shows this contact's whole pinyin string, not only its first letter.
            viewHolder.mTagTv.setText(person.getPersonFristPinYin());
        } else {
            viewHolder.mTagTv.setVisibility(View.GONE);
        }
        viewHolder.mNameTv.setText(person.getPersonName());
        viewHolder.mPhoneTv.setText(person.getPersonPhone());
        // The check state comes from the model, so a recycled row never keeps the previous
        // contact's state.
        viewHolder.mRadioBtn.setWinChecked(person.isChecked());
        return convertView;
    }

    /**
     * Scans linearly for the first index whose upper-cased first pinyin char equals section. For
     * pinyin li, Liu, wang and section 'L' the result is 0. The result is -1 when nothing matches
     * or the list is empty. Each pinyin must be non-empty, or charAt(0) throws.
     */
    public int getPositionForSelection(int section) {
        for (int i = 0; i < mPersons.size(); i++) {
            char firstChar = mPersons.get(i).getPersonFristPinYin().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns a new list of the checked models in list order, and an empty list when none are
     * checked.
     */
    public List<WinContactPersonModel> getSelectedPerson() {
        List<WinContactPersonModel> persons = new ArrayList<>();
        for (WinContactPersonModel person: mPersons) {
            if (person.isChecked()) {
                persons.add(person);
            }
        }
        return persons;
    }

    private static class ViewHolder {
        TextView mTagTv;
        TextView mNameTv;
        TextView mPhoneTv;
        WinCheckBox mRadioBtn;
    }
}
