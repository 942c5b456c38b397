// Stand-in for NCalendar (not served by any registry), written from the project's callers.
package com.necer.calendar;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of calendar pages (a month or a week each) between 1901 and 2099. The owning
 * BackDownCalendar keeps the selection; the pages only draw it. 日历翻页
 */
public abstract class BaseCalendar extends ViewPager {

    static final LocalDate START = new LocalDate(1901, 1, 1);
    static final LocalDate END = new LocalDate(2099, 12, 31);

    final BackDownCalendar host;
    private final SparseArray<CalendarPageView> pages = new SparseArray<>();

    BaseCalendar(Context context, BackDownCalendar host) {
        super(context);
        this.host = host;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageCount();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                CalendarPageView page = new CalendarPageView(getContext(), BaseCalendar.this, position);
                container.addView(page);
                pages.put(position, page);
                page.bind();
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
                pages.remove(position);
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                BaseCalendar.this.host.onPageSelected(BaseCalendar.this, position);
            }
        });
    }

    /** Number of pages. */
    abstract int pageCount();

    /** First day of the page: the 1st of the month, or the first day of the week. */
    abstract LocalDate pageFirstDate(int position);

    /** The page holding the date (the month of it, or the week of it). */
    abstract int positionOf(LocalDate date);

    /** Number of rows of a page. */
    abstract int rows();

    /** Whether the date belongs to the page proper (not a filler day of another month). */
    abstract boolean isInPage(int position, LocalDate date);

    /** The 7 * rows() dates shown by a page. */
    List<LocalDate> datesOf(int position) {
        LocalDate first = weekStart(gridStart(position));
        List<LocalDate> dates = new ArrayList<>(7 * rows());
        for (int i = 0; i < 7 * rows(); i++) {
            dates.add(first.plusDays(i));
        }
        return dates;
    }

    /** The day the grid of a page starts from, before aligning to the first day of week. */
    LocalDate gridStart(int position) {
        return pageFirstDate(position);
    }

    /** Start of the week holding the date, Sunday or Monday as the host says. */
    LocalDate weekStart(LocalDate date) {
        int first = host.isMondayFirst() ? DateTimeConstants.MONDAY : DateTimeConstants.SUNDAY;
        int back = (date.getDayOfWeek() - first + 7) % 7;
        return date.minusDays(back);
    }

    /** Row (0-based) of the date in the current page, or -1 when it is not shown there. */
    int rowOf(LocalDate date) {
        if (date == null) {
            return -1;
        }
        List<LocalDate> dates = datesOf(getCurrentItem());
        int index = dates.indexOf(date);
        return index < 0 ? -1 : index / 7;
    }

    /** Binds every live page again (selection, marks, first day of week or painter changed). */
    void refreshPages() {
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).bind();
        }
    }

    /** The first date of the current page. */
    LocalDate currentPageFirstDate() {
        return pageFirstDate(getCurrentItem());
    }
}
