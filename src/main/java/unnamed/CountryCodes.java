/*
 * Finds an ISO country code from the first non-empty of several sources: the static countryCode
 * field, a stored value, the SIM, the system locale, then the default Locale. Each lookup returns
 * "" when it finds nothing, so the chain tests every source with TextUtils.isEmpty. getCountryCode
 * upper-cases whatever is resolved.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import java.util.Locale;

public class CountryCodes {

    private static String countryCode;

    /**
     * A non-empty cached value is returned as stored, without upper-casing. Otherwise the resolved
     * code is upper-cased, and an empty result yields "".
     */
    public static String getCountryCode(Context context) {
        if (countryCode != null && !"".equals(countryCode)) {
            Log.e("country_code", countryCode + ", debug");
            return countryCode;
        } else {
            String countryCode = resolveCountryCode(context);
            return !TextUtils.isEmpty(countryCode) ? countryCode.toUpperCase() : "";
        }
    }

    /**
     * Order matters: a stored code wins over the SIM, which wins over the system locale. The last
     * step returns its value even when it is empty.
     */
    private static String resolveCountryCode(Context context) {
        String countryCode = getSavedCountryCode(context);
        if (!TextUtils.isEmpty(countryCode)) {
            Log.e("country_code", countryCode + ", firebase");
            return countryCode;
        }

        countryCode = getSimCountryCode(context);
        if(!TextUtils.isEmpty(countryCode)){
            Log.e("country_code", countryCode + ", sim");
            return countryCode;
        }
        countryCode = getSystemLocaleCountry();
        if (!TextUtils.isEmpty(countryCode)) {
            Log.e("country_code", countryCode + ", sysLocal");
            return countryCode;

        }
        countryCode = getLocaleCountry();
        Log.e("country_code", countryCode + ", local");
        return countryCode;

    }

    private static String getSavedCountryCode(Context context) {
        // Reads key "ad_country_code", with "" as the default.
        String countryCode = FileStorage.getString(context, "ad_country_code", "");
        if (!TextUtils.isEmpty(countryCode)) {
            return countryCode;
        }
        return "";
    }

    /**
     * Uses the country of Locale.getDefault(), or "" when that locale has none.
     */
    private static String getLocaleCountry() {
        String countryCode = "";
        final Locale locale = Locale.getDefault();
        if (locale != null) {
            countryCode = locale.getCountry();
            if (!TextUtils.isEmpty(countryCode)) {
                return countryCode;
            }
        }
        return "";
    }

    private static String getSimCountryCode(Context context) {
        try {
            // A missing telephony service, or any exception while reading the SIM country, falls
            // through to "".
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                final String simCountry = tm.getSimCountryIso();
                if (!TextUtils.isEmpty(simCountry)) {
                    return simCountry;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String getSystemLocaleCountry() {
        String countryCode = "";
        try {
            // Uses the system Resources configuration, not the app's, and only its first locale.
            final Configuration configuration = Resources.getSystem().getConfiguration();
            final LocaleListCompat locales = ConfigurationCompat.getLocales(configuration);
            if (locales != null && locales.size() > 0) {
                countryCode = locales.get(0).getCountry();
                if (!TextUtils.isEmpty(countryCode)) {
                    return countryCode;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
