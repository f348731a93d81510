/*
 * Drives the picker screen: reaching it from the start button, how remote list entries join the
 * local pictures, and where taps on the selected picture lead. A tap can lead to the interstitial,
 * the settings popup or a store page. The network counts as available unless a test clears it.
 */
package com.ixtafen.crackscreen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.PopupWindow;

import com.ixtafen.crackscreen.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    @Test
    public void startButtonOpensPickerWithToolbarAndLocalPictures() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.as_start_btn).performClick();
        idle();
        // The intent the start button fired, used to build the picker as the app would.
        Intent next = shadowOf(start).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();

        assertEquals("Pick a crack", main.mToolBar.getTitle().toString());
        // 80 is Gravity.BOTTOM, so the banner is placed at the bottom.
        assertTrue(logged("showBanner MainActivity gravity=80"));
        // Nine local pictures, and no remote list because no property is set.
        assertEquals(9, main.mPicker.getAdapter().getItemCount());
        assertEquals(R.drawable.screen_1, main.selectedItem.getImageResId());
        // Two items forward moves the selection from screen_1 to screen_3.
        swipe(main, 2);
        assertEquals(R.drawable.screen_3, main.selectedItem.getImageResId());

        // The back arrow is there, and AppCompat takes it up to the manifest's parent: the launch screen.
        assertNotNull(main.mToolBar.getNavigationIcon());
        assertEquals(StartActivity.class.getName(), main.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void twoHeaviestRemoteEntriesJoinAfterTheFirstAndOpenTheirStorePage() {
        System.setProperty("sdk.online.list_ad", LIST);
        MainActivity main = openPicker();
        // The 9 local pictures plus the 2 heaviest of the 3 remote entries make 11.
        assertEquals(11, main.adItems.size());
        assertEquals(R.drawable.screen_1, main.adItems.get(0).getImageResId());
        // Each remote entry's pkg becomes its store URL; the loop finds where 'heavy' landed.
        int heavy = -1;
        for (int i = 0; i < main.adItems.size(); i++) {
            if ("https://play.google.com/store/apps/details?id=heavy".equals(main.adItems.get(i).getPkg())) {
                heavy = i;
            }
        }
        // Above 0: a remote entry does not take the first slot.
        assertTrue(heavy > 0);
        assertTrue(main.adItems.stream().anyMatch(item -> "e_middle".equals(item.getEvent())));
        // 'light', with weight 1, is the one left out.
        assertFalse(main.adItems.stream().anyMatch(item -> "e_light".equals(item.getEvent())));

        swipe(main, heavy);
        // On a remote entry the tap opens its store page rather than the interstitial.
        tapSelected(main);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=heavy", store.getDataString());
    }

    @Test
    public void remoteEntriesNeedNetworkAndAOneEntryListAddsOne() {
        System.setProperty("sdk.online.list_ad", "[{pkg:'only',img:'file:///o.png',weight:2,event:'e_only'}]");
        // A one-entry list adds one: 9 + 1.
        assertEquals(10, openPicker().adItems.size());

        // With no active network the list is skipped, leaving only the 9 local pictures.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(9, openPicker().adItems.size());
    }

    @Test
    public void firstTapShowsInterstitialAndSecondOpensSettings() {
        MainActivity main = openPicker();
        tapSelected(main);
        // The first tap shows the interstitial for the 'setting' placement and no popup yet.
        assertNull(shadowOf(app).getLatestPopupWindow());
        assertTrue(logged("showInterstitial setting"));
        tapSelected(main);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The open popup has asked for a native ad.
        assertTrue(logged("showNative style=1"));
        popup.getContentView().findViewById(R.id.item_s_back_btn).performClick();
        assertFalse(popup.isShowing());
    }
}
