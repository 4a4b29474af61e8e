// Stand-in for the library helper that the app calls under this short name: the time text.
package a.a.a.a;

import java.util.Locale;

public class a_2 {
    /** The time as the screens show it, e.g. 07:05. */
    public static String A(int hour, int minute) {
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }
}
