/*
 * Holds only a nested RuntimeException whose message is fixed.
 */
package com.gardato.android.common.trees

class ChuckerTree {
    class ChuckerTreeException : RuntimeException("ChuckerTreeException")
}
