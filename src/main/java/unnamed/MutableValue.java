package unnamed;

public interface MutableValue<T> extends Flow, FlowCollector {
   T getValue();

   void setValue(T value);
}
