// Stand-in for NCalendar (not served by any registry), written from the project's callers.
package com.necer.entity;

import org.joda.time.LocalDate;

/** A named festival on a date. 节日 */
public class Holiday {
    public String name;
    public LocalDate localDate;

    public Holiday(String name, LocalDate localDate) {
        this.name = name;
        this.localDate = localDate;
    }

    @Override
    public String toString() {
        return localDate + " " + name;
    }
}
