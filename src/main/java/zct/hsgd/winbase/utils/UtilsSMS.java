/*
 * Sends one text to several phone numbers through the default SmsManager. Each number gets its own
 * sent broadcast, and all numbers share one delivery broadcast.
 */
package zct.hsgd.winbase.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import java.util.ArrayList;

public class UtilsSMS {

    public static void sendSMS(String message, Context context, String... phones) {
        SmsManager smsManager = SmsManager.getDefault();
        //for delivery
        PendingIntent smsDeliveredPI;
        Intent deliverySMSIntent = new Intent("zct.hsgd.winmdm.receiver.SMSReceiver.RECEIVER_RECEIVER");
        smsDeliveredPI = PendingIntent.getBroadcast(context, 0,
                deliverySMSIntent, 0);
        PendingIntent sentPI;
        // Texts over 70 characters are split with divideMessage and each part is sent separately.
        // All parts reuse the same sent and delivery intents.
        if (message.length() > 70) {
            ArrayList<String> msgs = smsManager.divideMessage(message);
            for (int i = 0; i < phones.length; i++) {
                Intent sendSMSIntent = new Intent("zct.hsgd.winmdm.receiver.SMSReceiver.SEND_RECEIVER");
                sendSMSIntent.putExtra("phone", phones[i]);
                // Using the phone's hash code as the request code keeps each number's
                // PendingIntent separate. With an equal request code and action, getBroadcast
                // would return the existing intent with its old phone extra.
                sentPI = PendingIntent.getBroadcast(context, phones[i].hashCode(),
                        sendSMSIntent, 0);
                for (String msg : msgs) {
                    smsManager.sendTextMessage(phones[i], null, msg, sentPI, smsDeliveredPI);
                }
            }

        } else {
            for (int i = 0; i < phones.length; i++) {
                Intent sendSMSIntent = new Intent("zct.hsgd.winmdm.receiver.SMSReceiver.SEND_RECEIVER");
                sendSMSIntent.putExtra("phone", phones[i]);
                sentPI = PendingIntent.getBroadcast(context, phones[i].hashCode(),
                        sendSMSIntent, 0);
                smsManager.sendTextMessage(phones[i], null, message, sentPI, smsDeliveredPI);
            }

        }
    }
}
