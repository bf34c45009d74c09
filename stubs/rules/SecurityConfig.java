// Stand-in for an outside browser-security class of this name: a single shared instance.
package rules;

public class SecurityConfig {
    private static final SecurityConfig instance = new SecurityConfig();

    public static SecurityConfig getInstance() {
        return instance;
    }
}
