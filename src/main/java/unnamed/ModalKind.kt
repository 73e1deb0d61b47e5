/*
 * Lists the modals, each with a numeric code that equals its ordinal for every constant here.
 */
package unnamed

/**
 * The modals Dart asks for by code (the pigeon enum). The ordinal picks the message or the sheet in
 * MethodHandler kind 23; the name is what the modal-shown report carries.
 */
enum class ModalKind(@JvmField val code: Int) {
    HELP(0),
    SHEET1(1),
    SHEET2(2),
    LOCATION(3),
    SHEET4(4),
    FAULT(5),
    SHEET6(6),
    SHEET7(7),
    SHEET8(8),
    ACCOUNTCHANGE(9),
    FAULTUNKNOWN(10),
    PAYMENTINACTIVEAFTERRESTORE(11),
    ACCOUNTACTIVE(12),
    ACCOUNTINACTIVEAFTERRESTORE(13),
    ACCOUNTINACTIVE(14),
    ACCOUNTINVALID(15),
    VPNTOOMANYLEASES(16),
    VPNERROR(17),
    PAYMENTNOTAVAILABLE(18),
    PAYMENTFAILED(19),
    PAYMENTFAILEDALTERNATIVE(20);

    companion object {
        /**
         * Returns null for codes no constant uses.
         */
        fun ofRaw(raw: Int): ModalKind? {
            // Scans all constants for a matching code: ofRaw(12) gives ACCOUNTACTIVE, while
            // ofRaw(21) or ofRaw(-1) give null. values() builds a new array on each call.
            return values().firstOrNull { it.code == raw }
        }
    }
}
