/*
 * Holds custom permission name strings as constants in a nested class, so other code can reference
 * them without repeating the literals.
 */
package com.obvifen.hitching;

/*
 * 权限控制器
 * */
public final class Manifest {
    public final static class permission {
        public static final String JPUSH_MESSAGE = "com.obvifen.hitching.permission.JPUSH_MESSAGE";
        public static final String RECEIVE_MSG = "om.obvifen.hitching.permission.RECEIVE_MSG";
        public static final String INCOMING_CALL = "om.obvifen.hitching.permission.INCOMING_CALL";
    }

}
