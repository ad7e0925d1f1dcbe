package unnamed;

import com.drojian.alpha.feedbacklib.adapter.ReasonType;

import java.io.Serializable;

/** A reason on the feedback page and whether the user ticked it (kept across recreation). */
public class ReasonState implements Serializable {
    public final ReasonType type;
    public boolean selected;

    public ReasonState(ReasonType type, boolean selected) {
        this.type = type;
        this.selected = selected;
    }
}
