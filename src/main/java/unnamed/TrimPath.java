package unnamed;

public class TrimPath implements ContentSpec {
    private final String name;
    private final AnimatedValue start;
    private final AnimatedValue end;
    private final OffsetValue offset;
    private final boolean hidden;

    public TrimPath(String name, AnimatedValue start, AnimatedValue end, OffsetValue offset, boolean hidden) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }

    @Override
    public RenderContent createContent(com.airbnb.lottie.a lottieDrawable, RenderLayer layer) {
        return new TrimPathRenderer(lottieDrawable, layer, this);
    }

    public AnimatedValue getStart() {
        return start;
    }

    public String getName() {
        return name;
    }

    public AnimatedValue getEnd() {
        return end;
    }

    public OffsetValue getOffset() {
        return offset;
    }

    public boolean isHidden() {
        return hidden;
    }
}
