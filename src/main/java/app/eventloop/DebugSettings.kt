/*
 * Reads the JVM assertion status for this class once, when the object initializes.
 */
package app.eventloop

internal val assertionsEnabled get() = DebugSettings.assertionsEnabled()

object DebugSettings {
    private val enabled = DebugSettings::class.java.desiredAssertionStatus()

    fun assertionsEnabled(): Boolean = enabled
}
