package com.google.gson.stream;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

/**
 * Stands in for Gson's JsonReader, for the calls the app makes: peek, nextNull and
 * nextString over a stream of JSON values. peek() answers R8's unboxed token number, the token's
 * ordinal + 1: 1 BEGIN_ARRAY, 2 END_ARRAY, 3 BEGIN_OBJECT, 4 END_OBJECT, 6 STRING, 7 NUMBER,
 * 8 BOOLEAN, 9 NULL, 10 END_DOCUMENT (5 NAME is never produced: no object is walked).
 */
public class JsonReader {
    public final Reader in;
    // One character of look-ahead; -2 means none read yet.
    public int next = -2;

    public JsonReader(Reader in) {
        this.in = in;
    }

    // Reads the look-ahead character after skipping white space; -1 at the end.
    public int look() {
        try {
            if (next == -2) {
                next = in.read();
            }
            while (next == ' ' || next == '\t' || next == '\n' || next == '\r') {
                next = in.read();
            }
            return next;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Consumes the look-ahead character.
    public int take() {
        int c = look();
        next = -2;
        return c;
    }

    // The next token's number (see above), left unconsumed.
    public int peek() {
        int c = look();
        switch (c) {
            case -1: return 10;
            case '[': return 1;
            case ']': return 2;
            case '{': return 3;
            case '}': return 4;
            case '"': return 6;
            case 'n': return 9;
            case 't':
            case 'f': return 8;
            default:
                return (c == '-' || (c >= '0' && c <= '9')) ? 7 : 6;
        }
    }

    // Consumes the literal null.
    public void nextNull() {
        if (peek() != 9) {
            throw new IllegalStateException("Expected null but was token " + peek());
        }
        String word = literal();
        if (!word.equals("null")) {
            throw new IllegalStateException("Expected null but was " + word);
        }
    }

    // A quoted string, or a number's text, as Gson gives it.
    public String nextString() {
        int token = peek();
        if (token == 7) {
            return literal();
        }
        if (token != 6) {
            throw new IllegalStateException("Expected a string but was token " + token);
        }
        if (look() != '"') {
            // An unquoted word, accepted as Gson's lenient mode does.
            return literal();
        }
        take();
        StringBuilder sb = new StringBuilder();
        try {
            while (true) {
                int c = in.read();
                if (c == -1) {
                    throw new IllegalStateException("Unterminated string");
                }
                if (c == '"') {
                    return sb.toString();
                }
                if (c != '\\') {
                    sb.append((char) c);
                    continue;
                }
                int e = in.read();
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u': {
                        char[] hex = new char[4];
                        for (int i = 0; i < 4; i++) {
                            hex[i] = (char) in.read();
                        }
                        sb.append((char) Integer.parseInt(new String(hex), 16));
                        break;
                    }
                    default: sb.append((char) e);
                }
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    // Reads an unquoted literal (number, true/false/null or a lenient word) up to a separator.
    public String literal() {
        StringBuilder sb = new StringBuilder();
        look();
        try {
            while (next != -1 && " \t\r\n,:[]{}\"".indexOf(next) < 0) {
                sb.append((char) next);
                next = in.read();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return sb.toString();
    }
}
