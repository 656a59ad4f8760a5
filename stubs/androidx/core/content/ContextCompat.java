// Stand-in for androidx.core's ContextCompat, which the registries here do not serve: only the
// permission check, handed on to the context's own.
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
