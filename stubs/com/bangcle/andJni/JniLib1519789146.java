/*
 * Stand-in for a protection vendor's native bridge. The real bridge runs the hidden bodies of the
 * SDK's protected screens and dialogs; those bodies are not here, are not decoded and are not
 * rewritten. This plain stand-in only lets the calls to it compile and return: it runs nothing.
 */
package com.bangcle.andJni;

public class JniLib1519789146 {

    public static void cV(Object[] args) {
    }

    public static boolean cZ(Object[] args) {
        return false;
    }

    public static int cI(Object[] args) {
        return 0;
    }

    public static Object cL(Object[] args) {
        return null;
    }
}
