/*
 * A ModelAdapter whose models are already items, passed through the library's default interceptor.
 */
package adapter;

import com.mikepenz.fastadapter.IInterceptor;
import com.mikepenz.fastadapter.IItem;

public class IdentityModelAdapter<Item extends IItem> extends ModelAdapter<Item, Item> {
    public IdentityModelAdapter() {
        super((IInterceptor<Item, Item>) (IInterceptor) IInterceptor.DEFAULT);
    }
}
