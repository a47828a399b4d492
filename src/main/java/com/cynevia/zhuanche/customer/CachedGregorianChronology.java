package com.cynevia.zhuanche.customer;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Provides time calculations based on the standard proleptic Gregorian
 * calendar system. This chronology defines February as having 29
 * days in every year divisible by 4 that is not divisible by 100 or is divisible by 400.
 * <p>
 * All CachedGregorianChronology objects are cached per zone and
 * minimum days in the first week.
 */
public final class CachedGregorianChronology extends BasicCalendarSystem {
    /**
     * Cache of zone to chronology arrays.
     */
    private static final ConcurrentHashMap<ZoneInfo, CachedGregorianChronology[]> cache =
            new ConcurrentHashMap<ZoneInfo, CachedGregorianChronology[]>();
    /**
     * Singleton instance of a UTC CachedGregorianChronology
     */
    private static final CachedGregorianChronology utcInstance = getInstance(ZoneInfo.UTC);

    /**
     * Gets an instance of CachedGregorianChronology in the specified time zone.
     *
     * @param zone the time zone to get the chronology in, null is default
     * @return a chronology in the specified time zone
     */
    public static CachedGregorianChronology getInstance(ZoneInfo zone) {
        // Defaults the minimum days in the first week to 4, so week 1 is the first week holding at
        // least four days of the new year.
        return getInstance(zone, 4);
    }

    /**
     * Gets an instance of CachedGregorianChronology.
     *
     * @param zone          the time zone to get the chronology in, null is default
     * @param minimumAgeMig the minimum number of days in the first week, from 1 to 7
     * @return a chronology in the specified time zone
     */
    public static CachedGregorianChronology getInstance(ZoneInfo zone, int minimumAgeMig) {
        if (zone == null) {
            zone = ZoneInfo.getDefault();
        }
        // One array of seven slots per zone, one slot for each allowed minimum-days value.
        CachedGregorianChronology[] chronologies = cache.get(zone);
        if (chronologies == null) {
            chronologies = new CachedGregorianChronology[7];
            // If another thread stored an array first, use that one so every thread fills the same
            // array.
            CachedGregorianChronology[] oldChronologies = cache.putIfAbsent(zone, chronologies);
            if (oldChronologies != null) {
                chronologies = oldChronologies;
            }
        }
        CachedGregorianChronology chronology;
        try {
            // Valid values 1..7 map to indices 0..6; any other value runs off the array and is
            // reported as IllegalArgumentException.
            chronology = chronologies[minimumAgeMig - 1];
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException("Invalid min days in first week: " + minimumAgeMig);
        }
        if (chronology == null) {
            // Checked again under the array's lock so each slot is built at most once; an unlocked
            // reader that sees null waits here.
            synchronized (chronologies) {
                chronology = chronologies[minimumAgeMig - 1];
                if (chronology == null) {
                    // Zones are compared by identity. Only the UTC instance has no base.
                    if (zone == ZoneInfo.UTC) {
                        chronology = new CachedGregorianChronology(null, null, minimumAgeMig);
                    } else {
                        // Other zones wrap the UTC instance with the same minimum days, taking the
                        // UTC array's lock while this array's lock is held.
                        chronology = getInstance(ZoneInfo.UTC, minimumAgeMig);
                        chronology = new CachedGregorianChronology(ZonedCalendarSystem.getInstance(
                                chronology, zone), null, minimumAgeMig);
                    }
                    chronologies[minimumAgeMig - 1] = chronology;
                }
            }
        }

        return chronology;
    }

    /**
     * Gets an instance of the GregorianChronology.
     * The time zone of the returned instance is UTC.
     *
     * @return a singleton UTC instance of the chronology
     */
    public static CachedGregorianChronology getInstanceUTC() {
        return utcInstance;
    }

    // Constructor and instance
    private CachedGregorianChronology(CalendarSystem base, Object param, int minDaysInFirstWeek) {
        super(base, param, minDaysInFirstWeek);
    }

    /**
     * Gets the Chronology in the UTC time zone.
     *
     * @return the chronology in UTC
     */
    @Override
    public CalendarSystem withUTC() {
        return utcInstance;
    }

    /**
     * Gets the Chronology in a specific time zone.
     * Returns this instance if the zone is unchanged.
     *
     * @param zone the zone to get the chronology in, null is default
     * @return the chronology
     */
    @Override
    public CalendarSystem withZone(ZoneInfo zone) {
        if (zone == null) {
            zone = ZoneInfo.getDefault();
        }
        // Identity comparison; an equal but distinct zone object yields a new lookup.
        if (zone == getZone()) {
            return this;
        }
        return getInstance(zone);
    }

    @Override
    boolean isLeapYear(int year) {
        // (year & 3) == 0 tests divisibility by 4 for negative years too. 1900 is not a leap year
        // and 2000 is.
        return ((year & 3) == 0) && ((year % 100) != 0 || (year % 400) == 0);
    }

    @Override
    protected void assemble(AssembledCalendarSystem.Fields fields) {
        // Only the base-less UTC instance assembles fields here. Zoned instances leave the fields
        // untouched.
        if (getBase() == null) {
            super.assemble(fields);
        }
    }

    @Override
    long calculateFirstDayOfYearMillis(int year) {
        // Counts leap years from year 1 up to the year before. For 1970: 492 - 19 + 4 = 477, and
        // 1970*365 + 477 - 719527 = 0 days.
        int leapYears = year / 100;
        // The >> shift floors toward negative infinity while / truncates toward zero, so negative
        // years need the +3 offsets.
        if (year < 0) {
            leapYears = ((year + 3) >> 2) - leapYears + ((leapYears + 3) >> 2) - 1;
        } else {
            leapYears = (year >> 2) - leapYears + (leapYears >> 2);
            // year >> 2 counted the year itself when it is leap, so that leap day is taken back
            // out.
            if (isLeapYear(year)) {
                leapYears--;
            }
        }

        // 719527 days lie between year 0 and 1970; 86400000 milliseconds per day
        return (year * 365L + (leapYears - 719527)) * 86400000L;
    }

    @Override
    long getApproximateMillisPerCycle() {
        return 31083597720000L;
    }

    @Override
    long getAverageMillisPerMonth() {
        // One twelfth of the average year.
        return 2629746000L;
    }

    @Override
    long getAverageMillisPerYear() {
        // 365.2425 days of 86400000 milliseconds each.
        return 31556952000L;
    }

    @Override
    long getAverageMillisPerHalfYear() {
        return 15778476000L;
    }

    @Override
    int getMaxYear() {
        return 292278993;
    }

    @Override
    int getMinYear() {
        return -292275054;
    }

}
