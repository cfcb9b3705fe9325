/*
 * Suspending extension that runs updateSettings and returns its result.
 */
package unnamed

import com.google.firebase.sessions.settings.RemoteSettings

suspend fun RemoteSettings.updateSettingsContinuation(): Any? {
   return this.updateSettings()
}
