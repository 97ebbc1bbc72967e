// Stand-in for a logger's tag helper (R8 name): gives a log tag with a prefix.
package n1;

public final class h_2 {
    public static String e(String tag) {
        String prefixed = "MC-" + tag;
        // Android log tags are at most 23 characters long.
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }
}
