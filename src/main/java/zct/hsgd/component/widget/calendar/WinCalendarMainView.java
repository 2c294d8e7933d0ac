/*
 * Shows one month as a grid of day cells. init builds six rows of seven cells once, and every
 * later data or selection change calls updDayItems to redraw. updDayItems relabels the cells from
 * the Monday on or before the 1st of mCalendar's month through the Sunday on or after its last
 * day. It flags each cell (log, vaccine, today, selected, weekend, other month) and hides rows
 * past the end. getStartCalendar and getEndCalendar also store the visible range as strings, which
 * addLogDate checks against. Cell touches go to the listener given at construction.
 */
package zct.hsgd.component.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import zct.hsgd.component.widget.R;
import zct.hsgd.component.widget.calendar.WinCalendarDayView.DayFlag;
import zct.hsgd.component.widget.calendar.WinCalendarView.Ymd;
import zct.hsgd.winbase.utils.UtilsDate;

public class WinCalendarMainView extends LinearLayout {

	/**
	 * Six rows suffice for the longest case: six leading days plus a 31-day month is 37 cells,
	 * which needs six rows.
	 */
	private static final int DAY_ROWS = 6;

    /**
     * getStartCalendar subtracts this from DAY_OF_WEEK, so the grid's first column is Monday.
     */
    private static final int FIRST_DAY_OF_WEEK = Calendar.MONDAY;

    /**
     * Visible range as produced by UtilsDate.getyyyyMMdd, rewritten whenever the start or end
     * calendar is computed.
     */
    private String mStartDate;
    private String mEndDate;

	private Calendar mCalendar;
	/**
	 * Matched in getDayFlags against getDateStr output, so entries must use the same zero-padded
	 * year-month-day form.
	 */
	private List<String> mLogDates = null;
	private List<String> mVaccineDates = null;
    private Ymd mToday = null;
	private Ymd mSelDay = null;

	private Context mContext;

    private LayoutInflater mInflater;

    private IWinCalendarDayTouchListener mTouch;

	/**
	 * The year and month of c choose the displayed month. The listener is called on every cell
	 * touch, so it must not be null.
	 */
	public WinCalendarMainView(Context context, Calendar c, Ymd today, IWinCalendarDayTouchListener listener) {
		super(context);
		mContext = context;
		mCalendar = c;
		mToday = today;
		mTouch = listener;

		mLogDates = new ArrayList<String>();
		mVaccineDates = new ArrayList<String>();

		init();
	}

    private WinCalendarMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	private void init() {

        mInflater = LayoutInflater.from(mContext);

		setOrientation(LinearLayout.VERTICAL);
		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// Zero width with weight 1 splits each row evenly among its seven cells.
		LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
		lllp.setMargins(7, 7, 7, 7);
		for (int i = 1; i <= DAY_ROWS; i++) {
		    
			// The starting height of 35 stays until resetWidth sets a new one.
			LinearLayout ll = createLayout(LinearLayout.HORIZONTAL, LayoutParams.MATCH_PARENT, 35);
			int count = getChildCount();
			addView(ll, count);
			
			for (int j = 1; j <= 7; j++) {
				WinCalendarDayView dv = getDayItem();
				ll.addView(dv, lllp);
			}
		}

        // This first fill also sets mStartDate and mEndDate, which addLogDate depends on.
        updDayItems();
	}

	/**
	 * Replaces the whole list; null leaves it empty.
	 */
	public void setLogDates (Collection<String> dates) {
		mLogDates.clear();
		if (dates != null) {
			mLogDates.addAll(dates);
		}
		updDayItems();
	}
	
	/**
	 * Duplicates and dates outside the currently shown range are ignored, and nothing is redrawn
	 * for them.
	 */
	public void addLogDate(String date) {

	  if (mLogDates.contains(date)) 
	  {
	      return;
	  }
	  
	  if(!UtilsDate.isDateIn(date, mStartDate, mEndDate))
	  {
	      return;
	  }
	  
		mLogDates.add(date);
		updDayItems();
	}

    public void setVaccineDates (Collection<String> dates) {
        mVaccineDates.clear();
        if (dates != null) {
            mVaccineDates.addAll(dates);
        }
        updDayItems();
    }

	/**
	 * Keeps the selection only if the grid shows it: inside the month, among the previous month's
	 * days at the top, or among the next month's days at the bottom; otherwise it is cleared. For
	 * June 2021 the grid runs May 31 to July 4, so May 31 stays selected and May 30 is dropped.
	 */
	public void lsetSelectedDay(Ymd y) {
		mSelDay = y;
		if (mSelDay == null) {
			updDayItems();
			return;
		}
		if (mCalendar.get(Calendar.YEAR) == mSelDay.year 
				&& (mCalendar.get(Calendar.MONTH) + 1 == mSelDay.month)
				) 
		{
			updDayItems();
		}
		else {
            Calendar start = getStartCalendar();        
    		if (start.get(Calendar.YEAR) == mSelDay.year 
    				&& (start.get(Calendar.MONTH) + 1 == mSelDay.month)
    				&& mSelDay.day >= start.get(Calendar.DATE)
    				) 
    		{
    			updDayItems();
    			return;
    		}
    		
    		Calendar end = getEndCalendar();    		
    		if (end.get(Calendar.YEAR) == mSelDay.year 
                && (end.get(Calendar.MONTH) + 1 == mSelDay.month)
                && mSelDay.day <= end.get(Calendar.DATE)
                ) 
            {
                updDayItems();
                return;
            }
    		
    		mSelDay = null;
    		updDayItems();
		}
	}

	/**
	 * Row height is width / 7, so cells come out about square; a width of 700 gives rows 100 high.
	 */
	public void resetWidth(int width) {
		int h = width / 7;

		// The cast relies on init having set LinearLayout.LayoutParams on this view.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.getLayoutParams();
		layoutParams.width = width;
		this.setLayoutParams(layoutParams);
		
        for (int i = 0; i < DAY_ROWS; i++) 
        {
			LinearLayout rl = (LinearLayout) getChildAt(i);
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)rl.getLayoutParams();
			lp.height = h;
			rl.setLayoutParams(lp);
		}
	}
	
	private LinearLayout createLayout(int orientation, int w, int h) {
		LinearLayout rl = new LinearLayout(mContext);
		rl.setLayoutParams(new LinearLayout.LayoutParams(w, h));
		rl.setOrientation(orientation);
		return rl;
	}
	
	private WinCalendarDayView getDayItem() {
        // Inflated without a parent; the row's addView supplies the layout params.
        WinCalendarDayView view = (WinCalendarDayView)mInflater.inflate(R.layout.component_wgt_cldr_day_layout, null);
	    view.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) 
            {
                return mTouch.onTouch(v, event);
            }
        });
	    
	    return view;
	}

	/**
	 * Walks the cells in order, advancing start one day per cell until it reaches the end date. It
	 * then stops and hides the remaining rows. June 2021 needs May 31 to July 4, which is 35 days
	 * or five rows, so the sixth row is hidden.
	 */
	private void updDayItems() {
		
		Calendar start = getStartCalendar();
		Calendar end = getEndCalendar();
		int endYear = end.get(Calendar.YEAR);
		int endMonth = end.get(Calendar.MONTH) + 1;
		int endDay = end.get(Calendar.DATE);
		
		boolean bEnd = false;
		for (int i = 0; i < DAY_ROWS; i++) {
			LinearLayout ll = (LinearLayout) getChildAt(i);
			// Reshown first because an earlier, shorter month may have hidden this row.
			ll.setVisibility(View.VISIBLE);
			for (int j = 0; j < 7; j++) {
				
				WinCalendarDayView dv = (WinCalendarDayView) ll.getChildAt(j);

				int y = start.get(Calendar.YEAR);
				int m = start.get(Calendar.MONTH) + 1;
				int d = start.get(Calendar.DATE);

				dv.setDate(y, m, d);
				dv.lsetFlag(getDayFlags(dv, y, m, d, start.get(Calendar.DAY_OF_WEEK)));
				
				if(y == endYear
					&& m == endMonth
					&& d == endDay)
				{
					bEnd = true;
					break;
				}
				start.add(Calendar.DATE, 1);
			}
			
			if(bEnd)
			{
			    for(int k=i+1; k<DAY_ROWS; ++k)
			    {
			        ll = (LinearLayout) getChildAt(k);
			        ll.setVisibility(View.GONE);
			    }
			    
				break;
			}
		}
	}

	public String getSelectedDay() {
		return mSelDay != null ? getDateStr(mSelDay.year, mSelDay.month, mSelDay.day) : null;
	}
	
	/**
	 * Days in the displayed month get no month flag. A different year counts as the previous or
	 * next month by comparing years, so late-December days shown before a January grid get
	 * PREMONTH.
	 */
	public DayFlag[] getDayFlags(WinCalendarDayView dv, int year, int month, int day, int weekDay) {
	    String dateStr = getDateStr(year, month, day);
		List<DayFlag> flags = new ArrayList<DayFlag>();
		
		if (mLogDates.contains(dateStr)) 
		{
			flags.add(DayFlag.LOG);
		}
		
		if (mVaccineDates.contains(dateStr)) 
        {
            flags.add(DayFlag.VACCINE);
        }
		
		if(mToday != null  
				&& year == mToday.year 
				&& month == mToday.month
				&& day == mToday.day) 
		{
			flags.add(DayFlag.TODAY);
		}
		
		if (mSelDay != null 
				&& year == mSelDay.year 
				&& month == mSelDay.month 
				&& day == mSelDay.day) 
		{
			flags.add(DayFlag.SELECTED);
		}
		
		if (weekDay == Calendar.SUNDAY || weekDay == Calendar.SATURDAY) {
			flags.add(DayFlag.WEEKEND);
		}
		
        if (mCalendar.get(Calendar.YEAR) == year) {
            
            if(month > mCalendar.get(Calendar.MONTH) + 1)
            {
                flags.add(DayFlag.NEXTMONTH);
            }
            else if(month < mCalendar.get(Calendar.MONTH) + 1)
            {
                flags.add(DayFlag.PREMONTH);
            }
        }
        else if(mCalendar.get(Calendar.YEAR) > year )
        {
            flags.add(DayFlag.PREMONTH);
        }
        else {
            flags.add(DayFlag.NEXTMONTH);
        }

        DayFlag[] fls = new DayFlag[flags.size()];
        return flags.toArray(fls);
	}

	/**
	 * Pads month and day to two digits, e.g. (2021, 6, 5) gives "2021-06-05".
	 */
	private String getDateStr(int year, int month, int day) {
		return year + "-" 
				+ (month >= 10 ? month : ("0" + month)) + "-"
					+ (day >= 10 ? day : ("0" + day));
	}
	
	private Calendar getStartCalendar()
    {
        Calendar start = UtilsDate.cloneCalendar(mCalendar);
        start.set(Calendar.DATE, 1);
        start.setFirstDayOfWeek(FIRST_DAY_OF_WEEK);
		// Days back to Monday: a Tuesday gives 3 - 2 = 1. Sunday gives 1 - 2 = -1, which becomes
		// 6.
		int pre = start.get(Calendar.DAY_OF_WEEK) - FIRST_DAY_OF_WEEK;
        if(pre < 0)
        {
            pre = 6;
        }
        
		start.add(Calendar.DATE, - pre);
		
		// Side effect: every grid refresh updates the stored start string.
		mStartDate = UtilsDate.getyyyyMMdd(start.getTimeInMillis());
		
		return start;
	}

    private Calendar getEndCalendar()
    {
        Calendar end = UtilsDate.cloneCalendar(mCalendar);
        
        // From the last day of the month the switch counts days forward to Sunday. Sunday adds
        // nothing and Monday adds six.
        end.set(Calendar.DATE, end.getActualMaximum(Calendar.DATE));
        end.setFirstDayOfWeek(FIRST_DAY_OF_WEEK);
        int next = 0;
        
        switch (end.get(Calendar.DAY_OF_WEEK))
        {
            case Calendar.MONDAY:
                next = 6;
                break;
            case Calendar.TUESDAY:
                next = 5;
                break;
            case Calendar.WEDNESDAY:
                next = 4;
                break;
            case Calendar.THURSDAY:
                next = 3;
                break;
            case Calendar.FRIDAY:
                next = 2;
                break;
            case Calendar.SATURDAY:
                next = 1;
                break;
            case Calendar.SUNDAY:
                break;
            default:
        }
        
        end.add(Calendar.DATE, next);
        mEndDate = UtilsDate.getyyyyMMdd(end.getTimeInMillis());
        
        return end;
        
    }
    
    /**
     * Set by the constructor's first update and refreshed on every later one.
     */
    public String getStartDate()
    {
        return mStartDate;
    }
    
    public String getEndDate()
    {
        return mEndDate;
    }
	
	public Calendar getCalendar() {
		return mCalendar;
	}

    /**
     * Receives every touch on any day cell; its return value is passed back as the touch's handled
     * result.
     */
    public interface IWinCalendarDayTouchListener
    {
        boolean onTouch(View arg0, MotionEvent arg1);
    }
}
