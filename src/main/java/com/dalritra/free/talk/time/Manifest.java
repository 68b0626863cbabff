/*
 * Exposes the package's C2D_MESSAGE permission name as a constant under Manifest.permission.
 */
package com.dalritra.free.talk.time;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.dalritra.free.talk.time.permission.C2D_MESSAGE";
    }
}
