/*
 * Checks that the manifest's launch intent opens MainActivity and that it loads the stub's three
 * banners into the slider. The slider then moves back and forth every four seconds. An unreachable
 * server and a 404 each give their toast.
 */
package com.example.dishatv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class MainActivityTest extends StubServerTest {

    @Test
    public void launcherShowsTheBannersBackAndForthFourSecondsEach() throws Exception {
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.dishatv").getComponent().getClassName();
        assertEquals(MainActivity.class.getName(), launcher);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.data != null);
        assertEquals(3, activity.data.size());
        assertEquals(1, activity.sliderView.getChildCount());

        // Idling 3.8 s more must still leave slide 0, so the first move has not come yet. Each
        // later 4 s step adds one move: 1, 2, 1, 0, 1, turning at each end of the three slides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3800));
        assertEquals(0, activity.sliderView.getCurrentPagePosition());
        for (int position : new int[] {1, 2, 1, 0, 1}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertEquals(position, activity.sliderView.getCurrentPagePosition());
        }
    }

    @Test
    public void bannerErrorsShowToasts() throws Exception {
        startExpectingToast(MainActivity.class, UNREACHABLE, FAILED);
        startExpectingToast(MainActivity.class, stubAddress() + "missing/", "Something wrong");
    }
}
