package widget;
// Stands in for Glide's Engine.EngineJobFactory: the seven job constructor values.
public class ValueHolder {
    public Object first, second, third, fourth, fifth, sixth, seventh;
}
