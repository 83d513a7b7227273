package com.example.dishatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubapi.StubApiServer;

/**
 * Runs each test class against its own stub API server on this machine. Under /empty/ it answers
 * every path with an empty info list.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubServerTest {

    static final String UNREACHABLE = "http://127.0.0.1:1/";
    static final String FAILED = "Something went wrong...Please try later!";
    static HttpServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StubApiServer.start(0);
        server.createContext("/empty/", exchange -> StubApiServer.send(exchange, "{\"info\": []}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void useStubServer() {
        useApi(stubAddress());
    }

    static String stubAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    static String emptyAddress() {
        return stubAddress() + "empty/";
    }

    static void useApi(String address) {
        System.setProperty("dishatv.api", address);
    }

    /** Starts MainActivity, taps the button and starts the screen it asks for. */
    static <T extends Activity> T openFromHome(int button, Class<T> screen) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(button).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen against the API at the address and waits for the toast. */
    static <T extends Activity> T startExpectingToast(Class<T> screen, String address, String toast) throws InterruptedException {
        useApi(address);
        T activity = Robolectric.buildActivity(screen).setup().get();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        return activity;
    }

    /** The items that the spinner or list shows, in order. */
    static List<Object> items(AdapterView<?> view) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < view.getCount(); i++) {
            items.add(view.getItemAtPosition(i));
        }
        return items;
    }

    /** Runs the main looper, 100 ms of its clock a step, until done holds or 10 s have passed. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
