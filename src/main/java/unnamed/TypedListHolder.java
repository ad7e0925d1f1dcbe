/*
 * A BaseItemList specialised to ListItem that adds no members of its own.
 */
package unnamed;

public class TypedListHolder extends BaseItemList<ListItem> {
}
