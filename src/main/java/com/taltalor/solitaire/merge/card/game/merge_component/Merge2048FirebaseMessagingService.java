/*
 * Handles incoming Firebase data messages. The data map is parsed into a PushPayload and a
 * received event is logged. A notification is posted unless the type equals one decrypted value or
 * a stored preference (default true) is off. Title and text are chosen for the device locale.
 * Tapping or dismissing the notification sends a broadcast to Merge2048FireBaseNotifBroadcast
 * carrying type 10 or 11. Umeng session tracking is opened at the start of each message and closed
 * at the end.
 */
package com.taltalor.solitaire.merge.card.game.merge_component;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.taltalor.solitaire.merge.card.R;
import com.taltalor.solitaire.merge.card.game.AppContext;
import com.umeng.analytics.MobclickAgent;

import crypto.StringDecryptor;

import analytics.Analytics;
import app.limit.PrefUtils;

import model.PushPayload;

import app.startup.EventIds;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class Merge2048FirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        MobclickAgent.onResume(this);
        super.onMessageReceived(remoteMessage);
        try {
            // Map.toString output ({key=value, ...}) is handed to Gson. Any parse failure or null
            // field lands in the empty catch, and no notification is shown for that message.
            PushPayload pushPayload = AppContext.gson.fromJson(remoteMessage.getData().toString(), PushPayload.class);
            Analytics.onEvent(this, EventIds.notificationReceivedId, pushPayload.getType());
            if (!TextUtils.equals(StringDecryptor.decrypt(new byte[]{}, ""), pushPayload.getType())
                    && PrefUtils.getBoolean(this, StringDecryptor.decrypt(new byte[]{}, ""), true)) {
                showNotification(pushPayload);
            }
        } catch (Exception error) {
        }
        // Runs after the try block, so it pairs with onResume even when parsing fails.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    private void showNotification(PushPayload pushPayload) {
        NotificationManager notifyManager = (NotificationManager) getSystemService(StringDecryptor.decrypt(new byte[]{}, ""));
        // The random id is a fallback for when getNotificationId throws, for example on a null
        // type.
        int notificationId = new Random(System.nanoTime()).nextInt();
        try {
            // The same type always hashes to the same id, so a new push of that type replaces the
            // earlier notification instead of adding another.
            notificationId = getNotificationId(pushPayload);
        } catch (Exception exception) {
        }
        // The package name doubles as the channel id, so every notification from this service
        // shares one channel.
        String channelId = getPackageName();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(pickLocalizedText(pushPayload.getTitles()))
                .setContentText(pickLocalizedText(pushPayload.getTexts()))
                .setContentIntent(createContentIntent(this, pushPayload.getType()))
                .setDeleteIntent(createDeleteIntent(this))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // The cast expects a BitmapDrawable launcher icon. Another drawable type throws,
                // and the catch leaves the builder with the plain small icon and no large icon or
                // colour.
                Bitmap largeIcon = ((BitmapDrawable) ContextCompat.getDrawable(this, R.mipmap.ic_launcher)).getBitmap();
                builder.setLargeIcon(largeIcon).setColor(ContextCompat.getColor(this, R.color.colorPrimary)).setSmallIcon(R.drawable.notify_small);
            } catch (Exception e) {
            }
        }
        // only play the notification sound after 7 o'clock
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > 7) {
            // HOUR_OF_DAY runs 0–23 and the test is strictly greater than 7, so sound plays from
            // 8:00 through 23:59 and stays off from 0:00 to 7:59.
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later, a notification needs an existing channel with the builder's
            // id. Re-creating a channel that already exists with the same id is harmless.
            NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            if (notifyManager != null) {
                notifyManager.createNotificationChannel(channel);
            }
        }
        Notification notification = builder.build();
        if (notificationId < 0) {
            // A type whose hashCode is negative gets a random id here, so pushes of that type no
            // longer replace one another.
            notificationId = new Random(System.nanoTime()).nextInt();
        }
        notifyManager.notify(notificationId, notification);
    }

    public static int getNotificationId(PushPayload pushPayload) {
        return pushPayload.getType().hashCode();
    }

    private PendingIntent createContentIntent(Context context, String type) {
        Intent intent = new Intent();
        intent.setClass(context, Merge2048FireBaseNotifBroadcast.class);
        // 10 is the click code that the receiver's switch matches.
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, ""), 10);
        if (type != null) {
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, ""), type);
        }
        // The request code is the current time truncated to int, and the delete intent uses
        // time+1, so the two PendingIntents stay distinct. FLAG_CANCEL_CURRENT replaces any
        // earlier intent with the same code.
        return PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_CANCEL_CURRENT
        );
    }

    private PendingIntent createDeleteIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, Merge2048FireBaseNotifBroadcast.class);
        // 11 is the dismiss code that the receiver only logs.
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, ""), 11);
        return PendingIntent.getBroadcast(context, (int) (System.currentTimeMillis() + 1), intent,
                PendingIntent.FLAG_CANCEL_CURRENT
        );
    }

    // Looks up the text for the full locale, then the language, then a fallback key
    private String pickLocalizedText(Map<String, String> localized) {
        if (localized == null) {
            return null;
        } else if (localized.isEmpty()) {
            return null;
        } else {
            // Example: for the locale en_US, language is "en_us" and baseLang is "en". A map keyed
            // "en_us" wins, then "en", then the decrypted fallback key. No match returns an empty
            // string, while a null or empty map returns null.
            Locale locale = Locale.getDefault();
            String language = locale.toString().toLowerCase();
            String baseLang = locale.getLanguage();
            String result = "";
            if (localized.containsKey(language)) {
                result = localized.get(language);
            } else if (localized.containsKey(baseLang)) {
                result = localized.get(baseLang);
            } else if (localized.containsKey(StringDecryptor.decrypt(new byte[]{}, ""))) {
                result = localized.get(StringDecryptor.decrypt(new byte[]{}, ""));
            }
            return result;
        }
    }
}
