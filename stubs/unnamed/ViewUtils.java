package unnamed;

import android.view.View;
import android.view.ViewParent;

// Library code that no job reaches: the called members only.
public final class ViewUtils {
    public static ViewParent getParent(View view) {
        return null;
    }
}
