package unnamed;

/**
 * Joins a number after a text prefix, e.g. withPrefix(5, "0") gives "05".
 */
public final class TextJoiner {

    private TextJoiner() {
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }
}
