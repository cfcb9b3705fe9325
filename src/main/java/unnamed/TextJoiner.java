package unnamed;

/**
 * Puts a prefix in front of a number, such as "0" and 5 giving "05".
 */
public final class TextJoiner {

    private TextJoiner() {
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }
}
