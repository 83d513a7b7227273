/*
 * Drives the schedule screen against the stub. The spinner lists the stub's channels, and the list
 * shows the first channel's programmes. Choosing another channel or day changes the programmes,
 * and a day with none gives a Not Found toast and an empty list. The adapter's filter is also
 * checked on its own.
 */
package com.example.dishatv;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.example.dishatv.ScheduleDataResponse.Info;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ScheduleActivityTest extends StubServerTest {

    @Test
    public void showsTheChosenChannelsProgrammesForTheChosenDay() throws Exception {
        ScheduleActivity activity = openFromHome(R.id.schedule_btn, ScheduleActivity.class);
        waitFor(() -> titles(activity).equals(List.of("Morning News", "Prime Time")));
        assertEquals(List.of("Disha News", "Disha Music", "Disha Movies"), items(activity.spinner));

        activity.spinner.setSelection(1);
        waitFor(() -> titles(activity).equals(List.of("Top Twenty")));

        // The picker starts ten days back, so day cell 10 is today.
        ViewGroup days = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.datePicker)).getChildAt(0);
        // Cell 11 is tomorrow and cell 12 the day after. The stub turns each row's day count into
        // a dd.MM.yyyy date counted from today, so these cells match the data on whatever day the
        // test runs.
        days.getChildAt(11).performClick();
        waitFor(() -> titles(activity).equals(List.of("Folk Hour")));

        days.getChildAt(12).performClick();
        waitFor(() -> "Not Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(), titles(activity));
    }

    @Test
    public void emptyChannelListLeavesTheSpinnerEmpty() throws Exception {
        useApi(emptyAddress());
        ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        waitFor(() -> activity.spinner.getAdapter() != null);
        assertEquals(0, activity.spinner.getCount());
    }

    @Test
    public void emptyFilterBringsBackEveryRow() throws Exception {
        // The rows are built from JSON by Gson because Info has only getters. Only dates are set,
        // so titles stay null.
        List<Info> rows = new Gson().fromJson("[{\"date\": \"01.02.2026\"}, {\"date\": \"02.02.2026\"}]",
                new TypeToken<List<Info>>() {}.getType());
        ScheduleAdapter adapter = new ScheduleAdapter(RuntimeEnvironment.getApplication(), rows);
        adapter.getFilter().filter("02.02.2026");
        waitFor(() -> adapter.getItemCount() == 1);
        adapter.getFilter().filter("");
        waitFor(() -> adapter.getItemCount() == 2);
    }

    private static List<String> titles(ScheduleActivity activity) {
        List<String> titles = new ArrayList<>();
        ScheduleAdapter adapter = (ScheduleAdapter) activity.recyclerView.getAdapter();
        // Until the schedule answer arrives there is no adapter, so an empty list is returned
        // instead of failing on null.
        for (Info row : adapter == null ? List.<Info>of() : adapter.arrayListFiltered) {
            titles.add(row.getTitle());
        }
        return titles;
    }
}
