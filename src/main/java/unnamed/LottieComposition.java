package unnamed;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LottieComposition {
    private Map<String, List<Layer>> precomps;
    private Map<String, ImageAsset> images;
    private Map<String, FontCharacter> characters;
    private float endFrame;
    private List<LayerModel> layerModels;
    private float startFrame;
    private final PerformanceTracker performanceTracker = new PerformanceTracker();
    private final HashSet<String> warnings = new HashSet<>();
    private Rect bounds;
    private float frameRate;
    private List<Layer> layers;
    private LongSparseMap<Layer> layerMap;
    private int loadCount = 0;
    private FontMap<Font> fonts;
    private boolean performanceEnabled;

    public void addWarning(String warning) {
        LottieLog.warning(warning);
        warnings.add(warning);
    }

    public Rect getBounds() {
        return bounds;
    }

    public FontMap<Font> getFonts() {
        return fonts;
    }

    public float getDuration() {
        return (long) (((getDurationFrames() / frameRate) * 1000.0f));
    }

    public float getDurationFrames() {
        return endFrame - startFrame;
    }

    public float getEndFrame() {
        return endFrame;
    }

    public Map<String, FontCharacter> getCharacters() {
        return characters;
    }

    public float getFrameRate() {
        return frameRate;
    }

    public Map<String, ImageAsset> getImages() {
        return images;
    }

    public List<Layer> getLayers() {
        return layers;
    }

    public LayerModel findLayer(String name) {
        layerModels.size();
        for (int i = 0; i < layerModels.size(); i++) {
            LayerModel layerModel = layerModels.get(i);
            if (layerModel.matchesName(name)) {
                return layerModel;
            }
        }
        return null;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public PerformanceTracker getPerformanceTracker() {
        return performanceTracker;
    }

    public List<Layer> getPrecomp(String id) {
        return precomps.get(id);
    }

    public float getStartFrame() {
        return startFrame;
    }

    public boolean isPerformanceEnabled() {
        return performanceEnabled;
    }

    public void incrementLoadCount(int count) {
        loadCount += count;
    }

    public void init(Rect bounds, float startFrame, float endFrame, float frameRate, List<Layer> layers, LongSparseMap<Layer> layerMap, Map<String, List<Layer>> precomps, Map<String, ImageAsset> images, FontMap<Font> fonts, Map<String, FontCharacter> characters, List<LayerModel> layerModels) {
        this.bounds = bounds;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
        this.layers = layers;
        this.layerMap = layerMap;
        this.precomps = precomps;
        this.images = images;
        this.fonts = fonts;
        this.characters = characters;
        this.layerModels = layerModels;
    }

    public Layer getLayerById(long id) {
        return layerMap.get(id);
    }

    public void setPerformanceEnabled(boolean enabled) {
        performanceEnabled = enabled;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (Layer layer : layers) {
            sb.append(layer.describe("\t"));
        }
        return sb.toString();
    }

    public void setPerformanceTracking(boolean enabled) {
        performanceTracker.setEnabled(enabled);
    }
}
