/*
 * Declares a single predicate that tests whether a piece of text matches.
 */
package app.toast;

public interface TextFilter {

	 boolean matches(CharSequence text);
}
