package androidx.core.content;

import android.content.Context;

/**
 * Stand-in for androidx.core's ContextCompat: the permission check, as Android's own check on the
 * Context.
 */
public final class ContextCompat {
    private ContextCompat() {
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for permission. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
