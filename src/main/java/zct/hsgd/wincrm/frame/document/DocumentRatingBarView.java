/*
 * Shows a rating question with a WinRatingBar and keeps the chosen rating as a string in the form
 * item's value. The rating listener writes that value, and getValue reports it with the item's
 * key, name and types. setValue restores the rating from "itemvalue", and can also make a bar in
 * mOptionsArray read-only when an option tag matches. The constructor calls initView first and
 * then applies the action-code click, the background colour and the padding.
 */
package zct.hsgd.wincrm.frame.document;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winratingbar.WinRatingBar;
import zct.hsgd.wincrm.R;

public class DocumentRatingBarView extends
		DocumentBaseView<DocumentFormItem> {
	protected LayoutInflater mInflater;
	protected View mLayoutView;
	protected int mVerPadding = 0;
	private int mHorPadding = 0;
	protected Activity mOwnerActivity;
	protected SparseArray<RatingBar> mOptionsArray;
	private TextView mLableName;
	private WinRatingBar mRatingBar;

	public DocumentRatingBarView(Activity context, DocumentFormItem obj, boolean isFirstItem) {
		super(context, obj);
		initView();
		if (isFirstItem) {
			mVerPadding = 0;
		}
		mOwnerActivity = context;
		if (mObj instanceof DocumentFormItem) {
			DocumentFormItem item = mObj;
			final String sActionCode = item.getActionCode();
			if (!TextUtils.isEmpty(sActionCode)) {
				setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						NaviTreecodeJump.jumpByTreecode(mOwnerActivity,
								sActionCode);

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
	protected void initView() {
		mInflater = LayoutInflater.from(getContext());
		mLayoutView = mInflater.inflate(R.layout.component_wgt_dcmt_rating_bar_layout, this);

		mLableName = (TextView) mLayoutView.findViewById(R.id.labelNameTV);
		mRatingBar = (WinRatingBar) mLayoutView.findViewById(R.id.ratingbarId);
		
		mLableName.setText(mObj.getName());
		mRatingBar.setOnRatingChangeListener(new WinRatingBar.OnRatingChangeListener() {
			
			@Override
			public void onChange(float star, int item) {
				// Shows the integer part of star and stores star's string form, so 3.0 becomes
				// "3.0". A rating of 0 stores null, so a required item then makes getValue return
				// null.
				mRatingBar.setRating((int)star);
				String value = star==0? null : "" + star;
				mObj.setValue(value);
			}
			
		});
		
	}

	@Override
	protected JSONObject getValue() {
		JSONObject jsonObject = new JSONObject();
		try {
			String gId = mObj.getValue();
			// A required item with no rating returns null instead of JSON.
			if (isRequired() && TextUtils.isEmpty(gId)) {
				return null;
			}
			jsonObject.put("itemkey", mObj.getKey());
			jsonObject.put("itemvalue", gId);
			jsonObject.put("itemname", mObj.getName());
			jsonObject.put("itemtype", mObj.getTypeString(mObj.getType()));
			jsonObject.put("itemdatatype",mObj.getDataTypeString(mObj.getDatatype()));
		} catch (JSONException e) {
			WinLog.e(e);
		}

		return jsonObject;
	}

	@Override
	protected void setValue(JSONObject obj) {
		JSONArray groups;
		// Restores the rating first, whatever itemoptions holds. A missing key gives an empty
		// string, which setRatingValue ignores.
		setRatingValue(obj.optString("itemvalue"));
		groups = obj.optJSONArray("itemoptions");
		if(groups != null && groups.length()> 0){
			try {
				JSONObject jsonObject = groups.getJSONObject(0);
				if(jsonObject != null){
					String gId = jsonObject.optString("itemvalue");
					// A null mOptionsArray gives a size of 0, so the loop is skipped.
					for(int i = 0,size = mOptionsArray == null ? 0 : mOptionsArray.size(); i < size; i++){
						RatingBar radioButton = mOptionsArray.get(i);
						// The tag is compared as the option value; a match makes that bar
						// read-only.
						if(((String)radioButton.getTag()).equals(gId)){
							radioButton.setIsIndicator(true);
							break;
						}
					}
				}
				
			} catch (JSONException e) {
				WinLog.e(e);
			}
		}
	}

	/**
	 * Parses the value, shows its integer part and keeps the original text: "3.5" shows 3 and
	 * stores "3.5". Text that does not parse is logged, and neither the bar nor the item is
	 * changed, because parseFloat throws first.
	 */
	private void setRatingValue(String value) {
		if (TextUtils.isEmpty(value)) {
			return;
		}
		try {
			mRatingBar.setRating((int) Float.parseFloat(value));
			mObj.setValue(value);
		} catch (NumberFormatException e) {
			WinLog.e(e);
		}
	}

	@Override
	protected boolean isRequired() {
		return mObj.getRequired();
	}

	@Override
	protected String getQuestionLable() {
		return mLableName.getText().toString();
	}

	/**
	 * Does nothing, so the rating and the stored value stay as they are.
	 */
	@Override
	protected void clearValue() {
	}


}
