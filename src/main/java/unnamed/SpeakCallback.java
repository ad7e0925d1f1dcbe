package unnamed;

/** Receives the text instead of the engine when voice output is disabled. */
public interface SpeakCallback {
    void speak(String text);
}
