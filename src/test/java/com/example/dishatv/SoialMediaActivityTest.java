/*
 * Checks that the social-media screen lists the stub's page names in order. Tapping the second
 * opens its link with ACTION_VIEW, and an unreachable server gives the failure toast.
 */
package com.example.dishatv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import java.util.List;

public class SoialMediaActivityTest extends StubServerTest {

    @Test
    public void listsThePagesAndOpensTheTappedOne() throws Exception {
        SoialMediaActivity activity = openFromHome(R.id.social_media_btn, SoialMediaActivity.class);
        waitFor(() -> activity.socialList.getAdapter() != null);
        assertEquals(List.of("Facebook", "YouTube", "Instagram"), items(activity.socialList));

        // A null view is enough here, because the activity's listener uses only the position.
        activity.socialList.performItemClick(null, 1, 1);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://youtube.example/dishatv", open.getDataString());
    }

    @Test
    public void failedCallShowsToast() throws Exception {
        startExpectingToast(SoialMediaActivity.class, UNREACHABLE, FAILED);
    }
}
