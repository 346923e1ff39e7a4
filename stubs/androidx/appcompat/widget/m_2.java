package androidx.appcompat.widget;

/**
 * Stand-in for an obfuscated helper class under androidx.appcompat.widget that holds a receiver (c).
 */
public class m_2 {
    public final Object c;

    public m_2(Object c) {
        this.c = c;
    }
}
