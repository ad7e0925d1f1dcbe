package unnamed;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class ItemList {

    public static ItemList create(List<Item2> items) {
        return new AutoValue_ItemList(items);
    }

    public static DisplayOptions defaultOptions() {
        return new OptionsBuilder().configure(ItemListEncoding.CONFIG).setIgnoreNulls(true).build();
    }

    public abstract List<Item2> getItems();

}
