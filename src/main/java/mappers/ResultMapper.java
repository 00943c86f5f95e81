package mappers;

import java.util.function.Function;

/**
 * The app's R8-merged result mappers of the local store. Kinds 24-29 turn a row count into
 * "is empty?" (true: nothing stored, so the screens fetch from the panel): 24 series categories,
 * 25 live channels, 26 movie categories, 27 live categories, 28 series of a category, 29 movies
 * of a category.
 */
public final class ResultMapper implements Function<Object, Object> {

    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                return Boolean.valueOf(((Integer) value).intValue() == 0);
            default:
                throw new IllegalArgumentException("mapper kind " + kind);
        }
    }
}
