// Stand-in for an outside browser-security class of this name: a rule, used by the app only as an array type.
package rules;

public class SecurityRule {
}
