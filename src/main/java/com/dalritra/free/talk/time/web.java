/*
 * Declares an empty public class web with no fields or methods.
 */
package com.dalritra.free.talk.time;

public class web {

}
