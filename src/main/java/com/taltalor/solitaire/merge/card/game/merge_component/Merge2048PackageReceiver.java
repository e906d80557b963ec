/*
 * Reports a newly added package to AppModule.appCallbacks when the broadcast action matches a
 * decrypted value.
 */
package com.taltalor.solitaire.merge.card.game.merge_component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.module.AppModule;

import crypto.StringDecryptor;

public class Merge2048PackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // data string has the form "package:<name>"
        String packageName = intent.getDataString().substring(8);
        // substring(8) drops the 8-character "package:" prefix, so "package:com.example" becomes
        // "com.example". It runs before this action test, so every intent this receiver gets must
        // carry a data string.
        if (StringDecryptor.decrypt(new byte[]{}, "").equals(intent.getAction())) {
            AppModule.appCallbacks.onPackageAdd(packageName);
        }
    }
}
