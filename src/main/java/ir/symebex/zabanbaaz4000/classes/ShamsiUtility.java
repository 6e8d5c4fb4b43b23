package ir.symebex.zabanbaaz4000.classes;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Converts a Gregorian (Miladi) date to the Solar Hijri (Shamsi) calendar, for the date headers in
 * the chats. The result reads year/month/day with two-digit month and day, for example
 * 2020-03-20 gives "1399/01/01".
 */
public class ShamsiUtility {

    // Days in the Gregorian year before the first of each month, in a common year.
    private static final int[] GREGORIAN_DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    public String ConvertMiladiToShamsiDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int gy = calendar.get(Calendar.YEAR);
        int gm = calendar.get(Calendar.MONTH) + 1;
        int gd = calendar.get(Calendar.DAY_OF_MONTH);

        // Day count from a fixed epoch; the leap days of the Gregorian years up to this one are
        // added, counting this year's only once February is over.
        int gy2 = (gm > 2) ? (gy + 1) : gy;
        long days = 355666 + (365L * gy) + ((gy2 + 3) / 4) - ((gy2 + 99) / 100) + ((gy2 + 399) / 400)
                + gd + GREGORIAN_DAYS_BEFORE_MONTH[gm - 1];

        // The Solar Hijri calendar repeats its leap years every 33 years (12053 days), and within
        // that every 4 years (1461 days).
        long jy = -1595 + (33 * (days / 12053));
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }

        // The first six months have 31 days, the next five 30, and Esfand 29 or 30.
        long jm, jd;
        if (days < 186) {
            jm = 1 + days / 31;
            jd = 1 + days % 31;
        } else {
            jm = 7 + (days - 186) / 30;
            jd = 1 + (days - 186) % 30;
        }

        return String.format(Locale.ENGLISH, "%d/%02d/%02d", jy, jm, jd);
    }
}
