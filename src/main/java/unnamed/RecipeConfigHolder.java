package unnamed;

/** Hands the meal plan's config from the list to the recipe screens it opens. */
public class RecipeConfigHolder {
    private static RecipeConfig config;

    public static void set(RecipeConfig value) {
        config = value;
    }

    public static RecipeConfig get() {
        return config;
    }

    public static void clear() {
        config = null;
    }
}
