package com.github.jhonnyx2012.horizontalpicker;

import org.joda.time.DateTime;

/**
 * Stand-in for the horizontal date picker library's listener (no registry here serves the library).
 */
public interface DatePickerListener {

    void onDateSelected(DateTime dateSelected);
}
