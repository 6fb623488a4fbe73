/*
 * Holds field-level validation errors, each with a message, a type and a location path. Both
 * classes hold arrays, which compare by identity by default. So equals, hashCode and toString are
 * written by hand to work on array contents and to tolerate null fields.
 */
package com.gardato.lock1.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class APIValidationError(
    val detail: Array<APILocationError>?
) {

    @JsonClass(generateAdapter = true)
    class APILocationError(
        val msg: String?,
        val type: String?,
        val loc: Array<String>?
    ) {

        /**
         * Two errors are equal when their loc arrays match element by element and msg and type
         * match; two null arrays count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as APILocationError

            if (!loc.contentEquals(other.loc)) return false
            if (msg != other.msg) return false
            if (type != other.type) return false

            return true
        }

        /**
         * Null members contribute 0, so an error with every field null hashes to 0.
         */
        override fun hashCode(): Int {
            var result = loc.contentHashCode()
            result = 31 * result + msg.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }

        override fun toString(): String {
            return "APILocationError(loc=${loc.contentToString()}, msg=$msg, type=$type)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as APIValidationError

        if (!detail.contentEquals(other.detail)) return false

        return true
    }

    override fun hashCode(): Int {
        return detail.contentHashCode()
    }

    override fun toString(): String {
        return "APIValidationError(detail=${detail.contentToString()})"
    }
}
