/*
 * createIntent builds the chooser, and startActivity launches it from whatever context the caller
 * has.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares a file of the files dir through the FileProvider that the manifest declares.
 */
public final class FileShareHelper {
    public static final FileShareHelper INSTANCE = new FileShareHelper();

    // A chooser over ACTION_SEND with the file's content URI, readable by the app picked.
    public static Intent createIntent(Context context, File file) {
        // The authority must match the manifest's provider; a file outside its configured paths
        // makes getUriForFile throw IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the receiving app open the content URI without a storage permission.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return Intent.createChooser(send, null);
    }

    // Started from outside an activity, the intent needs a new task.
    public static void startActivity(FileShareHelper helper, Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // An application or service context has no task to start into without this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
