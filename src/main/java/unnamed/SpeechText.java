package unnamed;

/** A text handed to the voice front end to be spoken. */
public class SpeechText {
    private final String text;

    public SpeechText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
