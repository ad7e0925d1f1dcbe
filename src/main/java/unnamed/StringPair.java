package unnamed;

public final class StringPair extends BaseKeyValue {

    private final String first;

    private final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final String getFirst() {
        return this.first;
    }

    @Override
    public final String getSecond() {
        return this.second;
    }

}
