// Stand-in for NCalendar (not served by any registry), written from the project's callers.
package com.necer.entity;

import org.joda.time.LocalDate;

/** One solar day with its lunar date, festivals and solar term. 日期信息 */
public class CalendarDate {
    public LocalDate localDate;
    public Lunar lunar;
    /** First solar festival named "...节" on this day (e.g. 国庆节), or "". 公历节日 */
    public String solarHoliday = "";
    /** First lunar festival on this day (e.g. 春节, 除夕), or "". 农历节日 */
    public String lunarHoliday = "";
    /** Solar term starting this day (e.g. 清明), or "". 节气 */
    public String solarTerm = "";
}
