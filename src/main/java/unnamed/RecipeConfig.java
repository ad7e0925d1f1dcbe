package unnamed;

public class RecipeConfig {

    public String label;

    public RecipeManager.ManagerListener dataType;
    public RecipeManager.ResultListener kind;

    public String language;
    public boolean selected;
}
