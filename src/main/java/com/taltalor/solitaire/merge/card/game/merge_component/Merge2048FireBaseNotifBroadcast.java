/*
 * Receives the broadcasts fired by the notification PendingIntents that
 * Merge2048FirebaseMessagingService builds, and acts on the notify-type extra. Type 10 logs a
 * click event and reopens Merge2048MainActivity with the push content, and type 11 only logs the
 * dismissal. A missing or other type does nothing.
 */
package com.taltalor.solitaire.merge.card.game.merge_component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.taltalor.solitaire.merge.card.merge2048.merge_component.Merge2048MainActivity;

import crypto.StringDecryptor;

import analytics.Analytics;
import app.limit.Logger;

import app.startup.EventIds;

public class Merge2048FireBaseNotifBroadcast extends BroadcastReceiver {

    public static String notifyTypeExtraKey = StringDecryptor.decrypt(new byte[]{}, "");
    public static String messageExtraKey = StringDecryptor.decrypt(new byte[]{}, "");

    @Override
    public void onReceive(Context context, Intent intent) {
        // Defaults to a decrypted constant when the message extra is absent. A present extra may
        // still carry null.
        String pushContent = StringDecryptor.decrypt(new byte[]{}, "");
        if (intent.hasExtra(messageExtraKey)) {
            pushContent = intent.getStringExtra(messageExtraKey);
        }
        // -1 is the default, so an intent without the type extra matches no case.
        int notifyType = -1;
        if (intent.hasExtra(notifyTypeExtraKey)) {
            notifyType = intent.getIntExtra(notifyTypeExtraKey, notifyType);
        }
        // 10: notification clicked, 11: notification dismissed
        switch (notifyType) {
            case 10: {
                Analytics.onEvent(context, EventIds.notificationClickId, pushContent);
                Logger.d(StringDecryptor.decrypt(new byte[]{}, ""));
                launchMainActivity(context, pushContent);
                break;
            }
            case 11: {
                Logger.d(StringDecryptor.decrypt(new byte[]{}, ""));
                break;
            }
        }
    }

    private void launchMainActivity(Context context, String pushContent) {
        Intent startIntent = new Intent(context, Merge2048MainActivity.class);
        // Empty content is not forwarded, so the activity sees this extra only when there is real
        // push content.
        if (!TextUtils.isEmpty(pushContent)) {
            startIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, ""), pushContent);
        }
        // NEW_TASK is required because a receiver's Context is not an Activity. CLEAR_TOP returns
        // to an existing main-activity instance instead of stacking a new one.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        );
        context.startActivity(startIntent);
    }
}
