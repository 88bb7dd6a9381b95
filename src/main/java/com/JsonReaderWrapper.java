package com;

import com.google.gson.stream.JsonReader;

import java.io.Reader;

/**
 * Gson reader whose lenient flag JsonConverter.readObject applies.
 */
public class JsonReaderWrapper extends JsonReader {

    public boolean lenient;

    public JsonReaderWrapper(Reader reader) {
        super(reader);
    }
}
