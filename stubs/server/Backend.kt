/*
 * State and request handling of the backend stand-in (see BackendServer.kt for what it stands in
 * for). Users, locations with their boxes, collections, transfers, returns, sessions, verification
 * codes and opening tokens live in memory, loaded from backend-data.json, and change with each call.
 * Errors answer {"code": ..., "message": ...}, the APIError shape the app reads; a missing, unknown
 * or expired access token gets 401, which the app's authenticator answers with refresh-token.
 */
package stubs.server

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import stubs.lock.LockToken
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

internal class Backend(dataJson: String) {
    private class Failure(val status: Int, val code: String, message: String) : RuntimeException(message)

    private class User(
        val id: Long, var phone: String, var password: String, var name: String, var email: String,
        var locationCode: String?, var receiveEmails: Boolean, var gardatoAds: Boolean, var thirdPartyAds: Boolean,
        var language: String, var failedLogins: Int = 0, var npsPending: Boolean = false,
        var deviceToken: String? = null, var deviceOs: String? = null,
    ) {
        val npsResponses = mutableListOf<Map<String, Any?>>()
    }

    private class Location(
        val id: Long, val code: String, val addressId: String?, val city: String, val line1: String,
        val postalCode: String, val country: String, val lat: Double, val lng: Double,
    ) {
        val boxes = mutableListOf<Box>()
        val formattedAddress get() = "$line1, $postalCode $city"
    }

    private class Box(
        val id: Long, val code: String, val size: Int, val location: Location, val lockId: String, val qr: String,
        val controlLetter: String, val model: String?, val bleSsid: String?, val bleMac: String?, var isOpen: Boolean = false,
        val bleKey: String? = null,
    )

    private class Collection(
        val id: Long, var userId: Long, val carrier: Map<String, Any?>?, val box: Box, var status: String,
        val tracking: String?, val company: Long, val pendingAt: LocalDateTime?, var finishedAt: LocalDateTime?,
        val expiration: LocalDateTime?, val observations: String,
    ) {
        var dateChangedTo: String? = null
        var openCode: String? = null
        var retries = 0
        var reopens = 0
        var rating: Int? = null
        val history = mutableListOf<Map<String, Any?>>()
        val incidents = mutableMapOf<String, MutableList<String>>()
    }

    private class Transfer(val id: String, val collection: Collection, val originUserId: Long, var consumed: Boolean = false)

    private class Return(
        val id: String, val rma: String, val carrier: String, val ecommerce: String?, var status: String, var userId: Long?,
        val location: Location, val expiration: LocalDateTime,
    ) {
        var delivered: LocalDateTime? = null
        var collected: LocalDateTime? = null
        var box: Box? = null
    }

    private class Session(
        val userId: Long, val clientId: String, val scope: String, val access: String, val refresh: String,
        var accessExpires: LocalDateTime, val refreshExpires: LocalDateTime,
    )

    private class Code(val value: String, val expires: LocalDateTime)
    private class OpeningToken(val box: Box, val expires: LocalDateTime, var used: Boolean = false)

    private class Call(val request: RecordedRequest, val groups: List<String>, val body: String) {
        val form: Map<String, String> by lazy {
            body.split('&').filter { it.contains('=') }.associate {
                val (key, value) = it.split('=', limit = 2)
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }
        }
        var user: User? = null
        val me get() = user!!
        fun query(name: String) = request.requestUrl?.queryParameter(name)
        fun field(name: String) = form[name] ?: throw Failure(400, "missing_field", "$name is required")
    }

    private class Reply(val status: Int, val body: Any?, val headers: Map<String, String> = emptyMap())

    private class Route(val method: String, val path: Regex, val public: Boolean, val handler: (Call) -> Reply)

    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val random = SecureRandom()
    private val tokenLifetime: Long
    private val refreshLifetime: Long
    private val codeLifetime: Long
    private val users = mutableListOf<User>()
    private val locations = mutableListOf<Location>()
    private val collections = mutableListOf<Collection>()
    private val transfers = mutableMapOf<String, Transfer>()
    private val returns = mutableListOf<Return>()
    private val sessions = mutableListOf<Session>()
    private val codes = mutableMapOf<String, Code>()
    private val openingTokens = mutableMapOf<String, OpeningToken>()
    private var nextIncident = 1
    init {
        @Suppress("UNCHECKED_CAST")
        val data = json.fromJson(dataJson) as Map<String, Any?>
        tokenLifetime = data.long("token_lifetime_seconds")
        refreshLifetime = data.long("refresh_lifetime_seconds")
        codeLifetime = data.long("otp_lifetime_seconds")
        data.list("users").forEach {
            users += User(
                it.long("id"), it.str("phone"), it.str("password"), it.str("name"), it.str("email"), it["location_code"] as String?,
                it.bool("receive_emails"), it.bool("gardato_ads"), it.bool("third_party_ads"), it["language"] as String? ?: "en",
                npsPending = it["nps_pending"] as Boolean? ?: false,
            )
        }
        data.list("locations").forEach {
            val location = Location(
                it.long("id"), it.str("code"), it["location_address_id"] as String?, it.str("city"), it.str("line1"),
                it.str("postal_code"), it.str("country"), (it["lat"] as Number).toDouble(), (it["lng"] as Number).toDouble(),
            )
            it.list("boxes").forEach { box ->
                @Suppress("UNCHECKED_CAST")
                val lock = box["lock"] as Map<String, Any?>
                location.boxes += Box(
                    box.long("id"), box.str("code"), box.long("size").toInt(), location, lock.str("id"), lock.str("qr"),
                    lock.str("control_letter"), lock["model"] as String?, lock["ble_ssid"] as String?, lock["ble_mac"] as String?,
                    bleKey = lock["ble_key"] as String?,
                )
            }
            locations += location
        }
        val carriers = data.list("carriers").associate { it.long("id") to mapOf("id" to it.long("id"), "name" to it.str("name")) }
        data.list("collections").forEach {
            collections += Collection(
                it.long("id"), it.long("user"), carriers[it.long("carrier")], box(it.long("box"))!!, it.str("status"),
                it["tracking"] as String?, it.long("company"), time(it["pending_at"]), time(it["finished_at"]),
                time(it["expiration_date"]), it["observations"] as String? ?: "",
            ).apply { openCode = it["open_code"] as String? }
        }
        data.list("returns").forEach {
            returns += Return(
                it.str("id"), it.str("rma"), it.str("carrier"), it["ecommerce"] as String?, it.str("status"),
                (it["user"] as Number?)?.toLong(), locations.first { l -> l.id == it.long("location") },
                time(it["expiration_datetime"])!!,
            )
        }
    }

    private val routes = listOf(
        // users/auth service; the auth Retrofit's base URL ends in /users/v1/
        Route("POST", Regex("/users/v1/login"), true, ::login),
        Route("POST", Regex("/users/v1/refresh-token"), true, ::refreshToken),
        Route("POST", Regex("/users/v1/logout"), false, ::logout),
        Route("POST", Regex("/users/v1/otp-verifications"), true, ::requestCode),
        Route("GET", Regex("/users/v1/otp-verifications"), true, ::verifyCode),
        Route("POST", Regex("/users/v1/reset-password"), true, ::resetPassword),
        Route("PUT", Regex("/users/v1/me/language"), false, ::updateLanguage),
        Route("POST", Regex("/users/v1/check-phone"), true, ::checkPhone),
        Route("POST", Regex("/users/v1/me/remove-user"), false, ::removeUser),
        Route("POST", Regex("/consumers/v1/signup"), true, ::signUp),
        Route("GET", Regex("/consumers/v2/me"), false) { Reply(200, userJson(it.me)) },
        Route("PATCH", Regex("/consumers/v2/me"), false, ::updateMe),
        Route("POST", Regex("/customers/v1/users/check-email"), true, ::checkEmail),
        Route("POST", Regex("/customers/v1/users/info"), false, ::deviceInfo),
        Route("GET", Regex("/consumers/v1/locations"), true, ::nearbyLocations),
        Route("GET", Regex("/consumers/v1/nps-review"), false, ::npsReview),
        Route("DELETE", Regex("/consumers/v1/nps-review"), false) { it.me.npsPending = false; ok() },
        Route("POST", Regex("/consumers/v1/nps-response"), false, ::npsResponse),
        // collections and transactions
        Route("GET", Regex("/consumers/v2/collections"), false, ::collectionsByStatus),
        Route("GET", Regex("/consumers/v1/collections/recent"), false, ::recentCollections),
        Route("GET", Regex("/consumers/v1/collections/(\\d+)"), false) { Reply(200, collectionJson(own(it), true)) },
        Route("POST", Regex("/consumers/v1/collections/(\\d+)/(rejection|reset-collection|complete-collection)"), false, ::collectionAction),
        Route("POST", Regex("/consumers/v1/collections/(\\d+)/collection-date-change"), false, ::changeDate),
        Route("POST", Regex("/consumers/v1/collections/(\\d+)/incidents"), false, ::createIncident),
        Route("POST", Regex("/consumers/v1/collections/(\\d+)/incidents/([^/]+)"), false, ::incidentAction),
        Route("POST", Regex("/customers/v1/transactions/(\\d+)/open"), false, ::openTransaction),
        Route("POST", Regex("/customers/v1/transactions/(\\d+)/rating"), false, ::rate),
        Route("POST", Regex("/transactions/v1/(\\d+)/retry"), false, ::retryOpening),
        Route("POST", Regex("/transactions/v1/(\\d+)/incident"), false, ::transactionIncident),
        Route("POST", Regex("/consumers/v1/collection-transfers"), false, ::createTransfer),
        Route("GET", Regex("/consumers/v1/collection-transfers/([^/]+)"), false, ::transferDetail),
        Route("PUT", Regex("/consumers/v1/collection-transfers/([^/]+)"), false, ::takeTransfer),
        Route("POST", Regex("/consumers/v1/boxes/bluetooth-opening"), false, ::bluetoothOpening),
        // lockers, returns and keypads
        Route("POST", Regex("/app_service/locations/v2/boxes/assign"), false, ::assignBox),
        Route("POST", Regex("/app_service/locations/v1/boxes/(\\d+)/tokens"), false, ::createOpeningToken),
        Route("POST", Regex("/app_service/locations/v1/boxes/([^/]+)/confirm-assignment"), false, ::confirmAssignment),
        Route("PUT", Regex("/app_service/locations/v1/boxes/([^/]+)/unassign"), false) { release(it, it.groups[0], null) },
        Route("POST", Regex("/app_service/locations/v1/drop-offs/cancel"), false) {
            val body = bodyJson(it)
            release(it, body.str("expedition_id"), body["opened_box"] as String?)
        },
        Route("GET", Regex("/app_service/returns/v1/returns/visible"), false, ::visibleReturns),
        Route("GET", Regex("/app_service/returns/v1/returns/([^/]+)"), false) { Reply(200, returnJson(ownReturn(it, it.groups[0]))) },
        Route("POST", Regex("/app_service/returns/v1/returns/([^/]+)/claim"), false, ::claimReturn),
        Route("PUT", Regex("/devices/api/v1/locks/([^/]+)/keypad-openings/([^/]+)"), false, ::keypadOpening),
    )

    fun log(line: String) = println("[backend] $line")

    /** The user with the phone number as the API shows them, with their language and device; null when none. */
    @Synchronized
    fun user(phone: String): Map<String, Any?>? =
        users.firstOrNull { it.phone == phone }?.let {
            userJson(it) + mapOf("language" to it.language, "nps_pending" to it.npsPending, "nps_responses" to it.npsResponses.toList()) +
                mapOf("device_token" to it.deviceToken, "device_os" to it.deviceOs)
        }

    /** The collection as the API's detail shows it, with its rating; null when none. */
    @Synchronized
    fun collection(id: Long): Map<String, Any?>? =
        collections.firstOrNull { it.id == id }?.let { collectionJson(it, true) + mapOf("rating" to it.rating) }

    /** The return as the API shows it to its user, with its state on the server; null when none. */
    @Synchronized
    fun returnOf(id: String): Map<String, Any?>? =
        returns.firstOrNull { it.id == id }?.let { returnJson(it) + ("state" to statusOf(it)) }

    /** The last SMS code sent to the phone number and not yet used; null when none. */
    @Synchronized
    fun lastCode(phone: String): String? = codes[phone]?.value

    /** The actions recorded on the collection (open, retry, reopen...), oldest first; empty when none. */
    @Synchronized
    fun collectionActions(id: Long): List<String> =
        collections.firstOrNull { it.id == id }?.history?.map { it["action"].toString() }.orEmpty()

    /**
     * The Bluetooth lock with the address reports that it opened its box for a token of the
     * server's: the collection whose opening the server gave is collected.
     */
    @Synchronized
    fun lockOpened(mac: String) {
        val c = collections.lastOrNull {
            it.box.bleMac.equals(mac, ignoreCase = true) && statusOf(it) == "pending" &&
                it.history.any { h -> h["action"] == "bluetooth_opening" }
        } ?: return
        c.status = "finished"
        c.finishedAt = now()
        c.history += mapOf("action" to "lock_opened", "executed_at" to format(now()), "transaction" to c.id)
    }

    /** Ends the life of every access token now, as time does; refresh tokens stay valid. */
    @Synchronized
    fun expireAccessTokens() {
        sessions.forEach { it.accessExpires = now().minusSeconds(1) }
        log("access tokens expired")
    }

    @Synchronized
    fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl
        val path = "/" + (url?.pathSegments ?: emptyList()).filter { it.isNotEmpty() }.joinToString("/")
        val method = request.method ?: "GET"
        val reply = try {
            val matches = routes.mapNotNull { route -> route.path.matchEntire(path)?.let { route to it } }
            val (route, match) = matches.firstOrNull { it.first.method == method }
                ?: throw if (matches.isEmpty()) Failure(404, "not_found", "No such path: $path")
                else Failure(405, "method_not_allowed", "$method not allowed on $path")
            val call = Call(request, match.groupValues.drop(1), request.body.readUtf8())
            if (!route.public) call.user = authenticate(request.getHeader("Authorization"))
            route.handler(call)
        } catch (failure: Failure) {
            Reply(failure.status, mapOf("code" to failure.code, "message" to failure.message))
        }
        log("$method $path -> ${reply.status}")
        val response = MockResponse().setResponseCode(reply.status)
        reply.headers.forEach { (name, value) -> response.setHeader(name, value) }
        if (reply.status == 401) response.setHeader("WWW-Authenticate", "Bearer")
        return when (val body = reply.body) {
            null -> response.setHeader("Content-Type", "application/json").setBody("{}")
            else -> response.setHeader("Content-Type", "application/json").setBody(json.toJson(body))
        }
    }

    // region auth and users

    private fun authenticate(header: String?): User {
        val token = header?.removePrefix("Bearer ")?.removePrefix("bearer ")?.trim()
            ?: throw Failure(401, "not_authenticated", "Authorization header missing")
        val session = sessions.firstOrNull { it.access == token }
            ?: throw Failure(401, "not_authenticated", "Unknown access token")
        if (session.accessExpires.isBefore(now())) throw Failure(401, "token_expired", "Access token expired")
        return users.firstOrNull { it.id == session.userId } ?: throw Failure(401, "not_authenticated", "User removed")
    }

    private fun issueTokens(user: User, clientId: String, scope: String): Reply {
        val session = Session(user.id, clientId, scope, secret(32), secret(32), now().plusSeconds(tokenLifetime), now().plusSeconds(refreshLifetime))
        sessions += session
        return Reply(200, mapOf(
            "access_token" to session.access, "expires_in" to tokenLifetime, "refresh_token" to session.refresh,
            "scope" to scope, "token_type" to "Bearer",
        ))
    }

    private fun login(call: Call): Reply {
        val username = call.field("username").trim()
        val user = users.firstOrNull { it.phone == username || it.email.equals(username, ignoreCase = true) }
            ?: throw Failure(400, "nick_not_found", "No user $username")
        if (user.failedLogins >= MAX_LOGIN_FAILURES) throw Failure(429, "too_many_attempts", "Too many failed logins")
        if (user.password != call.field("password")) {
            user.failedLogins++
            throw Failure(400, "invalid_credentials", "Wrong password")
        }
        val clientId = call.field("client_id").ifBlank { throw Failure(400, "invalid_client", "client_id is blank") }
        user.failedLogins = 0
        return issueTokens(user, clientId, call.form["scope"].orEmpty())
    }

    private fun refreshToken(call: Call): Reply {
        val session = sessions.firstOrNull { it.refresh == call.field("refresh_token") }
            ?: throw Failure(400, "invalid_grant", "Unknown refresh token")
        sessions -= session
        if (session.refreshExpires.isBefore(now())) throw Failure(400, "invalid_grant", "Refresh token expired")
        if (session.clientId != call.field("client_id")) throw Failure(400, "invalid_client", "Refresh token belongs to another client")
        val user = users.firstOrNull { it.id == session.userId } ?: throw Failure(400, "invalid_grant", "User removed")
        return issueTokens(user, session.clientId, session.scope)
    }

    private fun logout(call: Call): Reply {
        val token = call.request.getHeader("Authorization")!!.removePrefix("Bearer ").trim()
        sessions.removeAll { it.access == token }
        return ok()
    }

    private fun requestCode(call: Call): Reply {
        val phone = call.field("phone").trim().ifEmpty { throw Failure(400, "invalid_phone", "phone is blank") }
        val registered = users.any { it.phone == phone }
        val registering = call.field("is_registering").toBoolean()
        if (registering && registered) throw Failure(400, "user_already_exists", "$phone is already registered")
        if (!registering && !registered) throw Failure(400, "nick_not_found", "No user with phone $phone")
        val code = (100000 + random.nextInt(900000)).toString()
        codes[phone] = Code(code, now().plusSeconds(codeLifetime))
        log("SMS to $phone: your verification code is $code")
        return ok()
    }

    /** Checks [pin] against the code sent to [phone]; [consume] drops it once used. */
    private fun checkCode(phone: String, pin: String, consume: Boolean) {
        val code = codes[phone] ?: throw Failure(400, "invalid_verification_code", "No code was sent to $phone")
        if (code.expires.isBefore(now())) throw Failure(400, "expired_verification_code", "The code has expired")
        if (code.value != pin.trim()) throw Failure(400, "invalid_verification_code", "Wrong code")
        if (consume) codes -= phone
    }

    private fun verifyCode(call: Call): Reply {
        val phone = call.query("phone") ?: throw Failure(400, "missing_field", "phone is required")
        val pin = call.query("introduced_pin") ?: throw Failure(400, "missing_field", "introduced_pin is required")
        val code = codes[phone] ?: throw Failure(400, "invalid_verification_code", "No code was sent to $phone")
        if (code.expires.isBefore(now())) throw Failure(400, "expired_verification_code", "The code has expired")
        return Reply(200, mapOf("success" to (code.value == pin.trim())))
    }

    private fun checkPassword(password: String) {
        if (password.length < 8 || password.none { it.isDigit() } || password.none { it.isLetter() }) {
            throw Failure(400, "invalid_password", "The password needs 8 characters with letters and digits")
        }
    }

    private fun checkEmailFree(email: String, except: User? = null) {
        if (!EMAIL.matches(email)) throw Failure(400, "invalid_email", "$email is not an email address")
        if (users.any { it !== except && it.email.equals(email, ignoreCase = true) }) {
            throw Failure(400, "email_already_exists", "$email is already registered")
        }
    }

    private fun resetPassword(call: Call): Reply {
        val phone = call.field("phone").trim()
        val user = users.firstOrNull { it.phone == phone } ?: throw Failure(400, "nick_not_found", "No user with phone $phone")
        val password = call.field("password")
        checkPassword(password)
        checkCode(phone, call.field("code"), consume = true)
        user.password = password
        user.failedLogins = 0
        return ok()
    }

    private fun signUp(call: Call): Reply {
        val phone = call.field("phone").trim()
        if (users.any { it.phone == phone }) throw Failure(400, "user_already_exists", "$phone is already registered")
        val email = call.field("email").trim()
        checkEmailFree(email)
        val password = call.field("password")
        checkPassword(password)
        // The app's second sign-up form carries a referral code in place of the verification code
        // and the terms flag, and names the location by code as well.
        val referral = call.form["referral_code"]
        if (referral == null && !call.field("tos").toBoolean()) throw Failure(400, "tos_not_accepted", "The terms must be accepted")
        val name = call.field("full_name").trim().ifEmpty { throw Failure(400, "invalid_name", "full_name is blank") }
        val location = call.form["location_id"]?.toLongOrNull()?.let { id ->
            locations.firstOrNull { it.id == id } ?: throw Failure(400, "location_not_found", "No location $id")
        } ?: call.form["location_code"]?.let { code ->
            locations.firstOrNull { it.code == code } ?: throw Failure(400, "location_not_found", "No location $code")
        }
        if (referral == null) checkCode(phone, call.field("introduced_pin"), consume = true)
        else if (referral.isBlank()) throw Failure(400, "invalid_referral_code", "referral_code is blank")
        val user = User(
            (users.maxOfOrNull { it.id } ?: 0) + 1, phone, password, name, email, location?.code,
            receiveEmails = (call.form["receive_emails"] ?: call.form["advertisement"]).toBoolean(),
            gardatoAds = call.form["advertisement"].toBoolean(),
            thirdPartyAds = call.form["third_party_ads"].toBoolean(), language = call.form["language"] ?: "en",
        )
        users += user
        return Reply(201, mapOf("user_id" to user.id))
    }

    private fun checkPhone(call: Call): Reply {
        val phone = call.field("phone_number").trim().ifEmpty { throw Failure(400, "invalid_phone", "phone_number is blank") }
        if (users.any { it.phone == phone }) throw Failure(400, "user_already_exists", "$phone is already registered")
        return ok()
    }

    private fun checkEmail(call: Call): Reply {
        checkEmailFree(call.field("email").trim())
        return ok()
    }

    private fun removeUser(call: Call): Reply {
        call.field("reason")
        val user = call.me
        users -= user
        sessions.removeAll { it.userId == user.id }
        log("user ${user.id} removed: ${call.form["reason"]}")
        return ok()
    }

    private fun updateLanguage(call: Call): Reply {
        call.me.language = call.field("language").trim().ifEmpty { throw Failure(400, "invalid_language", "language is blank") }
        return ok()
    }

    private fun deviceInfo(call: Call): Reply {
        call.me.deviceToken = call.field("device_token")
        call.me.deviceOs = call.field("device_os")
        return ok()
    }

    private fun userJson(user: User) = mapOf(
        "id" to user.id, "name" to user.name, "email" to user.email, "phone" to user.phone,
        "location" to locations.firstOrNull { it.code == user.locationCode }?.let {
            mapOf("code" to it.code, "formatted_address" to it.formattedAddress)
        },
        "tos" to true, "receive_emails" to user.receiveEmails, "gardato_ads" to user.gardatoAds,
        "third_party_ads" to user.thirdPartyAds,
    )

    private fun updateMe(call: Call): Reply {
        val body = bodyJson(call)
        val user = call.me
        (body["name"] as String?)?.let { user.name = it.trim().ifEmpty { throw Failure(400, "invalid_name", "name is blank") } }
        (body["email"] as String?)?.let { checkEmailFree(it.trim(), user); user.email = it.trim() }
        val code = body["location_code"] as String?
        val addressId = body["location_address_id"] as String?
        if (code != null || addressId != null) {
            user.locationCode = locations.firstOrNull { (code == null || it.code == code) && (addressId == null || it.addressId == addressId) }
                ?.code ?: throw Failure(400, "location_not_found", "No location $code $addressId")
        }
        (body["receive_emails"] as Boolean?)?.let { user.receiveEmails = it }
        (body["gardato_ads"] as Boolean?)?.let { user.gardatoAds = it }
        (body["third_party_ads"] as Boolean?)?.let { user.thirdPartyAds = it }
        return ok()
    }

    private fun nearbyLocations(call: Call): Reply {
        val lat = call.query("lat")?.toDoubleOrNull() ?: throw Failure(400, "invalid_coordinates", "lat is not a number")
        val lng = call.query("lng")?.toDoubleOrNull() ?: throw Failure(400, "invalid_coordinates", "lng is not a number")
        // The lockers within NEARBY_KM of the point, the nearest first; far from any, none.
        val results = locations.filter { distanceKm(lat, lng, it.lat, it.lng) <= NEARBY_KM }.sortedBy { distanceKm(lat, lng, it.lat, it.lng) }.map {
            mapOf("id" to it.id, "location_address_id" to it.addressId, "code" to it.code,
                "address" to mapOf("city" to it.city, "line1" to it.line1))
        }
        return Reply(200, mapOf("results" to results))
    }

    /** The distance along the Earth's surface between two points, in km (haversine). */
    private fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val a = Math.sin(Math.toRadians(lat2 - lat1) / 2).let { it * it } +
            Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(Math.toRadians(lng2 - lng1) / 2).let { it * it }
        return 2 * 6371 * Math.asin(Math.sqrt(a))
    }

    private fun npsReview(call: Call): Reply =
        if (call.me.npsPending) Reply(200, mapOf("pending" to true)) else throw Failure(404, "nps_review_not_found", "No review pending")

    private fun npsResponse(call: Call): Reply {
        val score = call.field("score").toIntOrNull()?.takeIf { it in 0..10 } ?: throw Failure(400, "invalid_score", "score must be 0 to 10")
        call.query("timestamp")?.toLongOrNull() ?: throw Failure(400, "missing_field", "timestamp is required")
        log("NPS from user ${call.me.id}: $score ${call.form["pre_msg_key"]} ${call.form["message"]}")
        call.me.npsResponses += mapOf("score" to score, "option" to call.form["pre_msg_key"], "message" to call.form["message"])
        call.me.npsPending = false
        return ok()
    }

    // endregion

    // region collections

    private fun statusOf(c: Collection) =
        if (c.status == "pending" && c.expiration?.isBefore(now()) == true) "expired" else c.status

    private fun own(call: Call, id: Long = call.groups[0].toLong()): Collection =
        collections.firstOrNull { it.id == id && it.userId == call.me.id }
            ?: throw Failure(404, "collection_not_found", "No collection $id")

    private fun pending(call: Call, id: Long = call.groups[0].toLong()): Collection =
        own(call, id).also { if (statusOf(it) != "pending") throw Failure(400, "collection_not_available", "Collection $id is ${statusOf(it)}") }

    private fun record(c: Collection, action: String, user: User) {
        c.history += mapOf("action" to action, "executed_by" to user.id, "executed_at" to format(now()), "transaction" to c.id)
    }

    private fun boxJson(box: Box) = mapOf(
        "id" to box.id, "code" to box.code,
        "lock" to mapOf(
            "id" to box.lockId, "qr" to box.qr, "control_methods" to listOf("control_letter", "qr_info"),
            "model" to box.model, "ble_ssid" to box.bleSsid, "ble_mac" to box.bleMac,
        ),
    )

    private fun collectionJson(c: Collection, detail: Boolean): Map<String, Any?> {
        val base = mapOf(
            "id" to c.id, "pending_at" to format(c.pendingAt), "finished_at" to format(c.finishedAt),
            "carrier" to c.carrier, "status" to statusOf(c), "box" to boxJson(c.box),
            "collection_date_changed_to" to c.dateChangedTo, "expiration_date" to format(c.expiration),
        )
        if (!detail) return base
        return base + mapOf(
            "tracking" to c.tracking,
            "ble_availability" to mapOf("enabled" to (c.box.bleMac != null)),
            "location" to mapOf("code" to c.box.location.code, "formatted_address" to c.box.location.formattedAddress),
        )
    }

    private fun page(call: Call, list: List<Collection>): Reply {
        val offset = call.query("offset")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val limit = call.query("limit")?.toIntOrNull()?.coerceAtLeast(0) ?: 20
        return Reply(200, mapOf("results" to list.drop(offset).take(limit).map { collectionJson(it, false) }))
    }

    private fun collectionsByStatus(call: Call): Reply {
        val status = call.query("status") ?: throw Failure(400, "missing_field", "status is required")
        return page(call, collections.filter { it.userId == call.me.id && statusOf(it) == status }.sortedByDescending { it.pendingAt })
    }

    private fun recentCollections(call: Call): Reply =
        page(call, collections.filter { it.userId == call.me.id }.sortedByDescending { it.finishedAt ?: it.pendingAt })

    private fun collectionAction(call: Call): Reply {
        val c = pending(call)
        when (call.groups[1]) {
            "rejection" -> { c.status = "return"; c.finishedAt = now() }
            "reset-collection" -> c.openCode = null
            "complete-collection" -> {
                if (c.openCode == null) throw Failure(400, "collection_not_available", "Collection ${c.id} was not opened")
                c.status = "finished"
                c.finishedAt = now()
                call.me.npsPending = true
            }
        }
        c.box.isOpen = false
        record(c, call.groups[1], call.me)
        return ok()
    }

    private fun changeDate(call: Call): Reply {
        val c = pending(call)
        val text = call.field("collection_date")
        val date = runCatching { LocalDate.parse(text.take(10)) }.getOrNull()
            ?: throw Failure(400, "invalid_date", "$text is not a date")
        if (date.isBefore(now().toLocalDate())) throw Failure(400, "invalid_date", "$text is in the past")
        c.dateChangedTo = text
        record(c, "collection_date_change", call.me)
        return ok()
    }

    private fun createIncident(call: Call): Reply {
        val c = own(call)
        val reason = call.field("reason")
        if (reason !in INCIDENT_REASONS) throw Failure(400, "invalid_reason", "Unknown reason $reason")
        val incidentId = "INC-${nextIncident++}"
        c.incidents[incidentId] = mutableListOf(reason)
        if (reason == "empty_retrieval") c.status = "empty_retrieval"
        record(c, "incident_$reason", call.me)
        return Reply(201, mapOf("id" to incidentId), mapOf("Location" to "/consumers/v1/collections/${c.id}/incidents/$incidentId"))
    }

    private fun incidentAction(call: Call): Reply {
        val c = own(call)
        val actions = c.incidents[call.groups[1]] ?: throw Failure(404, "incident_not_found", "No incident ${call.groups[1]}")
        val reason = call.field("reason")
        if (reason !in INCIDENT_REASONS) throw Failure(400, "invalid_reason", "Unknown reason $reason")
        actions += reason
        if (reason == "not_received") c.status = "error"
        record(c, "incident_$reason", call.me)
        return ok()
    }

    private fun transactionIncident(call: Call): Reply {
        val c = own(call)
        val reason = call.field("reason").ifBlank { throw Failure(400, "invalid_reason", "reason is blank") }
        c.incidents["INC-${nextIncident++}"] = mutableListOf(reason)
        record(c, "incident_$reason", call.me)
        return ok()
    }

    private fun openTransaction(call: Call): Reply {
        val c = pending(call)
        call.query("attempts")?.toIntOrNull() ?: throw Failure(400, "missing_field", "attempts is required")
        val expected = when (val method = call.field("control_method")) {
            "control_letter" -> c.box.controlLetter
            "qr_info" -> c.box.qr
            else -> throw Failure(400, "invalid_control_method", "Unknown control method $method")
        }
        if (!call.field("control_info").trim().equals(expected, ignoreCase = true)) {
            throw Failure(400, "invalid_control_info", "The control information does not match box ${c.box.code}")
        }
        c.openCode = digits(6)
        c.box.isOpen = true
        record(c, "open", call.me)
        return Reply(200, transactionJson(c))
    }

    private fun transactionJson(c: Collection): Map<String, Any?> {
        val location = c.box.location
        return mapOf(
            "id" to c.id,
            "locker" to mapOf("id" to c.box.id, "size" to c.box.size, "location_code" to location.code, "code" to c.box.code,
                "is_open" to c.box.isOpen, "lock" to boxJson(c.box)["lock"]),
            "locker_code" to c.openCode.orEmpty(), "products" to emptyList<Any>(),
            "date_order_placed" to format(c.pendingAt), "date_order_delivered" to format(c.pendingAt),
            "date_order_finished" to format(c.finishedAt), "date_order_limit" to format(c.expiration),
            "state" to when (statusOf(c)) {
                "pending" -> "in_locker"
                "expired" -> "to_central"
                "return", "finished" -> statusOf(c)
                else -> "error"
            },
            "company" to c.company,
            "location" to mapOf("id" to location.id, "location_address_id" to location.addressId, "code" to location.code,
                "address" to mapOf("city" to location.city, "line1" to location.line1)),
            "observations" to c.observations, "deliver_dates" to emptyList<Any>(), "history" to c.history.toList(),
        )
    }

    private fun retryOpening(call: Call): Reply {
        val c = pending(call)
        call.query("attempts")?.toIntOrNull() ?: throw Failure(400, "missing_field", "attempts is required")
        if (c.openCode == null) throw Failure(400, "collection_not_available", "Collection ${c.id} was not opened")
        when (val reason = call.field("reason")) {
            "reopen" -> if (++c.reopens > MAX_REOPENS) throw Failure(400, "collection_max_reopens_reached", "No reopen left")
            "retry", "open" -> if (++c.retries > MAX_RETRIES) throw Failure(400, "collection_max_retries_reached", "No retry left")
            else -> throw Failure(400, "invalid_reason", "Unknown reason $reason")
        }
        c.openCode = digits(6)
        c.box.isOpen = true
        record(c, call.form["reason"]!!, call.me)
        return Reply(200, mapOf("password" to c.openCode))
    }

    private fun rate(call: Call): Reply {
        val c = own(call)
        if (c.status != "finished") throw Failure(400, "collection_not_available", "Collection ${c.id} is not finished")
        c.rating = call.field("score").toIntOrNull()?.takeIf { it in 0..10 } ?: throw Failure(400, "invalid_score", "score must be 0 to 10")
        record(c, "rating", call.me)
        return ok()
    }

    private fun createTransfer(call: Call): Reply {
        val c = pending(call, call.field("transaction_id").toLongOrNull() ?: throw Failure(400, "missing_field", "transaction_id is not a number"))
        if (c.openCode != null) throw Failure(400, "collection_not_available", "Collection ${c.id} is being collected")
        val transfer = transfers.values.firstOrNull { it.collection === c && !it.consumed && it.originUserId == call.me.id }
            ?: Transfer(secret(12), c, call.me.id).also { transfers[it.id] = it }
        return Reply(201, mapOf("collection_transfer_id" to transfer.id))
    }

    private fun transfer(id: String) = transfers[id] ?: throw Failure(404, "transfer_not_found", "No transfer $id")

    private fun transferDetail(call: Call): Reply {
        val transfer = transfer(call.groups[0])
        val origin = users.firstOrNull { it.id == transfer.originUserId }
        return Reply(200, mapOf(
            "origin_user" to mapOf("id" to transfer.originUserId.toString(), "full_name" to (origin?.name ?: "")),
            "consumed" to transfer.consumed, "transaction" to mapOf("id" to transfer.collection.id.toString()),
        ))
    }

    private fun takeTransfer(call: Call): Reply {
        val transfer = transfer(call.groups[0])
        val c = transfer.collection
        if (transfer.consumed || c.userId != transfer.originUserId || statusOf(c) != "pending" || c.openCode != null) {
            throw Failure(400, "transfer_not_available", "Transfer ${transfer.id} was already used")
        }
        if (transfer.originUserId == call.me.id) throw Failure(400, "transfer_not_available", "The collection is already yours")
        transfer.consumed = true
        c.userId = call.me.id
        record(c, "transfer", call.me)
        return ok()
    }

    private fun bluetoothOpening(call: Call): Reply {
        val c = pending(call, call.field("transaction_id").toLongOrNull() ?: throw Failure(400, "missing_field", "transaction_id is not a number"))
        if (c.box.bleMac == null) throw Failure(400, "lock_not_available", "Box ${c.box.code} has no bluetooth lock")
        // The app reads the payload as a ByteArray through its Moshi converter, which takes a JSON
        // array of byte values: a token that the lock checks with the key it shares with the server.
        val key = c.box.bleKey ?: throw Failure(400, "lock_not_available", "Box ${c.box.code} has no bluetooth key")
        val payload = LockToken.sign(key, c.box.bleMac, ByteArray(8).also { random.nextBytes(it) })
        record(c, "bluetooth_opening", call.me)
        return Reply(200, payload.map { it.toInt() and 0xff })
    }

    // endregion

    // region lockers, returns, keypads

    private fun statusOf(r: Return) =
        if (r.status in listOf("created", "claimed", "pending") && r.expiration.isBefore(now())) "expired" else r.status

    private fun ownReturn(call: Call, id: String): Return =
        returns.firstOrNull { (it.id == id || it.rma.equals(id, ignoreCase = true)) && it.userId == call.me.id }
            ?: throw Failure(404, "return_not_found", "No return $id")

    private fun returnJson(r: Return) = mapOf(
        "id" to r.id, "carrier" to mapOf("name" to r.carrier), "rma" to r.rma,
        // The app's statuses are CREATED, PENDING, EXPIRED, DELIVERED and COLLECTED, by name; a
        // claimed return waits for its drop-off as a created one does.
        "status" to statusOf(r).let { if (it == "claimed") "created" else it }.uppercase(),
        "expiration_datetime" to format(r.expiration), "delivered_datetime" to format(r.delivered),
        "collected_datetime" to format(r.collected),
        "location" to mapOf("id" to r.location.id, "address" to r.location.line1 + ", " + r.location.city,
            "postal_code" to r.location.postalCode, "country" to r.location.country),
        "box" to r.box?.let { boxJson(it) }, "ble_availability" to r.box?.let { mapOf("enabled" to (it.bleMac != null)) },
        "ecommerce" to r.ecommerce?.let { mapOf("name" to it) },
    )

    private fun visibleReturns(call: Call): Reply {
        val offset = call.query("offset")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val limit = call.query("limit")?.toIntOrNull()?.coerceAtLeast(0) ?: 20
        val visible = returns.filter { it.userId == call.me.id }.drop(offset).take(limit)
        return Reply(200, mapOf("results" to visible.map { returnJson(it) }))
    }

    private fun claimReturn(call: Call): Reply {
        val id = call.groups[0]
        val r = returns.firstOrNull { it.id == id || it.rma.equals(id, ignoreCase = true) }
            ?: throw Failure(404, "return_not_found", "No return $id")
        // The app reads the expiry date from the message, after cutting it at a dot twice; a message
        // with no dot is the date whole.
        if (statusOf(r) == "expired") throw Failure(400, "return_has_already_expired", format(r.expiration)!!)
        if (r.userId == call.me.id) return ok()
        if (r.userId != null || r.status != "created") throw Failure(400, "return_already_claimed", "Return $id is already claimed")
        r.userId = call.me.id
        r.status = "claimed"
        return ok()
    }

    private fun busy(box: Box) =
        collections.any { it.box === box && statusOf(it) in listOf("pending", "expired") } ||
            returns.any { it.box === box && it.status in listOf("pending", "delivered") }

    private fun assignBox(call: Call): Reply {
        val body = bodyJson(call)
        val r = ownReturn(call, body.str("expedition_id"))
        r.box?.takeIf { statusOf(r) == "pending" }?.let { return Reply(200, mapOf("box" to boxJson(it))) }
        if (statusOf(r) != "claimed") throw Failure(400, "return_not_available", "Return ${r.id} is ${statusOf(r)}")
        val box = r.location.boxes.firstOrNull { !busy(it) }
            ?: throw Failure(400, "no_boxes_available", "No free box at ${r.location.code}")
        r.box = box
        r.status = "pending"
        return Reply(200, mapOf("box" to boxJson(box)))
    }

    private fun assignedReturn(call: Call, boxId: Long?, expeditionId: String?): Return =
        returns.firstOrNull {
            it.userId == call.me.id && it.box != null && (boxId == null || it.box?.id == boxId) &&
                (expeditionId == null || it.id == expeditionId) && statusOf(it) == "pending"
        } ?: throw Failure(400, "box_not_assigned", "No box assigned for ${expeditionId ?: boxId}")

    private fun createOpeningToken(call: Call): Reply {
        val body = bodyJson(call)
        val r = assignedReturn(call, call.groups[0].toLong(), body.str("expedition_id"))
        val box = r.box!!
        val expected = when (val method = body.str("control_method")) {
            "control_letter" -> box.controlLetter
            "qr_info" -> box.qr
            else -> throw Failure(400, "invalid_control_method", "Unknown control method $method")
        }
        if (!body.str("control_data").trim().equals(expected, ignoreCase = true)) {
            throw Failure(400, "invalid_control_info", "The control information does not match box ${box.code}")
        }
        val token = secret(24)
        openingTokens[token] = OpeningToken(box, now().plusMinutes(5))
        box.isOpen = true
        return Reply(200, mapOf("opening_token" to token))
    }

    private fun confirmAssignment(call: Call): Reply {
        val r = assignedReturn(call, call.groups[0].toLongOrNull() ?: throw Failure(404, "box_not_found", "No box ${call.groups[0]}"), null)
        r.status = "delivered"
        r.delivered = now()
        r.box!!.isOpen = false
        return ok()
    }

    /** Frees the box held for a return (found by return id or box id) and puts the return back to claimed. */
    private fun release(call: Call, id: String, openedBox: String?): Reply {
        val r = returns.firstOrNull { it.userId == call.me.id && statusOf(it) == "pending" && (it.id == id || it.box?.id?.toString() == id) }
            ?: throw Failure(400, "box_not_assigned", "No box assigned for $id")
        log("return ${r.id} leaves box ${r.box?.code} (opened: ${openedBox ?: "unknown"})")
        r.box?.isOpen = false
        r.box = null
        r.status = "claimed"
        return ok()
    }

    private fun keypadOpening(call: Call): Reply {
        val token = bodyJson(call).str("opening_token")
        val opening = openingTokens[token]
        if (opening == null || opening.used || opening.expires.isBefore(now()) || opening.box.lockId != call.groups[0]) {
            throw Failure(400, "invalid_token", "The opening token is not valid for lock ${call.groups[0]}")
        }
        opening.used = true
        log("keypad opening ${call.groups[1]} on ${call.groups[0]}")
        return Reply(200, mapOf("code" to digits(6)))
    }

    // endregion

    // region helpers

    private fun ok() = Reply(200, null)

    private fun now() = LocalDateTime.now(ZoneOffset.UTC).withNano(0)

    private fun format(time: LocalDateTime?) = time?.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)

    private fun time(value: Any?) = (value as String?)?.let { LocalDateTime.parse(it) }

    private fun box(id: Long) = locations.flatMap { it.boxes }.firstOrNull { it.id == id }

    private fun secret(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun digits(count: Int) = (1..count).joinToString("") { random.nextInt(10).toString() }

    @Suppress("UNCHECKED_CAST")
    private fun bodyJson(call: Call): Map<String, Any?> =
        runCatching { json.fromJson(call.body) as Map<String, Any?> }.getOrNull()
            ?: throw Failure(400, "invalid_body", "The body is not a JSON object")

    private fun Map<String, Any?>.str(key: String) = this[key] as? String ?: throw Failure(400, "missing_field", "$key is required")

    private fun Map<String, Any?>.long(key: String) = (this[key] as Number).toLong()

    private fun Map<String, Any?>.bool(key: String) = this[key] as Boolean? ?: false

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.list(key: String) = this[key] as List<Map<String, Any?>>

    // endregion

    private companion object {
        const val MAX_LOGIN_FAILURES = 5
        const val MAX_RETRIES = 3
        const val MAX_REOPENS = 2
        /** How far from a point the lockers still count as near it. */
        const val NEARBY_KM = 50.0
        val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        val INCIDENT_REASONS = setOf(
            "unclassified", "unreadable_control_letter", "unreadable_qr_code", "empty_retrieval", "not_received", "ble_open_latch_out",
        )
    }
}
