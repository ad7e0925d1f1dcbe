/*
 * An immutable amount holding two integer codes, a currency string and a long value. It is built
 * from a JSON object, or written to a Parcel as a tagged field record that CurrencyAmountCreator
 * reads back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public final class CurrencyAmount extends BaseParcelable {
    public static final Parcelable.Creator<CurrencyAmount> CREATOR = new CurrencyAmountCreator();
    public final int typeNum;

    public final int precisionNum;
    public final String componentType1;
    public final long value;

    public CurrencyAmount(int i, int i2, String str, long j) {
        this.typeNum = i;
        this.precisionNum = i2;
        this.componentType1 = str;
        this.value = j;
    }

    /**
     * Each of the four keys must be present with a usable type, or JSONException is thrown; no
     * defaults are filled in.
     */
    public static CurrencyAmount fromJson(JSONObject jSONObject) throws JSONException {
        int typeNum = jSONObject.getInt("type_num");
        int precisionNum = jSONObject.getInt("precision_num");

        String currency = jSONObject.getString("currency");
        long value = jSONObject.getLong("value");

        return new CurrencyAmount(typeNum, precisionNum, currency, value);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObject returns a header position that finishObject needs to close the record; the
        // ids 1 to 4 are the keys a reader uses to find each field.
        int header = ParcelWriter.beginObject(dest);
        ParcelWriter.writeInt(dest, 1, this.typeNum);
        ParcelWriter.writeInt(dest, 2, this.precisionNum);
        ParcelWriter.writeString(dest, 3, this.componentType1, false);
        ParcelWriter.writeLong(dest, 4, this.value);
        ParcelWriter.finishObject(dest, header);
    }
}
