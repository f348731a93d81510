/*
 * Opens the more-apps screen through the picker's more button, then checks its grid of remote
 * entries and where a tap leads.
 */
package com.ixtafen.crackscreen.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;

import com.ixtafen.crackscreen.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MoreActivityTest extends AppTest {

    private MoreActivity openMore() {
        MainActivity main = openPicker();
        main.findViewById(R.id.am_more_btn).performClick();
        idle();
        // The intent the more button fired.
        Intent next = shadowOf(main).getNextStartedActivity();
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, next).setup().get();
        idle();
        return more;
    }

    @Test
    public void moreButtonOpensGridOfListHeaviestFirst() {
        System.setProperty("sdk.online.list_ad", LIST);
        MoreActivity more = openMore();
        assertEquals("More apps", more.getSupportActionBar().getTitle().toString());
        assertEquals(2, ((GridLayoutManager) more.mAppRecycler.getLayoutManager()).getSpanCount());
        // All three entries, light included, unlike the picker, which takes only two.
        assertEquals(3, more.mAppRecycler.getAdapter().getItemCount());

        // Position 0 is 'heavy', weight 9, because the grid lists the heaviest first.
        more.mAppRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.im_img).performClick();
        Intent store = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=heavy", store.getDataString());
    }

    @Test
    public void withoutListTheGridIsEmpty() {
        // With no list property set, there is nothing to show.
        assertEquals(0, openMore().mAppRecycler.getAdapter().getItemCount());
    }
}
