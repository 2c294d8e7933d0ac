/*
 * Shows a single-choice question as a RadioGroup. It builds one button per option; each button's
 * id is its index and its tag is the option id. Checking a button writes that option id into the
 * form item's value through the group listener. getValue reads that value back to build JSON, and
 * setValue checks the button whose tag matches a saved value. A read-only item disables the group
 * and every button.
 */
package zct.hsgd.wincrm.frame.document;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

/**
 * @category 单选题view
 */
public class DocumentRadioView extends
		DocumentBaseView<DocumentFormItem> {
	protected LayoutInflater mInflater;
	protected View mLayoutView;
	protected int mVerPadding = 0;
	private int mHorPadding = 0;
	protected Activity mOwnerActivity;
	/**
	 * Maps index, which is also the button id, to its button. It stays null when the item has no
	 * options.
	 */
	private SparseArray<RadioButton> mOptionsArray;
	private TextView mLableName;
	private RadioGroup mRadioGroup;
	
	public DocumentRadioView(Activity context,DocumentFormItem obj,boolean isFirstItem) {
		super(context, obj);
		if (isFirstItem) {
			mVerPadding = 0;
		}
		mInflater = LayoutInflater.from(getContext());
		mLayoutView = mInflater.inflate(R.layout.component_wgt_dcmt_radio_layout, this);
		
		mLableName = (TextView) mLayoutView.findViewById(R.id.label_name);
		mRadioGroup = (RadioGroup) mLayoutView.findViewById(R.id.radioGroup);
		
		mLableName.setText(mObj.getName());
		
		// The item's current value preselects the option with the same id.
		String groupId = mObj.getValue();
		List<DocumentFormItem.OptionItem> optionArray = mObj.getOptions();
		if(!UtilsCollections.isEmpty(optionArray)){
			mOptionsArray = new SparseArray<RadioButton>();
			for(int i = 0,size = optionArray.size(); i < size; i++){
				DocumentFormItem.OptionItem optionItem = optionArray.get(i);
				RadioButton radioButton = (RadioButton)mInflater.inflate(R.layout.component_wgt_dcmt_radiobutton_layout, null);
				// Setting the id to the index lets the checked-change listener use checkedId
				// directly as the key into mOptionsArray.
				radioButton.setId(i);
				radioButton.setText(optionItem.mName);
				radioButton.setTag(optionItem.mId);
				// This runs before the group listener is attached, so the initial check does not
				// call setValue. The item already holds that id anyway.
				if(optionItem.mId.equals(groupId)){
					radioButton.setChecked(true);
				} else{
					radioButton.setChecked(false);
					
				}
				mRadioGroup.addView(radioButton);
				// Adds a 25dp bottom margin to every button but the last. The params exist because
				// addView assigned them.
				if(i < (optionArray.size()-1)){
					RadioGroup.LayoutParams radioParam = (RadioGroup.LayoutParams)radioButton.getLayoutParams();
					radioParam.bottomMargin = UtilsScreen.dp2px(context, 25);
					radioButton.setLayoutParams(radioParam);
				}
				mOptionsArray.put(i, radioButton);
			}
		}
		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// checkedId is -1 after clearCheck()
				RadioButton radioBtn = mOptionsArray == null ? null : mOptionsArray.get(checkedId);
				String str = radioBtn == null ? null : (String) radioBtn.getTag();
				// A null id clears the stored answer, so a required question then makes getValue
				// return null.
				mObj.setValue(str);
				
			}
			
		});
		if(mObj.isReadOnly()){
			mRadioGroup.setEnabled(false);
			for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
				mRadioGroup.getChildAt(i).setEnabled(false);
			}
		}
		mOwnerActivity = context;
		if (mObj instanceof DocumentFormItem) {
			DocumentFormItem item = mObj;
			final String sActionCode = item.getActionCode();
			if (!TextUtils.isEmpty(sActionCode)) {
				setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						NaviTreecodeJump.jumpByTreecode(mOwnerActivity, sActionCode);

					}
				});
			}

			int intBgColor = item.getBgColor();
			if (mLayoutView != null) {
				mLayoutView.setBackgroundColor(intBgColor);
				int horPadding = UtilsScreen.dip2pix(getContext(), mHorPadding);
				int verPadding = UtilsScreen.dip2pix(getContext(), mVerPadding);
				int type = item.getType();
				switch (type) {
				case DocumentFormItem.TYPE_LABEL:
					setPadding(horPadding, 0, horPadding, verPadding);
					break;
				case DocumentFormItem.TYPE_IMAGE:
					// an image item leaves the padding unchanged
					break;
				default:
					setPadding(horPadding, 0, horPadding, verPadding);
					break;
				}	
			}
		}
	}
	
	@Override
	protected JSONObject getValue() {
		JSONObject jsonObject = new JSONObject();
		

		try {
			String gId = mObj.getValue();
			
			// A required question with no answer returns null. An optional one with no answer
			// still returns JSON whose itemoptions holds a single empty object.
			if(isRequired() && TextUtils.isEmpty(gId)) {
				return null;
			}
			
			
			JSONArray jsonArray = new JSONArray();
			JSONObject radioObj = new JSONObject();
			// Takes the first option whose id matches the stored value and stops there.
			for(int i = 0; i < mObj.getOptions().size(); i++){
				DocumentFormItem.OptionItem optionItem = mObj.getOptions().get(i);
				if(optionItem.mId.equals(gId)){					
					radioObj.put("itemkey", gId);
					radioObj.put("itemname", optionItem.mName);
					radioObj.put("itemdesc", optionItem.mDesc);
					radioObj.put("itemvalue", gId);
					break;
				}
			}
			jsonArray.put(radioObj);
			jsonObject.put("itemkey",  mObj.getKey());
			jsonObject.put("itemname", mObj.getName());
			jsonObject.put("itemtype",mObj.getTypeString(mObj.getType()));
			jsonObject.put("itemdatatype",mObj.getDataTypeString(mObj.getDatatype()));
			jsonObject.put("itemoptions", jsonArray);
			
		} catch (JSONException e) {
			WinLog.e(e);
		}
		
		return jsonObject;
	}

	@Override
	protected void setValue(JSONObject obj) {
		JSONArray groups;
		// Only the first entry's itemvalue is used. Checking the matching button fires the group
		// listener, which also stores the id in the form item.
		groups = obj.optJSONArray("itemoptions");
		if(groups != null && groups.length()> 0){
			try {
				JSONObject jsonObject= groups.getJSONObject(0);
				if(jsonObject != null){
					String gId = jsonObject.optString("itemvalue");
					for(int i = 0,size = mOptionsArray.size(); i < size; i++){
						RadioButton radioButton = mOptionsArray.get(i);
						if(((String)radioButton.getTag()).equals(gId)){
							radioButton.setChecked(true);
							break;
						}
					}
				}
				
			} catch (JSONException e) {
				WinLog.e(e);
			}
		}
	}

	@Override
	protected boolean isRequired() {
		return mObj.getRequired();
	}

	@Override
	protected void clearValue() {
		// The group listener then receives -1, finds no button and sets the item's value to null.
		mRadioGroup.clearCheck();
	}

	/**
	 * Empty because the constructor inflates and binds the views itself.
	 */
	@Override
	protected void initView() {
		
	}

	@Override
	protected String getQuestionLable() {
		// Returns the item name shown in the label.
		return mLableName.getText().toString();
	}

}
