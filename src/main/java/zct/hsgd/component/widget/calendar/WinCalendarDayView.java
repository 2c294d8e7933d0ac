/*
 * One cell of the calendar grid. It shows a day number and up to two icons, and restyles itself
 * from a set of DayFlag values. Its child views are looked up in onFinishInflate, so it must be
 * inflated from a layout that has those ids before setDate or lsetFlag is called. lsetFlag
 * replaces the whole flag set and redraws. draw chooses the background, text colour and icons, and
 * SELECTED overrides all other styling. getDateStr gives the same zero-padded year-month-day form
 * that WinCalendarMainView uses to match its date lists.
 */
package zct.hsgd.component.widget.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import zct.hsgd.component.widget.R;
import zct.hsgd.winbase.utils.UtilsDate;

@SuppressLint("ViewConstructor")
public class WinCalendarDayView extends RelativeLayout{
	private static final int DAY_SELECTED_COLOR = -1;
	private static final int CURR_DAY_BG = R.drawable.widget_shape_bg_cldr_today;
	private static final int LOG_SELECTED_BG  = R.drawable.widget_shape_bg_cldr_log_sct;
	private static final int VIA_SELECTED_BG  = R.drawable.widget_shape_bg_cldr_vacc_sct;

    private static final int HAS_LOG_ONLY_ICO     = R.drawable.widget_shape_bg_ic_cldr_only_has_log;
    private static final int HAS_VACCINE_ONLY_ICO = R.drawable.widget_shape_bg_ic_cldr_only_has_vacc;
    private static final int HAS_VACCINE_FUTURE_ICO = R.drawable.widget_img_ic_cldr_has_vacc_future;
	private static final int WEEK_DAY_COLOR = Color.parseColor("#666666");
	private static final int DAY_COLOR = Color.parseColor("#666666");
	private static final int OUT_MONTH_DAY_COLOR = Color.parseColor("#BBBBBB");
	private static final int FUTURE_VACCINE_DAY_COLOR = Color.parseColor("#ff0000");
	
	private LinearLayout mImgContainer;
	private TextView mTextView;
	private ImageView mImgView0;
	private ImageView mImgView1;
	/**
	 * Month is kept exactly as passed in; WinCalendarMainView passes it 1-based.
	 */
	private int mTheYear = 0;
	private int mTheMonth = 0;
	private int mTheDay = 0 ;
	
	public static enum DayFlag {
		LOG,
		VACCINE,
		TODAY,
		SELECTED,
		PREMONTH,
		NEXTMONTH,
		WEEKEND,
	}
	
	/**
	 * A set, so repeated flags in one call collapse to one.
	 */
	private Set<DayFlag> mFlags = new HashSet<WinCalendarDayView.DayFlag>();

	public WinCalendarDayView(Context context)
	{
		super(context);
	}
	
	public WinCalendarDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
	
	@Override
	protected void onFinishInflate() {
	    super.onFinishInflate();
	    
	    mTextView = (TextView) findViewById(R.id.win_calendar_day_tv);
	    mImgContainer = (LinearLayout) findViewById(R.id.win_calendar_day_img_ll);
	    mImgView0 = (ImageView) findViewById(R.id.win_calendar_day_img_1);
	    mImgView1 = (ImageView) findViewById(R.id.win_calendar_day_img_2);
	}
	
	public void setDate(int year, int month, int day)
	{
		mTheYear = year;
		mTheMonth = month;
		mTheDay = day;		
		mTextView.setText(Integer.toString(mTheDay));
	}
	
	/**
	 * A null array, or an empty one, clears all flags and draws a plain day.
	 */
	public void lsetFlag(DayFlag... flags) {
		mFlags.clear();
		if (flags != null) {
			for (DayFlag flag : flags) {
				mFlags.add(flag);
			}
		}
		draw();
	}

	public int getYear() {
		return mTheYear;
	}

	public int getMonth() {
		return mTheMonth;
	}

	public int getDay() {
		return mTheDay;
	}
	
	public boolean containsFlag(DayFlag flag) {
		return mFlags.contains(flag);
	}
	
	private void draw() {
		if (mFlags.contains(DayFlag.SELECTED)) {
			if (mFlags.contains(DayFlag.LOG)) 
			{
				this.setBackgroundResource(LOG_SELECTED_BG);
			}
			else if (mFlags.contains(DayFlag.VACCINE)) 
			{
				this.setBackgroundResource(VIA_SELECTED_BG);
			}
			else {
				// A selected day with neither log nor vaccine still uses the log-selected
				// background; icons are hidden whenever the day is selected.
				this.setBackgroundResource(LOG_SELECTED_BG);
			}						
			mTextView.setTextColor(DAY_SELECTED_COLOR);			
			mImgContainer.setVisibility(View.GONE);
		}
		else {
		    
		    // Cells are redrawn in place, so a background left from an earlier SELECTED or TODAY
		    // state has to be cleared first.
		    this.setBackgroundColor(Color.TRANSPARENT);
		    
			// Out-of-month grey takes precedence over the weekend and normal colours.
			if (mFlags.contains(DayFlag.PREMONTH) || mFlags.contains(DayFlag.NEXTMONTH)) {
				mTextView.setTextColor(OUT_MONTH_DAY_COLOR);
			}
			else {
				if (mFlags.contains(DayFlag.WEEKEND)) {
					mTextView.setTextColor(WEEK_DAY_COLOR);
				}
				else {
					mTextView.setTextColor(DAY_COLOR);
				}
			}
			
			if (mFlags.contains(DayFlag.LOG) && mFlags.contains(DayFlag.VACCINE)) {
				setIco(HAS_LOG_ONLY_ICO, HAS_VACCINE_ONLY_ICO);
			}
			else if (mFlags.contains(DayFlag.LOG)) {
				setIco(HAS_LOG_ONLY_ICO, -1);
			}
			else if (mFlags.contains(DayFlag.VACCINE)) {
			    // A vaccine day after today gets its own icon and red text, which replaces any
			    // colour set above, including out-of-month grey.
			    if (UtilsDate.isAfterToday(mTheYear, mTheMonth, mTheDay)) {
	                setIco(HAS_VACCINE_FUTURE_ICO, -1);
	                mTextView.setTextColor(FUTURE_VACCINE_DAY_COLOR);
			    }
			    else {
			        setIco(HAS_VACCINE_ONLY_ICO, -1);
			    }
			}
			else {
				mImgContainer.setVisibility(View.GONE);
			}
			
			// Applied last, so today's background replaces the transparent one, but only when the
			// day is not selected.
			if (mFlags.contains(DayFlag.TODAY))
			{
				this.setBackgroundResource(CURR_DAY_BG);
			}
		}
	}
	
	public boolean isPreMonthDay()
	{
		return mFlags.contains(DayFlag.PREMONTH);
	}
	
	public boolean isNextMonthDay()
	{
		return mFlags.contains(DayFlag.NEXTMONTH);
	}

	private void setIco(int main, int secd) {
		
		// -1 means no second icon, so that slot is hidden.
		if (secd == -1) {
			mImgView1.setVisibility(View.GONE);
		} else {
			mImgView1.setImageResource(secd);
			mImgView1.setVisibility(View.VISIBLE);
		}
		
		mImgView0.setImageResource(main);
		
		mImgContainer.setVisibility(View.VISIBLE);
	}
	
	public String getDateStr() {
	    
		// Single-digit parts get a leading zero: month 3 and day 5 give "...-03-05".
		return mTheYear + "-" 
				+ (mTheMonth >= 10 ? mTheMonth : ("0" + mTheMonth)) + "-"
					+ (mTheDay >= 10 ? mTheDay : ("0" + mTheDay));
	}
}
