package unnamed;

@Deprecated
public interface ShareActionCombiner {
   SequenceableLoader combine(SequenceableLoader... loaders);
}
