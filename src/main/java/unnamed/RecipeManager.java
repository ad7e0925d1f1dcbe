/*
 * Sets up and produces recipe list fragments. Builder collects two paths, two listeners and an
 * enabled flag into a RecipeConfig, and create hands that config to each new RecipeListFragment.
 * The constructor is private, so build is the only way to get a RecipeManager. build throws unless
 * both paths are non-empty and a manager listener was set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class RecipeManager {

    /**
     * The same config object is passed to every fragment that create returns.
     */
    private RecipeConfig config;

    private RecipeManager(RecipeConfig config) {
        this.config = config;
    }


    public RecipeListFragment create() {
        RecipeListFragment recipeFragment = new RecipeListFragment();
        recipeFragment.setConfig(config);
        return recipeFragment;
    }


    public static class Builder {
        // 数据文件路径，如：srecipe_config/lowcal/t
        private String dataPath = "srecipe_config" + File.separator + "lowcal" + File.separator + "t";
        // 图片路径，如：srecipe_config/lowcal
        private String imagePath = "srecipe_config" + File.separator + "lowcal";
        /**
         * Stays false unless setEnabled(true) is called before build.
         */
        private boolean enabled = false;
        private ManagerListener managerListener;
        private ResultListener resultListener;

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public RecipeManager build() {
            // TextUtils.isEmpty is true for null and for "". Either case throws
            // NullPointerException here.
            if (TextUtils.isEmpty(dataPath)) {
                throw new NullPointerException("dataPath is null,Need to call setDataPath");
            }
            if (TextUtils.isEmpty(imagePath)) {
                throw new NullPointerException("iamgePath is null,Need to call setImagePath");
            }
            // The manager listener is required. The result listener is optional and is stored even
            // when it is null.
            if (managerListener == null) {
                throw new NullPointerException("sevenDaysRecipeListener is null,Need to call setManagerListener");
            }

            // Every builder field is copied into a new config on each build, so one Builder can
            // produce several independent managers.
            RecipeConfig recipeConfig = new RecipeConfig();
            recipeConfig.dataPath = dataPath;
            recipeConfig.imagePath = imagePath;
            recipeConfig.managerListener = managerListener;
            recipeConfig.resultListener = resultListener;
            recipeConfig.enabled = enabled;
            return new RecipeManager(recipeConfig);
        }


        public Builder setManagerListener(ManagerListener listener) {
            managerListener = listener;
            return this;
        }


        public Builder setResultListener(ResultListener listener) {
            this.resultListener = listener;
            return this;
        }
    }


    public interface ManagerListener {
        void onAttach(Activity act);

        boolean shouldShow(Context context);
    }


    public interface ResultListener {
        void onSuccess(Context context, String name, String url);

        void onFailure(Context context, String name);
    }
}
