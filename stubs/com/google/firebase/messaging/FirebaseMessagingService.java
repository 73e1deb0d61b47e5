// Stand-in for Firebase's messaging service: called members only, no behaviour.
package com.google.firebase.messaging;

import android.content.Intent;

public class FirebaseMessagingService {
    public void b(Intent intent) {
    }
}
