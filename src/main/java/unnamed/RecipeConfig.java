package unnamed;

public class RecipeConfig {

    public String dataPath;

    public RecipeManager.ManagerListener managerListener;
    public RecipeManager.ResultListener resultListener;

    public String imagePath;
    public boolean enabled;
}
