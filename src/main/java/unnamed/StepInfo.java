package unnamed;

/** The wizard step the controller is checking: the engine (1) or its voice data (2). */
public enum StepInfo {
    STEP1,
    STEP2
}
