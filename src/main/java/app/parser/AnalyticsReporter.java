/*
 * Sends one ad event both to Analytics, under a name built from type, a StringDecryptor string and
 * provider, and to the app callback as an ItemRecord string.
 */
package app.parser;

import com.taltalor.solitaire.merge.card.merge2048.merge_component.Merge2048App;

import crypto.StringDecryptor;
import analytics.Analytics;
import app.model.ItemRecord;
import app.module.AppModule;

public class AnalyticsReporter {
    public static void reportEvent(String placement, String type, String adid, String name, String provider) {
        ItemRecord record = new ItemRecord();
        record.setAlias(placement);
        record.setType(type);
        record.setId(adid);
        record.setName(name);
        record.setCode(provider);
        Analytics.onEvent(Merge2048App.instance, type + StringDecryptor.decrypt(new byte[]{}, "") + provider, placement);
        // AppModule.appCallbacks must already be set; nothing here checks it for null.
        AppModule.appCallbacks.adEvent(record.toString());
    }
}
