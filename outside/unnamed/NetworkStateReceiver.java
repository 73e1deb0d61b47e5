/*
 * Broadcast receiver that does one of three jobs chosen by kind. It forwards the broadcast to a
 * BroadcastHandler, or parses a non-sticky intent and passes the result to a ReceiverCallback, or
 * classifies the active connection into a numeric code for a NetworkTypeListener. The type of
 * target must match kind, since each branch casts it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkStateReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public NetworkStateReceiver(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                ((BroadcastHandler) target).onBroadcast();
                return;
            case 1:
                // Skips the sticky broadcast delivered at registration, so only later broadcasts
                // are parsed, using the callback's own action and flags.
                if (!isInitialStickyBroadcast()) {
                    ReceiverCallback callback = (ReceiverCallback) target;
                    callback.onResult(IntentParser.parse(context, intent, callback.action, callback.flags));
                }
                return;
            default: {
                NetworkTypeListener listener = (NetworkTypeListener) target;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Map the active connection to a network type code; 0 when it cannot be determined
                int networkType = 0;
                resolved:
                {
                    // The code stays 0 when the service is missing or when reading the active
                    // network throws SecurityException.
                    if (connectivityManager != null) {
                        NetworkInfo activeNetworkInfo;
                        try {
                            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        } catch (SecurityException e) {
                            break resolved;
                        }
                        // No active network, or one that is not connected, gives 1.
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                            int type = activeNetworkInfo.getType();
                            // Android type 0 (mobile) and types 4 and 5 fall through to the
                            // subtype table. Type 1 (Wi-Fi) gives 2, 6 gives 5, 9 gives 7, and
                            // every other type gives 8.
                            if (type != 0) {
                                if (type == 1) {
                                    networkType = 2;
                                    break resolved;
                                }
                                if (type != 4 && type != 5) {
                                    if (type != 6) {
                                        if (type != 9) {
                                            networkType = 8;
                                            break resolved;
                                        }
                                        networkType = 7;
                                        break resolved;
                                    }
                                    networkType = 5;
                                    break resolved;
                                }
                            }
                            // Subtypes 1–2 give 3; subtypes 3–12, 14, 15 and 17 give 4; 13 gives
                            // 5; 18 gives 2; unlisted subtypes give 6.
                            switch (activeNetworkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    networkType = 3;
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break;
                                case 13:
                                    networkType = 5;
                                    break;
                                case 18:
                                    networkType = 2;
                                    break;
                                case 20:
                                    // Subtype 20 gives 9 only on SDK 29 or later; on earlier SDKs
                                    // it leaves the code at 0.
                                    if (DeviceInfo.SDK_INT >= 29) {
                                        networkType = 9;
                                    }
                                    break;
                                default:
                                    networkType = 6;
                                    break;
                            }
                        } else {
                            networkType = 1;
                        }
                    }
                }
                // On SDK 31 and later, a code of 5 is not reported here but is passed to
                // NetworkCompat.refineNetworkType with the listener. For example, a mobile subtype
                // 13 on SDK 33 goes there, while Wi-Fi reports 2 directly.
                if (DeviceInfo.SDK_INT >= 31 && networkType == 5) {
                    NetworkCompat.refineNetworkType(context, listener);
                } else {
                    listener.onNetworkTypeChanged(networkType);
                }
                return;
            }
        }
    }
}
