package app.util

/** The header that carries the login token, and what to do when the server rejects the token. */
object HeaderRegistry {

    var headerKey: String? = null
        private set

    private var login: ((needLogin: Boolean) -> Unit)? = null

    fun register(headerKey: String, login: (needLogin: Boolean) -> Unit) {
        this.headerKey = headerKey
        this.login = login
    }

    fun onTokenExpired() {
        login?.invoke(true)
    }
}
