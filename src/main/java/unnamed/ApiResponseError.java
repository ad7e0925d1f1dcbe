/*
 * Extends the base error with the response details of a failed request and adds them to the JSON
 * form under the "Response Info" key.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An error that also carries the {@link ResponseInfo} of the failed request.
 */
public final class ApiResponseError extends BaseError {
  /** Debug information about this error. */
  private final ResponseInfo responseInfo;

  public ApiResponseError(
      int statusCode,
      String message,
      String errorDetails,
      BaseError cause,
      ResponseInfo responseInfo) {
    super(statusCode, message, errorDetails, cause);
    this.responseInfo = responseInfo;
  }

  @Override
  public final JSONObject toJson() throws JSONException {
    JSONObject json = super.toJson();
    ResponseInfo responseInfo = getResponseInfo();
    // A missing response is written as the string "null" so the key is always present.
    if (responseInfo == null) {
      json.put("Response Info", "null");
    } else {
      json.put("Response Info", responseInfo.getData());
    }
    return json;
  }

  public ResponseInfo getResponseInfo() {
    return responseInfo;
  }

  @Override
  public String toString() {
    // Falls back to this fixed text when JSON building throws; otherwise it returns the JSON
    // indented by two spaces.
    String errorString = "Error forming toString output.";
    try {
      errorString = toJson().toString(2);
    } catch (JSONException ignored) {}
    return errorString;
  }
}
