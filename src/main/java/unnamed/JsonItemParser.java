/*
 * Turns one JSON object, read with a parse context, into a ParsedItem and may throw JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

interface JsonItemParser {
  ParsedItem parse(ParseContext parseContext, JSONObject json) throws JSONException;
}
