/*
 * Binds AppContext at process start, so the application context and activity tracking exist before
 * any activity is created.
 */
package ui

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import unnamed.AppContext

class MainApplication : Application() {
    val applicationScope: CoroutineScope = MainScope()

    override fun onCreate() {
        super.onCreate()
        AppContext.init(this)
    }
}
