package unnamed;

/** A coach's tip for the voice front end, with its kind (1: a tip spoken during an exercise). */
public class SpeechItem extends SpeechText {
    public final int kind;

    public SpeechItem(String text, int kind) {
        super(text);
        this.kind = kind;
    }
}
