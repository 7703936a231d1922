/*
 * Holds the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package a.u.vuatop;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="a.u.vuatop.permission.C2D_MESSAGE";
    }
}
