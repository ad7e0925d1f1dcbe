package unnamed;

import android.view.View;

/**
 * Contract for a timer display that exposes its Android View and accepts a maximum time, progress
 * updates, a color and visibility.
 */
public interface TimerView {
    public View getView();
    public void setMaxTime(float time);
    public void setTimeChanged(float timePercentage);
    public void setColor(int color);
    public void setVisible(boolean visible);
}
