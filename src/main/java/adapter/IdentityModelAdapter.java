package adapter;

import model.ItemMapper;
import model.ListItem;

public class IdentityModelAdapter<Item extends ListItem> extends ModelAdapter<Item, Item> {
    public IdentityModelAdapter() {
        // Items are their own models, so the shared identity mapper is reused through a cast.
        super((ItemMapper<Item, Item>) (ItemMapper) ItemMapper.IDENTITY);
    }
}
