package unnamed;

import java.util.List;

/**
 * Pairs a list of {@code Item}s with an {@code ItemCollector}.
 */
public final class ListWithConfig {
  public final List<Item> items;
  public final ItemCollector config;

  public ListWithConfig(List<Item> items, ItemCollector config) {
    this.items = items;
    this.config = config;
  }

  public static ListWithConfig of(List<Item> items, ItemCollector config) {
    return new ListWithConfig(items, config);
  }
}
