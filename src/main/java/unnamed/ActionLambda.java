/*
 * A no-argument action whose kind is fixed at construction; only kind 28 is handled, and every
 * other kind throws IllegalArgumentException when invoked.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Actions of modal buttons; kind picks the action. Kind 28 shows the log: it shares the log file.
 */
public final class ActionLambda implements Function0<Unit> {
    public final int kind;

    public ActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (this.kind) {
            case 28: {
                String fileName = LogFileManager.fileName;
                // With no log file named yet there is nothing to share.
                if (fileName != null) {
                    // With no activity current this is the application context, so FileShareHelper
                    // adds FLAG_ACTIVITY_NEW_TASK before starting the chooser.
                    Context context = AppContext.currentContext();
                    // The file is looked up by name in the files dir, the directory
                    // FileShareHelper shares from.
                    File file = new File(context.getFilesDir(), fileName);
                    FileShareHelper.startActivity(FileShareHelper.INSTANCE, context, FileShareHelper.createIntent(context, file));
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("No action of kind " + this.kind);
        }
    }
}
