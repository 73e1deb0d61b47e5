/*
 * Binder stub base that turns transaction code 1 into a handleBundle call, passing the Bundle read
 * from the incoming parcel; subclasses supply handleBundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class BundleCallbackStub extends BinderStub {
    public abstract void handleBundle(Bundle bundle);

    public BundleCallbackStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Any other code returns false, reporting the transaction as unhandled. Code 1 returns
        // true once handleBundle completes.
        if (code == 1) {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            Bundle bundle = (Bundle) ParcelUtils.readParcelable(data);
            ParcelUtils.ensureFullyRead(data);
            handleBundle(bundle);
            return true;
        }
        return false;
    }
}
