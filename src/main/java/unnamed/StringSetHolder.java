package unnamed;

import com.google.auto.value.AutoValue;

import java.util.Set;

@AutoValue
public abstract class StringSetHolder {
   public static StringSetHolder of(Set<String> items) {
      return new AutoValue_StringSetHolder(items);
   }

   public abstract Set<String> getItems();
}
