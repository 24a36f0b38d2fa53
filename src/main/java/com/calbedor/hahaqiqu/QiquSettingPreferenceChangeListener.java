/*
 * Checks a new favourites-size setting against the favourites already saved. It reads the stored
 * list and refuses the change, with a toast, when more items are saved than the new limit allows.
 */
package com.calbedor.hahaqiqu;

import android.preference.Preference;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.ApiUrls;
import unnamed.ObjectFileUtility;

final class QiquSettingPreferenceChangeListener
    implements android.preference.Preference.OnPreferenceChangeListener
{
    final QiquSetting activity;

    QiquSettingPreferenceChangeListener(QiquSetting activity)
    {
        this.activity = activity;
    }

    public final boolean onPreferenceChange(Preference preference, Object newValue)
    {
        boolean accepted;
        // newValue must be a decimal integer string, or parseInt throws.
        int count = Integer.parseInt(newValue.toString());
        // The favourites file is "collection_data.bin" in the user folder.
        ArrayList items = (ArrayList)ObjectFileUtility.readObjectFromFile(ApiUrls.userDir + "collection_data.bin");
        // Example: with 12 saved items and a new value of 10, the change is refused, while 12 or
        // more is accepted. A missing or unreadable file returns null and counts as no items.
        if(items != null && items.size() > count) {
            Toast.makeText(activity, R.string.content_HistorySettingSize, 4).show();
            accepted = false;
        }
        else {
            accepted = true;
        }
        return accepted;
    }
}
