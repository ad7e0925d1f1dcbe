/*
 * Static helpers for a meal-plan shopping list and its quantity text. The shop is a nested
 * JSONObject keyed by category, then fraction value, then item name. Each item holds a summed
 * fraction under denominator and molecular, plus one marker key per recorded fractionKey.
 * saveFraction, removeFraction, hasSavedFraction and countPendingGroups read and change that tree,
 * and saveShop, commitShop, loadShop and resetShop persist it through PrefsHelper as one string.
 * addFractions and gcd keep sums reduced, while formatFraction, fractionGlyph, approximateFraction
 * and formatMessage turn amounts into text with fraction glyphs and singular or plural wording;
 * the remaining helpers persist a daily counter and a boolean map and inject a tap into a View.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MealHelper
{
    /**
     * Adds fraction to the stored total at parent[category][fractionValue][itemName], creating any
     * missing level. The fractionKey marker makes each key count once: calling again with the same
     * fractionKey returns without adding. A null parent or fraction is ignored. A JSONException is
     * printed, and any levels already created stay in the tree.
     */
    public static void saveFraction(String itemName, String category,
                                    String fractionKey, String fractionValue,
                                    Fraction fraction, JSONObject parent)
    {
        if (parent == null)
        {
            return;
        }
        if (fraction == null)
        {
            return;
        }
        JSONObject thatParent, group, upper, upper1;
        try
        {
            if (parent.has(category))
            {
                thatParent = parent.getJSONObject(category);

            } else
            {
                thatParent = new JSONObject();
                parent.put(category, thatParent);
            }
            if (thatParent.has(fractionValue))
            {
                group = thatParent.getJSONObject(fractionValue);
            } else
            {
                group = new JSONObject();
                thatParent.put(fractionValue, group);
            }
            if (group.has(itemName))
            {
                upper = group.getJSONObject(itemName);
                if (upper.has(fractionKey + "key"))
                {
                    return;
                }
                Fraction fr1 = new Fraction();
                // The stored numerator is kept under molecular. A missing or zero stored
                // denominator reads as 0, and addFractions then returns 0/0, so the item ends at
                // zero.
                fr1.denominator = upper.optInt("denominator");
                fr1.numerator = upper.optInt("molecular");
                Fraction result = addFractions(fr1, fraction);
                upper.put("denominator", result.denominator);
                upper.put("molecular", result.numerator);
                // The marker's value is an empty string; hasSavedFraction and removeFraction only
                // check that the key is present.
                upper.put(fractionKey + "key", "");
            } else
            {
                upper1 = new JSONObject();
                upper1.put("denominator", fraction.denominator);
                upper1.put("molecular", fraction.numerator);
                upper1.put(fractionKey + "key", "");
                group.put(itemName, upper1);
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Drops fractionKey's marker from the item, then may remove the whole item and prune any
     * levels that become empty. When the item stays, its stored denominator and molecular are left
     * as they are.
     */
    public static void removeFraction(String itemName,
                                      String category,
                                      String fractionKey, String fractionValue,
                                      JSONObject parent)
    {
        if (parent == null)
        {
            return;
        }
        try
        {
            if (parent.has(category))
            {
                JSONObject theParent = parent.getJSONObject(category);
                if (theParent.has(fractionValue))
                {
                    JSONObject group = theParent.getJSONObject(fractionValue);
                    if (group.has(itemName))
                    {
                        JSONObject item = group.getJSONObject(itemName);
                        if (item.has(fractionKey + "key"))
                        {
                            item.remove(fractionKey + "key");
                        }
                        // This scans the keys of group, which are item names, not the item's own
                        // fields. Removal goes ahead as soon as any name other than denominator,
                        // molecular or check appears, so the item is kept only when every name in
                        // the group is one of those three.
                        Iterator<String> varity = group.keys();
                        boolean multiple = false;
                        while (varity.hasNext())
                        {
                            String key = varity.next();
                            if (!TextUtils.equals(key, "denominator") &&
                                    !TextUtils.equals(key, "molecular") &&
                                    !TextUtils.equals(key, "check"))
                            {
                                multiple = true;
                                break;
                            }
                        }
                        if (!multiple)
                        {
                            return;
                        }
                        group.remove(itemName);
                        // Once the item is gone, an emptied fractionValue group is removed, then
                        // an emptied category, so no empty objects are left behind.
                        if (!group.keys().hasNext())
                        {
                            theParent.remove(fractionValue);
                            if (!theParent.keys().hasNext())
                            {
                                parent.remove(category);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Euclid's algorithm: swap so m is the larger, then replace (m, n) with (n, m % n) until the
     * remainder is zero. Example gcd(8, 16): swap to (16, 8); 16 % 8 = 0, so it returns 8. n must
     * not be zero, or m % n throws ArithmeticException; addFractions only calls it with both
     * values non-zero.
     */
    private static int gcd(int m, int n)
    {
        int temp;
        if (m < n)
        {
            temp = m;
            m = n;
            n = temp;
        }
        while (true)
        {
            temp = m % n;
            if (temp == 0)
            {
                break;
            } else
            {
                m = n;
                n = temp;
            }
        }
        return n;
    }

    /**
     * Cross-multiplies to a common denominator, then divides both parts by their gcd. Example 1/2
     * + 1/3: numerator 3 + 2 = 5, denominator 6, gcd 1, giving 5/6; 1/4 + 1/4 gives 8/16, divided
     * by 8 to 1/2. A zero numerator or denominator in the sum returns 0/0 without calling gcd. A
     * null input returns null, and only the two counts of the new Fraction are set.
     */
    public static Fraction addFractions(Fraction fr1, Fraction fr2)
    {
        if (fr1 == null || fr2 == null)
        {
            return null;
        }
        Fraction result = new Fraction();
        result.numerator = fr1.numerator * fr2.denominator + fr2.numerator * fr1.denominator;
        result.denominator = fr1.denominator * fr2.denominator;
        if (result.denominator == 0 || result.numerator == 0)
        {
            result.denominator = 0;
            result.numerator = 0;
            return result;
        }
        int g = gcd(result.numerator, result.denominator);
        result.numerator /= g;
        result.denominator /= g;
        return result;
    }

    /**
     * Builds quantity text from a fraction. With simple, the fractional part is rounded up to the
     * next of 1/4, 1/3, 1/2, 2/3, 3/4 or 1, and no trailing space is added. Otherwise the exact
     * glyph or n/d text is used and one trailing space is added. A zero in either argument gives
     * an empty string.
     */
    public static String formatFraction(int numerator, int denominator, boolean simple)
    {
        if (numerator == 0 || denominator == 0)
        {
            return "";
        }
        String space = simple ? "" : " ";
        // Integer division truncates toward zero: 7/4 gives 1, and any numerator whose size is
        // below the denominator gives 0.
        int int_part = numerator / denominator;
        int rem_part, frac_part;
        if (numerator == denominator)
        {
            return int_part + space;
        }

        if (int_part == 0)
        {
            if (simple)
            {
                return MealHelper.approximateFraction(numerator, denominator) + space;
            } else
            {
                return fractionGlyph(numerator, denominator) + space;
            }
        }
        if (int_part > 0)
        {
            rem_part = numerator - int_part * denominator;

            if (rem_part == 0)
            {
                return int_part + space;
            } else
            {
                // Example with simple: 7/4 leaves remainder 3, which maps to the three-quarters
                // glyph after the 1. 15/8 leaves 7, and 7/8 is above 0.75, so approximateFraction
                // returns 1 and the whole part becomes 2.
                if (simple)
                {
                    frac_part = rem_part;
                    String fr = MealHelper.approximateFraction(frac_part, denominator);
                    if (TextUtils.isEmpty(fr))
                    {
                        return int_part + space;
                    } else if (TextUtils.equals(fr, "1"))
                    {
                        return (int_part + 1) + space;
                    } else
                    {
                        return int_part + " " + fr + space;
                    }
                } else
                {
                    frac_part = rem_part;
                    return int_part + " " + fractionGlyph(frac_part, denominator) + space;
                }
            }

        } else
        {
            // A negative whole part, such as -7/4 truncating to -1, is printed as plain
            // numerator/denominator with no glyph.
            rem_part = numerator;
            return rem_part + "/" + denominator + space;
        }
    }

    /**
     * Only these exact pairs map to Unicode vulgar-fraction characters. Pairs are not reduced
     * first, so 2/4 falls through to the text 2/4.
     */
    private static String fractionGlyph(int numerator, int denominator)
    {
        if (numerator == 1 && denominator == 2)
        {
            return "\u00BD"; // ½
        }
        else if (numerator == 1 && denominator == 3)
        {
            return "\u2153"; // ⅓
        }
        else if (numerator == 2 && denominator == 3)
        {
            return "\u2154"; // ⅔
        }
        else if (numerator == 1 && denominator == 4)
        {
            return "\u00BC"; // ¼
        }
        else if (numerator == 3 && denominator == 4)
        {
            return "\u00BE"; // ¾
        }
        else if (numerator == 1 && denominator == 5)
        {
            return "\u2155"; // ⅕
        }
        else if (numerator == 2 && denominator == 5)
        {
            return "\u2156"; // ⅖
        }
        else if (numerator == 3 && denominator == 5)
        {
            return "\u2157"; // ⅗
        }
        else if (numerator == 4 && denominator == 5)
        {
            return "\u2158"; // ⅘
        }
        else if (numerator == 1 && denominator == 6)
        {
            return "\u2159"; // ⅙
        }
        else if (numerator == 5 && denominator == 6)
        {
            return "\u215A"; // ⅚
        }
        else if (numerator == 1 && denominator == 8)
        {
            return "\u215B"; // ⅛
        }
        else if (numerator == 3 && denominator == 8)
        {
            return "\u215C"; // ⅜
        }
        else if (numerator == 5 && denominator == 8)
        {
            return "\u215D"; // ⅝
        }
        else if (numerator == 7 && denominator == 8)
        {
            return "\u215E"; // ⅞
        }
        else
        {
            // fallback: plain "n/d" text
            return numerator + "/" + denominator;
        }
    }

    /**
     * Buckets n/d upward. Up to 0.25 gives one quarter, up to 0.3333 one third, up to 0.5 one
     * half, up to 0.6666 two thirds and up to 0.75 three quarters. Anything larger, or not
     * positive, gives the text 1. Example: 2/5 = 0.4 lands in the one-half bucket.
     */
    private static String approximateFraction(int numerator, int denominator)
    {
        if (numerator == 0 || denominator == 0)
        {
            return "";
        }

        String frac_rem_part_str;
        float frac = (float) numerator / (float) denominator;
        if (frac > 0f && frac <= 0.25d)
        {
            frac_rem_part_str = fractionGlyph(1, 4);
        } else if (frac > 0.25d && frac <= 0.3333d)
        {
            frac_rem_part_str = fractionGlyph(1, 3);
        } else if (frac > 0.3333d && frac <= 0.5d)
        {
            frac_rem_part_str = fractionGlyph(1, 2);
        } else if (frac > 0.5d && frac <= 0.6666d)
        {
            frac_rem_part_str = fractionGlyph(2, 3);
        } else if (frac > 0.6666d && frac <= 0.75d)
        {
            frac_rem_part_str = fractionGlyph(3, 4);
        } else
        {
            frac_rem_part_str = "1";
        }
        return frac_rem_part_str;
    }

    /**
     * Plain Serializable holder whose fields are read and written directly; in the shop JSON,
     * numerator is stored as molecular.
     */
    public static class Fraction implements Serializable
    {
        public String label;
        public String unit;
        public int denominator;
        public int numerator;
        public String note;
        public boolean checked = false;
    }

    public static class MealItem implements Serializable
    {
        public int quantity;
        public String name;
        public String category;
        public String unitName;
        public String imageUrl;
        public List<MealHelper.Fraction> fractions = new ArrayList<>();
        public List<String> tags = new ArrayList<>();
        public int servings;
        public String description;
        public int sortOrder;
        /** A dish of the meal plan: its macros (grams), minutes, cover image number and steps. */
        public String calories;
        public String carb;
        public String fat;
        public String protein;
        public int time;
        public int image;
        public List<String> directions = new ArrayList<>();
    }

    /**
     * saveShop and commitShop write the same serialised tree to the same preference key, and
     * loadShop reads it back.
     */
    public static void saveShop(Context context, JSONObject alreadyHas)
    {
        PrefsHelper.putString(context, "meal_shop_one", alreadyHas.toString());
    }

    /**
     * Never returns null: an empty or unparsable stored string gives a new empty JSONObject, and
     * the parse error is only printed.
     */
    public static JSONObject loadShop(Context context)
    {
        String jsonStr = PrefsHelper.getString(context, "meal_shop_one", "");

        JSONObject root;
        if (TextUtils.isEmpty(jsonStr))
        {
            root = new JSONObject();
        } else
        {
            try
            {
                root = new JSONObject(jsonStr);
            } catch (JSONException e)
            {
                root = new JSONObject();
                e.printStackTrace();
            }
        }
        return root;
    }

    /**
     * Stores an empty string, which loadShop reads as an empty shop.
     */
    public static void resetShop(Context context)
    {
        PrefsHelper.putString(context, "meal_shop_one", "");
    }

    //去掉带小数点的数字字符串末尾多余的 0 和小数点
    public static String trimTrailingZeros(String value)
    {
        // Strips one trailing 0 or dot per recursive call while the string still holds a dot. 3.00
        // becomes 3.0, then 3., then 3, where the missing dot stops it; 12.500 stops at 12.5, and
        // 100 comes back unchanged. A null value throws inside the try, is printed, and null is
        // returned.
        try
        {
            if (value.indexOf(".") >= 0)
            {
                String last = value.substring(value.length() - 1);
                if (TextUtils.equals(last, "0") || TextUtils.equals(last, "."))
                {
                    return trimTrailingZeros(value.substring(0, value.length() - 1));
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 检查 shop 是否已经记录了某个分量
     */
    public static boolean hasSavedFraction(String itemName,
                                           String category,
                                           String fractionKey, String fractionValue,
                                           JSONObject shop)
    {
        if (shop == null)
        {
            return false;
        }
        // True only when the full path category, fractionValue, itemName exists and that item
        // holds fractionKey's marker. A level that is not an object raises JSONException, which is
        // printed and gives false.
        try
        {
            if (shop.has(category))
            {
                JSONObject categoryObj = shop.getJSONObject(category);
                if (categoryObj.has(fractionValue))
                {
                    JSONObject itemObj = categoryObj.getJSONObject(fractionValue);
                    if (itemObj.has(itemName) && itemObj.getJSONObject(itemName).has(fractionKey + "key"))
                    {
                        return true;
                    }
                }
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 统计 shop 中“未完全 checked”的分组数量
     */
    public static int countPendingGroups(JSONObject shop)
    {
        if (shop == null)
        {
            return 0;
        }
        int count = 0;
        // Walks three levels: the shop's keys, each key's object, and that object's entries, each
        // of which must be an object. A second-level object is counted when any of its entries
        // lacks check or has it false, while one with no entries counts as done. In the tree
        // saveFraction builds, that level is each fractionValue group and its entries are items. A
        // non-object value throws and ends the walk, returning the count reached so far.
        try
        {
            Iterator<String> categoryIter = shop.keys();
            while (categoryIter.hasNext())
            {
                String categoryKey = categoryIter.next();
                JSONObject categoryObj = shop.getJSONObject(categoryKey);

                // 遍历该分组下的每个 item
                Iterator<String> itemIter = categoryObj.keys();
                while (itemIter.hasNext())
                {
                    String itemKey = itemIter.next();
                    JSONObject itemObj = categoryObj.getJSONObject(itemKey);

                    // 检查该 item 下每个 fraction, 只要有一个没 checked=true 算作未完成
                    boolean allChecked = true;
                    Iterator<String> fracIter = itemObj.keys();
                    while (fracIter.hasNext())
                    {
                        String fracKey = fracIter.next();
                        JSONObject fracObj = itemObj.getJSONObject(fracKey);
                        if (!fracObj.has("check") || !fracObj.getBoolean("check"))
                        {
                            allChecked = false;
                        }
                    }

                    if (!allChecked)
                    {
                        count++;
                    }
                }
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return count;
    }

    //检查给定的消息是否带有隐藏标记 ##（null 也算隐藏）
    public static boolean isHidden(String msg)
    {
        return (msg == null) || (msg.indexOf("##") >= 0);
    }

    //每到新的一天（或强制时）计数加一，超过 7 后回到 1，并返回当前计数
    public static int updateTodayCount(Context context, boolean increase)
    {
        int onceValue = 0x1;
        int max = 0x7;
        int value = PrefsHelper.getInt(context, "meal_today_one", onceValue);

        long lastTime = PrefsHelper.getLong(context, "meal_time_one", 0L);
        // With no saved time, this first call only records now and returns the stored count (1 by
        // default) without advancing it.
        if (lastTime == 0L)
        {
            PrefsHelper.putLong(context, "meal_time_one", System.currentTimeMillis());
            return value;
        }
        // Advances when forced, or when DateUtil.isSameDay reports false for the saved time and
        // now. The time is saved again only when the count moves. Example: 7 advances to 8, which
        // exceeds 7 and wraps back to 1.
        if (increase || !DateUtil.isSameDay(lastTime, System.currentTimeMillis()))
        {
            value += onceValue;
            if (value > max)
            {
                value = onceValue;
            }
            PrefsHelper.putInt(context, "meal_today_one", value);
            PrefsHelper.putLong(context, "meal_time_one", System.currentTimeMillis());
            return value;
        }
        return value;
    }

    public static int getTodayCount(Context context)
    {
        // Reads the count without the date check, so it never advances the count or records a
        // time.
        return PrefsHelper.getInt(context, "meal_today_one", 1);
    }

    //生成消息分量对应的单复数英语语义
    public static String formatMessage(String msg, int numerator, int denominator)
    {
        if (msg == null)
        {
            return "";
        }
        try
        {
            String result = pickPluralForm(msg, numerator, denominator);
            int anchor = result.indexOf("%s1");
            if (anchor >= 0)
            {
                // The %s1 marker is replaced by numerator over five times denominator in simple
                // form. Example: numerator 3, denominator 1 gives 3/5 = 0.6, which falls in the
                // two-thirds bucket. A zero numerator gives an empty string, which erases the
                // marker, and String.replace fills every %s1.
                int adaptDenominator = denominator * 0x5;
                String simpleFraction = formatFraction(numerator, adaptDenominator, true);
                result = result.replace("%s1", simpleFraction);
            }
            return result;
        } catch (Exception e)
        {
            // Any exception is printed and turned into an empty string.
            e.printStackTrace();
        }
        return "";
    }

    private static String pickPluralForm(String line, int numerator, int denominator)
    {
        //首先判断隐藏标记，如果有，直接输出标记前的部分，无需其他操作
        int anchor = line.indexOf("##");
        if (anchor >= 0)
        {
            return line.substring(0x0, anchor);
        }
        if (numerator == 0 || denominator == 0)
        {
            return line;
        }
        // Plural means numerator strictly above denominator, so 1/1 stays singular and 3/2 is
        // plural.
        boolean plural = numerator > denominator;
        anchor = line.indexOf("||");

        if (anchor < 0)
        {
            // Without a || separator, the plural form is the line with s appended.
            return plural ? line + "s" : line;
        }

        // With a separator such as leaf||leaves, plural picks the second part. split drops
        // trailing empty strings, so cup|| yields only cup, and the first part is used either way.
        String[] parts = line.split("\\|\\|");
        if (parts == null)
        {
            return line;
        }
        return plural && parts.length > 0x1 ? parts[0x1] : parts[0x0];
    }

    public static void commitShop(Context context, JSONObject shop)
    {
        PrefsHelper.putString(context, "meal_shop_one", shop.toString());
    }

    public static void saveArrows(Context context, Map<String, Boolean> items)
    {
        // Each entry becomes an object with clazz holding the key and value holding the boolean.
        // The array is stored as one string under its own preference key.
        JSONArray jsonArr = new JSONArray();
        try
        {
            for (Map.Entry<String, Boolean> entry : items.entrySet())
            {
                JSONObject item = new JSONObject();
                item.put("clazz", entry.getKey());
                item.put("value", entry.getValue());
                jsonArr.put(item);
            }
            PrefsHelper.putString(context, "meal_arrow_one", jsonArr.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public static Map<String, Boolean> loadArrows(Context context)
    {
        Map<String, Boolean> current;
        String jsonArr = PrefsHelper.getString(context, "meal_arrow_one", "");
        current = new HashMap<>();
        if (TextUtils.isEmpty(jsonArr))
        {
            return current;
        }
        try
        {
            JSONArray arr = new JSONArray(jsonArr);
            // A later duplicate clazz overwrites an earlier one. A parse error keeps the entries
            // read before it, and the partial map is returned.
            for (int i = 0; i < arr.length(); i++)
            {
                JSONObject object = arr.getJSONObject(i);
                current.put(object.getString("clazz"), object.getBoolean("value"));
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return current;
    }

    public static void simulateTap(View view, float x, float y)
    {
        if (view == null)
        {
            return;
        }

        // Builds an ACTION_DOWN and an ACTION_UP at the same x, y in the view's own coordinates.
        // The up is stamped 90 ms after the down but is delivered at once.
        long downTime = SystemClock.uptimeMillis();

        // ACTION_DOWN
        MotionEvent down = MotionEvent.obtain(
                downTime, downTime,
                MotionEvent.ACTION_DOWN, x, y, 0);
        // Calling onTouchEvent directly skips dispatchTouchEvent, so an OnTouchListener set on the
        // view is not invoked.
        view.onTouchEvent(down);

        // ACTION_UP
        MotionEvent up = MotionEvent.obtain(
                downTime, downTime + 90,
                MotionEvent.ACTION_UP, x, y, 0);
        view.onTouchEvent(up);

        // Both events go back to the MotionEvent pool only after the view has handled them, and
        // neither may be used after recycle.
        down.recycle();
        up.recycle();
    }
}
