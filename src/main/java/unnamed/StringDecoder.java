package unnamed;

/**
 * Stand-in for the app's hidden-text decoder: the code keeps its own strings hidden and this
 * decodes none of them; it gives back what it is given, so a hidden "" stays "".
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }
}
