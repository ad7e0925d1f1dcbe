package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class StringUtils {

	public static String join(List<String> grants) {
		return TextUtils.join(",", grants);
	}

	public static boolean contains(String[] strings, String test) {
		for (String str : strings) {
			if (test.equals(str)) {
				return true;
			}
		}
		return false;
	}

	public static int[] sort(int... values) {
		Arrays.sort(values);
		return values;
	}
}
