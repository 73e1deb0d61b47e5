/*
 * Maps raw integer codes to named app states; ofRaw returns null for any unmatched code.
 */
package channel.app

enum class AppStatus(val raw: Int) {
  UNKNOWN(0),
  INITIALIZING(1),
  INITFAIL(2),
  RECONFIGURING(3),
  DEACTIVATED(4),
  PAUSED(5),
  ACTIVATEDCLOUD(6),
  ACTIVATEDPLUS(7);

  companion object {
    fun ofRaw(raw: Int): AppStatus? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}
