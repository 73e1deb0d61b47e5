/*
 * Lists numbered command identifiers: each constant carries a fixed integer raw value, and ofRaw
 * maps a raw integer back to its constant.
 */
package channel.command

/**
 * Raw values run consecutively from RESTORE at 0 to BACK at 46, with no gaps.
 */
enum class CommandName(val raw: Int) {
    RESTORE(0),
    RECEIPT(1),
    FETCHPRODUCTS(2),
    PURCHASE(3),
    CHANGEPRODUCT(4),
    RESTOREPAYMENT(5),
    PAUSE(6),
    UNPAUSE(7),
    ALLOW(8),
    DENY(9),
    DELETE(10),
    ENABLEDECK(11),
    DISABLEDECK(12),
    ENABLELIST(13),
    DISABLELIST(14),
    TOGGLELISTBYTAG(15),
    ENABLECLOUD(16),
    DISABLECLOUD(17),
    SETRETENTION(18),
    SORTNEWEST(19),
    SORTCOUNT(20),
    SEARCH(21),
    FILTER(22),
    FILTERDEVICE(23),
    REMOTENOTIFICATION(24),
    APPLENOTIFICATIONTOKEN(25),
    NEWPLUS(26),
    CLEARPLUS(27),
    ACTIVATEPLUS(28),
    DEACTIVATEPLUS(29),
    DELETELEASE(30),
    VPNSTATUS(31),
    FOREGROUND(32),
    BACKGROUND(33),
    ROUTE(34),
    MODALSHOW(35),
    MODALSHOWN(36),
    MODALDISMISS(37),
    MODALDISMISSED(38),
    FATAL(39),
    WARNING(40),
    LOG(41),
    CRASHLOG(42),
    CANPROMPTCRASHLOG(43),
    DEBUGHTTPFAIL(44),
    DEBUGHTTPOK(45),
    BACK(46);

    companion object {
        /**
         * This is a linear search over all constants, so an integer outside 0 to 46, for example
         * 47, yields null rather than throwing.
         */
        fun ofRaw(raw: Int): CommandName? {
            return values().firstOrNull { it.raw == raw }
        }
    }
}
