/*
 * Converts Joda DateTime values to and from JSON strings in the yyyy-MM-dd pattern for Gson. An
 * empty string reads back as null, and a null DateTime is written as an empty string, so each
 * direction undoes the other. Only the calendar date survives the round trip.
 */
package com.syvorio.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class DateTimeAdapter implements JsonDeserializer, JsonSerializer<DateTime> {

    /**
     * Only year, month and day are printed, so serialize drops the time of day, and parsing yields
     * the start of that day in the default time zone.
     */
    static final DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        final String dateAsString = json.getAsString();
        if (dateAsString.length() == 0) {
            return null;
        } else {
            return parseDate(json, typeOfT, context);
        }

    }

    public DateTime parseDate(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        final DateTime dateAsObject;
        final String dateAsString = json.getAsString();
        if (dateAsString.length() == 0) {
            dateAsObject = null;
        } else {
            // Text that does not fit the pattern makes parseDateTime throw
            // IllegalArgumentException, and nothing here catches it.
            dateAsObject = dateFormatter.parseDateTime(json.getAsString());
        }
        return dateAsObject;
    }

    @Override
    public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
        // A null source becomes "", which deserialize turns back into null rather than parsing it.
        String dateAsString = src == null ? "" : dateFormatter.print(src);
        return new JsonPrimitive(dateAsString);
    }
}
