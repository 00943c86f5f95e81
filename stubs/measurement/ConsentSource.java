package measurement;
// Stands in for the measurement consent sources and their one-letter codes.
public enum ConsentSource {
    UNSET('0'), TCF('1'), API('2'), MANIFEST('3'), INITIALIZATION('4');
    public final char code;
    ConsentSource(char code) { this.code = code; }
}
