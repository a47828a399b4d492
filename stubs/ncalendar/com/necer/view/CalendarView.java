// Stand-in for NCalendar (not served on Maven Central): one calendar page, drawing its days as day numbers in rows of seven.
package com.necer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import org.joda.time.LocalDate;

import java.util.List;

public abstract class CalendarView extends View {

    protected final LocalDate initialDate;
    protected final List<LocalDate> dateList;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarView(Context context, LocalDate initialDate, List<LocalDate> dateList) {
        super(context);
        this.initialDate = initialDate;
        this.dateList = dateList;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    /** Whether the day belongs to this page (days of the next or last month are drawn grey). */
    protected abstract boolean isInPage(LocalDate date);

    @Override
    protected void onDraw(Canvas canvas) {
        int rows = (dateList.size() + 6) / 7;
        if (rows == 0) return;
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) rows;
        for (int i = 0; i < dateList.size(); i++) {
            LocalDate date = dateList.get(i);
            paint.setColor(isInPage(date) ? Color.BLACK : Color.LTGRAY);
            float x = (i % 7 + 0.5f) * cellWidth;
            float y = (i / 7 + 0.5f) * cellHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(date.getDayOfMonth()), x, y, paint);
        }
    }
}
