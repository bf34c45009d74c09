// Stand-in for an outside browser-security class of this name: the one constant the app reads.
package rules;

public enum BrowserSecurity {
    BrowserSecure
}
