/*
 * Reads the whole reader into text, then parses that text as a JSON object to get the wait time.
 */
package app.core;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON body of a 200 answer; nextRequestWaitMillis is 0 when it is not given.
 */
public final class LogResponse {
    public final long nextRequestWaitMillis;

    LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static LogResponse parse(Reader reader) throws IOException {
        StringWriter text = new StringWriter();
        char[] buffer = new char[1024];
        // Reads 1024 chars at a time until the end of the stream; the reader is not closed here.
        for (int n; (n = reader.read(buffer)) != -1; ) {
            text.write(buffer, 0, n);
        }
        try {
            // The wait may come as a number or as a string of digits.
            return new LogResponse(new JSONObject(text.toString()).optLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            // Text that is not a JSON object comes out as an IOException, so callers handle a
            // single failure type.
            throw new IOException(e);
        }
    }
}
