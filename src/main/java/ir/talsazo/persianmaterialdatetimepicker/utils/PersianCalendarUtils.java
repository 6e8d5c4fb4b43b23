/*
 * Converts between Persian calendar dates and Julian day numbers using floor-based arithmetic.
 * julianToPersian calls persianToJulian to find the start of the year and of the month.
 */
package ir.talsazo.persianmaterialdatetimepicker.utils;

public class PersianCalendarUtils {

    // Positive remainder of i divided by step
    public static long ceil(double i, double step) {
        return (long) (i - step * Math.floor(i / step));
    }

    // month is zero-based
    public static long persianToJulian(long year, int month, int day) {

        int R = 474;
        double d = year - R;
        long r = ceil(d, 2820) + R;

        // Days before the month: months 0 to 5 have 31 days, the rest 30. Example: month 6 gives
        // 186 and month 7 gives 216.
        int offset = month < 7 ? month * 31 : month * 30 + 6;

        return (r - 1) * 365 + (long) Math.floor(((682 * r) - 110) / 2816.0) + 1948320
                + (long) Math.floor(d / 2820.0) * 1029983 + offset + day;
    }

    public static boolean isPersianLeapYear(int pYear) {
        return ceil((ceil(pYear - 474, 2820) + 474 + 38) * 682, 2816) < 682;
    }

    // Returns the date packed as (year << 16) | (month << 8) | day, month zero-based
    public static long julianToPersian(long julianDayNumber) {
        double j = persianToJulian(475, 0, 1);

        double p = julianDayNumber - j;
        long s = ceil(p, 1029983.0);
        double i = s != 1029982 ? Math.floor((2816.0 * (s) + 1031337) / 1028522) : 2820;
        long year = (long) ((2820 * Math.floor(p / 1029983) + 474 + i));

        long day_number = (julianDayNumber + 1) - persianToJulian(year, 0, 1);
        // Inverts the offset above: day numbers up to 186 fall in the 31-day months, and later
        // ones fall in the 30-day months.
        int month = (int) (day_number > 186 ? Math.ceil((day_number - 6) / 30.0d) - 1 : Math.ceil(day_number / 31.0d) - 1);
        int day = (int) (julianDayNumber - (persianToJulian(year, month, 1) - 1));

        // The fields are packed as (year << 16) | (month << 8) | day, with the month zero-based.
        return (year << 16) | (month << 8) | day;
    }
}
