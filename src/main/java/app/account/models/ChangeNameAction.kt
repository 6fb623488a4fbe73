/*
 * Holds a name and surname as an action value; equals, hashCode and toString use both fields.
 */
package app.account.models

class ChangeNameAction(val name: String, val surname: String) : ApplicationModule() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeNameAction) return false

        if (name != other.name) return false
        if (surname != other.surname) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // The hash is 31 times the name hash plus the surname hash: hashes 1 and 2 give 33, and
        // swapped they give 63.
        result = 31 * result + surname.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChangeName(name=$name, surname=$surname)"
    }
}
