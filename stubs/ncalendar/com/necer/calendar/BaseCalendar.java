// Stand-in for NCalendar (not served on Maven Central): the calendar base, a pager whose pages are calendar views.
package com.necer.calendar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public abstract class BaseCalendar extends ViewPager {

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
