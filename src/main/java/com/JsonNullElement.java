package com;

/**
 * A JSON null, written by JsonConverter.writeTree.
 */
public class JsonNullElement {

    public static final JsonNullElement INSTANCE = new JsonNullElement();
}
