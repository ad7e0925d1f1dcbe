package unnamed;

public class ValueHolder<T> {
  public int index = -1;
  
  public String name = null;
  
  public T value = null;
  
  public boolean visible = true;
  
  public boolean changed = false;
  
  public String getName() {
    return this.name;
  }
  
  public int getIndex() {
    return this.index;
  }
  
  public T getValue() {
    return this.value;
  }
  
  public boolean isVisible() {
    return this.visible;
  }
}
