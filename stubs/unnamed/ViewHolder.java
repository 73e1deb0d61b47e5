package unnamed;

import android.view.View;

// Library code that no job reaches: the called members only.
public final class ViewHolder {
    public View view;
}
