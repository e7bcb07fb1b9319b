/*
 * A Gson-style adapter between JSON and BigDecimal. read consumes a JSON null as null; otherwise
 * it takes the token as text (a string or a number) and parses it with DecimalParser. write emits
 * the value as a BigDecimal number.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

public class BigDecimalTypeAdapter extends JsonValueAdapter {
    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String nextString = in.nextString();
        try {
            return DecimalParser.parse(nextString);
        } catch (NumberFormatException e) {
            // A parse failure becomes a JsonSyntaxException that names the text and the path of
            // the value just read, and it keeps the NumberFormatException as its cause.
            StringBuilder message = LayoutUtil.concat("Failed parsing '", nextString, "' as BigDecimal; at path ");
            message.append(in.getPreviousPath());
            throw new JsonSyntaxException(message.toString(), e);
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value((BigDecimal) value);
    }
}
