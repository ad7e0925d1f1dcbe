package unnamed;

import android.graphics.Path;

import java.util.List;

public class MergePathsContent implements PathContent, BaseKeyframeAnimation.AnimationListener {
    private final Path path = new Path();
    private TrimPathGroup mergePaths = new TrimPathGroup();
    private final String name;
    private final boolean hidden;
    private final com.airbnb.lottie.a lottieDrawable;
    private final BaseKeyframeAnimation<?, Path> animation;

    private boolean pathDirty;

    public MergePathsContent(com.airbnb.lottie.a lottieDrawable, BaseLayer layer, ShapePath mergePaths) {
        this.name = mergePaths.getName();
        this.hidden = mergePaths.isHidden();
        this.lottieDrawable = lottieDrawable;
        this.animation = mergePaths.getShape().createAnimation();
        layer.addAnimation(this.animation);
        this.animation.addUpdateListener(this);
    }

    private void invalidatePath() {
        pathDirty = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void onValueChanged() {
        invalidatePath();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimContent) {
                TrimContent pathContent = (TrimContent) content;
                if (pathContent.getType() == ShapeTrim.Type.SIMULTANEOUSLY) {
                    mergePaths.add(pathContent);
                    pathContent.addListener(this);
                }
            }
        }
    }

    @Override
    public Path getPath() {
        if (pathDirty) {
            return path;
        }

        path.reset();

        if (hidden) {
            pathDirty = true;
            return path;
        }

        path.set(animation.getValue());
        path.setFillType(Path.FillType.EVEN_ODD);
        mergePaths.apply(path);

        pathDirty = true;
        return path;
    }
}
