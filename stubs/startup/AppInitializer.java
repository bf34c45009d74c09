// Stand-in for an outside start-up class of this name: constructed by the app and not used further.
package startup;

public class AppInitializer {
}
