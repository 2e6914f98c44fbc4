package a.b.a;

import android.content.Context;

/**
 * Stand-in for androidx.core's ContextCompat permission check, under the short name its caller
 * uses: Android's own check on the Context.
 */
public final class a_2 {
    private a_2() {
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for permission. */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
