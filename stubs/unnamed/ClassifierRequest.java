package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

/**
 * What SuspendTask kind 4 captures; nothing builds that kind, so only the called members.
 */
public final class ClassifierRequest {
    public Context context;
    public TextViewKind widget;
    public TextClassifier session;
}
