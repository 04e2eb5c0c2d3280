/*
 * Gson envelope whose data field takes any JSON value through RawJson and keeps it as text. That
 * text can later be parsed into whatever type the caller needs.
 */
package com.obvifen.hitching.bean;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// An envelope whose data is kept as raw JSON text, to be parsed again into the caller's type.
public class Body {
    private String code;
    private String msg;
    @JsonAdapter(RawJson.class)
    private String data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    static class RawJson extends TypeAdapter<String> {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            // Writes the stored text out unquoted as raw JSON, so it must already be valid JSON.
            out.jsonValue(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            com.google.gson.JsonElement e = new com.google.gson.JsonParser().parse(in);
            // Objects and arrays keep their JSON text, primitives their string form, and null
            // stays null. For example, {"a":1} gives {"a":1}, 5 gives "5", and "x" gives x without
            // quotes.
            return e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }
}
