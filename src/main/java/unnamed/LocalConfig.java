/*
 * Settings record with final fields for local app configuration. It is built either with fixed
 * defaults or by a serialization constructor that passes a bitmask of which fields were present.
 * Each field missing from the mask takes the same default that the no-argument constructor uses,
 * except dnsChoice, which is required. equals, hashCode and toString each cover all twelve fields.
 */
package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class LocalConfig {
    public static final LocalConfigCompanion Companion = new LocalConfigCompanion();

    public final boolean backup;
    public final String dnsChoice;
    public final String locale;
    public final boolean pingToCheckNetwork;
    public final boolean ipv6;
    public final boolean useBlockaDnsInPlusMode;
    public final boolean useDnsOverHttps;
    public final boolean useChromeTabs;
    public final boolean useForegroundService;
    /**
     * Boxed so it can hold null, which is its default when the field is absent.
     */
    public final Boolean useDarkTheme;
    public final boolean escaped;
    public final String themeName;

    /**
     * Each bit of seen stands for one parameter in order: 1 for dnsChoice, 2 for useChromeTabs, 4
     * for useDarkTheme, and so on up to 2048 for pingToCheckNetwork.
     */
    public LocalConfig(int seen, String dnsChoice, boolean useChromeTabs, Boolean useDarkTheme, String themeName, String locale, boolean ipv6, boolean backup, boolean useDnsOverHttps, boolean useBlockaDnsInPlusMode, boolean escaped, boolean useForegroundService, boolean pingToCheckNetwork) {
        // dnsChoice is the only required field. A mask without bit 1 raises the missing-field
        // exception, which carries the mask, the required bits and the serializer descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, LocalConfigSerializer.INSTANCE.getDescriptor());
            // This throw is never reached, since the call above always throws. It only ends the
            // branch.
            throw null;
        }

        this.dnsChoice = dnsChoice;
        // Example: seen 33 (32 + 1) takes dnsChoice and ipv6 from the arguments and leaves every
        // other field at its default, so useChromeTabs is false and backup is true.
        if ((seen & 2) == 0) {
            this.useChromeTabs = false;
        } else {
            this.useChromeTabs = useChromeTabs;
        }

        if ((seen & 4) == 0) {
            this.useDarkTheme = null;
        } else {
            this.useDarkTheme = useDarkTheme;
        }

        if ((seen & 8) == 0) {
            this.themeName = null;
        } else {
            this.themeName = themeName;
        }

        if ((seen & 16) == 0) {
            this.locale = null;
        } else {
            this.locale = locale;
        }

        // ipv6, backup and useBlockaDnsInPlusMode default to true, and every other boolean
        // defaults to false.
        if ((seen & 32) == 0) {
            this.ipv6 = true;
        } else {
            this.ipv6 = ipv6;
        }

        if ((seen & 64) == 0) {
            this.backup = true;
        } else {
            this.backup = backup;
        }

        if ((seen & 128) == 0) {
            this.useDnsOverHttps = false;
        } else {
            this.useDnsOverHttps = useDnsOverHttps;
        }

        if ((seen & 256) == 0) {
            this.useBlockaDnsInPlusMode = true;
        } else {
            this.useBlockaDnsInPlusMode = useBlockaDnsInPlusMode;
        }

        if ((seen & 512) == 0) {
            this.escaped = false;
        } else {
            this.escaped = escaped;
        }

        if ((seen & 1024) == 0) {
            this.useForegroundService = false;
        } else {
            this.useForegroundService = useForegroundService;
        }

        if ((seen & 2048) == 0) {
            this.pingToCheckNetwork = false;
        } else {
            this.pingToCheckNetwork = pingToCheckNetwork;
        }
    }

    /**
     * These defaults must match the absent-field branches above. Otherwise a deserialized config
     * with missing fields would not equal a default one.
     */
    public LocalConfig() {
        this.dnsChoice = "cloudflare";
        this.useChromeTabs = false;
        this.useDarkTheme = null;
        this.themeName = null;
        this.locale = null;
        this.ipv6 = true;
        this.backup = true;
        this.useDnsOverHttps = false;
        this.useBlockaDnsInPlusMode = true;
        this.escaped = false;
        this.useForegroundService = false;
        this.pingToCheckNetwork = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalConfig)) {
            return false;
        }

        LocalConfig that = (LocalConfig) other;
        if (!ArrayUtils.areEqual(this.dnsChoice, that.dnsChoice)) {
            return false;
        }
        if (this.useChromeTabs != that.useChromeTabs) {
            return false;
        }
        if (!ArrayUtils.areEqual(this.useDarkTheme, that.useDarkTheme)) {
            return false;
        }
        if (!ArrayUtils.areEqual(this.themeName, that.themeName)) {
            return false;
        }
        if (!ArrayUtils.areEqual(this.locale, that.locale)) {
            return false;
        }
        if (this.ipv6 != that.ipv6) {
            return false;
        }
        if (this.backup != that.backup) {
            return false;
        }
        if (this.useDnsOverHttps != that.useDnsOverHttps) {
            return false;
        }
        if (this.useBlockaDnsInPlusMode != that.useBlockaDnsInPlusMode) {
            return false;
        }
        if (this.escaped != that.escaped) {
            return false;
        }
        if (this.useForegroundService != that.useForegroundService) {
            return false;
        }

        return this.pingToCheckNetwork == that.pingToCheckNetwork;
    }

    @Override
    public final int hashCode() {
        // dnsChoice is dereferenced directly, so hashCode expects it to be non-null, while the
        // other reference fields add 0 when null. The running hash is multiplied by 31 between
        // fields.
        int useChromeTabsHash = HashUtils.combine((this.dnsChoice.hashCode() * 31), this.useChromeTabs, 31);
        Boolean useDarkTheme = this.useDarkTheme;
        int hash = (useChromeTabsHash + (useDarkTheme == null ? 0 : useDarkTheme.hashCode())) * 31;
        String themeName = this.themeName;
        hash = (hash + (themeName == null ? 0 : themeName.hashCode())) * 31;
        String locale = this.locale;
        hash = (hash + (locale != null ? locale.hashCode() : 0)) * 31;
        hash = HashUtils.combine(hash, this.ipv6, 31);
        hash = HashUtils.combine(hash, this.backup, 31);
        hash = HashUtils.combine(hash, this.useDnsOverHttps, 31);
        hash = HashUtils.combine(hash, this.useBlockaDnsInPlusMode, 31);
        hash = HashUtils.combine(hash, this.escaped, 31);
        hash = HashUtils.combine(hash, this.useForegroundService, 31);
        // The last field is added without a further multiplication by 31.
        return Boolean.hashCode(this.pingToCheckNetwork) + hash;
    }

    @Override
    public final String toString() {
        String dnsChoice = this.dnsChoice;
        return "LocalConfig(dnsChoice=" + dnsChoice + ", useChromeTabs=" + this.useChromeTabs + ", useDarkTheme=" + this.useDarkTheme + ", themeName=" + this.themeName + ", locale=" + this.locale + ", ipv6=" + this.ipv6 + ", backup=" + this.backup + ", useDnsOverHttps=" + this.useDnsOverHttps + ", useBlockaDnsInPlusMode=" + this.useBlockaDnsInPlusMode + ", escaped=" + this.escaped + ", useForegroundService=" + this.useForegroundService + ", pingToCheckNetwork=" + this.pingToCheckNetwork + ")";
    }
}
