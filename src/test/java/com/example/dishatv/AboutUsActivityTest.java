/*
 * Checks AboutUsActivity against the stub API. Opened from the home button, it shows the stub's
 * about text. When the server can't be reached, it shows the failure toast and leaves the text
 * empty.
 */
package com.example.dishatv;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AboutUsActivityTest extends StubServerTest {

    @Test
    public void showsTheAboutText() throws Exception {
        AboutUsActivity activity = openFromHome(R.id.about_bt, AboutUsActivity.class);
        waitFor(() -> activity.about.length() > 0);
        assertEquals("DishaTV brings regional news, music and movies live, all day.", activity.about.getText().toString());
    }

    @Test
    public void failedCallShowsToastAndLeavesTheText() throws Exception {
        AboutUsActivity activity = startExpectingToast(AboutUsActivity.class, UNREACHABLE, FAILED);
        assertEquals("", activity.about.getText().toString());
    }
}
