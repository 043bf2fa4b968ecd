/*
 * An immutable pair of a name and a boolean that has value equality, so two instances are equal
 * when both fields match.
 */
package app.core.data.util.tracking.analytics

class GateKeeper(@JvmField val name: String, @JvmField val value: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GateKeeper) return false
        if (name != other.name) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // The hash mixes the name's hash with 1 for true and 0 for false, so entries with the same
        // name and opposite values differ by exactly 1.
        result = 31 * result + (if (value) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "GateKeeper(name=$name, value=$value)"
    }
}
