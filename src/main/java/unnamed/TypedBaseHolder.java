/*
 * BaseAdapter3 for ViewItem entries, built with both superclass arguments null.
 */
package unnamed;

public class TypedBaseHolder extends BaseAdapter3<ViewItem> {

    protected TypedBaseHolder(){
        super(null, null);
    }

}
