package unnamed;

/** What the feedback page shows at its bottom: nothing, the tip only, or the submit button. */
public enum SubmitState {
    GONE,
    VISIBLE_NOCLICK,
    VISIBLE
}
