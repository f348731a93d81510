/*
 * Click handler for one ad tile. It logs the ad's Umeng event, then opens the URI from pkg2Url
 * with an ACTION_VIEW intent.
 */
package com.ixtafen.crackscreen.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixtafen.crackscreen.ad.jsonbean.AdJson;
import com.umeng.analytics.MobclickAgent;

final class AdClickListener implements View.OnClickListener {

    private final AdAdapter adapter;
    private final AdJson json;

    private AdClickListener(AdAdapter adapter, AdJson json) {
        this.adapter = adapter;
        this.json = json;
    }

    public static View.OnClickListener create(AdAdapter adapter, AdJson json) {
        return new AdClickListener(adapter, json);
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse(json.pkg2Url());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The event is logged before startActivity, so it is recorded even if no activity handles
        // the URI and startActivity throws.
        MobclickAgent.onEvent(adapter.context, json.getEvent());
        adapter.context.startActivity(intent);
    }
}
