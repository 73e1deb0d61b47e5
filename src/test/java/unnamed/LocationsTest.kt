/*
 * Acts as Dart on the LocationOps and TunnelOps channels. It checks what lands in
 * LocationViewModel, Converter and DeviceInfo, that generated key pairs are clamped Curve25519
 * keys, and how the Location sheet shows its rows. Messages use TypedMessageCodec.threeTagCodec
 * because the arguments carry custom record types. Native graphics mode lets BitmapFactory decode
 * real pixels from the flag PNGs. openScreen feeds in locations and a selection, shows modal 3,
 * and rows reads the result back from location_container1 to 4.
 */
package unnamed

import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.blokada.sex.R
import org.bouncycastle.math.ec.rfc7748.X25519
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ui.DartSide
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LocationsTest {
    private val dart = DartSide()

    /**
     * The custom records here are encoded only by threeTagCodec, not by the standard codec.
     */
    private fun location(method: String, vararg args: Any?) = dart.send("LocationOps.$method", args.toList(), TypedMessageCodec.threeTagCodec)
    private fun tunnel(method: String, vararg args: Any?) = dart.send("TunnelOps.$method", args.toList(), TypedMessageCodec.threeTagCodec)
    /**
     * Every place shares load 10, the same two addresses and port 51820; only the id, region, name
     * and country differ.
     */
    private fun place(id: String, region: String, name: String, country: String) =
        RangeSettings(id, region, name, 10L, "10.0.0.1", "fd00::1", 51820L, country)
    private fun keyPair(): Pair<ByteArray, ByteArray> {
        val pair = (location("doGenerateKeypair") as List<*>)[0] as ValuePair
        // Both keys arrive Base64-encoded. The first is treated as the public key and the second
        // as the private key.
        return Base64.getDecoder().decode(pair.first) to Base64.getDecoder().decode(pair.second)
    }
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!
    /**
     * Fails with a null assertion if no fragment with SheetController.TAG is showing.
     */
    private fun screen(): View = dart.activity.supportFragmentManager.findFragmentByTag(SheetController.TAG)!!.requireView()
    /**
     * Each pair of hex digits becomes one byte, so a 64-digit string gives 32 bytes.
     */
    private fun hex(s: String) = s.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    // Jobs, one each, through the registered channels.

    @Test
    fun generateKeypairRepliesAFreshPublicAndPrivateKeyEachCall() {
        val (public1, private1) = keyPair()
        val (public2, private2) = keyPair()
        assertEquals(listOf(32, 32), listOf(public1.size, private1.size))
        // Two calls must give different keys.
        assertNotEquals(private1.toList(), private2.toList())
        assertNotEquals(public1.toList(), public2.toList())
    }

    @Test
    fun locationsChangedReplacesTheListSortedByLocation() {
        // The input holds ids 2 then 1, and the stored list comes back as 1, 2, with new-york
        // before paris.
        assertEquals(listOf(null), location("doLocationsChanged", listOf(place("2", "europe-west", "paris", "FR"), place("1", "america-east", "new-york", "US"))))
        val items = LocationViewModel.locations.value
        assertEquals(listOf("1", "2"), items.map { it.id })
        assertEquals(listOf("america-east", "new-york", 10L, "10.0.0.1", "fd00::1", 51820L, "US"),
            items[0].let { listOf(it.region, it.location, it.load, it.ipv4, it.ipv6, it.port, it.countryCode) })
        // A second call replaces the list rather than merging into it.
        location("doLocationsChanged", listOf(place("3", "asia", "tokyo", "JP")))
        assertEquals(listOf("3"), LocationViewModel.locations.value.map { it.id })
    }

    @Test
    fun selectedLocationChangedHoldsTheIdOrNone() {
        assertEquals(listOf(null), location("doSelectedLocationChanged", "loc-1"))
        // The selection is applied through the main looper, so it must run before the value is
        // read.
        dart.idle()
        assertEquals("loc-1", LocationViewModel.selectedId.value)
        location("doSelectedLocationChanged", null)
        dart.idle()
        assertNull(LocationViewModel.selectedId.value)
    }

    @Test
    fun entriesChangedReplacesTheEntries() {
        assertEquals(listOf(null), location("doEntriesChanged", listOf(ExtendedRecord("home", "phone", "10.0.0.9", "fd00::9", "a,b", "x", "y"))))
        val entry = LocationViewModel.entries.value.single() as ListEntry
        // The last two record fields take no part in these checks.
        assertEquals(listOf("home", "phone", "10.0.0.9", "fd00::9", "a,b"), listOf(entry.label, entry.type, entry.ipv4, entry.ipv6, entry.names))
    }

    @Test
    fun flagImageIsAPngOfTheCountrysFlagAndTheGenericOneForAnUnknownCode() {
        fun pixel(code: String): Int {
            val png = (location("doGetFlagImage", code) as List<*>)[0] as ByteArray
            // Reads pixel (4, 4) of the decoded PNG; an unknown code such as XX gives the generic
            // colour.
            return BitmapFactory.decodeByteArray(png, 0, png.size).getPixel(4, 4)
        }
        assertEquals(0xff002395.toInt(), pixel("FR"))
        assertEquals(0xff808080.toInt(), pixel("XX"))
    }

    @Test
    fun currentLocationChangedPublishesTheInfoOrNone() {
        assertEquals(listOf(null), tunnel("doCurrentLocationChanged", InfoRecord("loc-1", "New York", "US", "detail", "extra", "6", "7")))
        // The first five InfoRecord fields map to id, name, label, detail and extra.
        val info = Converter.locationSink.value!!
        assertEquals(listOf("loc-1", "New York", "US", "detail", "extra"), listOf(info.id, info.name, info.label, info.detail, info.extra))
        tunnel("doCurrentLocationChanged", null)
        // A null argument clears the sink.
        assertNull(Converter.locationSink.value)
    }

    private fun settings(name: String) = ExtendedSettings("1", name, "3", "4", "5", "6", "7", "8", "9", listOf("e"))

    @Test
    fun settingsChangedKeepsTheStoredFlagAndNamesTheDevice() {
        tunnel("doFlagChanged", true)
        assertEquals(listOf(null), tunnel("doSettingsChanged", settings("phone")))
        // settingsState pairs the settings with the flag. A settings update keeps the flag set
        // earlier, and the settings' second field becomes the device name.
        assertEquals(Pair("phone", true), Converter.settingsState.value.let { Pair(it!!.first!!.second, it.second) })
        assertEquals("phone", DeviceInfo.name)
    }

    @Test
    fun flagChangedKeepsTheStoredSettings() {
        tunnel("doSettingsChanged", settings("tablet"))
        assertEquals(listOf(null), tunnel("doFlagChanged", false))
        // A flag update keeps the settings stored earlier.
        assertEquals(Pair("tablet", false), Converter.settingsState.value.let { Pair(it!!.first!!.second, it.second) })
    }

    @Test
    fun flagStateChangedSetsTheFlagState() {
        assertEquals(listOf(null), tunnel("doFlagStateChanged", true))
        assertEquals(true, Converter.flagState.value)
    }

    @Test
    fun getStatsRepliesTheListOfPairs() {
        val stats = (tunnel("doGetStats") as List<*>)[0] as List<*>
        stats.forEach { it as LabelPair }
    }

    // Rules: key clamping and derivation, the screen's rows, flags and selection.

    @Test
    fun privateKeyIsClampedAndThePublicKeyIsItsCurve25519Point() {
        repeat(4) {
            val (public, private) = keyPair()
            // Byte 0 has its low three bits clear. Byte 31 has its top bit clear and the next bit
            // set, so ANDing it with 0xc0 leaves 0x40.
            assertEquals(0, private[0].toInt() and 7)
            assertEquals(0x40, private[31].toInt() and 0xc0)
            // The replied public key must equal base-point multiplication of the replied private
            // key.
            val derived = ByteArray(32).also { X25519.scalarMultBase(private, 0, it, 0) }
            assertArrayEquals(derived, public)
        }
        // RFC 7748 section 6.1: Alice's and Bob's keys.
        assertEquals("8520f0098930a754748b7ddcb43ef75a0dbf3a0d26381af4eba4a98eaa9b4e6a",
            KeyPair(Key32(hex("77076d0a7318a57d3c16c17251b26645df4c2f87ebc0992ab177fba51db92c2a"))).publicKey.toHex())
        // KeyPair derives publicKey from a given 32-byte private key. Each check compares one
        // fixed private key against its expected public key.
        assertEquals("de9edb7d7b7dc1b4d35b61c2ece435373f8343c85b78674dadfc7e146f882b4f",
            KeyPair(Key32(hex("5dab087e624a8a4b79e17f8b83800ee66f3bb1292618b6fd1c2f8b27ff88e0eb"))).publicKey.toHex())
    }

    /** The rows of the open Location sheet as (container, name, flag colour, checkmark shown, text colour). */
    private fun rows(): List<List<Any>> {
        val root = screen()
        // Containers are found by resource name; n records which container a row sits in.
        return (1..4).flatMap { n ->
            val container = root.find<ViewGroup>(root.resources.getIdentifier("location_container$n", "id", root.context.packageName))
            (0 until container.childCount).map { container.getChildAt(it) }.map { row ->
                val flag = (row.find<ImageView>(R.id.location_icon).drawable as GradientDrawable).color!!.defaultColor
                val name = row.find<TextView>(R.id.location_name)
                listOf(n, name.text.toString(), flag, row.find<View>(R.id.location_checkmark).visibility == View.VISIBLE, name.currentTextColor)
            }
        }
    }

    private fun openScreen() {
        location("doLocationsChanged", listOf(place("2", "europe-west", "paris", "FR"), place("1", "america-east", "new-york", "US"), place("3", "europe-north", "atlantis", "XX")))
        location("doSelectedLocationChanged", "1")
        // Any sheet left open is dismissed first, so the back-and-cancel test can reopen it on
        // every pass.
        dart.send("ModalOps.doDismissModal", listOf<Any?>())
        assertEquals(listOf(null), dart.send("ModalOps.doShowModal", listOf(3)))
        // Idling lets the sheet fragment attach before rows or screen look it up.
        dart.idle()
    }

    @Test
    fun screenShowsOneRowPerLocationWithItsFlagAndTheGenericFlagForAnUnknownCode() {
        openScreen()
        // Both europe- regions share container 1, with atlantis before paris, and new-york sits
        // alone in container 2. XX gets the generic colour.
        assertEquals(listOf(listOf(1, "atlantis", 0xff808080.toInt()), listOf(1, "paris", 0xff002395.toInt()), listOf(2, "new-york", 0xff3c3b6e.toInt())),
            rows().map { it.take(3) })
    }

    @Test
    fun selectedRowHasTheCheckmarkAndAccentAndATapSelectsAnother() {
        openScreen()
        // Row 0 is unselected, so it gives the plain text colour. Row 2 is new-york, the selected
        // id 1, so it gives the accent.
        val plain = rows()[0][4]
        assertEquals(listOf(listOf(false, plain), listOf(false, plain)), rows().take(2).map { it.drop(3) })
        val accent = rows()[2][4]
        assertNotEquals(plain, accent)
        assertEquals(listOf(true, accent), rows()[2].drop(3))

        // Child 1 of container 1 is paris, id 2. The tap selects it, and the checkmark and accent
        // move to that row.
        screen().find<ViewGroup>(R.id.location_container1).getChildAt(1).performClick()
        dart.idle()
        assertEquals("2", LocationViewModel.selectedId.value)
        assertEquals(listOf(listOf(false, plain), listOf(true, accent), listOf(false, plain)), rows().map { it.drop(3) })
    }

    @Test
    fun backAndCancelCloseTheScreen() {
        // Each pass reopens the sheet and checks that the button removes its fragment.
        for (button in listOf(R.id.back, R.id.cancel)) {
            openScreen()
            screen().find<View>(button).performClick()
            dart.idle()
            assertNull(dart.activity.supportFragmentManager.findFragmentByTag(SheetController.TAG))
        }
    }
}
