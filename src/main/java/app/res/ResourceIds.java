/*
 * Holds one fixed resource id as a compile-time int constant.
 */
package app.res;

public final class ResourceIds {
    public static final int resourceId = 2131231564;
}
