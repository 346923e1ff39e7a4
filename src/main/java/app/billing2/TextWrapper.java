/*
 * Holds one string, set once at construction and never changed.
 */
package app.billing2;

public class TextWrapper {
    public final String text;

    public TextWrapper(String text) {
        this.text = text;
    }
}
