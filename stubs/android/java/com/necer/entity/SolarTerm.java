// Stand-in for NCalendar (not served by any registry), written from the project's callers.
package com.necer.entity;

import org.joda.time.LocalDate;

/** One of the 24 solar terms and the day it starts. 节气 */
public class SolarTerm {
    public String name;
    public LocalDate localDate;

    public SolarTerm(String name, LocalDate localDate) {
        this.name = name;
        this.localDate = localDate;
    }

    @Override
    public String toString() {
        return localDate + " " + name;
    }
}
