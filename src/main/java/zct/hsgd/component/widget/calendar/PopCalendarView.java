/*
 * A full-screen popup around a WinCalendarView with cancel and OK buttons. Building it also shows
 * it over the activity's decor view. Each day click stores that day's date string. OK passes the
 * last stored string to the listener and dismisses the popup; cancel only dismisses. Because the
 * popup appears during construction, setCheckListener has to be called before the user presses OK.
 */
package zct.hsgd.component.widget.calendar;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import zct.hsgd.component.widget.R;

public class PopCalendarView extends PopupWindow implements View.OnClickListener 
{

    private Activity mActivity;
    private WinCalendarView mCalendarView;
    /**
     * Stays null until a day is clicked, so pressing OK first reports null.
     */
    private String mCheckDate;
    private ICalendarCheckListener mCheckListener;

	public PopCalendarView(Activity context) 
    {
    	mActivity = context;
    	View view = View.inflate(mActivity, R.layout.wgt_pop_calendar_picker, null);
    	mCalendarView = (WinCalendarView) view.findViewById(R.id.calendarView);
    	view.findViewById(R.id.calendar_cancel).setOnClickListener(this);
    	view.findViewById(R.id.calendar_ok).setOnClickListener(this);
        
    	mCalendarView.setWeekDayVisibility(View.GONE);
    	mCalendarView.setCalendarScrollable(false);
    	setContentView(view);
    	view.startAnimation(AnimationUtils.loadAnimation(mActivity,
                R.anim.component_popup_fade_ins));
    	view.startAnimation(AnimationUtils.loadAnimation(mActivity,
                R.anim.component_push_bottom_in_photo));
    	
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// A non-null background, together with the focusable and outside-touchable settings in
		// show, lets touches outside the content dismiss the popup.
		setBackgroundDrawable(new BitmapDrawable());
		
		show(mActivity.getWindow().getDecorView());
		
		mCalendarView.setOnDayClickedListener(new WinCalendarView.IOnDayClickedListener() {
			
			@Override
			public void onDayClicked(String date) {
			
				mCheckDate = date;
			}
		});
	}

	public void setCheckListener(ICalendarCheckListener l)
	{
		mCheckListener = l;
	}
	
	private void show(View parent)
	{
		setFocusable(true);
		setOutsideTouchable(true);
		// Showing is skipped while the activity is finishing, because its window can no longer
		// host the popup.
		if (!mActivity.isFinishing()) {
			showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
			update();
		}
	}

	@Override
	public void onClick(View v) 
	{
		if(v.getId()==R.id.calendar_cancel)
		{
			dismiss();
		}
		else if(v.getId()==R.id.calendar_ok)
		{
			if(mCheckListener != null)
			{
				// Runs even when mCheckDate is still null because no day was picked.
				mCheckListener.checkDate(mCheckDate);
			}
			
			dismiss();
		}
	}
}
