/*
 * Tracks whether the app is inside an active session and decides when a start counts as a new
 * session. sessionOnStart and sessionOnStop feed events into the inner state machine. A stop
 * starts a 10-second test timer; if that fires, a second timer of mTimeOutSeconds follows, and a
 * start arriving after both have fired is reported as a new session. Both timers run on one daemon
 * Timer thread and feed their timeouts into the same machine. mTimerTask holds the single pending
 * task, which is cancelled when a start arrives while a timer is still pending.
 */
package zct.hsgd.winstat;

import java.util.Timer;
import java.util.TimerTask;

import zct.hsgd.winbase.winlog.WinLog;

public class WinStatSession {
    public boolean mIsTimeOut = false;
    /**
     * With the default of 600 the count timer waits 600 * 1000 = 600,000 ms. A new session
     * therefore needs at least 10 s + 600 s = 610 s between a stop and the next start.
     */
    public int mTimeOutSeconds = 600;
    private SessionStateMachine mSessionStateMachine;
    private static WinStatSession sInstance;
    private TimerTask mTimerTask;
    private Timer mTimer;
	private WinLog mLogWrapper; 
	 
    private WinStatSession() {
    	mSessionStateMachine = new SessionStateMachine();
    	// true makes the timer thread a daemon, so it does not keep the process alive.
    	mTimer = new Timer(true);
    	initLog();
    }
    
    /**
     * The instance is created lazily on the first call and reused afterwards.
     */
    static WinStatSession getInstance() {
    	if(sInstance == null) {
    		sInstance = new WinStatSession();
    	}
    	return sInstance;
    }
    
    public void initLog() {
    	mLogWrapper = new WinLog();
    }
    
    
    private class SessionStateMachine {
    	public static final int STATE_ACTIVE = 0;
    	public static final int STATE_NOACTIVE_TEST_RUNNING = 1;
    	public static final int STATE_NOACTIVE_COUNT_RUNNING = 2;
    	public static final int STATE_NOACTIVE_TIMEOUT = 3;
    	
    	public static final int EVENT_SESSION_START = 0;
    	public static final int EVENT_SESSION_STOP = 1;
    	public static final int EVENT_TEST_CLOCK_TIMEOUT = 2;
    	public static final int EVENT_COUNTER_CLOCK_TIMEOUT = 3;
    	
    	private int mState;
    	/**
    	 * The state before the latest event; isNewSession compares it with the current state.
    	 */
    	private int mPreState;
    	
    	public SessionStateMachine() {
    		mState = STATE_ACTIVE;
    		mPreState = STATE_ACTIVE;
    	}
    	
    	public synchronized void onEvent(int event) {
    		// The previous state is recorded even when the event changes nothing. Trace: from
    		// TIMEOUT, a start gives pre TIMEOUT and state ACTIVE, so isNewSession is true; a
    		// second start gives pre ACTIVE, so it is false.
    		mPreState = mState;
    		switch(mState) {
    		case STATE_ACTIVE:
    			stateActiveOnEvnet(event);
    			break;
    			
    		case STATE_NOACTIVE_TEST_RUNNING:
    			stateTestRuningOnEvent(event);
    			break;
    			
    		case STATE_NOACTIVE_COUNT_RUNNING:
    			stateCountRuningOnEvent(event);
    			break;
    			
    		case STATE_NOACTIVE_TIMEOUT:
    			stateNoActiveOnEvent(event);
    			break;
    		
    		default:
    			break;
    		}
    	}
    	    	
    	/**
    	 * While active, only a stop changes state; starts and late timer events are ignored.
    	 */
    	public void stateActiveOnEvnet(int event) {
    		switch(event) {
    		case EVENT_SESSION_START:
    			break;
    			
    		case EVENT_SESSION_STOP:
    			mState = STATE_NOACTIVE_TEST_RUNNING;
    			startTestClock();
    			break;
    		}
    	}

    	public void stateTestRuningOnEvent(int event) {
    		switch(event) {
    		case EVENT_SESSION_START:
    			// A start inside the 10-second window cancels the test timer and returns to active
    			// without a new session.
    			mState = STATE_ACTIVE;
    			cacelTimeTask();
    			break;
    			
    		case EVENT_SESSION_STOP:
    			break;
    			
    		case EVENT_TEST_CLOCK_TIMEOUT:
    			// The test timer fired, so the count timer is chained and replaces mTimerTask.
    			mState = STATE_NOACTIVE_COUNT_RUNNING;
    			startCountClock();
    			break;
    			
    		case EVENT_COUNTER_CLOCK_TIMEOUT:
    			break;
    			
    		default:
    				break;
    		}
    	}
    	
    	public void stateCountRuningOnEvent(int event) {
    		switch(event) {
    		case EVENT_SESSION_START:
    			mState = STATE_ACTIVE;
    			cacelTimeTask();
    			break;
    			
    		case EVENT_SESSION_STOP:
    		case EVENT_TEST_CLOCK_TIMEOUT:
    			break;
    			
    		case EVENT_COUNTER_CLOCK_TIMEOUT:
    			mState = STATE_NOACTIVE_TIMEOUT;
    			// The task has already run; this call only clears the reference.
    			cacelTimeTask();
    			break;
    			
    		default:
    				break;
    		}

    	}
    	
    	public void stateNoActiveOnEvent(int event) {
    		switch(event) {
    		case EVENT_SESSION_START:
    			// Leaves mPreState as TIMEOUT, which isNewSession reports as a new session.
    			mState = STATE_ACTIVE;
    			break;
    		}
    	}
    	
    	public boolean isNewSession() {
    		return (mState == STATE_ACTIVE && mPreState == STATE_NOACTIVE_TIMEOUT);
    	}
    }
    
    public boolean sessionOnStart() {
    	// Locks the machine, which is the same lock its synchronized onEvent takes, so no timer
    	// event can land between the transition and the isNewSession read.
    	synchronized (mSessionStateMachine) {
    		mSessionStateMachine.onEvent(SessionStateMachine.EVENT_SESSION_START);
    		return mSessionStateMachine.isNewSession();
    	}
    }
    
    public void sessionOnStop() {
    	mSessionStateMachine.onEvent(SessionStateMachine.EVENT_SESSION_STOP);
    }
    
    public void cacelTimeTask() {
    	if(mTimerTask != null) {
    		// Cancelling stops a pending run; clearing the field lets the next timer be stored.
    		mTimerTask.cancel();
    		mTimerTask = null;
    	}
    }
    
    private void startCountClock() {
    	// Timer callbacks run on the timer thread and change the state under the state machine's lock.
    	mTimerTask = new TimerTask() {
			@Override
			public void run() {
	    		mSessionStateMachine.onEvent(SessionStateMachine.EVENT_COUNTER_CLOCK_TIMEOUT);
			}
		};
		
		// The delay is in milliseconds, so the seconds setting is multiplied by 1000.
		mTimer.schedule(mTimerTask, mTimeOutSeconds * 1000);
    }
    
    private void startTestClock() {
    	mTimerTask = new TimerTask() {
			@Override
			public void run() {
	    		mSessionStateMachine.onEvent(SessionStateMachine.EVENT_TEST_CLOCK_TIMEOUT);
			}
		};
		
		//不到10秒钟就退出认为只是简单查看，不计入会话
		mTimer.schedule(mTimerTask, 10000L);    	
    }
}
