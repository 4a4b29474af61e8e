// Stand-in for the core library's activity helper.
package b.h.d;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class a_2 {
    /** Starts an activity for a result. */
    public static void g(Activity activity, Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }
}
