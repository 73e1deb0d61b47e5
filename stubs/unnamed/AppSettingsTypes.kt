/*
 * AppGraph gives a fresh SettingsComponent with null source per call; each task's invoke returns
 * null.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow
import ui.MainApplication

// Types that only AppSettingsManager uses, which no job reaches: the called members only.

class SettingsRepository(@JvmField val context: Context)

object AppGraph {
    fun application(): MainApplication = AppContext.appContext() as MainApplication

    fun settingsComponent(): SettingsComponent = SettingsComponent()
}

class SettingsComponent {
    val source: Any? = null
}

interface SettingsSource {
    fun observe(): Flow<Any?>
}

class StateRegistry

class SettingsState

class SettingsValue

class BackgroundTask(manager: AppSettingsManager, pending: Set<*>, completion: Any?, kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? = null
}

class StateUpdateTask(state: SettingsState, completion: Any?, kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? = null
}

class ApplyStateTask(state: SettingsState, manager: AppSettingsManager, value: SettingsValue, completion: Any?, kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? = null
}
