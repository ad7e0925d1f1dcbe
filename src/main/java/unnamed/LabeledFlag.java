/*
 * Pairs a fixed label with a boolean flag. The flag starts false and changes only through setFlag.
 */
package unnamed;

public class LabeledFlag {

    private String label;
    private boolean flag = false;

    public LabeledFlag(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

}
