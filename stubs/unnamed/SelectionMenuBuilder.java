package unnamed;

import android.view.Menu;

import kotlin.jvm.functions.Function0;

/** Menu source of the floating text toolbar (SelectionActionModeCallback); only the called members, no behaviour. */
public class SelectionMenuBuilder {
    public ActionModeHandle host;
    public Function0<?> contentRect;

    public boolean updateMenu(Menu menu) {
        return false;
    }
}
