package unnamed;

import android.view.View;

import channel.command.CommandName;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A tap on a location row: asks Dart for that location (command NEWPLUS with its id) and closes
 * the sheet.
 */
public final class LocationClickListener implements View.OnClickListener {
    public final LocationFragment fragment;
    public final LocationItem item;

    public LocationClickListener(LocationFragment fragment, LocationItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        String id = this.item.id;
        Function2<Object, Object, Object> send = (scope, continuation) ->
                PauseController.INSTANCE.trackWithValue(CommandName.NEWPLUS, id, (Continuation) continuation);
        Coroutines.launch(PauseController.scope, null, send, 3);
        this.fragment.dismiss();
    }
}
