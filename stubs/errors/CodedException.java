// Stand-in for dagger.android's InvalidInjectorBindingException (R8-merged; the int is the class id).
package errors;

public class CodedException extends RuntimeException {
    public final int classId;

    public CodedException(String message, Throwable cause, int classId) {
        super(message, cause);
        this.classId = classId;
    }
}
