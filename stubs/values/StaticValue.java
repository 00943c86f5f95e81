package values;
// Stands in for the value a Lottie value callback returns.
public class StaticValue {}
