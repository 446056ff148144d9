package unnamed;

/** Arithmetic on strings. */
public final class StringMath {

    private StringMath() {
    }

    /** Both strings' hashes in one number: the first in the high half, the second in the low half. */
    public static long combine(String first, String second) {
        return ((long) first.hashCode() << 32) | (second.hashCode() & 0xffffffffL);
    }
}
