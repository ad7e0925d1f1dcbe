package unnamed;

public class ValueEvaluator<T> {
    private final EvaluatorHelper<T> helper;
    protected T value;
    private Animator<?, ?> animator;

    public ValueEvaluator(T value) {
        this.helper = new EvaluatorHelper<>();
        this.value = value;
    }

    public T evaluate(EvaluatorHelper<T> helper) {
        return this.value;
    }

    public final T interpolate(float rarity, float rarityMax, T from, T to, float depth, float inverseDepthScale, float depthMax) {
        return this.evaluate(this.helper.interpolate(rarity, rarityMax, from, to, depth, inverseDepthScale, depthMax));
    }

    public final void setAnimator(Animator<?, ?> animator) {
        this.animator = animator;
    }
}
