package com;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;

/**
 * The app's JSON reading and writing, handed on to Gson.
 */
public class JsonConverter {

    public boolean lenient;

    private Gson gson = new Gson();

    public Object readObject(JsonReaderWrapper reader, Type type) {
        reader.setLenient(reader.lenient);
        return gson.fromJson(reader, type);
    }

    /**
     * Throws when the document has more after the value read.
     */
    public static void checkFullyConsumed(Object result, JsonReaderWrapper reader) {
        try {
            if (result != null && reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException("JSON document was not fully consumed.");
            }
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public void writeTree(JsonNullElement element, Writer writer) {
        gson.toJson(JsonNull.INSTANCE, writer);
    }

    public void writeObject(Object object, Type type, Writer writer) {
        gson.toJson(object, type, writer);
    }
}
