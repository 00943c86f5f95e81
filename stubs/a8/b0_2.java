package a8;

/**
 * Stands in for Gson's TypeAdapter (R8 name); only the read side is used by the app.
 */
public abstract class b0_2 {
    // read: turns the reader's next value into an object.
    public abstract Object b(h8.a_2 reader);
}
