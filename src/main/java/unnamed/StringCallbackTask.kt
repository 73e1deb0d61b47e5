/*
 * Renders a country flag to PNG bytes: the code becomes a drawable name that is resolved at
 * runtime, then drawn into an ARGB bitmap and compressed. Any exception along the way becomes a
 * ResultFailure, so the callback is still called once.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.ByteArrayOutputStream
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.blokada.sex.R

/**
 * SelnodexMethodHandler kind 25: the flag of a country code as PNG bytes, the same flag drawables
 * the location screen shows; a code without a flag gives the generic one.
 */
class StringCallbackTask(
    val countryCode: String,
    val callback: ResultCallback2,
    continuation: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val outcome: Any = try {
            val context = AppContext.appContext()
            // Locale.ROOT keeps the lowercasing independent of the device language; for example,
            // "DE" becomes flag_de.
            val name = "flag_" + countryCode.lowercase(Locale.ROOT)
            // getIdentifier returns 0 when no drawable has that name, and 0 selects the generic
            // flag below.
            val id = context.resources.getIdentifier(name, "drawable", context.packageName)
            val drawable = context.getDrawable(if (id != 0) id else R.drawable.flag_un)!!
            // The flags are plain shapes with no size of their own.
            val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 64
            // A drawable with no intrinsic size is drawn at 64 by 48 pixels.
            val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 48
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            drawable.setBounds(0, 0, width, height)
            drawable.draw(Canvas(bitmap))
            val out = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.toByteArray()
        } catch (e: Exception) {
            ResultFailure(e)
        }
        callback.invoke(ResultUtils(outcome))
    }
}
