/*
 * Turns share-link text into saved profiles. importLinks decodes the text as base64 when it has no
 * scheme separator, then reads it line by line. It parses each line by its protocol scheme and
 * saves each profile that parses through PrefsManager. A line that fails or throws is skipped, so
 * one bad link does not stop the rest. The interstitial in the companion is a single slot for the
 * whole process.
 */
package app.smartad

import android.util.Base64
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.gson.JsonParser
import com.selrabex.jimbo2023.app.v2ray.dto.EConfigType
import com.selrabex.jimbo2023.app.v2ray.dto.ProfileItem
import prefs.PrefsManager
import java.net.URI
import java.net.URLDecoder

/**
 * Holds the smart-connect interstitial (`ad`), and imports share links: `importLinks(text, subscriptionId)`
 * saves each vmess/vless/trojan/ss link of the text (or of its base64 form) as a profile of that
 * subscription and holds how many were saved in `importedCount`.
 */
class SmartAdHolder(val importedCount: Int) {
    companion object {
        @JvmField
        var ad: InterstitialAd? = null

        @JvmStatic
        fun importLinks(text: String, subscriptionId: String): SmartAdHolder {
            // Text with no '://' anywhere is read as base64 of the whole link list; text in which
            // any line holds a scheme is used as it is.
            val links = if (text.contains("://")) text else decode(text)
            var count = 0
            for (line in links.lines()) {
                // Any exception from a malformed link (bad base64, JSON or URI) becomes null, and
                // null moves on to the next line.
                val profile = try {
                    parse(line.trim())
                } catch (e: Exception) {
                    null
                } ?: continue
                // Each saved profile is tagged with the given subscription, for example "main" for
                // ShowAdJob's imports.
                profile.subscriptionId = subscriptionId
                PrefsManager.saveProfile(profile)
                count++
            }
            return SmartAdHolder(count)
        }

        /**
         * Maps '-' to '+' and '_' to '/' first, so URL-safe base64 decodes too; the bytes are then
         * read as UTF-8.
         */
        private fun decode(text: String): String =
            String(Base64.decode(text.trim().replace('-', '+').replace('_', '/'), Base64.DEFAULT))

        private fun parse(link: String): ProfileItem? {
            // Picks the first config type whose non-empty scheme begins the link. A type with an
            // empty scheme is never matched, and no match gives null.
            val type = EConfigType.values().firstOrNull { it.protocolScheme.isNotEmpty() && link.startsWith(it.protocolScheme) } ?: return null
            val profile = ProfileItem.create(type)
            if (type == EConfigType.VMESS) {
                // A vmess link carries base64 of a JSON object. "ps" falls back to an empty remark
                // and "scy" falls back to "auto" when they are absent.
                val json = JsonParser.parseString(decode(link.removePrefix(type.protocolScheme))).asJsonObject
                val field = { key: String -> json.get(key)?.asString }
                profile.remarks = field("ps") ?: ""
                profile.server = field("add")
                profile.serverPort = field("port")
                profile.password = field("id")
                profile.method = field("scy") ?: "auto"
                profile.network = field("net")
                profile.security = field("tls")
                profile.sni = field("sni")
                return profile
            }
            var body = link.removePrefix(type.protocolScheme)
            // Only the part before '#' is decoded, and the '#remark' tail is appended back
            // unchanged. For example, "QUJD#home" becomes the decoded text followed by "#home".
            if (type == EConfigType.SHADOWSOCKS && !body.substringBefore('#').contains('@')) {
                // the older form: the whole "method:password@host:port" is in base64
                body = decode(body.substringBefore('#')) + body.substring(body.substringBefore('#').length)
            }
            val uri = URI("x://$body")
            // A link without userinfo (nothing before '@') gives null.
            var userInfo = uri.userInfo ?: return null
            if (type == EConfigType.SHADOWSOCKS) {
                // Shadowsocks userinfo may itself be base64 of "method:password"; text that
                // already holds a ':' is used as it is.
                if (!userInfo.contains(':')) userInfo = decode(userInfo)
                profile.method = userInfo.substringBefore(':')
                // Everything after the first ':' becomes the password, so a password can itself
                // contain colons.
                profile.password = userInfo.substringAfter(':')
            } else {
                profile.password = userInfo
            }
            // Values are URL-decoded and keys are not. A pair without '=' maps to an empty value,
            // and a repeated key keeps its last value.
            val query = uri.rawQuery?.split('&')?.associate {
                it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            } ?: emptyMap()
            profile.remarks = uri.fragment ?: ""
            profile.server = uri.host
            profile.serverPort = uri.port.toString()
            profile.network = query["type"]
            // Trojan defaults to "tls" when the link names no security; the other types stay null.
            profile.security = query["security"] ?: if (type == EConfigType.TROJAN) "tls" else null
            profile.sni = query["sni"]
            profile.flow = query["flow"]
            // Gives null when the host could not be parsed or the port is absent (URI reports -1).
            return profile.takeIf { uri.host != null && uri.port > 0 }
        }
    }
}
