package zct.hsgd.winbase.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 消息通知管理类, 每个通知都需要分配一个唯一id
 */
public class WinNotificationManager {

	/**
	 * Created lazily on the first getInstance call. The method is synchronized, so threads racing
	 * on that first call still get one shared instance.
	 */
	private static WinNotificationManager sManager;

	private android.app.NotificationManager mNotificationManager;

	public synchronized static WinNotificationManager getInstance() {
		if (sManager == null) {
			sManager = new WinNotificationManager();
		}

		return sManager;
	}

	private WinNotificationManager() {
		// The application context must already be set up when getInstance is first called, because
		// the system service is looked up here.
		mNotificationManager = (android.app.NotificationManager) WinBase.getApplicationContext().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * 创建通知
	 *
	 * @param largeIcon        通知栏显示的大图标
	 * @param smallIcon        通知栏显示的小图标
	 * @param tip              通知到来时， 提示的消息
	 * @param when             设置通知到来的时间
	 * @param title            通知打开后的标题
	 * @param content          通知打开后的内容
	 * @param intent           点击通知后的响应操作
	 * @param flag             通知的标记
	 * @param defaults 通知的默认效果
	 * @return 创建的通知, 参数无效时返回null
	 */
	public Notification createNotification(Bitmap largeIcon, int smallIcon, String tip, long when, String title, String content, Intent intent, int flag, int defaults) {
		Notification notification = null;
		// A small icon of 0 or a null tip makes this return null, so callers must check the result
		// before passing it to showNotification.
		if (((0 != smallIcon) && (null != tip))) {
			NotificationCompat.Builder notifcationBuilder = new NotificationCompat.Builder(WinBase.getApplicationContext());
			notifcationBuilder.setLargeIcon(largeIcon).setSmallIcon(smallIcon);
			notifcationBuilder.setTicker(tip);

			notifcationBuilder.setAutoCancel(true).setDefaults(defaults);

			// Title and content are only set as a pair. If either one is null, neither is shown.
			if ((null != title) && (null != content)) {
				notifcationBuilder.setContentTitle(title);
				notifcationBuilder.setContentText(content);
			}

			if (null != intent) {
				// Each notification gets its own request code, so FLAG_UPDATE_CURRENT does not
				// overwrite the extras of another notification's pending intent.
				PendingIntent pi = PendingIntent.getActivity(WinBase.getApplicationContext(), sRequestCode.incrementAndGet(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
				notifcationBuilder.setContentIntent(pi);
			}
			notification = notifcationBuilder.build();
			// This assignment replaces every flag the builder set, including the auto-cancel flag
			// from setAutoCancel. Callers need to include FLAG_AUTO_CANCEL in flag to keep that
			// behaviour.
			notification.flags = flag;
		} else {
			WinLog.t("valid parameters, fail to create new Notification");
		}

		return notification;
	}

	private static int sBaseId = 1;

	private static final AtomicInteger sRequestCode = new AtomicInteger();

	private Vector<Integer> mIds = new Vector<>();

	/**
	 * 显示通知, 并为其分配一个新的id.
	 *
	 * @param n 要显示的通知
	 * @return 通知id
	 */
	public int showNotification(Notification n) {
		synchronized (this) {
			// Ids start at 1 and only go up, so within one process each call gets a new id.
			int notificationId = sBaseId++;
			mNotificationManager.notify(notificationId, n);
			/* 保存该通知id, 以便需要时可以清除该通知 */
			int flags = n.flags;
			// The id is recorded so that clearNotification cancels only ids handed out here.
			mIds.add(notificationId);
			if ((flags & Notification.FLAG_NO_CLEAR) != 0) {
				handleStaticNotification(notificationId, n);
			}
			return notificationId;
		}
	}

	/**
	 * 处理静态通知, 目前不做任何处理
	 *
	 * @param n 静态通知
	 */
	private void handleStaticNotification(int newNotificationId, Notification n) {
	}

	/**
	 * 清除指定通知
	 *
	 * @param notificationId 通知ID
	 */
	public void clearNotification(int notificationId) {
		// Ids that are unknown or already cleared are ignored. Boxing with Integer.valueOf removes
		// the matching element rather than the element at that index.
		if (mIds.contains(notificationId)) {
			mNotificationManager.cancel(notificationId);
			mIds.remove(Integer.valueOf(notificationId));
		}
	}
}
