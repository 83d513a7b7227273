/*
 * Tests the live channel screen on the stub server. The list fills with the stub's three channels,
 * and tapping a row starts the player with that channel's stream. Error answers show toasts, and
 * an empty channel list gives an adapter with no rows.
 */
package com.example.dishatv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVideoView;

public class LiveChannelActivityTest extends StubServerTest {

    @Test
    public void listsTheChannelsAndPlaysTheTappedOne() throws Exception {
        LiveChannelActivity activity = openFromHome(R.id.live_btn, LiveChannelActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerviewChannel);
        waitFor(() -> list.getChildCount() == 3);

        View row = list.getChildAt(1);
        // The tap lands at the centre of the second row, so RecyclerItemClickListener finds that
        // row under both events.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point is what GestureDetector treats as a
        // single tap-up.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VieoPlayerAactivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://stream.media-host.example/live/music.m3u8", play.getStringExtra("url"));

        // The captured intent is fed to a new player activity to check that the address reached
        // the VideoView and that playback was started.
        VieoPlayerAactivity player = Robolectric.buildActivity(VieoPlayerAactivity.class, play).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoView));
        assertEquals("http://stream.media-host.example/live/music.m3u8", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void channelErrorsShowToasts() throws Exception {
        startExpectingToast(LiveChannelActivity.class, UNREACHABLE, FAILED);
        // Appending missing/ moves every request off the /Disha_TV/ paths, so the stub answers 404
        // and the error-status toast appears.
        startExpectingToast(LiveChannelActivity.class, stubAddress() + "missing/", "Something wrong");
    }

    @Test
    public void emptyChannelListShowsNoRows() throws Exception {
        useApi(emptyAddress());
        LiveChannelActivity activity = Robolectric.buildActivity(LiveChannelActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerviewChannel);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
