package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {

    /**
     * 获取当前的绘图资源
     *
     * @return 当前的绘图资源
     * @see Drawable
     */
    Drawable getDrawable();

    /**
     * 设置绘图资源
     *
     * @param drawable 待使用的绘图资源
     *
     * @see Drawable
     */
    void setDrawable(Drawable drawable);
}
