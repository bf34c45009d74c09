/*
 * Selects how CachedHttpRequest builds calls: full keeps the base call, and other adds JSON
 * wrapping.
 */
package app.http

enum class ResponseStyle {
    full, other
}
