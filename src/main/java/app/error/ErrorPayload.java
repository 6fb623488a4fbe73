/*
 * Turns an error's optional timestamp and its message into a JSON string, and returns null if
 * building the JSON fails.
 */
package app.error;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorPayload {
    public Long timestamp;
    public String errorMessage;
    public String tag;

    @Override
    public final String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null timestamp leaves the key out of the JSON.
            if (this.timestamp != null) {
                jsonObject.put("timestamp", this.timestamp);
            }
            jsonObject.put("error_message", this.errorMessage);
        } catch (JSONException unused) {
            jsonObject = null;
        }
        if (jsonObject == null) return null;
        return jsonObject.toString();
    }
}
