/*
 * Gathers static wrappers over Android framework calls, made plain Java statics by @JvmStatic.
 * Every member except getPreferredContentName makes a single framework call and returns its result
 * unchanged; four of them first cast Any to Icon. Several wrapped members are missing on older
 * platform levels, so callers need an SDK level check before using them.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.Notification
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.Person
import android.app.RemoteAction
import android.app.RemoteInput
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.database.CursorWindow
import android.database.sqlite.SQLiteCursor
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.icu.text.DecimalFormatSymbols
import android.location.LocationManager
import android.net.Network
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.telephony.mbms.ServiceInfo
import android.text.PrecomputedText
import android.view.DisplayCutout
import android.view.Menu
import android.view.View
import android.view.ViewConfiguration
import android.view.Window
import android.widget.TextView
import java.util.concurrent.Executor

object PlatformApiHelper {
    @JvmStatic
    fun getSafeInsetTop(displayCutout: DisplayCutout): Int {
        // The value is in pixels and is zero when the cutout does not reach the top edge.
        return displayCutout.safeInsetTop
    }

    @JvmStatic
    fun getScaledHoverSlop(viewConfiguration: ViewConfiguration): Int {
        // This is the distance in pixels, scaled for density, that a hover can wander and still
        // count as a hover.
        return viewConfiguration.scaledHoverSlop
    }

    @JvmStatic
    fun getSemanticAction(action: Notification.Action): Int {
        return action.semanticAction
    }

    @JvmStatic
    fun getSigningCertificateHistory(signingInfo: SigningInfo): Array<Signature>? {
        // The result is null when the package has multiple signers; in that case
        // getApkContentsSigners holds the certificates.
        return signingInfo.getSigningCertificateHistory()
    }

    @JvmStatic
    fun getTextMetricsParams(textView: TextView): PrecomputedText.Params {
        return textView.textMetricsParams
    }

    @JvmStatic
    fun getIconType(obj: Any): Int {
        // Casting Any to Icon throws ClassCastException for any other object, and the same holds
        // for getIconUri, getIconResId and getIconResPackage.
        return (obj as Icon).getType()
    }

    @JvmStatic
    fun getIconUri(obj: Any): Uri? {
        // The framework only allows this on URI icons, and getResId and getResPackage only on
        // resource icons, so check getIconType first.
        return (obj as Icon).getUri()
    }

    @JvmStatic
    fun hasMultipleSigners(signingInfo: SigningInfo): Boolean {
        return signingInfo.hasMultipleSigners()
    }

    @JvmStatic
    fun hasSigningCertificate(
        packageManager: PackageManager,
        str: String,
        signerCert: ByteArray,
        type: Int
    ): Boolean {
        // str is the package name, and type is a PackageManager CERT_INPUT constant saying whether
        // signerCert is the raw certificate or its SHA-256 digest.
        return packageManager.hasSigningCertificate(str, signerCert, type)
    }

    @JvmStatic
    fun isBlocked(notificationChannelGroup: NotificationChannelGroup): Boolean {
        return notificationChannelGroup.isBlocked
    }

    @JvmStatic
    fun isLocationEnabled(locationManager: LocationManager): Boolean {
        return locationManager.isLocationEnabled
    }

    @JvmStatic
    fun postDelayed(
        handler: Handler,
        runnable: Runnable,
        obj: Any?,
        long: Long
    ): Boolean {
        // obj is the token attached to the message, so removeCallbacksAndMessages(obj) can cancel
        // it; long is the delay in milliseconds, and false means the message was not queued.
        return handler.postDelayed(runnable, obj, long)
    }

    @JvmStatic
    fun requireActivityView(activity: Activity, i: Int): View {
        // Unlike findViewById, this throws when no view has the id and never returns null; the
        // Dialog and Window versions behave the same way.
        return activity.requireViewById(i)
    }

    @JvmStatic
    fun requireDialogView(dialog: Dialog, i: Int): View {
        return dialog.requireViewById(i)
    }

    @JvmStatic
    fun requireWindowView(window: Window, i: Int): View {
        return window.requireViewById(i)
    }

    @JvmStatic
    fun setDescription(
        notificationChannelGroup: NotificationChannelGroup,
        str: String?
    ) {
        notificationChannelGroup.description = str
    }

    @JvmStatic
    fun setFillWindowForwardOnly(sQLiteCursor: SQLiteCursor, z: Boolean) {
        sQLiteCursor.setFillWindowForwardOnly(z)
    }

    @JvmStatic
    fun setFirstBaselineToTopHeight(textView: TextView, i: Int) {
        // i is the distance in pixels from the top to the first baseline, which TextView reaches
        // by adjusting its top padding.
        textView.firstBaselineToTopHeight = i
    }

    @JvmStatic
    fun setGroupDividerEnabled(menu: Menu, z: Boolean) {
        menu.setGroupDividerEnabled(z)
    }

    @JvmStatic
    fun setResultsSource(intent: Intent, i: Int) {
        // Records in the intent whether the RemoteInput results came from free-form input or a
        // choice; getResultsSource reads it back.
        RemoteInput.setResultsSource(intent, i)
    }

    @JvmStatic
    fun setSemanticAction(builder: Notification.Action.Builder, i: Int) {
        builder.setSemanticAction(i)
    }

    @JvmStatic
    fun setShouldShowIcon(remoteAction: RemoteAction, z: Boolean) {
        remoteAction.setShouldShowIcon(z)
    }

    @JvmStatic
    fun shouldShowIcon(remoteAction: RemoteAction): Boolean {
        return remoteAction.shouldShowIcon()
    }

    @JvmStatic
    fun isMenuShortcutShownWithKeyboard(viewConfiguration: ViewConfiguration): Boolean {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent()
    }

    @JvmStatic
    fun addPerson(builder: Notification.Builder, person: Person) {
        builder.addPerson(person)
    }

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler? {
        // Messages from an async handler are not held back by synchronization barriers;
        // createAsyncLooperHandler makes this same call.
        return Handler.createAsync(looper)
    }

    @JvmStatic
    fun createAsyncHandler(
        looper: Looper,
        callback: Handler.Callback
    ): Handler? {
        return Handler.createAsync(looper, callback)
    }

    @JvmStatic
    fun createAsyncLooperHandler(looper: Looper): Handler? {
        return Handler.createAsync(looper)
    }

    @JvmStatic
    fun newCursorWindow(size: Long, name: String?): CursorWindow {
        // The argument order flips here because the framework constructor takes the name first and
        // then the window size in bytes.
        return CursorWindow(name, size)
    }

    @JvmStatic
    fun newDisplayCutout(
        rect: Rect,
        list: List<Rect?>?
    ): android.view.DisplayCutout {
        // rect carries the safe insets as its left, top, right and bottom values, and list holds
        // the cutout bounding rectangles.
        return DisplayCutout(rect, list)
    }

    @JvmStatic
    fun getApkContentsSigners(signingInfo: SigningInfo): Array<Signature>? {
        return signingInfo.getApkContentsSigners()
    }

    @JvmStatic
    fun getPreferredContentName(ctx: Context, serviceInfo: ServiceInfo): CharSequence? {
        // Turns the service's content locales into BCP 47 tags, lets the device's ordered locale
        // list choose among them, and returns the name for the chosen locale. It returns null when
        // the service lists no locales or when getFirstMatch gives null.
        val namedContentLocales = serviceInfo.getNamedContentLocales()
        if (namedContentLocales.isEmpty()) {
            return null
        }
        // For locales en-US and ar, the array becomes ["en-US", "ar"].
        val languageTags = arrayOfNulls<String>(namedContentLocales.size)
        var i = 0
        for (locale in serviceInfo.getNamedContentLocales()) {
            languageTags[i] = locale.toLanguageTag()
            i++
        }
        val firstMatch = ctx.resources.configuration.locales.getFirstMatch(languageTags)
        return if (firstMatch != null) {
            serviceInfo.getNameForLocale(firstMatch)
        } else null
    }

    @JvmStatic
    fun getBoundingRects(displayCutout: DisplayCutout): List<Rect?>? {
        return displayCutout.getBoundingRects()
    }

    @JvmStatic
    fun getDescription(notificationChannelGroup: NotificationChannelGroup): String? {
        return notificationChannelGroup.description
    }

    @JvmStatic
    fun getDigitStrings(decimalFormatSymbols: DecimalFormatSymbols): Array<String>? {
        // The array holds ten strings, the digits 0 through 9 in the symbols' numbering system.
        return decimalFormatSymbols.getDigitStrings()
    }

    @JvmStatic
    fun getGnssHardwareModelName(locationManager: LocationManager): String? {
        return locationManager.getGnssHardwareModelName()
    }

    @JvmStatic
    fun getGnssYearOfHardware(locationManager: LocationManager): Int {
        return locationManager.getGnssYearOfHardware()
    }

    @JvmStatic
    fun getLongVersionCode(packageInfo: PackageInfo): Long {
        // versionCodeMajor fills the high 32 bits and versionCode the low 32 bits, so major 1 with
        // code 5 gives 4294967301.
        return packageInfo.getLongVersionCode()
    }

    @JvmStatic
    fun getMainExecutor(context: Context): Executor? {
        // The Executor runs tasks on the main thread.
        return context.getMainExecutor()
    }

    @JvmStatic
    fun getNetwork(jobParameters: JobParameters): Network? {
        // The result is null when the job requested no network or none was available.
        return jobParameters.getNetwork()
    }

    @JvmStatic
    fun getNotificationChannelGroup(
        notificationManager: NotificationManager,
        str: String?
    ): NotificationChannelGroup? {
        // str is the group id, and the result is null when no group has that id.
        return notificationManager.getNotificationChannelGroup(str)
    }

    @get:JvmStatic
    val processName: String
        get() = Application.getProcessName()

    @JvmStatic
    fun getProtection(permissionInfo: PermissionInfo): Int {
        // This returns the base protection level, such as PROTECTION_DANGEROUS, and
        // getProtectionFlags returns the extra flag bits.
        return permissionInfo.protection
    }

    @JvmStatic
    fun getProtectionFlags(permissionInfo: PermissionInfo): Int {
        return permissionInfo.protectionFlags
    }

    @JvmStatic
    fun getIconResId(obj: Any): Int {
        return (obj as Icon).getResId()
    }

    @JvmStatic
    fun getIconResPackage(obj: Any): String? {
        return (obj as Icon).getResPackage()
    }

    @JvmStatic
    fun getResultsSource(intent: Intent): Int {
        return RemoteInput.getResultsSource(intent)
    }

    @JvmStatic
    fun getSafeInsetBottom(displayCutout: DisplayCutout): Int {
        // Together with the top, left and right getters, these four values match the sides of the
        // rect passed to newDisplayCutout.
        return displayCutout.safeInsetBottom
    }

    @JvmStatic
    fun getSafeInsetLeft(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetLeft
    }

    @JvmStatic
    fun getSafeInsetRight(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetRight
    }
}
