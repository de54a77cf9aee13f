/*
 * Groups the app's custom permission names as string constants in a nested permission class, each
 * prefixed with the app package, so code can cite them without retyping literal strings.
 */
package com.velvanex.cloudclassroom;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.velvanex.cloudclassroom.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.velvanex.cloudclassroom.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.velvanex.cloudclassroom.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.velvanex.cloudclassroom.permission.PUSH_WRITE_PROVIDER";
    }
}
