package x3;

/**
 * Stand-in for Google Play services' object wrapper: holds one value (a).
 */
public class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
